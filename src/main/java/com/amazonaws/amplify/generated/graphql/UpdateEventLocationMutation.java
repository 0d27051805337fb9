/*
 * Defines a GraphQL mutation for the Apollo client that sends one UpdateEventLocationInput and
 * reads back the updated event record. A caller creates the operation with the constructor or the
 * Builder, which wraps the input in Variables. The client sends QUERY_DOCUMENT together with that
 * marshalled input. On the response side, Data.Mapper reads the single updateEventLocation object
 * and hands it to UpdateEventLocation.Mapper, which passes the nested file object to File.Mapper
 * and then to Fragments.Mapper for the S3Object fragment. Each response class also has a
 * marshaller that writes its fields back through a ResponseWriter in the order of its own
 * $responseFields table, and each caches its toString and hashCode.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import fragment.S3Object;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;
import type.UpdateEventLocationInput;

/**
 * Data is both the raw and the wrapped result type here, so wrapData has nothing to convert. The
 * operation holds no state other than its Variables.
 */
public final class UpdateEventLocationMutation implements Mutation<UpdateEventLocationMutation.Data, UpdateEventLocationMutation.Data, UpdateEventLocationMutation.Variables> {
  /**
   * Selects the fields of the returned event in the same order as
   * UpdateEventLocation.$responseFields. A field added to this text must also be added to that
   * table, the constructor, the Mapper and the marshaller; otherwise it is requested but never
   * read. The file field selects only __typename plus the S3Object fragment spread.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateEventLocation($input: UpdateEventLocationInput!) {\n"
      + "  updateEventLocation(input: $input) {\n"
      + "    __typename\n"
      + "    caseId\n"
      + "    id\n"
      + "    offenderId\n"
      + "    time\n"
      + "    type\n"
      + "    location\n"
      + "    agencyId\n"
      + "    parentEventId\n"
      + "    direction\n"
      + "    regionId\n"
      + "    relatedEvents\n"
      + "    regionType\n"
      + "    authenticationMethod\n"
      + "    network\n"
      + "    serviceName\n"
      + "    serviceState\n"
      + "    enabledProviders\n"
      + "    batteryLevel\n"
      + "    bootEvent\n"
      + "    file {\n"
      + "      __typename\n"
      + "      ...S3Object\n"
      + "    }\n"
      + "    notificationsEnabled\n"
      + "    notificationsSoundEnabled\n"
      + "    ringerMode\n"
      + "    checkInId\n"
      + "    issueId\n"
      + "    eventId\n"
      + "    heartBeatRequestId\n"
      + "    locationProvidersState\n"
      + "    locationPermissionsState\n"
      + "    shotInfos\n"
      + "  }\n"
      + "}";

  /**
   * Appends the S3Object fragment definition because the operation spreads that fragment inside
   * file. Under the GraphQL rules, a document that spreads a fragment it never defines is invalid,
   * so the two parts must travel together.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + "fragment S3Object on S3Object {\n"
      + "  __typename\n"
      + "  bucket\n"
      + "  key\n"
      + "  region\n"
      + "}";

  /**
   * One shared instance is enough because it holds no state and always returns the same name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateEventLocation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final UpdateEventLocationMutation.Variables variables;

  /**
   * The input is checked for null here, so a missing input fails when the operation is built
   * rather than later, when the variables are marshalled for sending.
   */
  public UpdateEventLocationMutation(@Nonnull UpdateEventLocationInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateEventLocationMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // The same identifier string is returned for every instance, whatever input was supplied.
    return "3c883714bd15b07032c67b50f1e7d1fe5a1d5512e034cd6bb9d83569b6e6e326";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateEventLocationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateEventLocationMutation.Data> responseFieldMapper() {
    // Each call returns a new mapper. The mapper keeps only child mappers and no per-response
    // state, so one instance could also be reused.
    return new UpdateEventLocationMutation.Data.Mapper();
  }

  /**
   * An alternative to the constructor for callers that set the input in a separate step before
   * building.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public UpdateEventLocationMutation.Data wrapData(UpdateEventLocationMutation.Data data) {
    return data;
  }

  /**
   * Collects the input before construction. The field starts as null despite its annotation, so
   * only build() enforces that input() was called.
   */
  public static final class Builder {
    private @Nonnull UpdateEventLocationInput input;

    Builder() {
    }

    public Builder input(@Nonnull UpdateEventLocationInput input) {
      this.input = input;
      return this;
    }

    public UpdateEventLocationMutation build() {
      // Repeats the constructor's check so that calling build() without input() fails with the
      // same message before any work is done.
      Utils.checkNotNull(input, "input == null");
      return new UpdateEventLocationMutation(input);
    }
  }

  /**
   * Root of the response; it holds the one top-level field that the mutation returns.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field's input argument to the operation variable named input
     * rather than to a literal, so the value is taken from Variables at send time. The true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateEventLocation", "updateEventLocation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateEventLocation updateEventLocation;

    /**
     * A cached rendering. It is volatile so that a value written by one thread is seen by others;
     * if two threads race, each builds an identical string, because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0, so $hashCode alone
     * cannot show whether it has been computed yet.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateEventLocation updateEventLocation) {
      this.updateEventLocation = updateEventLocation;
    }

    public @Nullable UpdateEventLocation updateEventLocation() {
      return this.updateEventLocation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for the object when the field is absent instead of leaving the
          // field out.
          writer.writeObject($responseFields[0], updateEventLocation != null ? updateEventLocation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateEventLocation=" + updateEventLocation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateEventLocationMutation.Data) {
        UpdateEventLocationMutation.Data that = (UpdateEventLocationMutation.Data) o;
        // The comparison is null-safe: two Data instances whose field is null in both count as
        // equal.
        return ((this.updateEventLocation == null) ? (that.updateEventLocation == null) : this.updateEventLocation.equals(that.updateEventLocation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003. A non-null field mixes its
        // own hash into that value.
        int h = 1;
        h *= 1000003;
        h ^= (updateEventLocation == null) ? 0 : updateEventLocation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEventLocationMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every response this mapper reads.
       */
      final UpdateEventLocation.Mapper updateEventLocationFieldMapper = new UpdateEventLocation.Mapper();

      @Override
      public UpdateEventLocationMutation.Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the nested object, so the child mapper finds
        // its fields by their own names rather than by the root's names.
        final UpdateEventLocation updateEventLocation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateEventLocation>() {
          @Override
          public UpdateEventLocation read(ResponseReader reader) {
            return updateEventLocationFieldMapper.map(reader);
          }
        });
        return new UpdateEventLocationMutation.Data(updateEventLocation);
      }
    }
  }

  /**
   * The event record returned by the mutation. It is immutable once built, which is what makes the
   * cached toString and hashCode valid.
   */
  public static class UpdateEventLocation {
    /**
     * Index order is the contract shared by the marshaller and the Mapper, which both address
     * fields by position 0 to 30. Inserting an entry in the middle shifts every later index and
     * would pair values with the wrong fields. Only __typename, id and type pass false for
     * nullable, matching the checkNotNull calls in the constructor. The ID and AWSJSON entries go
     * through custom type adapters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("caseId", "caseId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("offenderId", "offenderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("time", "time", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("location", "location", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("agencyId", "agencyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("parentEventId", "parentEventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("direction", "direction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("regionId", "regionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("relatedEvents", "relatedEvents", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("regionType", "regionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("authenticationMethod", "authenticationMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("network", "network", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serviceName", "serviceName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serviceState", "serviceState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("enabledProviders", "enabledProviders", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("batteryLevel", "batteryLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bootEvent", "bootEvent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("file", "file", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("notificationsEnabled", "notificationsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("notificationsSoundEnabled", "notificationsSoundEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ringerMode", "ringerMode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInId", "checkInId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueId", "issueId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventId", "eventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("heartBeatRequestId", "heartBeatRequestId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locationProvidersState", "locationProvidersState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locationPermissionsState", "locationPermissionsState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("shotInfos", "shotInfos", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The GraphQL type name reported for the returned object; it is required, like id and type.
     */
    final @Nonnull String __typename;

    final @Nullable String caseId;

    /**
     * Read as the custom ID type but kept as a String.
     */
    final @Nonnull String id;

    final @Nullable String offenderId;

    /**
     * Boxed so that a missing time stays null rather than becoming 0.0.
     */
    final @Nullable Double time;

    final @Nonnull String type;

    /**
     * An AWSJSON custom scalar held as the text of the value; nothing in this class parses it.
     */
    final @Nullable String location;

    final @Nullable String agencyId;

    final @Nullable String parentEventId;

    final @Nullable String direction;

    final @Nullable String regionId;

    final @Nullable String relatedEvents;

    final @Nullable String regionType;

    final @Nullable String authenticationMethod;

    final @Nullable String network;

    final @Nullable String serviceName;

    final @Nullable String serviceState;

    final @Nullable String enabledProviders;

    final @Nullable String batteryLevel;

    final @Nullable String bootEvent;

    /**
     * The nested object, or null when the response has no file. When present, its fragment data is
     * guaranteed by File's constructor.
     */
    final @Nullable File file;

    final @Nullable Boolean notificationsEnabled;

    final @Nullable Boolean notificationsSoundEnabled;

    final @Nullable String ringerMode;

    final @Nullable String checkInId;

    final @Nullable String issueId;

    final @Nullable String eventId;

    final @Nullable String heartBeatRequestId;

    final @Nullable String locationProvidersState;

    final @Nullable String locationPermissionsState;

    final @Nullable String shotInfos;

    /**
     * Same caching scheme as in Data: volatile, recomputed only while still null.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * The flag, not a zero test, decides whether the hash has been computed, because 0 is a valid
     * hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * The argument order follows the field table and the single call in Mapper.map. Reordering
     * parameters of the same type, such as two Strings, would still compile but silently swap
     * values.
     */
    public UpdateEventLocation(@Nonnull String __typename, @Nullable String caseId, @Nonnull String id,
        @Nullable String offenderId, @Nullable Double time, @Nonnull String type,
        @Nullable String location, @Nullable String agencyId, @Nullable String parentEventId,
        @Nullable String direction, @Nullable String regionId, @Nullable String relatedEvents,
        @Nullable String regionType, @Nullable String authenticationMethod, @Nullable String network,
        @Nullable String serviceName, @Nullable String serviceState, @Nullable String enabledProviders,
        @Nullable String batteryLevel, @Nullable String bootEvent, @Nullable File file,
        @Nullable Boolean notificationsEnabled, @Nullable Boolean notificationsSoundEnabled,
        @Nullable String ringerMode, @Nullable String checkInId, @Nullable String issueId,
        @Nullable String eventId, @Nullable String heartBeatRequestId,
        @Nullable String locationProvidersState, @Nullable String locationPermissionsState,
        @Nullable String shotInfos) {
      // Only __typename, id and type are checked; every other argument may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.caseId = caseId;
      this.id = Utils.checkNotNull(id, "id == null");
      this.offenderId = offenderId;
      this.time = time;
      this.type = Utils.checkNotNull(type, "type == null");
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
      this.file = file;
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String caseId() {
      return this.caseId;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String offenderId() {
      return this.offenderId;
    }

    public @Nullable Double time() {
      return this.time;
    }

    public @Nonnull String type() {
      return this.type;
    }

    public @Nullable String location() {
      return this.location;
    }

    public @Nullable String agencyId() {
      return this.agencyId;
    }

    public @Nullable String parentEventId() {
      return this.parentEventId;
    }

    public @Nullable String direction() {
      return this.direction;
    }

    public @Nullable String regionId() {
      return this.regionId;
    }

    public @Nullable String relatedEvents() {
      return this.relatedEvents;
    }

    public @Nullable String regionType() {
      return this.regionType;
    }

    public @Nullable String authenticationMethod() {
      return this.authenticationMethod;
    }

    public @Nullable String network() {
      return this.network;
    }

    public @Nullable String serviceName() {
      return this.serviceName;
    }

    public @Nullable String serviceState() {
      return this.serviceState;
    }

    public @Nullable String enabledProviders() {
      return this.enabledProviders;
    }

    public @Nullable String batteryLevel() {
      return this.batteryLevel;
    }

    public @Nullable String bootEvent() {
      return this.bootEvent;
    }

    public @Nullable File file() {
      return this.file;
    }

    public @Nullable Boolean notificationsEnabled() {
      return this.notificationsEnabled;
    }

    public @Nullable Boolean notificationsSoundEnabled() {
      return this.notificationsSoundEnabled;
    }

    public @Nullable String ringerMode() {
      return this.ringerMode;
    }

    public @Nullable String checkInId() {
      return this.checkInId;
    }

    public @Nullable String issueId() {
      return this.issueId;
    }

    public @Nullable String eventId() {
      return this.eventId;
    }

    public @Nullable String heartBeatRequestId() {
      return this.heartBeatRequestId;
    }

    public @Nullable String locationProvidersState() {
      return this.locationProvidersState;
    }

    public @Nullable String locationPermissionsState() {
      return this.locationPermissionsState;
    }

    public @Nullable String shotInfos() {
      return this.shotInfos;
    }

    /**
     * Writes each field at its table index, in table order. Custom-typed entries are cast to
     * CustomTypeField so that the writer can apply the adapter for ID or AWSJSON.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], caseId);
          // The cast is valid only because entry 2 was created with forCustomType; changing that
          // entry to forString would make this line fail at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], offenderId);
          writer.writeDouble($responseFields[4], time);
          writer.writeString($responseFields[5], type);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], location);
          writer.writeString($responseFields[7], agencyId);
          writer.writeString($responseFields[8], parentEventId);
          writer.writeString($responseFields[9], direction);
          writer.writeString($responseFields[10], regionId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], relatedEvents);
          writer.writeString($responseFields[12], regionType);
          writer.writeString($responseFields[13], authenticationMethod);
          writer.writeString($responseFields[14], network);
          writer.writeString($responseFields[15], serviceName);
          writer.writeString($responseFields[16], serviceState);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[17], enabledProviders);
          writer.writeString($responseFields[18], batteryLevel);
          writer.writeString($responseFields[19], bootEvent);
          // Delegates to the nested object's marshaller, or writes an explicit null when there is
          // no file.
          writer.writeObject($responseFields[20], file != null ? file.marshaller() : null);
          writer.writeBoolean($responseFields[21], notificationsEnabled);
          writer.writeBoolean($responseFields[22], notificationsSoundEnabled);
          writer.writeString($responseFields[23], ringerMode);
          writer.writeString($responseFields[24], checkInId);
          writer.writeString($responseFields[25], issueId);
          writer.writeString($responseFields[26], eventId);
          writer.writeString($responseFields[27], heartBeatRequestId);
          writer.writeString($responseFields[28], locationProvidersState);
          writer.writeString($responseFields[29], locationPermissionsState);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[30], shotInfos);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached, so later calls return the same string. It includes the nested
        // File's own rendering.
        $toString = "UpdateEventLocation{"
          + "__typename=" + __typename + ", "
          + "caseId=" + caseId + ", "
          + "id=" + id + ", "
          + "offenderId=" + offenderId + ", "
          + "time=" + time + ", "
          + "type=" + type + ", "
          + "location=" + location + ", "
          + "agencyId=" + agencyId + ", "
          + "parentEventId=" + parentEventId + ", "
          + "direction=" + direction + ", "
          + "regionId=" + regionId + ", "
          + "relatedEvents=" + relatedEvents + ", "
          + "regionType=" + regionType + ", "
          + "authenticationMethod=" + authenticationMethod + ", "
          + "network=" + network + ", "
          + "serviceName=" + serviceName + ", "
          + "serviceState=" + serviceState + ", "
          + "enabledProviders=" + enabledProviders + ", "
          + "batteryLevel=" + batteryLevel + ", "
          + "bootEvent=" + bootEvent + ", "
          + "file=" + file + ", "
          + "notificationsEnabled=" + notificationsEnabled + ", "
          + "notificationsSoundEnabled=" + notificationsSoundEnabled + ", "
          + "ringerMode=" + ringerMode + ", "
          + "checkInId=" + checkInId + ", "
          + "issueId=" + issueId + ", "
          + "eventId=" + eventId + ", "
          + "heartBeatRequestId=" + heartBeatRequestId + ", "
          + "locationProvidersState=" + locationProvidersState + ", "
          + "locationPermissionsState=" + locationPermissionsState + ", "
          + "shotInfos=" + shotInfos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateEventLocation) {
        UpdateEventLocation that = (UpdateEventLocation) o;
        // The three required fields are compared directly because the constructor guarantees they
        // are non-null; every other field goes through a null-safe test. Time uses Double.equals,
        // so two NaN values count as equal, while 0.0 and -0.0 do not.
        return ((this.__typename.equals(that.__typename)))
         && ((this.caseId == null) ? (that.caseId == null) : this.caseId.equals(that.caseId))
         && ((this.id.equals(that.id)))
         && ((this.offenderId == null) ? (that.offenderId == null) : this.offenderId.equals(that.offenderId))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time))
         && ((this.type.equals(that.type)))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.agencyId == null) ? (that.agencyId == null) : this.agencyId.equals(that.agencyId))
         && ((this.parentEventId == null) ? (that.parentEventId == null) : this.parentEventId.equals(that.parentEventId))
         && ((this.direction == null) ? (that.direction == null) : this.direction.equals(that.direction))
         && ((this.regionId == null) ? (that.regionId == null) : this.regionId.equals(that.regionId))
         && ((this.relatedEvents == null) ? (that.relatedEvents == null) : this.relatedEvents.equals(that.relatedEvents))
         && ((this.regionType == null) ? (that.regionType == null) : this.regionType.equals(that.regionType))
         && ((this.authenticationMethod == null) ? (that.authenticationMethod == null) : this.authenticationMethod.equals(that.authenticationMethod))
         && ((this.network == null) ? (that.network == null) : this.network.equals(that.network))
         && ((this.serviceName == null) ? (that.serviceName == null) : this.serviceName.equals(that.serviceName))
         && ((this.serviceState == null) ? (that.serviceState == null) : this.serviceState.equals(that.serviceState))
         && ((this.enabledProviders == null) ? (that.enabledProviders == null) : this.enabledProviders.equals(that.enabledProviders))
         && ((this.batteryLevel == null) ? (that.batteryLevel == null) : this.batteryLevel.equals(that.batteryLevel))
         && ((this.bootEvent == null) ? (that.bootEvent == null) : this.bootEvent.equals(that.bootEvent))
         && ((this.file == null) ? (that.file == null) : this.file.equals(that.file))
         && ((this.notificationsEnabled == null) ? (that.notificationsEnabled == null) : this.notificationsEnabled.equals(that.notificationsEnabled))
         && ((this.notificationsSoundEnabled == null) ? (that.notificationsSoundEnabled == null) : this.notificationsSoundEnabled.equals(that.notificationsSoundEnabled))
         && ((this.ringerMode == null) ? (that.ringerMode == null) : this.ringerMode.equals(that.ringerMode))
         && ((this.checkInId == null) ? (that.checkInId == null) : this.checkInId.equals(that.checkInId))
         && ((this.issueId == null) ? (that.issueId == null) : this.issueId.equals(that.issueId))
         && ((this.eventId == null) ? (that.eventId == null) : this.eventId.equals(that.eventId))
         && ((this.heartBeatRequestId == null) ? (that.heartBeatRequestId == null) : this.heartBeatRequestId.equals(that.heartBeatRequestId))
         && ((this.locationProvidersState == null) ? (that.locationProvidersState == null) : this.locationProvidersState.equals(that.locationProvidersState))
         && ((this.locationPermissionsState == null) ? (that.locationPermissionsState == null) : this.locationPermissionsState.equals(that.locationPermissionsState))
         && ((this.shotInfos == null) ? (that.shotInfos == null) : this.shotInfos.equals(that.shotInfos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field in table order, the running value is multiplied by 1000003 and then XORed
        // with the field's hash, with 0 for null. Example: if __typename is "A" (hash 65), the
        // first step gives 1000003 ^ 65 = 999938. The next multiply overflows and wraps under Java
        // int arithmetic, which only scrambles the bits further.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (caseId == null) ? 0 : caseId.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (offenderId == null) ? 0 : offenderId.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (agencyId == null) ? 0 : agencyId.hashCode();
        h *= 1000003;
        h ^= (parentEventId == null) ? 0 : parentEventId.hashCode();
        h *= 1000003;
        h ^= (direction == null) ? 0 : direction.hashCode();
        h *= 1000003;
        h ^= (regionId == null) ? 0 : regionId.hashCode();
        h *= 1000003;
        h ^= (relatedEvents == null) ? 0 : relatedEvents.hashCode();
        h *= 1000003;
        h ^= (regionType == null) ? 0 : regionType.hashCode();
        h *= 1000003;
        h ^= (authenticationMethod == null) ? 0 : authenticationMethod.hashCode();
        h *= 1000003;
        h ^= (network == null) ? 0 : network.hashCode();
        h *= 1000003;
        h ^= (serviceName == null) ? 0 : serviceName.hashCode();
        h *= 1000003;
        h ^= (serviceState == null) ? 0 : serviceState.hashCode();
        h *= 1000003;
        h ^= (enabledProviders == null) ? 0 : enabledProviders.hashCode();
        h *= 1000003;
        h ^= (batteryLevel == null) ? 0 : batteryLevel.hashCode();
        h *= 1000003;
        h ^= (bootEvent == null) ? 0 : bootEvent.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        h *= 1000003;
        h ^= (notificationsEnabled == null) ? 0 : notificationsEnabled.hashCode();
        h *= 1000003;
        h ^= (notificationsSoundEnabled == null) ? 0 : notificationsSoundEnabled.hashCode();
        h *= 1000003;
        h ^= (ringerMode == null) ? 0 : ringerMode.hashCode();
        h *= 1000003;
        h ^= (checkInId == null) ? 0 : checkInId.hashCode();
        h *= 1000003;
        h ^= (issueId == null) ? 0 : issueId.hashCode();
        h *= 1000003;
        h ^= (eventId == null) ? 0 : eventId.hashCode();
        h *= 1000003;
        h ^= (heartBeatRequestId == null) ? 0 : heartBeatRequestId.hashCode();
        h *= 1000003;
        h ^= (locationProvidersState == null) ? 0 : locationProvidersState.hashCode();
        h *= 1000003;
        h ^= (locationPermissionsState == null) ? 0 : locationPermissionsState.hashCode();
        h *= 1000003;
        h ^= (shotInfos == null) ? 0 : shotInfos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateEventLocation> {
      /**
       * Reused across calls, like the mapper in Data.Mapper.
       */
      final File.Mapper fileFieldMapper = new File.Mapper();

      @Override
      public UpdateEventLocation map(ResponseReader reader) {
        // Reads each field by its table index. For custom types, readCustomType returns whatever
        // the registered adapter produces, and the String cast throws ClassCastException if that
        // adapter yields another type.
        final String __typename = reader.readString($responseFields[0]);
        final String caseId = reader.readString($responseFields[1]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String offenderId = reader.readString($responseFields[3]);
        final Double time = reader.readDouble($responseFields[4]);
        final String type = reader.readString($responseFields[5]);
        final String location = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String agencyId = reader.readString($responseFields[7]);
        final String parentEventId = reader.readString($responseFields[8]);
        final String direction = reader.readString($responseFields[9]);
        final String regionId = reader.readString($responseFields[10]);
        final String relatedEvents = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String regionType = reader.readString($responseFields[12]);
        final String authenticationMethod = reader.readString($responseFields[13]);
        final String network = reader.readString($responseFields[14]);
        final String serviceName = reader.readString($responseFields[15]);
        final String serviceState = reader.readString($responseFields[16]);
        final String enabledProviders = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[17]);
        final String batteryLevel = reader.readString($responseFields[18]);
        final String bootEvent = reader.readString($responseFields[19]);
        // The callback runs a nested read for file; its result stays null when the response
        // carries no file object.
        final File file = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<File>() {
          @Override
          public File read(ResponseReader reader) {
            return fileFieldMapper.map(reader);
          }
        });
        final Boolean notificationsEnabled = reader.readBoolean($responseFields[21]);
        final Boolean notificationsSoundEnabled = reader.readBoolean($responseFields[22]);
        final String ringerMode = reader.readString($responseFields[23]);
        final String checkInId = reader.readString($responseFields[24]);
        final String issueId = reader.readString($responseFields[25]);
        final String eventId = reader.readString($responseFields[26]);
        final String heartBeatRequestId = reader.readString($responseFields[27]);
        final String locationProvidersState = reader.readString($responseFields[28]);
        final String locationPermissionsState = reader.readString($responseFields[29]);
        final String shotInfos = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[30]);
        // The constructor's checks reject a response that is missing __typename, id or type, so
        // mapping fails instead of producing a partial event.
        return new UpdateEventLocation(__typename, caseId, id, offenderId, time, type, location, agencyId, parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod, network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, file, notificationsEnabled, notificationsSoundEnabled, ringerMode, checkInId, issueId, eventId, heartBeatRequestId, locationProvidersState, locationPermissionsState, shotInfos);
      }
    }
  }

  /**
   * The nested file object. It carries its type name plus the fields read through the S3Object
   * fragment.
   */
  public static class File {
    /**
     * Both entries are keyed on __typename. The second is the fragment field, which lists S3Object
     * as the type condition the reader uses to decide which fragment to read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.<String>asList("S3Object"))
    };

    final @Nonnull String __typename;

    /**
     * Required: the constructor rejects null, and the Mapper fails before it ever reaches this
     * point if the fragment does not match.
     */
    private final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public File(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so the S3Object fields appear at
          // the same level as __typename rather than nested under their own key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "File{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof File) {
        // Both fields are non-null by construction, so equals is called on them directly with no
        // null tests.
        File that = (File) o;
        return ((this.__typename.equals(that.__typename)))
         && ((this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<File> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader passes the value of __typename as conditionalType, and the Fragments mapper
        // uses it to decide which fragment applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The callback is handed the same reader, so the fragment's fields are read from the
            // file object itself.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The constructor rejects a null __typename or Fragments, so both must have been read
        // successfully.
        return new File(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data for File; here it contains only the S3Object fragment.
     */
    public static class Fragments {
      /**
       * Required by the constructor; the Mapper enforces the same rule before construction.
       */
      final @Nonnull S3Object s3Object;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull S3Object s3Object) {
        this.s3Object = Utils.checkNotNull(s3Object, "s3Object == null");
      }

      public @Nonnull S3Object s3Object() {
        return this.s3Object;
      }

      /**
       * Delegates to the fragment's own marshaller so that its fields are written alongside the
       * parent's fields.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final S3Object $s3Object = s3Object;
            if ($s3Object != null) {
              $s3Object.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Cached in the same way as the other classes; it shows the fragment's own rendering.
          $toString = "Fragments{"
            + "s3Object=" + s3Object
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the fragment object's equals.
          return ((this.s3Object.equals(that.s3Object)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field, the result is 1000003 XORed with the fragment's hash.
          h ^= s3Object.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once and reused for each fragment this mapper reads.
         */
        final S3Object.Mapper s3ObjectFieldMapper = new S3Object.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          S3Object s3Object = null;
          // The fragment is read only when the type name is among S3Object.POSSIBLE_TYPES. For any
          // other type, s3Object stays null and the check below throws, so a file of an unexpected
          // type makes the whole mapping fail.
          if (S3Object.POSSIBLE_TYPES.contains(conditionalType)) {
            s3Object = s3ObjectFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(s3Object, "s3Object == null"));
        }
      }
    }
  }

  /**
   * Holds the single operation variable and exposes it both as a map and through a marshaller for
   * sending.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull UpdateEventLocationInput input;

    /**
     * A LinkedHashMap keeps entries in insertion order; here it only ever holds the one key,
     * input. It is marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances come only from the operation's constructor, which has already
     * checked that the input is not null.
     */
    Variables(@Nonnull UpdateEventLocationInput input) {
      this.input = input;
      // The key must match the $input variable name declared in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateEventLocationInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot change it, but it reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name input using the input's own marshaller. This name must
          // stay in step with the variable declared in the operation text.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
