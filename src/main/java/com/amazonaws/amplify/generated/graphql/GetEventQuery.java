/*
 * Builds one GraphQL query that fetches a single event by ID, including an attached file described
 * by the S3Object fragment, and turns the response into immutable Java objects. A caller creates a
 * GetEventQuery from a non-null id, either directly or through Builder, and the id is stored in
 * Variables. The client then sends QUERY_DOCUMENT along with the marshalled variables. The
 * response flows back through Data.Mapper, which passes the getEvent object to GetEvent.Mapper;
 * that mapper passes the file object to File.Mapper and then to Fragments.Mapper. Each value class
 * keeps a $responseFields array whose positions must line up with the reads in its Mapper and the
 * writes in its marshaller, and each class caches its toString and hash code after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

/**
 * Ties the query text, its variables and the response mapper together. Data serves as both the raw
 * and the wrapped result type, which is why wrapData can hand its argument straight back.
 */
public final class GetEventQuery implements Query<GetEventQuery.Data, GetEventQuery.Data, GetEventQuery.Variables> {
  /**
   * Each field selected under getEvent needs a matching entry in GetEvent.$responseFields, or the
   * mapper never reads it. The file selection brings in its data only through the S3Object
   * fragment spread.
   */
  public static final String OPERATION_DEFINITION = "query GetEvent($id: ID!) {\n"
      + "  getEvent(id: $id) {\n"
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
   * The fragment definition is appended because the operation spreads ...S3Object. GraphQL rejects
   * a document that uses a fragment it does not define, so sending OPERATION_DEFINITION alone
   * would fail validation.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + "fragment S3Object on S3Object {\n"
      + "  __typename\n"
      + "  bucket\n"
      + "  key\n"
      + "  region\n"
      + "}";

  /**
   * One shared instance for all queries. The name it returns matches the name written after the
   * query keyword in OPERATION_DEFINITION, and the two should stay in step if either is renamed.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetEvent";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final GetEventQuery.Variables variables;

  /**
   * Rejects a null id before Variables is built, so neither the value map nor the marshaller ever
   * holds null. An empty string is not rejected here and is sent as is.
   */
  public GetEventQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetEventQuery.Variables(id);
  }

  /**
   * Returns a fixed constant that is the same for every instance, whatever id it carries. It is
   * not derived from QUERY_DOCUMENT in this class, so editing the document text leaves this value
   * unchanged.
   */
  @Override
  public String operationId() {
    return "eec779ad47bf5d68a5433ad5a383ab16477afad88637e3be311c4a8d6de40b15";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity function, because the query's raw data type and its wrapped type are the same Data
   * class.
   */
  @Override
  public GetEventQuery.Data wrapData(GetEventQuery.Data data) {
    return data;
  }

  @Override
  public GetEventQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call. That mapper builds its own GetEvent.Mapper, which
   * builds the File and Fragments mappers in turn, so no mapper state is shared between calls.
   */
  @Override
  public ResponseFieldMapper<GetEventQuery.Data> responseFieldMapper() {
    return new GetEventQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Gives an alternative to the constructor when the id is assembled step by step. The id is still
   * required when build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the id before construction. build() can be called more than once, and each call
   * yields a new query holding whichever id was set last.
   */
  public static final class Builder {
    private @Nonnull String id;

    Builder() {
    }

    /**
     * Accepts null without complaint; the null check happens only later, in build(). Returning
     * this lets calls be chained.
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public GetEventQuery build() {
      // Fails early with the same message the constructor uses, so a builder with no id set never
      // reaches the constructor.
      Utils.checkNotNull(id, "id == null");
      return new GetEventQuery(id);
    }
  }

  /**
   * Holds the single query variable in two forms: the typed id field returned by id(), and a
   * name-to-value map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization. Being a LinkedHashMap, it returns its
     * entries in insertion order, which here is just "id".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String id;

    Variables(@Nonnull String id) {
      this.id = id;
      // The key "id" must match the $id variable declared in OPERATION_DEFINITION and the
      // variableName referenced in Data.$responseFields; renaming any one of the three breaks the
      // link between them.
      this.valueMap.put("id", id);
    }

    public @Nonnull String id() {
      return id;
    }

    /**
     * Callers receive a read-only view, so put or remove calls on it throw
     * UnsupportedOperationException and the stored id cannot be altered from outside.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variable under the same "id" name the query declares. Because the variable is
     * typed ID! in the document, the value is written as a string.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * Top-level response object. It holds only the getEvent result, which is null whenever the
   * response carries null for that field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the response machinery that getEvent's id argument is taken from the
     * query variable named id rather than from a literal, so it resolves to the value held in
     * Variables. The true marks the field as optional, which matches the nullable getEvent field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getEvent", "getEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Final and set only in the constructor, which is why the cached string and hash below can
     * never go stale.
     */
    final @Nullable GetEvent getEvent;

    /**
     * Caches toString. Since getEvent is final, two threads racing to fill this cache compute
     * equal strings, so no lock is needed.
     */
    private volatile String $toString;

    /**
     * Holds the cached hash. It is only meaningful once $hashCodeMemoized is true; until then it
     * reads 0.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetEvent getEvent) {
      this.getEvent = getEvent;
    }

    public @Nullable GetEvent getEvent() {
      return this.getEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a nested marshaller when getEvent is absent, so GetEvent's
          // marshaller is only invoked when there is an event to write.
          writer.writeObject($responseFields[0], getEvent != null ? getEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on the first call and reused afterwards. The string embeds GetEvent.toString,
      // so it includes every nested field, down to the S3Object.
      if ($toString == null) {
        $toString = "Data{"
          + "getEvent=" + getEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetEventQuery.Data) {
        GetEventQuery.Data that = (GetEventQuery.Data) o;
        // Null-safe comparison: two Data objects that both hold a null getEvent are equal;
        // otherwise GetEvent.equals decides.
        return ((this.getEvent == null) ? (that.getEvent == null) : this.getEvent.equals(that.getEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example with getEvent null: h starts at 1, becomes 1 * 1000003 = 1000003, and XOR
      // with 0 leaves 1000003. So every Data without an event hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getEvent == null) ? 0 : getEvent.hashCode();
        // $hashCode is written before the volatile flag on the next line. A thread that reads the
        // flag as true is then guaranteed to see this stored hash; swapping the two writes could
        // let another thread return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reusable across responses. The nested mapper is created once per Data.Mapper and shared by
     * every map call on it.
     */
    public static final class Mapper implements ResponseFieldMapper<GetEventQuery.Data> {
      final GetEvent.Mapper getEventFieldMapper = new GetEvent.Mapper();

      @Override
      public GetEventQuery.Data map(ResponseReader reader) {
        // The ObjectReader callback parses the nested getEvent object. It delegates to
        // GetEvent.Mapper, using the reader that is positioned on that object.
        final GetEvent getEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetEvent>() {
          @Override
          public GetEvent read(ResponseReader reader) {
            return getEventFieldMapper.map(reader);
          }
        });
        return new GetEventQuery.Data(getEvent);
      }
    }
  }

  /**
   * Immutable view of one event record. The three fields checked in the constructor (__typename,
   * id, type) are exactly the entries marked not optional in $responseFields; every other field
   * may be null.
   */
  public static class GetEvent {
    /**
     * Index order is a contract: the marshaller and the Mapper both reach entries by position,
     * from 0 for __typename to 30 for shotInfos. Inserting, removing or reordering an entry shifts
     * every later index, and that change must be mirrored in both places. The fourth argument says
     * whether the field is optional. The forCustomType entries carry the scalar type (ID or
     * AWSJSON) used to convert the raw value.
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
     * The object's type name as the response reports it. It is always present because the
     * constructor rejects null.
     */
    final @Nonnull String __typename;

    final @Nullable String caseId;

    /**
     * Declared as the ID custom scalar in the schema, but held as a String here.
     */
    final @Nonnull String id;

    final @Nullable String offenderId;

    /**
     * Boxed Double, so a missing time stays null instead of turning into 0.0.
     */
    final @Nullable Double time;

    final @Nonnull String type;

    /**
     * One of four AWSJSON custom scalars, alongside relatedEvents, enabledProviders and shotInfos,
     * all held as plain Strings. Their inner structure is not parsed anywhere in this class.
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
     * The only nested object among the event's fields. Its contents arrive solely through the
     * S3Object fragment.
     */
    final @Nullable File file;

    /**
     * Boxed Boolean, so it can be true, false, or null when the response omits it; the same holds
     * for notificationsSoundEnabled.
     */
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
     * Same lazy caching scheme as in Data, built from this class's final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Argument order must match the Mapper's call at the end of map. Since most parameters are
     * Strings, swapping two of them still compiles but silently stores values in the wrong fields.
     */
    public GetEvent(@Nonnull String __typename, @Nullable String caseId, @Nonnull String id,
        @Nullable String offenderId, @Nullable Double time, @Nonnull String type,
        @Nullable String location, @Nullable String agencyId, @Nullable String parentEventId,
        @Nullable String direction, @Nullable String regionId, @Nullable String relatedEvents,
        @Nullable String regionType, @Nullable String authenticationMethod,
        @Nullable String network, @Nullable String serviceName, @Nullable String serviceState,
        @Nullable String enabledProviders, @Nullable String batteryLevel,
        @Nullable String bootEvent, @Nullable File file, @Nullable Boolean notificationsEnabled,
        @Nullable Boolean notificationsSoundEnabled, @Nullable String ringerMode,
        @Nullable String checkInId, @Nullable String issueId, @Nullable String eventId,
        @Nullable String heartBeatRequestId, @Nullable String locationProvidersState,
        @Nullable String locationPermissionsState, @Nullable String shotInfos) {
      // Only __typename, id and type are checked. A response missing any of them makes
      // construction fail with the given message, while every other argument is stored as given,
      // null included.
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
     * Writes each field back at the same $responseFields index the Mapper reads from. ID and
     * AWSJSON fields go through writeCustom with a cast, because only CustomTypeField entries
     * carry the scalar type that call needs.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], caseId);
          // The cast succeeds only because entry 2 was built with forCustomType. Changing that
          // entry's factory method would make this line throw ClassCastException at runtime; the
          // same applies to indices 6, 11, 17 and 30.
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
          // A null file passes a null marshaller, so nothing nested is written for it.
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
      // Built on the first call from final fields. It includes file's own toString, which in turn
      // prints its Fragments and S3Object.
      if ($toString == null) {
        $toString = "GetEvent{"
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
      if (o instanceof GetEvent) {
        GetEvent that = (GetEvent) o;
        // __typename, id and type are compared directly, because the constructor guarantees they
        // are non-null. Every other field uses a null-safe test in which two nulls count as equal.
        // The test for file recurses into File.equals.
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
      // Same scheme as Data.hashCode, folded over all 31 fields in declaration order: multiply by
      // 1000003, then XOR in the field's hash, using 0 for a null field. The multiplications
      // overflow and wrap in int arithmetic, which does no harm for a hash. Because the same
      // fields are used here as in equals, equal objects always hash alike.
      if (!$hashCodeMemoized) {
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
        // As in Data, the hash is stored before the volatile flag is set, so a reader that sees
        // the flag as true also sees this value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one File.Mapper per GetEvent.Mapper and reuses it for every file it parses.
     */
    public static final class Mapper implements ResponseFieldMapper<GetEvent> {
      final File.Mapper fileFieldMapper = new File.Mapper();

      @Override
      public GetEvent map(ResponseReader reader) {
        // Reads proceed by index into $responseFields. Each reader call must match the factory
        // used for that entry: readString for forString, readDouble for forDouble, readCustomType
        // for forCustomType, readObject for forObject, and so on.
        final String __typename = reader.readString($responseFields[0]);
        final String caseId = reader.readString($responseFields[1]);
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
        // file is optional. The callback parses the nested object with the shared File.Mapper,
        // using a reader positioned on that object.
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
        // The constructor's non-null checks run here, so a response lacking __typename, id or type
        // fails at this point instead of producing a partial GetEvent.
        return new GetEvent(__typename, caseId, id, offenderId, time, type, location, agencyId,
            parentEventId, direction, regionId, relatedEvents, regionType, authenticationMethod,
            network, serviceName, serviceState, enabledProviders, batteryLevel, bootEvent, file,
            notificationsEnabled, notificationsSoundEnabled, ringerMode, checkInId, issueId, eventId,
            heartBeatRequestId, locationProvidersState, locationPermissionsState, shotInfos);
      }
    }
  }

  /**
   * The nested file object: its own __typename plus a Fragments holder. All of its data fields
   * live in the S3Object fragment, not in this class.
   */
  public static class File {
    /**
     * Both entries use the name __typename. The first reads it as a plain string. The second reads
     * it again as the condition that decides which fragment mappers apply, and the only listed
     * fragment is S3Object.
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
     * Both arguments are required, so every File carries a Fragments and, through it, a non-null
     * S3Object.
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
          // Writes __typename first, then lets the fragments write their own fields into the same
          // writer. As a result, the fragment's fields sit directly on the file object rather than
          // under a separate key.
          writer.writeString($responseFields[0], __typename);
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked first step with __typename "A", whose String hash is 65: h becomes 1 * 1000003 =
      // 1000003, then 1000003 XOR 65 = 999938. That value is multiplied by 1000003 again, wrapping
      // in int, before the hash of fragments is XORed in.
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
      /**
       * Created once per File.Mapper and shared by every map call on it.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the type name read from the response as conditionalType.
        // Fragments.Mapper uses it to decide whether the S3Object fragment applies.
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
     * Holds the fragment data spread into file. S3Object is the only fragment, and it is required.
     */
    public static class Fragments {
      final @Nonnull S3Object s3Object;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejects null, so any Fragments that exists holds an S3Object, and equals, hashCode and
       * toString can use it without checks.
       */
      public Fragments(@Nonnull S3Object s3Object) {
        this.s3Object = Utils.checkNotNull(s3Object, "s3Object == null");
      }

      public @Nonnull S3Object s3Object() {
        return this.s3Object;
      }

      /**
       * Delegates all writing to the fragment's own marshaller, so the S3Object fields are written
       * at the file's level.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (s3Object != null) {
              s3Object.marshaller().marshal(writer);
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
          // Equality depends entirely on S3Object.equals; the holder adds no fields of its own.
          return this.s3Object.equals(that.s3Object);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One round of the shared scheme: 1 * 1000003, then XOR with the S3Object's hash.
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
       * Chooses which fragment mappers to run based on the type name read from the response.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final S3Object.Mapper s3ObjectFieldMapper = new S3Object.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          S3Object s3Object = null;
          // S3Object's field mapping runs only when the response type is one the fragment can
          // apply to, as listed in S3Object.POSSIBLE_TYPES.
          if (S3Object.POSSIBLE_TYPES.contains(conditionalType)) {
            s3Object = s3ObjectFieldMapper.map(reader);
          }
          // If the type did not match, s3Object is still null, and this check fails with "s3Object
          // == null". So a file whose type name is outside POSSIBLE_TYPES cannot be mapped, and
          // the failure propagates up through the File and GetEvent mappers.
          return new Fragments(Utils.checkNotNull(s3Object, "s3Object == null"));
        }
      }
    }
  }
}
