/*
 * Holds the device fields sent as the DeviceInput input object, for example by
 * UpdateUserDeviceMutation. It is built only through Builder, whose build() rejects a null id,
 * token or operatingSystemType. The two version fields are optional and wrapped in Input, so a
 * field that was never set can be told apart from one set to null. marshaller() always writes the
 * three required fields and writes each optional field only when it was set.
 */
package telnoRel.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class DeviceInput implements InputType {
  private final @Nonnull String id;

  private final @Nonnull String token;

  private final @Nonnull OperatingSystemType operatingSystemType;

  /**
   * Never null after build(), because the builder starts it as Input.absent().
   */
  private final Input<String> operatingSystemVersion;

  private final Input<String> appVersion;

  DeviceInput(@Nonnull String id, @Nonnull String token, @Nonnull OperatingSystemType operatingSystemType,
      Input<String> operatingSystemVersion, Input<String> appVersion) {
    this.id = id;
    this.token = token;
    this.operatingSystemType = operatingSystemType;
    this.operatingSystemVersion = operatingSystemVersion;
    this.appVersion = appVersion;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public @Nonnull String token() {
    return this.token;
  }

  public @Nonnull OperatingSystemType operatingSystemType() {
    return this.operatingSystemType;
  }

  public @Nullable String operatingSystemVersion() {
    // Returns null both when the field was never set and when it was set to null. The difference
    // shows only in what marshaller() writes.
    return this.operatingSystemVersion.value;
  }

  public @Nullable String appVersion() {
    return this.appVersion.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        writer.writeString("token", token);
        // The enum is sent by constant name, so renaming a constant changes the value the server
        // receives.
        writer.writeString("operatingSystemType", operatingSystemType.name());
        // An absent field is left out of the object entirely, while a field set to null is written
        // as an explicit null.
        if (operatingSystemVersion.defined) {
          writer.writeString("operatingSystemVersion", operatingSystemVersion.value);
        }
        if (appVersion.defined) {
          writer.writeString("appVersion", appVersion.value);
        }
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    private @Nonnull String token;

    private @Nonnull OperatingSystemType operatingSystemType;

    private Input<String> operatingSystemVersion = Input.absent();

    private Input<String> appVersion = Input.absent();

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder token(@Nonnull String token) {
      this.token = token;
      return this;
    }

    public Builder operatingSystemType(@Nonnull OperatingSystemType operatingSystemType) {
      this.operatingSystemType = operatingSystemType;
      return this;
    }

    public Builder operatingSystemVersion(@Nullable String operatingSystemVersion) {
      // fromNullable marks the field as set even for null. Passing null therefore sends an
      // explicit null, which differs from never calling this method.
      this.operatingSystemVersion = Input.fromNullable(operatingSystemVersion);
      return this;
    }

    public Builder appVersion(@Nullable String appVersion) {
      this.appVersion = Input.fromNullable(appVersion);
      return this;
    }

    public DeviceInput build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(operatingSystemType, "operatingSystemType == null");
      return new DeviceInput(id, token, operatingSystemType, operatingSystemVersion, appVersion);
    }
  }
}
