/*
 * Carries the arguments for updating a step of a workflow that has already started, as a GraphQL
 * input object that Apollo serializes. Callers fill a Builder, whose build() checks the four
 * required references and creates the immutable instance, and marshaller() then writes each field
 * to an InputFieldWriter under its GraphQL name. The two optional fields are held as Input
 * wrappers, so a field that was never set is left out of the request, while one set to null is
 * sent as an explicit null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Update workflow step parameters
 */
public final class UpdateStartedWorkflowStepInput implements InputType {
  private final @Nonnull String sessionId;

  private final @Nonnull StepInput step;

  private final @Nonnull String workflow;

  private final double time;

  private final @Nonnull String deviceInfo;

  /**
   * Defined only when the builder's caseId setter was called; otherwise it arrives here as
   * Input.absent().
   */
  private final Input<String> caseId;

  private final Input<String> username;

  /**
   * Package-private, so code outside this package must go through builder(), whose build() holds
   * the null checks; the constructor itself checks nothing.
   */
  UpdateStartedWorkflowStepInput(@Nonnull String sessionId, @Nonnull StepInput step,
      @Nonnull String workflow, double time, @Nonnull String deviceInfo, Input<String> caseId,
      Input<String> username) {
    this.sessionId = sessionId;
    this.step = step;
    this.workflow = workflow;
    this.time = time;
    this.deviceInfo = deviceInfo;
    this.caseId = caseId;
    this.username = username;
  }

  public @Nonnull String sessionId() {
    return sessionId;
  }

  /**
   * New step to be updated
   */
  public @Nonnull StepInput step() {
    return step;
  }

  /**
   * Workflow name
   */
  public @Nonnull String workflow() {
    return workflow;
  }

  /**
   * Timestamp
   */
  public double time() {
    return time;
  }

  /**
   * Device info
   */
  public @Nonnull String deviceInfo() {
    return deviceInfo;
  }

  /**
   * The case this workflow belongs to
   */
  public @Nullable String caseId() {
    // Returns null both when the case id was never set and when it was set to null; only
    // marshaller() tells the two apart through the defined flag.
    return this.caseId.value;
  }

  public @Nullable String username() {
    return this.username.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("sessionId", sessionId);
        // The step is written as a nested object by delegating to its own marshaller, so its
        // fields appear under "step".
        writer.writeObject("step", step.marshaller());
        writer.writeString("workflow", workflow);
        // time is a primitive and is always written; a builder that never set it sends 0.0.
        writer.writeDouble("time", time);
        writer.writeString("deviceInfo", deviceInfo);
        // Absent optional fields are skipped entirely, while a field set to null through the
        // builder is defined and is written with a null value.
        if (caseId.defined) {
          writer.writeString("caseId", caseId.value);
        }
        if (username.defined) {
          writer.writeString("username", username.value);
        }
      }
    };
  }

  public static final class Builder {
    private @Nonnull String sessionId;

    private @Nonnull StepInput step;

    private @Nonnull String workflow;

    private double time;

    private @Nonnull String deviceInfo;

    /**
     * Starts absent, so the field is omitted from the request unless the setter is called.
     */
    private Input<String> caseId = Input.absent();

    private Input<String> username = Input.absent();

    Builder() {
    }

    public Builder sessionId(@Nonnull String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    /**
     * New step to be updated
     */
    public Builder step(@Nonnull StepInput step) {
      this.step = step;
      return this;
    }

    /**
     * Workflow name
     */
    public Builder workflow(@Nonnull String workflow) {
      this.workflow = workflow;
      return this;
    }

    /**
     * Timestamp
     */
    public Builder time(double time) {
      this.time = time;
      return this;
    }

    /**
     * Device info
     */
    public Builder deviceInfo(@Nonnull String deviceInfo) {
      this.deviceInfo = deviceInfo;
      return this;
    }

    /**
     * The case this workflow belongs to
     */
    public Builder caseId(@Nullable String caseId) {
      // fromNullable marks the input as defined even for a null argument, so caseId(null) sends an
      // explicit null rather than omitting the field.
      this.caseId = Input.fromNullable(caseId);
      return this;
    }

    public Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    public UpdateStartedWorkflowStepInput build() {
      // Each check throws NullPointerException with the given message when that field was never
      // set; time is not checked because a double cannot be null.
      Utils.checkNotNull(sessionId, "sessionId == null");
      Utils.checkNotNull(step, "step == null");
      Utils.checkNotNull(workflow, "workflow == null");
      Utils.checkNotNull(deviceInfo, "deviceInfo == null");
      return new UpdateStartedWorkflowStepInput(sessionId, step, workflow, time, deviceInfo, caseId, username);
    }
  }
}
