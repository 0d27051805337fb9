/*
 * Defines an Apollo GraphQL mutation. It sends a required conversation id and a numeric read time,
 * and parses a returned object holding a conversation id, a user id and an optional time. The
 * constructor or the Builder packs both inputs into Variables, which exposes them as an ordered
 * valueMap and as an InputFieldMarshaller to go with QUERY_DOCUMENT. Data.Mapper parses the
 * response and hands the nested object to UpdateLastUserReadMessageTime.Mapper. Each parsed type
 * can write itself back through a marshaller that walks the same $responseFields arrays by index,
 * and each caches its toString and hashCode once computed.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.CustomType;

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

public final class UpdateLastUserReadMessageTimeMutation implements Mutation<UpdateLastUserReadMessageTimeMutation.Data, UpdateLastUserReadMessageTimeMutation.Data, UpdateLastUserReadMessageTimeMutation.Variables> {
  /**
   * userId is selected so that subscribeToUpdateLastUserReadMessageTime(userId:) subscribers,
   * which are matched against this mutation's result, receive the update.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateLastUserReadMessageTime($conversationId: ID!, $lastReadMessageTime: Float!) {\n"
      + "  updateLastUserReadMessageTime(conversationId: $conversationId, lastReadMessageTime: $lastReadMessageTime) {\n"
      + "    __typename\n"
      + "    conversationId\n"
      + "    userId\n"
      + "    lastReadMessageTime\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared instance whose name() returns the name written after "mutation" in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateLastUserReadMessageTime";
    }
  };

  private final UpdateLastUserReadMessageTimeMutation.Variables variables;

  /**
   * Only conversationId is checked. The time is a primitive, so it cannot be null, and any double
   * value, NaN and negatives included, is stored unchanged.
   */
  public UpdateLastUserReadMessageTimeMutation(@Nonnull String conversationId,
      double lastReadMessageTime) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new UpdateLastUserReadMessageTimeMutation.Variables(conversationId, lastReadMessageTime);
  }

  @Override
  public String operationId() {
    return "56498dba3c123896ce1d159888203d06edd2d49135adea0bdc7b232ecc2af2f4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateLastUserReadMessageTimeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateLastUserReadMessageTimeMutation.Data> responseFieldMapper() {
    return new UpdateLastUserReadMessageTimeMutation.Data.Mapper();
  }

  @Override
  public UpdateLastUserReadMessageTimeMutation.Data wrapData(UpdateLastUserReadMessageTimeMutation.Data data) {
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
   * conversationId starts null and lastReadMessageTime starts at 0.0. Skipping conversationId(...)
   * makes build() fail, while skipping lastReadMessageTime(...) silently sends 0.0.
   */
  public static final class Builder {
    private @Nonnull String conversationId;

    private double lastReadMessageTime;

    Builder() {
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public Builder lastReadMessageTime(double lastReadMessageTime) {
      this.lastReadMessageTime = lastReadMessageTime;
      return this;
    }

    public UpdateLastUserReadMessageTimeMutation build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new UpdateLastUserReadMessageTimeMutation(conversationId, lastReadMessageTime);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String conversationId;

    private final double lastReadMessageTime;

    /**
     * Transient and insertion-ordered, so valueMap lists conversationId first and
     * lastReadMessageTime second.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String conversationId, double lastReadMessageTime) {
      this.conversationId = conversationId;
      this.lastReadMessageTime = lastReadMessageTime;
      this.valueMap.put("conversationId", conversationId);
      // The primitive is autoboxed when stored, so for example 1.5 appears in the map as a Double
      // with value 1.5.
      this.valueMap.put("lastReadMessageTime", lastReadMessageTime);
    }

    public @Nonnull String conversationId() {
      return conversationId;
    }

    public double lastReadMessageTime() {
      return lastReadMessageTime;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map. Callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the inputs in declaration order. conversationId goes out through writeString
          // although the document declares it ID!.
          writer.writeString("conversationId", conversationId);
          writer.writeDouble("lastReadMessageTime", lastReadMessageTime);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Root field entry. Its argument map binds both field arguments to the operation variables of
     * the same names. The true flag marks the root optional, so Data may hold a null result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateLastUserReadMessageTime", "updateLastUserReadMessageTime", new UnmodifiableMapBuilder<String, Object>(2)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
        .put("lastReadMessageTime", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lastReadMessageTime")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateLastUserReadMessageTime updateLastUserReadMessageTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateLastUserReadMessageTime updateLastUserReadMessageTime) {
      this.updateLastUserReadMessageTime = updateLastUserReadMessageTime;
    }

    public @Nullable UpdateLastUserReadMessageTime updateLastUserReadMessageTime() {
      return this.updateLastUserReadMessageTime;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing result is written as null without creating a nested marshaller.
          writer.writeObject($responseFields[0], updateLastUserReadMessageTime != null ? updateLastUserReadMessageTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed once. The field is final, so the cached text stays correct, and concurrent first
      // calls produce equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "updateLastUserReadMessageTime=" + updateLastUserReadMessageTime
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
        // Null-aware, so two Data objects without a result compare equal.
        return ((this.updateLastUserReadMessageTime == null) ? (that.updateLastUserReadMessageTime == null) : this.updateLastUserReadMessageTime.equals(that.updateLastUserReadMessageTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: 1 * 1000003 = 1000003, XORed with the result's hash, giving exactly
      // 1000003 when the result is null. The volatile flag is set after $hashCode, so readers that
      // see true get the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateLastUserReadMessageTime == null) ? 0 : updateLastUserReadMessageTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for each response it parses.
       */
      final UpdateLastUserReadMessageTime.Mapper updateLastUserReadMessageTimeFieldMapper = new UpdateLastUserReadMessageTime.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field through entry 0 and lets the shared nested mapper read the object's
        // fields.
        final UpdateLastUserReadMessageTime updateLastUserReadMessageTime = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateLastUserReadMessageTime>() {
          @Override
          public UpdateLastUserReadMessageTime read(ResponseReader reader) {
            return updateLastUserReadMessageTimeFieldMapper.map(reader);
          }
        });
        return new Data(updateLastUserReadMessageTime);
      }
    }
  }

  public static class UpdateLastUserReadMessageTime {
    /**
     * Four entries addressed by index 0 to 3 in marshaller and Mapper. Both ids use CustomType.ID,
     * and only lastReadMessageTime is flagged optional, which is why the result holds a boxed
     * Double even though the input is a primitive double.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lastReadMessageTime", "lastReadMessageTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String conversationId;

    final @Nonnull String userId;

    final @Nullable Double lastReadMessageTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateLastUserReadMessageTime(@Nonnull String __typename, @Nonnull String conversationId,
        @Nonnull String userId, @Nullable Double lastReadMessageTime) {
      // A response lacking __typename, conversationId or userId fails here with the named message.
      // A null time is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.userId = Utils.checkNotNull(userId, "userId == null");
      this.lastReadMessageTime = lastReadMessageTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String conversationId() {
      return this.conversationId;
    }

    public @Nonnull String userId() {
      return this.userId;
    }

    public @Nullable Double lastReadMessageTime() {
      return this.lastReadMessageTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The casts are required by writeCustom. Entries 1 and 2 must remain custom-type entries
          // or these casts throw.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], conversationId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], userId);
          writer.writeDouble($responseFields[3], lastReadMessageTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateLastUserReadMessageTime{"
          + "__typename=" + __typename + ", "
          + "conversationId=" + conversationId + ", "
          + "userId=" + userId + ", "
          + "lastReadMessageTime=" + lastReadMessageTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateLastUserReadMessageTime) {
        UpdateLastUserReadMessageTime that = (UpdateLastUserReadMessageTime) o;
        // The three non-null strings must all match. The time is compared null-aware with
        // Double.equals, so NaN matches NaN and 0.0 differs from -0.0.
        return this.__typename.equals(that.__typename)
         && this.conversationId.equals(that.conversationId)
         && this.userId.equals(that.userId)
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds: h = (((1*1000003 ^ typename)*1000003 ^ conversationId)*1000003 ^
      // userId)*1000003 ^ time. A null time contributes 0, and int overflow wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= (lastReadMessageTime == null) ? 0 : lastReadMessageTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateLastUserReadMessageTime> {
      @Override
      public UpdateLastUserReadMessageTime map(ResponseReader reader) {
        // Reads in index order. A null userId or conversationId from the server is passed on and
        // rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[3]);
        return new UpdateLastUserReadMessageTime(__typename, conversationId, userId, lastReadMessageTime);
      }
    }
  }
}
