/*
 * Defines a GraphQL mutation that sends one required create-event input and turns the server's
 * reply into immutable Java value objects. A caller builds the operation with the constructor or
 * the Builder, which wraps the input in Variables; Variables exposes it as a value map and writes
 * it under the name "input". The client sends QUERY_DOCUMENT, or the id from operationId(), and
 * parses the reply through responseFieldMapper(). Parsing runs down a chain of mappers:
 * Data.Mapper, then CreateEvent.Mapper, then File.Mapper, then Fragments.Mapper, then the
 * fragment's own mapper. Each response class has a static $responseFields array, and its mapper
 * and its marshaller both index that array by position, so all three must be changed together.
 * Each value class caches its toString and hashCode after first use.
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

import type.CreateEventInput;
import type.CustomType;

public final class CreateEventMutation implements Mutation<CreateEventMutation.Data, CreateEventMutation.Data, CreateEventMutation.Variables> {
  /**
   * The mutation text on its own, without the S3Object fragment definition that QUERY_DOCUMENT
   * appends after it; the "...S3Object" spread inside "file" refers to that definition.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateEvent($input: CreateEventInput!) {\n"
      + "  createEvent(input: $input) {\n"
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
   * The full document returned by queryDocument(), with the fragment definition appended so the
   * "...S3Object" spread can be resolved. Every field selected under createEvent has a matching
   * entry in CreateEvent.$responseFields. Adding a field here also needs a new entry there, a
   * constructor parameter, a read in the mapper and a write in the marshaller, or the value is
   * fetched but never parsed.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateEvent($input: CreateEventInput!) {\n"
      + "  createEvent(input: $input) {\n"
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
      + "}\n"
      + "fragment S3Object on S3Object {\n"
      + "  __typename\n"
      + "  bucket\n"
      + "  key\n"
      + "  region\n"
      + "}";

  /**
   * Returned unchanged by operationId(), so any change to QUERY_DOCUMENT must be matched by a new
   * value here wherever the two are paired.
   */
  public static final String OPERATION_ID = "c08a014a1e4067fa0a5108254afe82fe01ea3e10455aa89e153244d9d38ebc1a";

  /**
   * One shared anonymous instance; name() hands it out on every call instead of allocating a new
   * one.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateEvent";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for this operation.
   */
  private final CreateEventMutation.Variables variables;

  /**
   * Both construction paths end here, so the null check below runs whether the caller uses the
   * Builder or calls this directly.
   */
  public CreateEventMutation(@Nonnull CreateEventInput input) {
    // Fails with the message "input == null" before any Variables object exists, so a mutation is
    // never created without an input.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is used for both the raw and the wrapped data type of this operation, so the parsed
   * object is returned as it is.
   */
  @Override
  public CreateEventMutation.Data wrapData(CreateEventMutation.Data data) {
    return data;
  }

  @Override
  public CreateEventMutation.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh Data.Mapper on each call, and with it a fresh chain of nested mappers down to
   * the fragment mapper.
   */
  @Override
  public ResponseFieldMapper<CreateEventMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  @Nonnull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The Builder starts with no input; build() must not be called until input(...) has been set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, unlike the operation itself. It holds the input until build() copies it into a new
   * CreateEventMutation, and it can be reused to build several operations.
   */
  public static final class Builder {
    private @Nonnull CreateEventInput input;

    Builder() {
    }

    /**
     * Accepts null without complaint; a missing input is only reported when build() runs. Returns
     * the same builder so calls can be chained.
     */
    public Builder input(@Nonnull CreateEventInput input) {
      this.input = input;
      return this;
    }

    public CreateEventMutation build() {
      // Reports a missing input here, at build time, with the same message the constructor would
      // give.
      Utils.checkNotNull(input, "input == null");
      return new CreateEventMutation(input);
    }
  }

  /**
   * Carries the single operation variable. valueMap() and marshaller() must both use the name
   * "input", because the document declares it as $input.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map with exactly one entry, filled in the constructor. Being transient, it
     * is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateEventInput input;

    Variables(@Nonnull CreateEventInput input) {
      this.input = input;
      // The key "input" must match the $input variable name in QUERY_DOCUMENT and the variableName
      // in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add, remove or replace variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Creates a new marshaller on each call. It writes the input as a nested object through the
      // input's own marshaller, under the same "input" name used in valueMap().
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data class representing the GraphQL response
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: the createEvent object field. Its argument map says the "input" argument takes
     * its value from the operation variable named "input". The true flag marks the field as
     * optional, so a null reply is allowed here and the mapper then yields Data with a null
     * createEvent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createEvent", "createEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no createEvent object; callers must check before reading event
     * fields.
     */
    final @Nullable CreateEvent createEvent;

    /**
     * Cached text of toString(). It is filled on the first call and stays accurate because
     * createEvent is final.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. A separate flag is needed because 0
     * can be a real hash value.
     */
    private volatile int $hashCode;

    /**
     * Volatile, so another thread that sees true also sees the $hashCode written just before it.
     * If two threads race, both compute and store the same value.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Takes null without a check, which matches the optional flag in $responseFields.
     */
    public Data(@Nullable CreateEvent createEvent) {
      this.createEvent = createEvent;
    }

    public @Nullable CreateEvent createEvent() {
      return this.createEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as a null object; otherwise the event's own marshaller writes
          // its fields under createEvent.
          writer.writeObject($responseFields[0], createEvent != null ? createEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; later calls return the cached string. A nested event contributes its own
        // cached toString().
        $toString = "Data{"
          + "createEvent=" + createEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Treats two null events as equal and otherwise defers to CreateEvent.equals.
        return ((this.createEvent == null) ? (that.createEvent == null) : this.createEvent.equals(that.createEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the single field into the seed. Example: with a null createEvent, h = 1 × 1000003 =
      // 1000003, XOR 0, so the hash is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createEvent == null) ? 0 : createEvent.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag as true never
        // reads an unset hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept in a field so one nested mapper serves every map() call on this Data.Mapper.
       */
      final CreateEvent.Mapper createEventFieldMapper = new CreateEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject is given a nested reader that hands the createEvent object to the CreateEvent
        // mapper; the result is null when the reply carries a null createEvent.
        final CreateEvent createEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateEvent>() {
          @Override
          public CreateEvent read(ResponseReader reader) {
            return createEventFieldMapper.map(reader);
          }
        });
        return new Data(createEvent);
      }
    }
  }

  /**
   * Immutable record of the created event as the server returned it: three required fields, 28
   * optional ones and a nested file object.
   */
  public static class CreateEvent {
    /**
     * Positions 0 to 30 are addressed by number in both marshaller() and Mapper.map(), so
     * inserting or reordering an entry means renumbering both. The false flag makes __typename, id
     * and type required; every other entry is optional. The forCustomType entries, typed ID or
     * AWSJSON, are read and written through the custom-type calls, not plain string calls.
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
     * Required; the constructor rejects null, so equals and hashCode use it without null checks.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String caseId;

    /**
     * Declared with the ID custom type but held as a String, because the mapper assigns
     * readCustomType's result directly; the value produced for CustomType.ID must therefore be a
     * String.
     */
    @Nonnull
    final String id;

    @Nullable
    final String offenderId;

    /**
     * Boxed Double, so a missing time stays null instead of becoming 0.0.
     */
    @Nullable
    final Double time;

    /**
     * Required like id; a reply without it fails in the constructor.
     */
    @Nonnull
    final String type;

    /**
     * AWSJSON custom type held as a String. The value produced for CustomType.AWSJSON must be a
     * String, or the assignment in the mapper fails.
     */
    @Nullable
    final String location;

    @Nullable
    final String agencyId;

    @Nullable
    final String parentEventId;

    @Nullable
    final String direction;

    @Nullable
    final String regionId;

    /**
     * Another AWSJSON field held as a String, under the same rule as location.
     */
    @Nullable
    final String relatedEvents;

    @Nullable
    final String regionType;

    @Nullable
    final String authenticationMethod;

    @Nullable
    final String network;

    @Nullable
    final String serviceName;

    @Nullable
    final String serviceState;

    /**
     * AWSJSON field held as a String, like location and relatedEvents.
     */
    @Nullable
    final String enabledProviders;

    /**
     * Declared with forString in $responseFields, so it arrives and is kept as text, not as a
     * number.
     */
    @Nullable
    final String batteryLevel;

    @Nullable
    final String bootEvent;

    /**
     * Nested object built by File.Mapper, or null when the reply has no file.
     */
    @Nullable
    final File file;

    /**
     * Boxed Boolean, so null (not present) is kept apart from false. The same holds for
     * notificationsSoundEnabled.
     */
    @Nullable
    final Boolean notificationsEnabled;

    @Nullable
    final Boolean notificationsSoundEnabled;

    @Nullable
    final String ringerMode;

    @Nullable
    final String checkInId;

    @Nullable
    final String issueId;

    @Nullable
    final String eventId;

    @Nullable
    final String heartBeatRequestId;

    @Nullable
    final String locationProvidersState;

    @Nullable
    final String locationPermissionsState;

    /**
     * The last AWSJSON field, at position 30, held as a String like the others.
     */
    @Nullable
    final String shotInfos;

    /**
     * Same lazy caches as in Data: a toString result, plus a hash that is valid only when the
     * volatile flag is set.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches $responseFields order. Only __typename, id and type are checked for
     * null; every other argument, including file, is stored as given.
     */
    public CreateEvent(@Nonnull String __typename, @Nullable String caseId, @Nonnull String id,
        @Nullable String offenderId, @Nullable Double time, @Nonnull String type,
        @Nullable String location, @Nullable String agencyId, @Nullable String parentEventId,
        @Nullable String direction, @Nullable String regionId, @Nullable String relatedEvents,
        @Nullable String regionType, @Nullable String authenticationMethod, @Nullable String network,
        @Nullable String serviceName, @Nullable String serviceState,
        @Nullable String enabledProviders, @Nullable String batteryLevel,
        @Nullable String bootEvent, @Nullable File file, @Nullable Boolean notificationsEnabled,
        @Nullable Boolean notificationsSoundEnabled, @Nullable String ringerMode,
        @Nullable String checkInId, @Nullable String issueId, @Nullable String eventId,
        @Nullable String heartBeatRequestId, @Nullable String locationProvidersState,
        @Nullable String locationPermissionsState, @Nullable String shotInfos) {
      // A null here, or for id and type below, stops construction with the matching message, so a
      // parsed event always has these three values.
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
     * Writes each field at the same position it was read from in Mapper.map(). The custom-typed
     * positions 2, 6, 11, 17 and 30 need the CustomTypeField cast, because writeCustom takes only
     * that subtype.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], caseId);
          // This cast relies on $responseFields[2] having been made by forCustomType. Changing
          // that entry to another factory makes it throw.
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
          // The file field is written as null when absent; otherwise File's marshaller writes its
          // type name and fragment fields inside it.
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

    /**
     * Built once from all 31 fields. Every field is final, so the cached text never goes stale.
     * Null fields print as "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateEvent{"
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
      if (o instanceof CreateEvent) {
        CreateEvent that = (CreateEvent) o;
        // Required fields are compared directly, since the constructor guarantees they are
        // non-null. Each optional field counts as equal when both sides are null or when equals
        // matches. The chain stops at the first difference.
        return this.__typename.equals(that.__typename)
         && ((this.caseId == null) ? (that.caseId == null) : this.caseId.equals(that.caseId))
         && this.id.equals(that.id)
         && ((this.offenderId == null) ? (that.offenderId == null) : this.offenderId.equals(that.offenderId))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time))
         && this.type.equals(that.type)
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
      // Same fold as in Data, applied to 31 fields in declaration order: multiply by 1000003, then
      // XOR the field's hash, using 0 for null. A null still takes part in the multiply, so
      // position matters: a value moved from caseId to offenderId changes the hash. int overflow
      // wraps, which is normal Java arithmetic.
      if (!$hashCodeMemoized) {
        // First steps: h = 1, then 1 × 1000003 = 1000003, then XOR with __typename's hash. The
        // next field starts by multiplying that result by 1000003 again.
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
        // As in Data, the hash is stored before the flag so readers never see the flag without the
        // value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an event from a reader positioned on the createEvent object. If the reply lacks
     * __typename, id or type, the constructor's null checks make map() fail instead of returning a
     * partial event.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateEvent> {
      /**
       * Created once per CreateEvent.Mapper and reused for the nested file on every map() call.
       */
      final File.Mapper fileFieldMapper = new File.Mapper();

      @Override
      public CreateEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String caseId = reader.readString($responseFields[1]);
        // The cast matches the forCustomType entry at position 2. The generic result is assigned
        // to String, so the ID custom type must produce a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String offenderId = reader.readString($responseFields[3]);
        final Double time = reader.readDouble($responseFields[4]);
        final String type = reader.readString($responseFields[5]);
        final String location = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String agencyId = reader.readString($responseFields[7]);
        final String parentEventId = reader.readString($responseFields[8]);
        final String direction = reader.readString($responseFields[9]);
        final String regionId = reader.readString($responseFields[10]);
        final String relatedEvents = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String regionType = reader.readString($responseFields[12]);
        final String authenticationMethod = reader.readString($responseFields[13]);
        final String network = reader.readString($responseFields[14]);
        final String serviceName = reader.readString($responseFields[15]);
        final String serviceState = reader.readString($responseFields[16]);
        final String enabledProviders = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[17]);
        final String batteryLevel = reader.readString($responseFields[18]);
        final String bootEvent = reader.readString($responseFields[19]);
        // The nested reader passes the file object to File.Mapper; a null file in the reply leaves
        // this local null.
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
        final String shotInfos = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[30]);
        // Arguments must follow the constructor's parameter order. Most of them are Strings, so
        // swapping two of them still compiles but silently puts values into the wrong fields.
        return new CreateEvent(__typename, caseId, id, offenderId, time, type, location, agencyId, parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod, network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, file, notificationsEnabled, notificationsSoundEnabled, ringerMode, checkInId, issueId, eventId, heartBeatRequestId, locationProvidersState, locationPermissionsState, shotInfos);
      }
    }
  }

  /**
   * The nested file object: its type name plus a Fragments holder carrying the data of the
   * S3Object fragment that the document spreads into it.
   */
  public static class File {
    /**
     * Position 0 reads the type name. Position 1 is a fragment entry keyed on __typename with the
     * type list ["S3Object"]; File.Mapper reads it through readConditional, which passes the
     * resolved type name on to Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("S3Object"))
    };

    @Nonnull
    final String __typename;

    /**
     * Never null after construction; it is checked in the constructor and filled by
     * Fragments.Mapper, which itself refuses to return without an S3Object.
     */
    @Nonnull
    private final CreateEventMutation.File.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, so a File always has a type name and fragment data.
     */
    public File(@Nonnull String __typename, @Nonnull CreateEventMutation.File.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull CreateEventMutation.File.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then lets the fragment holder write into the same writer. The
     * fragment's fields therefore sit directly inside the file object instead of under a separate
     * key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    /**
     * Cached like the others; it shows the type name and the holder's own toString().
     */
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
        File that = (File) o;
        // Both fields are non-null by construction, so they are compared without null guards.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field fold: 1000003 XOR the type name's hash, times 1000003, XOR the holder's hash.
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

    /**
     * Holds the fragment data spread into the file selection. Here that is a single S3Object,
     * required and checked in the constructor.
     */
    public static class Fragments {
      @Nonnull
      final S3Object s3Object;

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
       * Writes nothing of its own and passes the writer straight to the S3Object marshaller.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = s3Object.marshaller();
            $fieldMarshaller.marshal(writer);
          }
        };
      }

      @Override
      public String toString() {
        // Cached after the first call; shows only the S3Object value.
        if ($toString == null) {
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
          return this.s3Object.equals(that.s3Object);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field fold like Data.hashCode(), seeded with 1 × 1000003 and XORed with the
        // S3Object's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= s3Object.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds the holder from the type name that readConditional resolved for the file object.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final S3Object.Mapper s3ObjectFieldMapper = new S3Object.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Starts as null and is filled only when the type name is one S3Object can describe.
          // Otherwise the check below rejects the reply with "s3Object == null".
          S3Object s3Object = null;
          // The fragment is mapped only when conditionalType appears in S3Object.POSSIBLE_TYPES. A
          // type name outside that set skips mapping and leads to the failure below.
          if (S3Object.POSSIBLE_TYPES.contains(conditionalType)) {
            s3Object = s3ObjectFieldMapper.map(reader);
          }
          // Stops mapping instead of producing a holder without fragment data, which keeps the
          // non-null invariant on File.fragments.
          return new Fragments(Utils.checkNotNull(s3Object, "s3Object == null"));
        }
      }
    }

    /**
     * Reads a file object's type name, then its fragment data, and combines them into a File.
     */
    public static final class Mapper implements ResponseFieldMapper<File> {
      /**
       * One fragment mapper per File.Mapper, reused for each file it maps.
       */
      final CreateEventMutation.File.Fragments.Mapper fragmentsFieldMapper = new CreateEventMutation.File.Fragments.Mapper();

      @Override
      public File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional calls back with the resolved type name and the same reader, and the
        // callback hands both to the fragment mapper, which decides whether the S3Object fragment
        // applies.
        final CreateEventMutation.File.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<CreateEventMutation.File.Fragments>() {
          @Override
          public CreateEventMutation.File.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The File constructor repeats the null checks, so a missing __typename fails here even
        // when the fragments were read.
        return new File(__typename, fragments);
      }
    }
  }
}
