/*
 * Carries a session id, a case id, a device info string and a time as an immutable GraphQL input
 * object. A Builder collects the values, build() rejects any missing string, and marshaller()
 * writes all four fields under fixed keys each time it is called.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class CompleteWorkflowInput implements InputType {
  @Nonnull
  private final String sessionId;

  /**
   * Primitive, so it can never be absent: time is always written, as 0.0 if the builder never set
   * it.
   */
  private final double time;

  @Nonnull
  private final String deviceInfo;

  @Nonnull
  private final String caseId;

  CompleteWorkflowInput(@Nonnull String sessionId, double time, @Nonnull String deviceInfo,
      @Nonnull String caseId) {
    this.sessionId = sessionId;
    this.time = time;
    this.deviceInfo = deviceInfo;
    this.caseId = caseId;
  }

  @Nonnull
  public String sessionId() {
    return sessionId;
  }

  public double time() {
    return time;
  }

  @Nonnull
  public String deviceInfo() {
    return deviceInfo;
  }

  @Nonnull
  public String caseId() {
    return caseId;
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
        writer.writeDouble("time", time);
        writer.writeString("deviceInfo", deviceInfo);
        writer.writeString("caseId", caseId);
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String sessionId;

    private double time;

    @Nonnull
    private String deviceInfo;

    @Nonnull
    private String caseId;

    Builder() {
    }

    public Builder sessionId(@Nonnull String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public Builder deviceInfo(@Nonnull String deviceInfo) {
      this.deviceInfo = deviceInfo;
      return this;
    }

    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    public CompleteWorkflowInput build() {
      // Utils.checkNotNull throws a NullPointerException with the given message, so a builder
      // missing any of the three strings fails here instead of producing an object with a null
      // field.
      Utils.checkNotNull(sessionId, "sessionId == null");
      Utils.checkNotNull(deviceInfo, "deviceInfo == null");
      Utils.checkNotNull(caseId, "caseId == null");
      return new CompleteWorkflowInput(sessionId, time, deviceInfo, caseId);
    }
  }
}
