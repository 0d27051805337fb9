/*
 * Builds the input object for creating an event: three required strings (caseId, offenderId, type)
 * plus 26 optional values, each wrapped in Apollo's Input so that absent, explicitly null and set
 * can be told apart. Values flow from the Builder's setters into build(), which checks the
 * required strings and passes all 29 values positionally to the constructor. marshaller() then
 * writes the required keys every time and an optional key only when its Input is defined, in the
 * fixed order of declaration. Instances are immutable once built.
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

public final class CreateEventInput implements InputType {
  /**
   * Each Input field carries a defined flag and a value; a field left absent is omitted from the
   * marshalled output, while a defined field with a null value is written as null.
   */
  private final Input<String> id;

  @Nonnull
  private final String caseId;

  @Nonnull
  private final String offenderId;

  /**
   * The only optional numeric field; it is boxed in Input<Double> rather than held as a primitive,
   * so unlike the time in the other input types of this package it can be left out entirely.
   */
  private final Input<Double> time;

  /**
   * One of three required plain strings; together with caseId and offenderId it is always
   * marshalled and never wrapped in Input.
   */
  @Nonnull
  private final String type;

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

  /**
   * Held as a String, not as the BatteryLevel enum, so whatever text the caller passes is written
   * unchanged.
   */
  private final Input<String> batteryLevel;

  /**
   * Also a String rather than the BootEvent enum; the value is not checked against that enum's
   * constants.
   */
  private final Input<String> bootEvent;

  /**
   * One of the two Boolean fields, written with writeBoolean; every other optional field except
   * time is a String.
   */
  private final Input<Boolean> notificationsEnabled;

  private final Input<Boolean> notificationsSoundEnabled;

  private final Input<String> ringerMode;

  private final Input<String> checkInId;

  private final Input<String> issueId;

  private final Input<String> eventId;

  private final Input<String> heartBeatRequestId;

  private final Input<String> locationProvidersState;

  private final Input<String> locationPermissionsState;

  private final Input<String> shotInfos;

  /**
   * Package-private, so code outside this package must go through Builder. The 29 parameters are
   * positional and 23 of them share the type Input<String>, so swapping two in this list or in
   * build() still compiles but sends values under the wrong keys. No argument is null-checked
   * here; a null Input would only fail later when a getter or marshal reads it.
   */
  CreateEventInput(Input<String> id, @Nonnull String caseId, @Nonnull String offenderId,
      Input<Double> time, @Nonnull String type, Input<String> location, Input<String> agencyId,
      Input<String> parentEventId, Input<String> direction, Input<String> regionId,
      Input<String> relatedEvents, Input<String> regionType, Input<String> authenticationMethod,
      Input<String> network, Input<String> serviceName, Input<String> serviceState,
      Input<String> enabledProviders, Input<String> batteryLevel, Input<String> bootEvent,
      Input<Boolean> notificationsEnabled, Input<Boolean> notificationsSoundEnabled,
      Input<String> ringerMode, Input<String> checkInId, Input<String> issueId,
      Input<String> eventId, Input<String> heartBeatRequestId,
      Input<String> locationProvidersState, Input<String> locationPermissionsState,
      Input<String> shotInfos) {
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
    this.notificationsEnabled = notificationsEnabled;
    this.notificationsSoundEnabled = notificationsSoundEnabled;
    this.ringerMode = ringerMode;
    this.checkInId = checkInId;
    this.issueId = issueId;
    this.eventId = eventId;
    this.heartBeatRequestId = heartBeatRequestId;
    this.locationProvidersState = locationProvidersState;
    this.locationPermissionsState = locationPermissionsState;
    this.shotInfos = shotInfos;
  }

  /**
   * Returns the wrapped value, so an absent id and one explicitly set to null both read as null;
   * the getter cannot tell those two cases apart, though marshal does.
   */
  @Nullable
  public String id() {
    return this.id.value;
  }

  @Nonnull
  public String caseId() {
    return caseId;
  }

  @Nonnull
  public String offenderId() {
    return offenderId;
  }

  /**
   * Returns a boxed Double; unboxing it into a double throws NullPointerException when time was
   * absent or set to null.
   */
  @Nullable
  public Double time() {
    return this.time.value;
  }

  @Nonnull
  public String type() {
    return type;
  }

  @Nullable
  public String location() {
    return this.location.value;
  }

  @Nullable
  public String agencyId() {
    return this.agencyId.value;
  }

  @Nullable
  public String parentEventId() {
    return this.parentEventId.value;
  }

  @Nullable
  public String direction() {
    return this.direction.value;
  }

  @Nullable
  public String regionId() {
    return this.regionId.value;
  }

  @Nullable
  public String relatedEvents() {
    return this.relatedEvents.value;
  }

  @Nullable
  public String regionType() {
    return this.regionType.value;
  }

  @Nullable
  public String authenticationMethod() {
    return this.authenticationMethod.value;
  }

  @Nullable
  public String network() {
    return this.network.value;
  }

  @Nullable
  public String serviceName() {
    return this.serviceName.value;
  }

  @Nullable
  public String serviceState() {
    return this.serviceState.value;
  }

  @Nullable
  public String enabledProviders() {
    return this.enabledProviders.value;
  }

  @Nullable
  public String batteryLevel() {
    return this.batteryLevel.value;
  }

  @Nullable
  public String bootEvent() {
    return this.bootEvent.value;
  }

  /**
   * May return null for both the absent and the explicit-null case, so using it directly in an if
   * condition unboxes it and can throw NullPointerException.
   */
  @Nullable
  public Boolean notificationsEnabled() {
    return this.notificationsEnabled.value;
  }

  @Nullable
  public Boolean notificationsSoundEnabled() {
    return this.notificationsSoundEnabled.value;
  }

  @Nullable
  public String ringerMode() {
    return this.ringerMode.value;
  }

  @Nullable
  public String checkInId() {
    return this.checkInId.value;
  }

  @Nullable
  public String issueId() {
    return this.issueId.value;
  }

  @Nullable
  public String eventId() {
    return this.eventId.value;
  }

  @Nullable
  public String heartBeatRequestId() {
    return this.heartBeatRequestId.value;
  }

  @Nullable
  public String locationProvidersState() {
    return this.locationProvidersState.value;
  }

  @Nullable
  public String locationPermissionsState() {
    return this.locationPermissionsState.value;
  }

  @Nullable
  public String shotInfos() {
    return this.shotInfos.value;
  }

  /**
   * Returns a fresh Builder with every optional field absent and the required strings null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new anonymous marshaller that reads this object's final fields, so
   * repeated calls write identical output.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Checking defined rather than value keeps an absent id out of the output entirely; if id
        // was set to null through the builder, defined is true and a null value is written.
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        // Required fields are written without a check; for instances made by build(), these
        // strings are already known to be non-null.
        writer.writeString("caseId", caseId);
        writer.writeString("offenderId", offenderId);
        // Example: builder().time(1.5) writes time 1.5; builder().time(null) writes time as null;
        // never calling time() writes no time key at all.
        if (time.defined) {
          writer.writeDouble("time", time.value);
        }
        // type is written after time, so the output follows declaration order rather than putting
        // required fields first.
        writer.writeString("type", type);
        if (location.defined) {
          writer.writeString("location", location.value);
        }
        if (agencyId.defined) {
          writer.writeString("agencyId", agencyId.value);
        }
        if (parentEventId.defined) {
          writer.writeString("parentEventId", parentEventId.value);
        }
        if (direction.defined) {
          writer.writeString("direction", direction.value);
        }
        if (regionId.defined) {
          writer.writeString("regionId", regionId.value);
        }
        if (relatedEvents.defined) {
          writer.writeString("relatedEvents", relatedEvents.value);
        }
        if (regionType.defined) {
          writer.writeString("regionType", regionType.value);
        }
        if (authenticationMethod.defined) {
          writer.writeString("authenticationMethod", authenticationMethod.value);
        }
        if (network.defined) {
          writer.writeString("network", network.value);
        }
        if (serviceName.defined) {
          writer.writeString("serviceName", serviceName.value);
        }
        if (serviceState.defined) {
          writer.writeString("serviceState", serviceState.value);
        }
        if (enabledProviders.defined) {
          writer.writeString("enabledProviders", enabledProviders.value);
        }
        if (batteryLevel.defined) {
          writer.writeString("batteryLevel", batteryLevel.value);
        }
        if (bootEvent.defined) {
          writer.writeString("bootEvent", bootEvent.value);
        }
        // Booleans go through writeBoolean under the same defined check, so false and null are
        // both written when set, and only an absent value is skipped.
        if (notificationsEnabled.defined) {
          writer.writeBoolean("notificationsEnabled", notificationsEnabled.value);
        }
        if (notificationsSoundEnabled.defined) {
          writer.writeBoolean("notificationsSoundEnabled", notificationsSoundEnabled.value);
        }
        if (ringerMode.defined) {
          writer.writeString("ringerMode", ringerMode.value);
        }
        if (checkInId.defined) {
          writer.writeString("checkInId", checkInId.value);
        }
        if (issueId.defined) {
          writer.writeString("issueId", issueId.value);
        }
        if (eventId.defined) {
          writer.writeString("eventId", eventId.value);
        }
        if (heartBeatRequestId.defined) {
          writer.writeString("heartBeatRequestId", heartBeatRequestId.value);
        }
        if (locationProvidersState.defined) {
          writer.writeString("locationProvidersState", locationProvidersState.value);
        }
        if (locationPermissionsState.defined) {
          writer.writeString("locationPermissionsState", locationPermissionsState.value);
        }
        // shotInfos is the last key written; a new field added to this class needs a matching
        // entry here or it is never sent.
        if (shotInfos.defined) {
          writer.writeString("shotInfos", shotInfos.value);
        }
      }
    };
  }

  /**
   * Mutable and not synchronized; each setter overwrites its field and returns this for chaining,
   * so calling a setter twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Optional fields start as Input.absent(), so any setter the caller never calls leaves that
     * key out of the marshalled output.
     */
    private Input<String> id = Input.absent();

    @Nonnull
    private String caseId;

    @Nonnull
    private String offenderId;

    private Input<Double> time = Input.absent();

    @Nonnull
    private String type;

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

    private Input<Boolean> notificationsEnabled = Input.absent();

    private Input<Boolean> notificationsSoundEnabled = Input.absent();

    private Input<String> ringerMode = Input.absent();

    private Input<String> checkInId = Input.absent();

    private Input<String> issueId = Input.absent();

    private Input<String> eventId = Input.absent();

    private Input<String> heartBeatRequestId = Input.absent();

    private Input<String> locationProvidersState = Input.absent();

    private Input<String> locationPermissionsState = Input.absent();

    private Input<String> shotInfos = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even when id is null, so calling id(null) differs
     * from not calling id(): the first writes an explicit null, the second omits the key.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder caseId(@Nonnull String caseId) {
      this.caseId = caseId;
      return this;
    }

    public Builder offenderId(@Nonnull String offenderId) {
      this.offenderId = offenderId;
      return this;
    }

    /**
     * Takes a boxed Double so that null can be passed; as with the other optional setters, null
     * still counts as defined.
     */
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

    /**
     * Accepts any String; nothing here converts it from or checks it against the BatteryLevel
     * enum.
     */
    public Builder batteryLevel(@Nullable String batteryLevel) {
      this.batteryLevel = Input.fromNullable(batteryLevel);
      return this;
    }

    public Builder bootEvent(@Nullable String bootEvent) {
      this.bootEvent = Input.fromNullable(bootEvent);
      return this;
    }

    /**
     * A null argument yields a defined Input holding null, which is written as an explicit null
     * Boolean.
     */
    public Builder notificationsEnabled(@Nullable Boolean notificationsEnabled) {
      this.notificationsEnabled = Input.fromNullable(notificationsEnabled);
      return this;
    }

    public Builder notificationsSoundEnabled(@Nullable Boolean notificationsSoundEnabled) {
      this.notificationsSoundEnabled = Input.fromNullable(notificationsSoundEnabled);
      return this;
    }

    public Builder ringerMode(@Nullable String ringerMode) {
      this.ringerMode = Input.fromNullable(ringerMode);
      return this;
    }

    public Builder checkInId(@Nullable String checkInId) {
      this.checkInId = Input.fromNullable(checkInId);
      return this;
    }

    public Builder issueId(@Nullable String issueId) {
      this.issueId = Input.fromNullable(issueId);
      return this;
    }

    public Builder eventId(@Nullable String eventId) {
      this.eventId = Input.fromNullable(eventId);
      return this;
    }

    public Builder heartBeatRequestId(@Nullable String heartBeatRequestId) {
      this.heartBeatRequestId = Input.fromNullable(heartBeatRequestId);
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

    /**
     * Like every optional setter, it replaces any earlier value for the same field; once a setter
     * has run there is no way to reset that field back to absent.
     */
    public Builder shotInfos(@Nullable String shotInfos) {
      this.shotInfos = Input.fromNullable(shotInfos);
      return this;
    }

    /**
     * Validates only the three required strings; every optional field is passed through as it
     * stands, absent or defined.
     */
    public CreateEventInput build() {
      // checkNotNull throws NullPointerException with this message, so a missing caseId is
      // reported before offenderId and type are checked.
      Utils.checkNotNull(caseId, "caseId == null");
      Utils.checkNotNull(offenderId, "offenderId == null");
      Utils.checkNotNull(type, "type == null");
      // Passes the builder's Input wrappers themselves, so the built object holds the same
      // instances; later setter calls do not change it, because each setter assigns a new wrapper
      // rather than altering the old one.
      return new CreateEventInput(id, caseId, offenderId, time, type, location, agencyId, parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod, network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, notificationsEnabled, notificationsSoundEnabled, ringerMode, checkInId, issueId, eventId, heartBeatRequestId, locationProvidersState, locationPermissionsState, shotInfos);
    }
  }
}
