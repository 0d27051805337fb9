/*
 * Describes the CreateRawEventOfficer GraphQL mutation to the Apollo runtime: it sends seven
 * inputs and gets back one Boolean. The same parts work together as in a plain operation: the
 * constructor or Builder checks that type is present and builds an immutable Variables, the
 * runtime takes the inputs from that Variables object, and Data.Mapper turns the
 * createRawEventOfficer response field into a Data value. The Mapper's read and Data's marshaller
 * both go through the single ResponseField stored in Data.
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

public final class CreateRawEventOfficerMutation implements Mutation<CreateRawEventOfficerMutation.Data, CreateRawEventOfficerMutation.Data, CreateRawEventOfficerMutation.Variables> {
  /**
   * Same text as QUERY_DOCUMENT; $type (String!) is the only required variable, and it is the only
   * argument the Java side checks for null.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateRawEventOfficer($id: ID, $clientTime: Float, $officerId: String, $agencyId: String, $type: String!, $data: AWSJSON, $deviceInfo: AWSJSON) {\n"
      + "  createRawEventOfficer(id: $id, clientTime: $clientTime, officerId: $officerId, agencyId: $agencyId, type: $type, data: $data, deviceInfo: $deviceInfo)\n"
      + "}";
  public static final String QUERY_DOCUMENT = "mutation CreateRawEventOfficer($id: ID, $clientTime: Float, $officerId: String, $agencyId: String, $type: String!, $data: AWSJSON, $deviceInfo: AWSJSON) {\n"
      + "  createRawEventOfficer(id: $id, clientTime: $clientTime, officerId: $officerId, agencyId: $agencyId, type: $type, data: $data, deviceInfo: $deviceInfo)\n"
      + "}";
  /**
   * Built once and shared, because the name is fixed; name() hands back this instance.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRawEventOfficer";
    }
  };
  private final CreateRawEventOfficerMutation.Variables variables;
  /**
   * Arguments follow the mutation's variable order; type is checked before Variables is built, so
   * a null type never reaches the request.
   */
  public CreateRawEventOfficerMutation(@Nullable String id,
      @Nullable Double clientTime, @Nullable String officerId, @Nullable String agencyId,
      @Nonnull String type, @Nullable String data, @Nullable String deviceInfo) {
    Utils.checkNotNull(type, "type == null");
    variables = new CreateRawEventOfficerMutation.Variables(id, clientTime, officerId, agencyId, type, data, deviceInfo);
  }

  @Override
  public String operationId() {
    return "a1eb62db7e289edec4a3c33e859537f3ee9a1671594b2154cbba0b052a827a54";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateRawEventOfficerMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateRawEventOfficerMutation.Data> responseFieldMapper() {
    // A new, stateless Mapper is returned on each call.
    return new CreateRawEventOfficerMutation.Data.Mapper();
  }

  @Override
  public CreateRawEventOfficerMutation.Data wrapData(CreateRawEventOfficerMutation.Data data) {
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
   * Collects the seven inputs one setter at a time; each setter overwrites its field and returns
   * this, and unset fields stay null.
   */
  public static final class Builder {
    @Nullable
    private String id;

    @Nullable
    private Double clientTime;

    @Nullable
    private String officerId;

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

    public Builder officerId(@Nullable String officerId) {
      this.officerId = officerId;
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
     * Fails on a missing type before the constructor runs its own identical check, so the error
     * points at the Builder call.
     */
    public CreateRawEventOfficerMutation build() {
      Utils.checkNotNull(type, "type == null");
      return new CreateRawEventOfficerMutation(id, clientTime, officerId, agencyId, type, data, deviceInfo);
    }
  }

  /**
   * Holds the seven inputs as final fields, and also holds a name-to-value map that mirrors them
   * for the runtime.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String id;

    @Nullable
    private final Double clientTime;

    @Nullable
    private final String officerId;

    @Nullable
    private final String agencyId;

    @Nonnull
    private final String type;

    @Nullable
    private final String data;

    @Nullable
    private final String deviceInfo;

    /**
     * Insertion-ordered map, so keys come out as id, clientTime, officerId, agencyId, type, data,
     * deviceInfo; transient excludes it from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String id, @Nullable Double clientTime,
        @Nullable String officerId, @Nullable String agencyId, @Nonnull String type,
        @Nullable String data, @Nullable String deviceInfo) {
      this.id = id;
      this.clientTime = clientTime;
      this.officerId = officerId;
      this.agencyId = agencyId;
      this.type = type;
      this.data = data;
      this.deviceInfo = deviceInfo;
      // Null values are put like any other value, so the map holds all seven keys whatever was
      // supplied.
      this.valueMap.put("id", id);
      this.valueMap.put("clientTime", clientTime);
      this.valueMap.put("officerId", officerId);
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
    public String officerId() {
      return officerId;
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
      // Callers get an unmodifiable view, so the mirrored values cannot be altered from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each input under its variable name in declaration order: clientTime as a double,
      // and the rest as strings, including the AWSJSON values data and deviceInfo.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
          writer.writeDouble("clientTime", clientTime);
          writer.writeString("officerId", officerId);
          writer.writeString("agencyId", agencyId);
          writer.writeString("type", type);
          writer.writeString("data", data);
          writer.writeString("deviceInfo", deviceInfo);
        }
      };
    }
  }

  /**
   * Wraps the mutation's single nullable Boolean result, createRawEventOfficer.
   */
  public static class Data implements Operation.Data {
    /**
     * One Boolean field named createRawEventOfficer, optional and with no conditions; each of its
     * seven arguments is bound to the variable of the same name through a kind Variable entry, and
     * lookups are by name, so the entry order here does not matter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("createRawEventOfficer", "createRawEventOfficer", new UnmodifiableMapBuilder<String, Object>(7)
        .put("data", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "data")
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
        .put("officerId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "officerId")
        .build())
        .put("deviceInfo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceInfo")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean createRawEventOfficer;

    /**
     * Lazily filled caches for toString and hashCode; volatile makes a filled value visible across
     * threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean createRawEventOfficer) {
      this.createRawEventOfficer = createRawEventOfficer;
    }

    @Nullable
    public Boolean createRawEventOfficer() {
      return this.createRawEventOfficer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes through $responseFields[0], the same description the Mapper reads with.
          writer.writeBoolean($responseFields[0], createRawEventOfficer);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds the text and later calls return it, e.g.
      // "Data{createRawEventOfficer=false}".
      if ($toString == null) {
        $toString = "Data{"
          + "createRawEventOfficer=" + createRawEventOfficer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares only createRawEventOfficer, with null equal to null; any Data instance, including
      // a subclass, qualifies.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createRawEventOfficer == null) ? (that.createRawEventOfficer == null) : this.createRawEventOfficer.equals(that.createRawEventOfficer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h is 1000003 before the XOR, so null gives 1000003, true gives 1001100 (XOR 1231), and
      // false gives 1001110 (XOR 1237).
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createRawEventOfficer == null) ? 0 : createRawEventOfficer.hashCode();
        // Stores the hash before setting the volatile flag, so a thread that reads the flag as
        // true reads a finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The optional field allows a null reading, which is passed into Data as is.
        final Boolean createRawEventOfficer = reader.readBoolean($responseFields[0]);
        return new Data(createRawEventOfficer);
      }
    }
  }
}
