/*
 * Defines one GraphQL mutation for the Apollo runtime: it holds the request text and its single
 * input variable, and turns the response back into immutable Java objects. A caller builds the
 * mutation from a CreateEventWithFileInput, either through the constructor or through Builder, and
 * the client that sends it reads queryDocument, operationId and variables from it. On the way
 * back, responseFieldMapper supplies a Data.Mapper. That mapper reads createEventWithFile through
 * CreateEventWithFile.Mapper, whose file field goes through File.Mapper and Fragments.Mapper into
 * the S3Object fragment. Each response class keeps a $responseFields table whose index order is
 * shared by its marshaller and its mapper, and each class caches toString and hashCode after first
 * use.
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

import type.CreateEventWithFileInput;
import type.CustomType;

/**
 * Data is used both as the raw response type and as the wrapped result type, which is why wrapData
 * below can return its argument unchanged.
 */
public final class CreateEventWithFileMutation implements Mutation<CreateEventWithFileMutation.Data, CreateEventWithFileMutation.Data, CreateEventWithFileMutation.Variables> {
  /**
   * Every field selected here needs a matching entry, at the matching position, in
   * CreateEventWithFile.$responseFields, so the mapper reads what the server was asked for. The
   * $input variable name must equal the "input" key written by Variables.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateEventWithFile($input: CreateEventWithFileInput!) {\n"
      + "  createEventWithFile(input: $input) {\n"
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
   * The selection spreads ...S3Object, and GraphQL requires a spread fragment to be defined in the
   * same document, so the fragment definition is appended after the operation. Its fields are not
   * listed in this class; they are read by S3Object.Mapper.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + "fragment S3Object on S3Object {\n"
      + "  __typename\n"
      + "  bucket\n"
      + "  key\n"
      + "  region\n"
      + "}";

  /**
   * A single shared instance, because the name is a constant and the anonymous class holds no
   * state.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // This must match the operation name written after the mutation keyword in
      // OPERATION_DEFINITION.
      return "CreateEventWithFile";
    }
  };

  /**
   * Fixed at construction, so every call to variables() returns the same object wrapping the same
   * input.
   */
  private final CreateEventWithFileMutation.Variables variables;

  /**
   * The input is checked here as well as in Builder.build, so a mutation created without the
   * builder still cannot hold a null input.
   */
  public CreateEventWithFileMutation(@Nonnull CreateEventWithFileInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateEventWithFileMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // The client may use this fixed string to identify the operation. It is not derived from
    // QUERY_DOCUMENT at run time, so it must be kept in step with the document by hand if the
    // document is ever edited.
    return "34eafdb877bb1a4b2812f7668eee1f31645dba5a60ad73b8cbc95d2ff8e74769";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateEventWithFileMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateEventWithFileMutation.Data> responseFieldMapper() {
    // Each call returns a fresh mapper. The mapper's nested mapper fields are built when it is
    // created, so one response read does not share mapper objects with another.
    return new CreateEventWithFileMutation.Data.Mapper();
  }

  @Override
  public CreateEventWithFileMutation.Data wrapData(CreateEventWithFileMutation.Data data) {
    // Data is returned as it is; no wrapping type exists for this operation.
    return data;
  }

  /**
   * Returns a builder with no input set. build() fails until input(...) has been called with a
   * non-null value.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable and not thread-safe; input may be reassigned any number of times before build, and
   * only the last value is used.
   */
  public static final class Builder {
    private @Nonnull CreateEventWithFileInput input;

    Builder() {
    }

    /**
     * The input is not checked here, so passing null is accepted until build is called.
     */
    public Builder input(@Nonnull CreateEventWithFileInput input) {
      this.input = input;
      return this;
    }

    public CreateEventWithFileMutation build() {
      // This is the point where a missing input is rejected, before the mutation is constructed.
      Utils.checkNotNull(input, "input == null");
      return new CreateEventWithFileMutation(input);
    }
  }

  /**
   * Holds the one operation variable in two forms: a map that the client reads, and a marshaller
   * that writes it as JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the keys in insertion order. It is marked transient so it is left out
     * if the Variables object is serialized by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateEventWithFileInput input;

    Variables(@Nonnull CreateEventWithFileInput input) {
      this.input = input;
      // The key "input" must match the $input variable declared in OPERATION_DEFINITION and the
      // variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateEventWithFileInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the single entry added in the constructor cannot be
      // changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The nested object is written under the same "input" name, and
          // CreateEventWithFileInput's own marshaller decides how its fields are written.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response wrapper holding the mutation's single result field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's "input" argument is taken from the operation
     * variable named "input" rather than from a literal value. The true flag marks the field as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createEventWithFile", "createEventWithFile", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateEventWithFile createEventWithFile;

    /**
     * Caches for toString and hashCode. They are volatile so a value cached by one thread is
     * visible to other threads; a race at worst computes the same value twice, because the only
     * field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateEventWithFile createEventWithFile) {
      this.createEventWithFile = createEventWithFile;
    }

    public @Nullable CreateEventWithFile createEventWithFile() {
      return this.createEventWithFile;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null rather than being skipped, so a response that is
          // written out and then read back keeps an explicit null field.
          writer.writeObject($responseFields[0], createEventWithFile != null ? createEventWithFile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and then reused. This relies on createEventWithFile being final
      // and on its own toString also being cached.
      if ($toString == null) {
        $toString = "Data{"
          + "createEventWithFile=" + createEventWithFile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateEventWithFileMutation.Data) {
        CreateEventWithFileMutation.Data that = (CreateEventWithFileMutation.Data) o;
        // Two Data objects are equal when both results are null or when the results compare equal
        // field by field through CreateEventWithFile.equals.
        return ((this.createEventWithFile == null) ? (that.createEventWithFile == null) : this.createEventWithFile.equals(that.createEventWithFile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise it is 1000003 XOR the
      // result's hash. The memo flag is set only after $hashCode is stored, so a thread that sees
      // the flag also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createEventWithFile == null) ? 0 : createEventWithFile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateEventWithFileMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object whenever this mapper's map
       * is called.
       */
      final CreateEventWithFile.Mapper createEventWithFileFieldMapper = new CreateEventWithFile.Mapper();

      @Override
      public CreateEventWithFileMutation.Data map(ResponseReader reader) {
        // The nested object is read through the object-reader callback, which hands a reader
        // scoped to createEventWithFile to the nested mapper. A null field gives a Data holding
        // null.
        final CreateEventWithFile createEventWithFile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateEventWithFile>() {
          @Override
          public CreateEventWithFile read(ResponseReader reader) {
            return createEventWithFileFieldMapper.map(reader);
          }
        });
        return new CreateEventWithFileMutation.Data(createEventWithFile);
      }
    }
  }

  /**
   * Immutable holder for the fields returned by the mutation, in the same order as the selection
   * in OPERATION_DEFINITION.
   */
  public static class CreateEventWithFile {
    /**
     * The positions in this table are referred to by number in both marshaller and Mapper.map.
     * Inserting or reordering an entry shifts every later index, and the casts at positions 2, 6,
     * 11, 17 and 30 then fail with a ClassCastException if those positions no longer hold
     * custom-type fields. Only __typename, id and type are marked non-nullable (false).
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
     * One of the three fields the constructor rejects when null. The other two are id and type.
     */
    final @Nonnull String __typename;

    final @Nullable String caseId;

    final @Nonnull String id;

    final @Nullable String offenderId;

    final @Nullable Double time;

    final @Nonnull String type;

    /**
     * Declared as CustomType.AWSJSON in $responseFields, but held here as an unparsed String; the
     * same holds for relatedEvents, enabledProviders and shotInfos.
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
     * The one nested object field; it holds the selected S3Object fragment when present.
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
     * Lazily filled caches, following the same pattern as in Data. They are safe to reuse because
     * every field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateEventWithFile(@Nonnull String __typename, @Nullable String caseId,
        @Nonnull String id, @Nullable String offenderId, @Nullable Double time, @Nonnull String type,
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
      // A response missing __typename, id or type therefore fails while the mapper is building the
      // object, rather than producing a partly filled object.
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
     * Writes the fields back in table order, using the same index for each field as Mapper.map.
     * Each write call must suit the field's kind: string, double, boolean, custom or object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], caseId);
          // id is declared as CustomType.ID, so it goes through the custom-type writer rather than
          // writeString, which is why the table entry is cast to CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], offenderId);
          // time is a nullable Double, so a missing value is passed to the writer as null rather
          // than as 0.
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
          // The nested file is written through its own marshaller, which also writes the S3Object
          // fragment fields. A null file is written as null.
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
      // All 31 fields go into the string once, and later calls return the cached value. The nested
      // file contributes its own cached string.
      if ($toString == null) {
        $toString = "CreateEventWithFile{"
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
      if (o instanceof CreateEventWithFile) {
        CreateEventWithFile that = (CreateEventWithFile) o;
        // Non-null fields are compared directly. Each nullable field counts as equal only when
        // both sides are null or when equals holds, and the first mismatch ends the comparison.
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
      // Each of the 31 fields is folded in by multiplying h by 1000003 and then XOR-ing in the
      // field's hash, or 0 for null. For example, after the first step h is 1000003 ^
      // __typename.hashCode(). Overflow wraps silently in int arithmetic, which is harmless for
      // hashing. Field order matters, so swapping two fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (caseId == null) ? 0 : caseId.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (offenderId == null) ? 0 : offenderId.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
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

    /**
     * Builds a CreateEventWithFile by reading every field from the reader before calling the
     * constructor. The non-null checks happen only at the end, in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateEventWithFile> {
      /**
       * Created once per mapper and reused for the file field whenever this mapper's map is
       * called.
       */
      final File.Mapper fileFieldMapper = new File.Mapper();

      @Override
      public CreateEventWithFile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String caseId = reader.readString($responseFields[1]);
        // id is read through readCustomType, so the CustomType declared in the table controls how
        // the raw value is converted; the result is typed as String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String offenderId = reader.readString($responseFields[3]);
        // A missing or null time gives a null Double rather than 0.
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
        // The nested file is handed to File.Mapper with a reader scoped to the file object. A null
        // file field gives a null File.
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
        // The argument order must follow the constructor's parameter list exactly. Several
        // neighbouring parameters are Strings, so a swap would still compile but would put values
        // in the wrong fields.
        return new CreateEventWithFile(__typename, caseId, id, offenderId, time, type, location, agencyId, parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod, network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, file, notificationsEnabled, notificationsSoundEnabled, ringerMode, checkInId, issueId, eventId, heartBeatRequestId, locationProvidersState, locationPermissionsState, shotInfos);
      }
    }
  }

  /**
   * Wraps the nested file object: its __typename plus the fields selected through the S3Object
   * fragment spread.
   */
  public static class File {
    /**
     * The second entry is a fragment condition tied to __typename with the single type condition
     * "S3Object". It tells the reader to pass the object's typename to the fragment mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("S3Object"))
    };

    final @Nonnull String __typename;

    final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a File can exist only when its fragment data was mapped.
     */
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
          // The fragment's fields are written into the same writer as __typename, so they sit flat
          // inside the file object rather than under a separate key.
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
        File that = (File) o;
        // No null handling is needed here, because the constructor guarantees both fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed as ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, where typenameHash is
      // __typename's hash and fragmentsHash is the fragments object's hash, and the result is
      // cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename first, then uses the fragment entry to build Fragments from the same
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<File> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader passes the object's typename as conditionalType, and the mapper uses it to
        // decide which fragment applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new File(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into file; here that is only the S3Object fragment, which is
     * required.
     */
    public static class Fragments {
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final S3Object $s3Object = s3Object;
            // The constructor already rejects null, so in practice the fragment's own marshaller
            // runs on every call.
            if ($s3Object != null) {
              $s3Object.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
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
          // Equality rests entirely on the S3Object fragment's own equals.
          return this.s3Object.equals(that.s3Object);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Computed as 1000003 ^ s3Object.hashCode(), and cached after the first call.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.s3Object.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Maps the fragment only when the typename is among S3Object.POSSIBLE_TYPES. For any other
       * typename s3Object stays null and the check below fails.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final S3Object.Mapper s3ObjectFieldMapper = new S3Object.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          S3Object s3Object = null;
          if (S3Object.POSSIBLE_TYPES.contains(conditionalType)) {
            // The same reader that holds the file object is passed on, so the fragment reads its
            // fields directly from that object.
            s3Object = s3ObjectFieldMapper.map(reader);
          }
          // Makes the fragment mandatory. A file whose typename matches no S3Object type fails
          // here instead of producing Fragments with a null fragment.
          return new Fragments(Utils.checkNotNull(s3Object, "s3Object == null"));
        }
      }
    }
  }
}
