/*
 * Holds the arguments for one GraphQL input object as an immutable value: three required strings,
 * one required nested object, and seventeen optional values. Callers get a Builder from builder(),
 * call its setters in any order, then call build(), which rejects a missing caseId, offenderId,
 * type or file. Optional values are kept in Input wrappers so that marshaller() can tell fields
 * that were never set, which it leaves out, from fields set to null, which it writes as explicit
 * nulls. The marshaller writes keys in declaration order and then nests the file object through
 * that object's own marshaller.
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
 * Instances cannot change after construction: every field is final, and the only setters are on
 * the Builder, so marshaller() always reads the values that existed when build() ran.
 */
public final class CreateEventWithFileInput implements InputType {
  /**
   * Optional arguments like this one are wrapped in Input. When defined is false the key is left
   * out of the request, and when defined is true with a null value an explicit null is sent.
   */
  private final Input<String> id;

  /**
   * Required arguments are plain references. Only Builder.build() makes sure they are non-null;
   * the constructor does not.
   */
  private final @Nonnull String caseId;

  private final @Nonnull String offenderId;

  /**
   * This is the only numeric optional argument, so marshal() writes it with writeDouble instead of
   * writeString.
   */
  private final Input<Double> time;

  private final @Nonnull String type;

  private final Input<String> location;

  private final Input<String> agencyId;

  private final Input<String> parentEventId;

  private final Input<String> direction;

  private final Input<String> regionId;

  private final Input<String> relatedEvents;

  private final Input<String> regionType;

  private final Input<String> authenticationMethod;

  private final Input<String> network;

  private final Input<String> serviceName;

  private final Input<String> serviceState;

  private final Input<String> enabledProviders;

  private final Input<String> batteryLevel;

  private final Input<String> bootEvent;

  private final Input<String> shotInfos;

  /**
   * This required nested input is not written as a scalar. marshal() serializes it as an object
   * through its own marshaller.
   */
  private final @Nonnull S3ObjectInput file;

  /**
   * Package-private, so code outside the package must go through the Builder. It stores every
   * reference as given and checks nothing; the null checks live in Builder.build().
   */
  CreateEventWithFileInput(Input<String> id, @Nonnull String caseId, @Nonnull String offenderId,
      Input<Double> time, @Nonnull String type, Input<String> location, Input<String> agencyId,
      Input<String> parentEventId, Input<String> direction, Input<String> regionId,
      Input<String> relatedEvents, Input<String> regionType, Input<String> authenticationMethod,
      Input<String> network, Input<String> serviceName, Input<String> serviceState,
      Input<String> enabledProviders, Input<String> batteryLevel, Input<String> bootEvent,
      Input<String> shotInfos, @Nonnull S3ObjectInput file) {
    this.id = id;
    this.caseId = caseId;
    this.offenderId = offenderId;
    this.time = time;
    this.type = type;
    this.location = location;
    this.agencyId = agencyId;
    this.parentEventId = parentEventId;
    this.direction = direction;
    this.regionId = regionId;
    this.relatedEvents = relatedEvents;
    this.regionType = regionType;
    this.authenticationMethod = authenticationMethod;
    this.network = network;
    this.serviceName = serviceName;
    this.serviceState = serviceState;
    this.enabledProviders = enabledProviders;
    this.batteryLevel = batteryLevel;
    this.bootEvent = bootEvent;
    this.shotInfos = shotInfos;
    this.file = file;
  }

  /**
   * Returns the wrapped value. That value is null both when the argument was never set and when it
   * was set to null, so this accessor cannot tell the two cases apart, while marshal() can through
   * the defined flag.
   */
  public @Nullable String id() {
    return this.id.value;
  }

  public @Nonnull String caseId() {
    return this.caseId;
  }

  public @Nonnull String offenderId() {
    return this.offenderId;
  }

  /**
   * Returns a boxed Double that is null when time was not given. Unboxing the result into a double
   * without checking it would throw NullPointerException.
   */
  public @Nullable Double time() {
    return this.time.value;
  }

  public @Nonnull String type() {
    return this.type;
  }

  public @Nullable String location() {
    return this.location.value;
  }

  public @Nullable String agencyId() {
    return this.agencyId.value;
  }

  public @Nullable String parentEventId() {
    return this.parentEventId.value;
  }

  public @Nullable String direction() {
    return this.direction.value;
  }

  public @Nullable String regionId() {
    return this.regionId.value;
  }

  public @Nullable String relatedEvents() {
    return this.relatedEvents.value;
  }

  public @Nullable String regionType() {
    return this.regionType.value;
  }

  public @Nullable String authenticationMethod() {
    return this.authenticationMethod.value;
  }

  public @Nullable String network() {
    return this.network.value;
  }

  public @Nullable String serviceName() {
    return this.serviceName.value;
  }

  public @Nullable String serviceState() {
    return this.serviceState.value;
  }

  public @Nullable String enabledProviders() {
    return this.enabledProviders.value;
  }

  public @Nullable String batteryLevel() {
    return this.batteryLevel.value;
  }

  public @Nullable String bootEvent() {
    return this.bootEvent.value;
  }

  public @Nullable String shotInfos() {
    return this.shotInfos.value;
  }

  public @Nonnull S3ObjectInput file() {
    return this.file;
  }

  /**
   * Each call returns a fresh Builder whose optional fields start absent and whose required fields
   * start null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // This defined check keeps never-set optional arguments out of the request. For example, a
        // Builder on which only caseId, offenderId, type and file were set yields exactly those
        // four keys.
        if (CreateEventWithFileInput.this.id.defined) {
          writer.writeString("id", CreateEventWithFileInput.this.id.value);
        }
        // Required strings are written with no defined check, because build() has already
        // guaranteed they are non-null.
        writer.writeString("caseId", CreateEventWithFileInput.this.caseId);
        writer.writeString("offenderId", CreateEventWithFileInput.this.offenderId);
        if (CreateEventWithFileInput.this.time.defined) {
          // If time was set to null, the flag is still true, so a null Double reaches writeDouble
          // and the key is sent with a null value.
          writer.writeDouble("time", CreateEventWithFileInput.this.time.value);
        }
        writer.writeString("type", CreateEventWithFileInput.this.type);
        if (CreateEventWithFileInput.this.location.defined) {
          writer.writeString("location", CreateEventWithFileInput.this.location.value);
        }
        if (CreateEventWithFileInput.this.agencyId.defined) {
          writer.writeString("agencyId", CreateEventWithFileInput.this.agencyId.value);
        }
        if (CreateEventWithFileInput.this.parentEventId.defined) {
          writer.writeString("parentEventId", CreateEventWithFileInput.this.parentEventId.value);
        }
        if (CreateEventWithFileInput.this.direction.defined) {
          writer.writeString("direction", CreateEventWithFileInput.this.direction.value);
        }
        if (CreateEventWithFileInput.this.regionId.defined) {
          writer.writeString("regionId", CreateEventWithFileInput.this.regionId.value);
        }
        if (CreateEventWithFileInput.this.relatedEvents.defined) {
          writer.writeString("relatedEvents", CreateEventWithFileInput.this.relatedEvents.value);
        }
        if (CreateEventWithFileInput.this.regionType.defined) {
          writer.writeString("regionType", CreateEventWithFileInput.this.regionType.value);
        }
        if (CreateEventWithFileInput.this.authenticationMethod.defined) {
          writer.writeString("authenticationMethod", CreateEventWithFileInput.this.authenticationMethod.value);
        }
        if (CreateEventWithFileInput.this.network.defined) {
          writer.writeString("network", CreateEventWithFileInput.this.network.value);
        }
        if (CreateEventWithFileInput.this.serviceName.defined) {
          writer.writeString("serviceName", CreateEventWithFileInput.this.serviceName.value);
        }
        if (CreateEventWithFileInput.this.serviceState.defined) {
          writer.writeString("serviceState", CreateEventWithFileInput.this.serviceState.value);
        }
        if (CreateEventWithFileInput.this.enabledProviders.defined) {
          writer.writeString("enabledProviders", CreateEventWithFileInput.this.enabledProviders.value);
        }
        if (CreateEventWithFileInput.this.batteryLevel.defined) {
          writer.writeString("batteryLevel", CreateEventWithFileInput.this.batteryLevel.value);
        }
        if (CreateEventWithFileInput.this.bootEvent.defined) {
          writer.writeString("bootEvent", CreateEventWithFileInput.this.bootEvent.value);
        }
        if (CreateEventWithFileInput.this.shotInfos.defined) {
          writer.writeString("shotInfos", CreateEventWithFileInput.this.shotInfos.value);
        }
        // Written last, after all scalar keys. The nested object's own marshaller decides which of
        // its fields appear.
        writer.writeObject("file", CreateEventWithFileInput.this.file.marshaller());
      }
    };
  }

  /**
   * Collects the arguments before an instance is created. A setter called twice keeps only its
   * last value, and build() may be called more than once on the same Builder to create several
   * instances from its current state.
   */
  public static final class Builder {
    /**
     * Optional fields start as Input.absent(), so any setter that is never called leaves its key
     * out of the serialized input.
     */
    private Input<String> id = Input.absent();

    /**
     * Required fields start null and must be set before build(); otherwise build() throws.
     */
    private @Nonnull String caseId;

    private @Nonnull String offenderId;

    private Input<Double> time = Input.absent();

    private @Nonnull String type;

    private Input<String> location = Input.absent();

    private Input<String> agencyId = Input.absent();

    private Input<String> parentEventId = Input.absent();

    private Input<String> direction = Input.absent();

    private Input<String> regionId = Input.absent();

    private Input<String> relatedEvents = Input.absent();

    private Input<String> regionType = Input.absent();

    private Input<String> authenticationMethod = Input.absent();

    private Input<String> network = Input.absent();

    private Input<String> serviceName = Input.absent();

    private Input<String> serviceState = Input.absent();

    private Input<String> enabledProviders = Input.absent();

    private Input<String> batteryLevel = Input.absent();

    private Input<String> bootEvent = Input.absent();

    private Input<String> shotInfos = Input.absent();

    private @Nonnull S3ObjectInput file;

    /**
     * Package-private, so outside callers get a Builder through
     * CreateEventWithFileInput.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the field as defined even for a null argument, so id(null) sends an
     * explicit null id instead of leaving the key out. To omit the key, do not call this setter at
     * all.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Stores the value without checking it. A null passed here is caught only later, by build().
     */
    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    public Builder offenderId(@Nonnull String offenderId) {
      this.offenderId = offenderId;
      return this;
    }

    public Builder time(@Nullable Double time) {
      this.time = Input.fromNullable(time);
      return this;
    }

    public Builder type(@Nonnull String type) {
      this.type = type;
      return this;
    }

    public Builder location(@Nullable String location) {
      this.location = Input.fromNullable(location);
      return this;
    }

    public Builder agencyId(@Nullable String agencyId) {
      this.agencyId = Input.fromNullable(agencyId);
      return this;
    }

    public Builder parentEventId(@Nullable String parentEventId) {
      this.parentEventId = Input.fromNullable(parentEventId);
      return this;
    }

    public Builder direction(@Nullable String direction) {
      this.direction = Input.fromNullable(direction);
      return this;
    }

    public Builder regionId(@Nullable String regionId) {
      this.regionId = Input.fromNullable(regionId);
      return this;
    }

    public Builder relatedEvents(@Nullable String relatedEvents) {
      this.relatedEvents = Input.fromNullable(relatedEvents);
      return this;
    }

    public Builder regionType(@Nullable String regionType) {
      this.regionType = Input.fromNullable(regionType);
      return this;
    }

    public Builder authenticationMethod(@Nullable String authenticationMethod) {
      this.authenticationMethod = Input.fromNullable(authenticationMethod);
      return this;
    }

    public Builder network(@Nullable String network) {
      this.network = Input.fromNullable(network);
      return this;
    }

    public Builder serviceName(@Nullable String serviceName) {
      this.serviceName = Input.fromNullable(serviceName);
      return this;
    }

    public Builder serviceState(@Nullable String serviceState) {
      this.serviceState = Input.fromNullable(serviceState);
      return this;
    }

    public Builder enabledProviders(@Nullable String enabledProviders) {
      this.enabledProviders = Input.fromNullable(enabledProviders);
      return this;
    }

    public Builder batteryLevel(@Nullable String batteryLevel) {
      this.batteryLevel = Input.fromNullable(batteryLevel);
      return this;
    }

    public Builder bootEvent(@Nullable String bootEvent) {
      this.bootEvent = Input.fromNullable(bootEvent);
      return this;
    }

    public Builder shotInfos(@Nullable String shotInfos) {
      this.shotInfos = Input.fromNullable(shotInfos);
      return this;
    }

    /**
     * Stores the reference to the nested input, which every instance built from this Builder then
     * shares.
     */
    public Builder file(@Nonnull S3ObjectInput file) {
      this.file = file;
      return this;
    }

    /**
     * Checks the four required fields in this order and throws NullPointerException for the first
     * one that is null, with a message naming that field. For example, a Builder with neither
     * caseId nor type set fails with caseId == null.
     */
    public CreateEventWithFileInput build() {
      Utils.checkNotNull(caseId, "caseId == null");
      Utils.checkNotNull(offenderId, "offenderId == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(file, "file == null");
      // The argument order must match the constructor's parameter list exactly. Most parameters
      // share the type Input<String>, so a swapped pair would still compile and exchange the
      // values of two keys.
      return new CreateEventWithFileInput(id, caseId, offenderId, time, type, location, agencyId, parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod, network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, shotInfos, file);
    }
  }
}
