/*
 * Holds a terms version id and a time as an immutable GraphQL input object, filled through Builder
 * and serialized by marshaller(), which writes both fields under fixed keys each time it is
 * called.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class AcceptTermsAndConditionsInput implements InputType {
  private final int versionId;
  private final double time;

  AcceptTermsAndConditionsInput(int versionId, double time) {
    this.versionId = versionId;
    this.time = time;
  }

  public int versionId() {
    return versionId;
  }

  public double time() {
    return time;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("versionId", versionId);
        writer.writeDouble("time", time);
      }
    };
  }

  /**
   * Nothing is checked in build(): an unset versionId stays 0 and an unset time stays 0.0, and
   * both are still written, because primitives cannot be absent.
   */
  public static final class Builder {
    private int versionId;

    private double time;

    Builder() {
    }

    public Builder versionId(int versionId) {
      this.versionId = versionId;
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    public AcceptTermsAndConditionsInput build() {
      return new AcceptTermsAndConditionsInput(versionId, time);
    }
  }
}
