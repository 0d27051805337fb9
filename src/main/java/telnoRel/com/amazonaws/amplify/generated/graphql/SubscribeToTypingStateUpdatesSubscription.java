/*
 * Models one GraphQL subscription that asks a server for typing-state events in a single
 * conversation, pairing the operation text with its variables and the parsers its results need. A
 * caller creates it with a conversation id, either directly or through Builder, and the id is
 * wrapped in Variables. The client reads queryDocument and the Variables marshaller to send the
 * request. Each incoming payload is parsed by Data.Mapper, which hands the nested object to
 * SubscribeToTypingStateUpdates.Mapper, and the result objects can be written back out through
 * their marshallers. The value types are immutable and build their string and hash forms lazily,
 * caching them once made.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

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

public final class SubscribeToTypingStateUpdatesSubscription implements Subscription<SubscribeToTypingStateUpdatesSubscription.Data, SubscribeToTypingStateUpdatesSubscription.Data, SubscribeToTypingStateUpdatesSubscription.Variables> {
  /**
   * The $conversationId declared here must match the key that Variables puts in its map and
   * marshaller. The selected fields must line up, in order, with
   * SubscribeToTypingStateUpdates.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "subscription SubscribeToTypingStateUpdates($conversationId: ID!) {\n"
      + "  subscribeToTypingStateUpdates(conversationId: $conversationId) {\n"
      + "    __typename\n"
      + "    conversationId\n"
      + "    typing\n"
      + "    userId\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument returns this, so the document sent is exactly the definition above.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance, whose name() returns the operation name used in the definition.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeToTypingStateUpdates";
    }
  };

  private final SubscribeToTypingStateUpdatesSubscription.Variables variables;

  /**
   * Rejects a null id up front, so Variables always holds a non-null value for its marshaller.
   */
  public SubscribeToTypingStateUpdatesSubscription(@Nonnull String conversationId) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new SubscribeToTypingStateUpdatesSubscription.Variables(conversationId);
  }

  @Override
  public String operationId() {
    // A fixed value returned as-is, independent of the variables, so every instance reports the
    // same id.
    return "775a6cc70b1cb7814177c5033d25eb198fbacb047d898696de6a66661b2a3b4e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call, and each one carries its own nested mapper
    // instance.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw type and the wrapped type in the Subscription generics, so the
    // data is passed through unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @Nonnull String conversationId;

    Builder() {
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    /**
     * Fails in the null check when conversationId was never set, for example with
     * builder().build().
     */
    public SubscribeToTypingStateUpdatesSubscription build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new SubscribeToTypingStateUpdatesSubscription(conversationId);
    }
  }

  public final static class Variables extends Operation.Variables {
    private final @Nonnull String conversationId;

    /**
     * Filled once in the constructor under the same key the marshaller writes. Being transient, it
     * is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      this.valueMap.put("conversationId", conversationId);
    }

    public @Nonnull String conversationId() {
      return conversationId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map cannot be changed from outside after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the ID-typed variable as a string, under the same key used in valueMap.
          writer.writeString("conversationId", conversationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToTypingStateUpdates", "subscribeToTypingStateUpdates", new UnmodifiableMapBuilder<String, Object>(1)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SubscribeToTypingStateUpdates subscribeToTypingStateUpdates;

    /**
     * These caches start empty. Because they are volatile, other threads see a cached value once
     * it is written, and a race that recomputes it gives the same result because the fields it
     * reads are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToTypingStateUpdates subscribeToTypingStateUpdates) {
      this.subscribeToTypingStateUpdates = subscribeToTypingStateUpdates;
    }

    public @Nullable SubscribeToTypingStateUpdates subscribeToTypingStateUpdates() {
      return this.subscribeToTypingStateUpdates;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for the object when there is no event, rather than calling a
          // marshaller on a null reference.
          writer.writeObject($responseFields[0], subscribeToTypingStateUpdates != null ? subscribeToTypingStateUpdates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToTypingStateUpdates=" + subscribeToTypingStateUpdates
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
        // Null-safe comparison, so two Data instances that both lack an event are equal.
        return ((this.subscribeToTypingStateUpdates == null) ? (that.subscribeToTypingStateUpdates == null) : this.subscribeToTypingStateUpdates.equals(that.subscribeToTypingStateUpdates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null event, h = 1 * 1000003 = 1000003, and xor with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToTypingStateUpdates == null) ? 0 : subscribeToTypingStateUpdates.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SubscribeToTypingStateUpdates.Mapper subscribeToTypingStateUpdatesFieldMapper = new SubscribeToTypingStateUpdates.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the nested reader to the field mapper created once with this Mapper,
        // so that nested mapper is reused for every payload this Mapper handles.
        final SubscribeToTypingStateUpdates subscribeToTypingStateUpdates = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToTypingStateUpdates>() {
          @Override
          public SubscribeToTypingStateUpdates read(ResponseReader reader) {
            return subscribeToTypingStateUpdatesFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToTypingStateUpdates);
      }
    }
  }

  public static class SubscribeToTypingStateUpdates {
    /**
     * Order matters: the marshaller and the Mapper address these entries by index 0 to 3, for
     * __typename, conversationId, typing and userId. The false flags mark each of the four fields
     * as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("conversationId", "conversationId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("typing", "typing", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String conversationId;

    final boolean typing;

    final @Nonnull String userId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Each string passes through Utils.checkNotNull with a message naming the field. typing is a
     * primitive and so needs no check.
     */
    public SubscribeToTypingStateUpdates(@Nonnull String __typename, @Nonnull String conversationId,
        boolean typing, @Nonnull String userId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.typing = typing;
      this.userId = Utils.checkNotNull(userId, "userId == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String conversationId() {
      return this.conversationId;
    }

    public boolean typing() {
      return this.typing;
    }

    public @Nonnull String userId() {
      return this.userId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], conversationId);
          writer.writeBoolean($responseFields[2], typing);
          writer.writeString($responseFields[3], userId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToTypingStateUpdates{"
          + "__typename=" + __typename + ", "
          + "conversationId=" + conversationId + ", "
          + "typing=" + typing + ", "
          + "userId=" + userId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToTypingStateUpdates) {
        SubscribeToTypingStateUpdates that = (SubscribeToTypingStateUpdates) o;
        // No null checks are needed here, because the constructor checked every string field.
        return this.__typename.equals(that.__typename)
         && this.conversationId.equals(that.conversationId)
         && this.typing == that.typing
         && this.userId.equals(that.userId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying and then xoring, so the field order affects the
        // hash. typing is boxed so that Boolean.hashCode can be used.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.conversationId.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(typing).hashCode();
        h *= 1000003;
        h ^= this.userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToTypingStateUpdates> {
      @Override
      public SubscribeToTypingStateUpdates map(ResponseReader reader) {
        // The reads follow the index order of $responseFields, and their results go straight to
        // the constructor, which checks the strings.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readString($responseFields[1]);
        final boolean typing = reader.readBoolean($responseFields[2]);
        final String userId = reader.readString($responseFields[3]);
        return new SubscribeToTypingStateUpdates(__typename, conversationId, typing, userId);
      }
    }
  }
}
