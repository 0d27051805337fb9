/*
 * Defines an Apollo GraphQL subscription. It takes one required userId and receives objects
 * carrying a conversation id and an optional last-read time. A caller creates it through the
 * constructor or the Builder, which stores the id in Variables, and QUERY_DOCUMENT is paired with
 * Variables.valueMap or the Variables marshaller. Each payload is parsed by Data.Mapper, which
 * hands the nested object to SubscribeToUpdateLastUserReadMessageTime.Mapper. The marshaller
 * methods walk the same $responseFields arrays by index to write parsed objects back out, and
 * parsed objects cache their toString and hashCode after first use.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.CustomType;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SubscribeToUpdateLastUserReadMessageTimeSubscription implements Subscription<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data, SubscribeToUpdateLastUserReadMessageTimeSubscription.Data, SubscribeToUpdateLastUserReadMessageTimeSubscription.Variables> {
  /**
   * The selection lists __typename, conversationId and lastReadMessageTime in the same order as
   * SubscribeToUpdateLastUserReadMessageTime.$responseFields. A field added here needs a matching
   * entry there and in its Mapper, or it is never read.
   */
  public static final String OPERATION_DEFINITION = "subscription SubscribeToUpdateLastUserReadMessageTime($userId: ID!) {\n"
      + "  subscribeToUpdateLastUserReadMessageTime(userId: $userId) {\n"
      + "    __typename\n"
      + "    conversationId\n"
      + "    lastReadMessageTime\n"
      + "  }\n"
      + "}";

  /**
   * Identical to OPERATION_DEFINITION and returned by queryDocument(). The document has no
   * fragments to append.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance. name() returns the operation name as written after the "subscription"
   * keyword in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeToUpdateLastUserReadMessageTime";
    }
  };

  private final SubscribeToUpdateLastUserReadMessageTimeSubscription.Variables variables;

  /**
   * Rejects a null userId at once, so Variables never holds null.
   */
  public SubscribeToUpdateLastUserReadMessageTimeSubscription(@Nonnull String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new SubscribeToUpdateLastUserReadMessageTimeSubscription.Variables(userId);
  }

  @Override
  public String operationId() {
    return "cded188b751f20e24a54b31d3485354250b315c887c744e37fd6857c48df147d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubscribeToUpdateLastUserReadMessageTimeSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubscribeToUpdateLastUserReadMessageTimeSubscription.Data> responseFieldMapper() {
    return new SubscribeToUpdateLastUserReadMessageTimeSubscription.Data.Mapper();
  }

  @Override
  public SubscribeToUpdateLastUserReadMessageTimeSubscription.Data wrapData(SubscribeToUpdateLastUserReadMessageTimeSubscription.Data data) {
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
   * userId starts out null, and build() repeats the constructor's null check. A Builder whose
   * userId(...) was never called fails there rather than producing an operation.
   */
  public static final class Builder {
    private @Nonnull String userId;

    Builder() {
    }

    public Builder userId(@Nonnull String userId) {
      this.userId = userId;
      return this;
    }

    public SubscribeToUpdateLastUserReadMessageTimeSubscription build() {
      Utils.checkNotNull(userId, "userId == null");
      return new SubscribeToUpdateLastUserReadMessageTimeSubscription(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String userId;

    /**
     * Insertion-ordered map filled once in the constructor. Being transient, it is excluded from
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String userId) {
      this.userId = userId;
      this.valueMap.put("userId", userId);
    }

    public @Nonnull String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent through writeString even though the document declares the variable as ID!.
          writer.writeString("userId", userId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry for the root field. Its argument map binds the userId argument to the
     * operation variable of the same name. The true flag marks the field optional, so a null root
     * value is accepted and Data then holds null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToUpdateLastUserReadMessageTime", "subscribeToUpdateLastUserReadMessageTime", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SubscribeToUpdateLastUserReadMessageTime subscribeToUpdateLastUserReadMessageTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToUpdateLastUserReadMessageTime subscribeToUpdateLastUserReadMessageTime) {
      this.subscribeToUpdateLastUserReadMessageTime = subscribeToUpdateLastUserReadMessageTime;
    }

    public @Nullable SubscribeToUpdateLastUserReadMessageTime subscribeToUpdateLastUserReadMessageTime() {
      return this.subscribeToUpdateLastUserReadMessageTime;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, a null marshaller is passed, so the writer records
          // null for the field instead of dereferencing a missing object.
          writer.writeObject($responseFields[0], subscribeToUpdateLastUserReadMessageTime != null ? subscribeToUpdateLastUserReadMessageTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. The field is final, so the cached text never goes stale, and two
      // threads racing here build equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToUpdateLastUserReadMessageTime=" + subscribeToUpdateLastUserReadMessageTime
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
        // Null-aware comparison, so two Data objects that both lack a payload are equal.
        return ((this.subscribeToUpdateLastUserReadMessageTime == null) ? (that.subscribeToUpdateLastUserReadMessageTime == null) : this.subscribeToUpdateLastUserReadMessageTime.equals(that.subscribeToUpdateLastUserReadMessageTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h starts at 1, becomes 1000003 after the multiply, then XORs in the
      // payload hash, so a null payload yields 1000003. $hashCode is written before the volatile
      // flag, so a thread that sees the flag true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToUpdateLastUserReadMessageTime == null) ? 0 : subscribeToUpdateLastUserReadMessageTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every payload that this mapper parses.
       */
      final SubscribeToUpdateLastUserReadMessageTime.Mapper subscribeToUpdateLastUserReadMessageTimeFieldMapper = new SubscribeToUpdateLastUserReadMessageTime.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field through entry 0 and delegates the nested object's fields to the
        // shared field mapper.
        final SubscribeToUpdateLastUserReadMessageTime subscribeToUpdateLastUserReadMessageTime = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToUpdateLastUserReadMessageTime>() {
          @Override
          public SubscribeToUpdateLastUserReadMessageTime read(ResponseReader reader) {
            return subscribeToUpdateLastUserReadMessageTimeFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToUpdateLastUserReadMessageTime);
      }
    }
  }

  public static class SubscribeToUpdateLastUserReadMessageTime {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lastReadMessageTime", "lastReadMessageTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String conversationId;

    final @Nullable Double lastReadMessageTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SubscribeToUpdateLastUserReadMessageTime(@Nonnull String __typename,
        @Nonnull String conversationId, @Nullable Double lastReadMessageTime) {
      // A payload missing __typename or conversationId fails here with the given message instead
      // of producing a half-filled object. Only lastReadMessageTime may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.lastReadMessageTime = lastReadMessageTime;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String conversationId() {
      return this.conversationId;
    }

    public @Nullable Double lastReadMessageTime() {
      return this.lastReadMessageTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It throws
          // ClassCastException if entry 1 ever stops being a custom-type entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], conversationId);
          writer.writeDouble($responseFields[2], lastReadMessageTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToUpdateLastUserReadMessageTime{"
          + "__typename=" + __typename + ", "
          + "conversationId=" + conversationId + ", "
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
      if (o instanceof SubscribeToUpdateLastUserReadMessageTime) {
        SubscribeToUpdateLastUserReadMessageTime that = (SubscribeToUpdateLastUserReadMessageTime) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike a
        // primitive == comparison.
        return this.__typename.equals(that.__typename)
         && this.conversationId.equals(that.conversationId)
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Trace: h = ((1*1000003 ^ typenameHash)*1000003 ^ idHash)*1000003 ^ timeHash, where a null
      // time contributes 0. Overflow in the int multiplications simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= (lastReadMessageTime == null) ? 0 : lastReadMessageTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToUpdateLastUserReadMessageTime> {
      @Override
      public SubscribeToUpdateLastUserReadMessageTime map(ResponseReader reader) {
        // Reads in array order. A null __typename or conversationId in the response reaches the
        // constructor and fails there.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[2]);
        return new SubscribeToUpdateLastUserReadMessageTime(__typename, conversationId, lastReadMessageTime);
      }
    }
  }
}
