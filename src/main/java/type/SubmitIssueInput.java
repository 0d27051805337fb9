/*
 * Builds the request values for reporting an issue: three required strings, a required number, and
 * four optional values, one of them a nested S3ObjectInput. The required fields are plain members
 * checked for null in Builder.build(). The optional ones are Input wrappers that record whether a
 * setter was called. marshaller() writes the required fields unconditionally, then each optional
 * field only if it was set.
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
 * Submit an issue with an optional file.
 */
public final class SubmitIssueInput implements InputType {
  /**
   * Required. The builder's null check guarantees this is non-null for any instance made through
   * build().
   */
  @Nonnull
  private final String id;

  @Nonnull
  private final String identifier;

  @Nonnull
  private final String partyType;

  /**
   * A primitive, so it cannot be null. If Builder.time is never called it stays 0.0, and build()
   * does not detect that.
   */
  private final double time;

  /**
   * Optional fields use Input so that a field that was never set can be left out of the output
   * rather than sent as null.
   */
  private final Input<String> notes;

  /**
   * S3 file object
   */
  private final Input<S3ObjectInput> file;

  /**
   * The related event id
   */
  private final Input<String> eventId;

  private final Input<String> deviceInfo;

  /**
   * Package-private, reached only through Builder.build() after the required strings are checked.
   */
  SubmitIssueInput(@Nonnull String id, @Nonnull String identifier, @Nonnull String partyType,
      double time, Input<String> notes, Input<S3ObjectInput> file, Input<String> eventId,
      Input<String> deviceInfo) {
    this.id = id;
    this.identifier = identifier;
    this.partyType = partyType;
    this.time = time;
    this.notes = notes;
    this.file = file;
    this.eventId = eventId;
    this.deviceInfo = deviceInfo;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nonnull
  public String identifier() {
    return this.identifier;
  }

  @Nonnull
  public String partyType() {
    return this.partyType;
  }

  public double time() {
    return this.time;
  }

  @Nullable
  public String notes() {
    return this.notes.value;
  }

  /**
   * S3 file object
   */
  @Nullable
  public S3ObjectInput file() {
    return this.file.value;
  }

  /**
   * The related event id
   */
  @Nullable
  public String eventId() {
    return this.eventId.value;
  }

  @Nullable
  public String deviceInfo() {
    return this.deviceInfo.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written first, with no defined check, because build() has already
        // rejected null strings.
        writer.writeString("id", id);
        writer.writeString("identifier", identifier);
        writer.writeString("partyType", partyType);
        // Always written, even when the builder left it at the default 0.0.
        writer.writeDouble("time", time);
        // Optional fields are written only when defined, but a defined null is still passed to the
        // writer.
        if (SubmitIssueInput.this.notes.defined) {
          writer.writeString("notes", SubmitIssueInput.this.notes.value);
        }
        if (SubmitIssueInput.this.file.defined) {
          // A present file is written through S3ObjectInput's own marshaller, which emits all five
          // of its strings. A defined null passes a null marshaller to writeObject.
          writer.writeObject("file", SubmitIssueInput.this.file.value != null ? SubmitIssueInput.this.file.value.marshaller() : null);
        }
        if (SubmitIssueInput.this.eventId.defined) {
          writer.writeString("eventId", SubmitIssueInput.this.eventId.value);
        }
        if (SubmitIssueInput.this.deviceInfo.defined) {
          writer.writeString("deviceInfo", SubmitIssueInput.this.deviceInfo.value);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String id;

    @Nonnull
    private String identifier;

    @Nonnull
    private String partyType;

    private double time;

    /**
     * Optional builder fields start absent, so skipping their setters keeps them out of the
     * marshalled output.
     */
    private Input<String> notes = Input.absent();

    private Input<S3ObjectInput> file = Input.absent();

    private Input<String> eventId = Input.absent();

    private Input<String> deviceInfo = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder identifier(@Nonnull String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder partyType(@Nonnull String partyType) {
      this.partyType = partyType;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * S3 file object
     */
    public Builder file(@Nullable S3ObjectInput file) {
      // Unlike SubmitIssueWithFileInput, the file may be null or omitted here. fromNullable marks
      // even a null file as defined.
      this.file = Input.fromNullable(file);
      return this;
    }

    /**
     * The related event id
     */
    public Builder eventId(@Nullable String eventId) {
      this.eventId = Input.fromNullable(eventId);
      return this;
    }

    public Builder deviceInfo(@Nullable String deviceInfo) {
      this.deviceInfo = Input.fromNullable(deviceInfo);
      return this;
    }

    public SubmitIssueInput build() {
      // These checks cover only the three required strings. Any of them left unset makes build()
      // fail with the matching message, before any instance is created.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(identifier, "identifier == null");
      Utils.checkNotNull(partyType, "partyType == null");
      // The optional wrappers are passed through unchanged, so their defined flags decide what
      // marshaller() writes later.
      return new SubmitIssueInput(id, identifier, partyType, time, notes, file, eventId, deviceInfo);
    }
  }
}
