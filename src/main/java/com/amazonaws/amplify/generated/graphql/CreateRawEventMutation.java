/*
 * Describes one GraphQL mutation, CreateRawEvent, to the Apollo client runtime: the mutation text,
 * an operation id and name, the input values, and a way to turn the single Boolean reply into a
 * Data object. Callers create an instance through the constructor or the Builder, and both reject
 * a null type; the instance then holds one immutable Variables object. The runtime reads inputs
 * from Variables, through its value map or its marshaller, and uses Data.Mapper to read the
 * createRawEvent field from the response. Data's marshaller writes that field back through the
 * same ResponseField, so reading and writing share one field description.
 */
package com.amazonaws.amplify.generated.graphql;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CreateRawEventMutation implements Mutation<CreateRawEventMutation.Data, CreateRawEventMutation.Data, CreateRawEventMutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT; only $type is declared non-null (String!), which
   * matches the one argument the constructor and Builder check.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateRawEvent($id: ID, $clientTime: Float, $caseId: String, $participantId: String, $agencyId: String, $type: String!, $data: AWSJSON, $deviceInfo: AWSJSON) {\n"
      + "  createRawEvent(id: $id, clientTime: $clientTime, caseId: $caseId, participantId: $participantId, agencyId: $agencyId, type: $type, data: $data, deviceInfo: $deviceInfo)\n"
      + "}";
  public static final String QUERY_DOCUMENT = "mutation CreateRawEvent($id: ID, $clientTime: Float, $caseId: String, $participantId: String, $agencyId: String, $type: String!, $data: AWSJSON, $deviceInfo: AWSJSON) {\n"
      + "  createRawEvent(id: $id, clientTime: $clientTime, caseId: $caseId, participantId: $participantId, agencyId: $agencyId, type: $type, data: $data, deviceInfo: $deviceInfo)\n"
      + "}";
  /**
   * One shared instance, because the name is a constant; name() returns it on every call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRawEvent";
    }
  };
  private final CreateRawEventMutation.Variables variables;
  /**
   * Takes every variable by position, in the order the mutation declares them; all may be null
   * except type, which is rejected before any Variables object is built.
   */
  public CreateRawEventMutation(@Nullable String id,
      @Nullable Double clientTime, @Nullable String caseId, @Nullable String participantId,
      @Nullable String agencyId, @Nonnull String type, @Nullable String data,
      @Nullable String deviceInfo) {
    Utils.checkNotNull(type, "type == null");
    variables = new CreateRawEventMutation.Variables(id, clientTime, caseId,
        participantId, agencyId, type, data, deviceInfo);
  }

  @Override
  public String operationId() {
    return "690c922293d5a64537e90e8f8ecf495d6688c2b9c5b549a685cd3b5e1bf67180";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateRawEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateRawEventMutation.Data> responseFieldMapper() {
    // Returns a new Mapper on each call; the Mapper holds no state of its own.
    return new CreateRawEventMutation.Data.Mapper();
  }

  @Override
  public CreateRawEventMutation.Data wrapData(CreateRawEventMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the same eight inputs as the constructor; each setter stores its value
   * and returns this for chaining, and a field that is never set stays null.
   */
  public static final class Builder {
    @Nullable
    private String id;

    @Nullable
    private Double clientTime;

    @Nullable
    private String caseId;

    @Nullable
    private String participantId;

    @Nullable
    private String agencyId;

    @Nonnull
    private String type;

    @Nullable
    private String data;

    @Nullable
    private String deviceInfo;

    Builder() {
    }

    public Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }

    public Builder clientTime(@Nullable Double clientTime) {
      this.clientTime = clientTime;
      return this;
    }

    public Builder caseId(@Nullable String caseId) {
      this.caseId = caseId;
      return this;
    }

    public Builder participantId(@Nullable String participantId) {
      this.participantId = participantId;
      return this;
    }

    public Builder agencyId(@Nullable String agencyId) {
      this.agencyId = agencyId;
      return this;
    }

    public Builder type(@Nonnull String type) {
      this.type = type;
      return this;
    }

    public Builder data(@Nullable String data) {
      this.data = data;
      return this;
    }

    public Builder deviceInfo(@Nullable String deviceInfo) {
      this.deviceInfo = deviceInfo;
      return this;
    }

    /**
     * Checks type here as well, so a Builder with no type() call fails at build time; the
     * constructor then repeats the same check.
     */
    public CreateRawEventMutation build() {
      Utils.checkNotNull(type, "type == null");
      return new CreateRawEventMutation(id, clientTime, caseId, participantId, agencyId, type, data, deviceInfo);
    }
  }

  /**
   * Immutable set of inputs, exposed two ways: as a name-to-value map and as a marshaller that
   * writes each input into the request.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String id;

    @Nullable
    private final Double clientTime;

    @Nullable
    private final String caseId;

    @Nullable
    private final String participantId;

    @Nullable
    private final String agencyId;

    @Nonnull
    private final String type;

    @Nullable
    private final String data;

    @Nullable
    private final String deviceInfo;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists keys in the order they are put
     * below; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String id, @Nullable Double clientTime,
        @Nullable String caseId, @Nullable String participantId, @Nullable String agencyId,
        @Nonnull String type, @Nullable String data, @Nullable String deviceInfo) {
      this.id = id;
      this.clientTime = clientTime;
      this.caseId = caseId;
      this.participantId = participantId;
      this.agencyId = agencyId;
      this.type = type;
      this.data = data;
      this.deviceInfo = deviceInfo;
      // Every key is stored even when its value is null, so the map always has eight entries; for
      // example, setting only type gives seven null entries plus type.
      this.valueMap.put("id", id);
      this.valueMap.put("clientTime", clientTime);
      this.valueMap.put("caseId", caseId);
      this.valueMap.put("participantId", participantId);
      this.valueMap.put("agencyId", agencyId);
      this.valueMap.put("type", type);
      this.valueMap.put("data", data);
      this.valueMap.put("deviceInfo", deviceInfo);
    }

    @Nullable
    public String id() {
      return id;
    }

    @Nullable
    public Double clientTime() {
      return clientTime;
    }

    @Nullable
    public String caseId() {
      return caseId;
    }

    @Nullable
    public String participantId() {
      return participantId;
    }

    @Nullable
    public String agencyId() {
      return agencyId;
    }

    @Nonnull
    public String type() {
      return type;
    }

    @Nullable
    public String data() {
      return data;
    }

    @Nullable
    public String deviceInfo() {
      return deviceInfo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map; callers cannot add, change or remove inputs through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the eight inputs in declaration order; clientTime goes through writeDouble, and
      // data and deviceInfo, declared AWSJSON in the mutation, go through writeString as whatever
      // text the caller supplied.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
          writer.writeDouble("clientTime", clientTime);
          writer.writeString("caseId", caseId);
          writer.writeString("participantId", participantId);
          writer.writeString("agencyId", agencyId);
          writer.writeString("type", type);
          writer.writeString("data", data);
          writer.writeString("deviceInfo", deviceInfo);
        }
      };
    }
  }

  /**
   * Result of the mutation: one nullable Boolean read from the createRawEvent response field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the only response field, a Boolean named createRawEvent, marked optional by the
     * true flag and with no conditions. Each argument entry maps an argument name to kind Variable
     * plus a variableName, which tells the runtime to take the value from the variable of that
     * name. Entries are keyed by name, so their order here does not follow the mutation text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createRawEvent", "createRawEvent", new UnmodifiableMapBuilder<String, Object>(8)
        .put("participantId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "participantId")
        .build())
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
        .build())
        .put("caseId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "caseId")
        .build())
        .put("agencyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "agencyId")
        .build())
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
        .put("clientTime", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clientTime")
        .build())
        .put("deviceInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceInfo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean createRawEvent;

    /**
     * Caches for toString and hashCode; volatile so a value written by one thread is visible to
     * others, and a race only repeats the same calculation.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean createRawEvent) {
      this.createRawEvent = createRawEvent;
    }

    @Nullable
    public Boolean createRawEvent() {
      return this.createRawEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same ResponseField that the Mapper reads with, so writing and reading agree
          // on the field's name and type.
          writer.writeBoolean($responseFields[0], createRawEvent);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that; for example, a true result gives
      // "Data{createRawEvent=true}" and a null result gives "Data{createRawEvent=null}".
      if ($toString == null) {
        $toString = "Data{"
          + "createRawEvent=" + createRawEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on createRawEvent, and two nulls count as equal; instanceof also
      // accepts subclasses, since Data is not final.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createRawEvent == null) ? (that.createRawEvent == null) : this.createRawEvent.equals(that.createRawEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: h becomes 1000003 and is then XORed with Boolean.hashCode, so true gives
      // 1000003 ^ 1231 = 1001100, false gives 1000003 ^ 1237 = 1001110, and null leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createRawEvent == null) ? 0 : createRawEvent.hashCode();
        // The hash is stored before the flag is set; both fields are volatile, so any thread that
        // sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The field is marked optional, so readBoolean can yield null, and Data keeps that null
        // unchanged.
        final Boolean createRawEvent = reader.readBoolean($responseFields[0]);
        return new Data(createRawEvent);
      }
    }
  }
}
