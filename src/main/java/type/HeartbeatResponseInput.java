/*
 * Carries one reply to a heartbeat request as a GraphQL input object: a required requestId and
 * time, plus three optional strings. The Builder keeps the optional values as Input wrappers that
 * start absent, and build() checks only requestId. marshaller() always writes requestId and time.
 * It writes id and the two location states only when their setters were called.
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

public final class HeartbeatResponseInput implements InputType {
  /**
   * Optional despite its name; when absent, the key is left out of the marshalled object.
   */
  private final Input<String> id;

  private final @Nonnull String requestId;

  private final Input<String> locationProvidersState;

  private final Input<String> locationPermissionsState;

  /**
   * Primitive, so a builder that never calls time() sends 0.0.
   */
  private final double time;

  HeartbeatResponseInput(Input<String> id, @Nonnull String requestId,
      Input<String> locationProvidersState, Input<String> locationPermissionsState, double time) {
    this.id = id;
    this.requestId = requestId;
    this.locationProvidersState = locationProvidersState;
    this.locationPermissionsState = locationPermissionsState;
    this.time = time;
  }

  /**
   * Returns null both for an unset id and for one set to null.
   */
  public @Nullable String id() {
    return this.id.value;
  }

  public @Nonnull String requestId() {
    return this.requestId;
  }

  public @Nullable String locationProvidersState() {
    return this.locationProvidersState.value;
  }

  public @Nullable String locationPermissionsState() {
    return this.locationPermissionsState.value;
  }

  public double time() {
    return this.time;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A set-but-null id is written as an explicit null; an unset id writes nothing.
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        writer.writeString("requestId", requestId);
        // locationProvidersState and locationPermissionsState follow the same rule: write a value
        // or null only when the setter was called.
        if (locationProvidersState.defined) {
          writer.writeString("locationProvidersState",locationProvidersState.value != null ? locationProvidersState.value : null);
        }
        if (locationPermissionsState.defined) {
          writer.writeString("locationPermissionsState",locationPermissionsState.value != null ? locationPermissionsState.value : null);
        }
        // Always written, last, so every marshalled heartbeat carries a time key.
        writer.writeDouble("time", time);
      }
    };
  }

  public static final class Builder {
    private Input<String> id = Input.absent();

    private @Nonnull String requestId;

    private Input<String> locationProvidersState = Input.absent();

    /**
     * Both location state fields begin absent, and each setter switches them to defined through
     * fromNullable, even for null.
     */
    private Input<String> locationPermissionsState = Input.absent();

    private double time;

    Builder() {
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder requestId(@Nonnull String requestId) {
      this.requestId = requestId;
      return this;
    }

    public Builder locationProvidersState(@Nullable String locationProvidersState) {
      this.locationProvidersState = Input.fromNullable(locationProvidersState);
      return this;
    }

    public Builder locationPermissionsState(@Nullable String locationPermissionsState) {
      this.locationPermissionsState = Input.fromNullable(locationPermissionsState);
      return this;
    }

    public Builder time(double time) {
      this.time = time;
      return this;
    }

    /**
     * requestId is the only field whose null stops build(); the optional fields and the primitive
     * time have defaults.
     */
    public HeartbeatResponseInput build() {
      Utils.checkNotNull(requestId, "requestId == null");
      return new HeartbeatResponseInput(id, requestId, locationProvidersState, locationPermissionsState, time);
    }
  }
}
