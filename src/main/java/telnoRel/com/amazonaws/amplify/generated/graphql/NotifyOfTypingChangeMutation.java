/*
 * Describes a GraphQL mutation that reports whether a user is typing in a conversation, and
 * packages its query text, name and arguments for an Apollo client. A caller builds it through the
 * constructor or the Builder, which require a conversationId and allow typing to be null. The
 * arguments live in Variables, which exposes them as an ordered map and writes them through an
 * input marshaller. On a response, Data.Mapper reads the single notifyOfTypingChange object and
 * hands its four fields to NotifyOfTypingChange.Mapper. Both result classes can write themselves
 * back out through marshallers, and both compute their string and hash forms lazily and cache
 * them.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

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

public final class NotifyOfTypingChangeMutation implements Mutation<NotifyOfTypingChangeMutation.Data, NotifyOfTypingChangeMutation.Data, NotifyOfTypingChangeMutation.Variables> {
  /**
   * The query declares conversationId as a required ID and typing as an optional Boolean; its
   * selection set lists the same four fields, in the same order, that
   * NotifyOfTypingChange.$responseFields reads.
   */
  public static final String OPERATION_DEFINITION = "mutation NotifyOfTypingChange($conversationId: ID!, $typing: Boolean) {\n"
      + "  notifyOfTypingChange(conversationId: $conversationId, typing: $typing) {\n"
      + "    __typename\n"
      + "    conversationId\n"
      + "    typing\n"
      + "    userId\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name returned here matches the operation name inside OPERATION_DEFINITION, so both
   * identify the same mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NotifyOfTypingChange";
    }
  };

  private final NotifyOfTypingChangeMutation.Variables variables;

  /**
   * Rejects a null conversationId, matching the ID! declaration in the query; typing is passed on
   * even when null.
   */
  public NotifyOfTypingChangeMutation(@Nonnull String conversationId, @Nullable Boolean typing) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new NotifyOfTypingChangeMutation.Variables(conversationId, typing);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables, so every instance
    // reports the same value.
    return "13ca8c72353b5c0f4d5154aafaa40f44debf551ddded5351aec48d8e7185a204";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NotifyOfTypingChangeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NotifyOfTypingChangeMutation.Data> responseFieldMapper() {
    return new NotifyOfTypingChangeMutation.Data.Mapper();
  }

  @Override
  public NotifyOfTypingChangeMutation.Data wrapData(NotifyOfTypingChangeMutation.Data data) {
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

    private @Nullable Boolean typing;

    Builder() {
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public Builder typing(@Nullable Boolean typing) {
      this.typing = typing;
      return this;
    }

    /**
     * Checks conversationId again before calling the constructor, so a builder that never set it
     * fails here with "conversationId == null".
     */
    public NotifyOfTypingChangeMutation build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new NotifyOfTypingChangeMutation(conversationId, typing);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String conversationId;

    private final @Nullable Boolean typing;

    /**
     * Holds the variables in insertion order, conversationId then typing; it is marked transient,
     * so default Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String conversationId, @Nullable Boolean typing) {
      this.conversationId = conversationId;
      this.typing = typing;
      this.valueMap.put("conversationId", conversationId);
      // A null typing is still stored under its key, so the map always holds exactly two entries.
      this.valueMap.put("typing", typing);
    }

    public @Nonnull String conversationId() {
      return conversationId;
    }

    public @Nullable Boolean typing() {
      return typing;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("conversationId", conversationId);
          // Writes from the final fields rather than from valueMap, in the same order as the map.
          writer.writeBoolean("typing", typing);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single object field takes its arguments from the conversationId and typing variables by
     * name instead of literal values, and the true flag marks it optional, which matches
     * notifyOfTypingChange being nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("notifyOfTypingChange", "notifyOfTypingChange", new UnmodifiableMapBuilder<String, Object>(2)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
        .put("typing", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "typing")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable NotifyOfTypingChange notifyOfTypingChange;

    /**
     * The cached values are volatile so other threads see them. Two threads may both compute a
     * value, but each produces an equal result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable NotifyOfTypingChange notifyOfTypingChange) {
      this.notifyOfTypingChange = notifyOfTypingChange;
    }

    public @Nullable NotifyOfTypingChange notifyOfTypingChange() {
      return this.notifyOfTypingChange;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when the object is absent, so no marshaller is requested from a missing
          // child.
          writer.writeObject($responseFields[0], notifyOfTypingChange != null ? notifyOfTypingChange.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "notifyOfTypingChange=" + notifyOfTypingChange
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotifyOfTypingChangeMutation.Data) {
        NotifyOfTypingChangeMutation.Data that = (NotifyOfTypingChangeMutation.Data) o;
        // Null-safe comparison: two Data instances that both hold a null notifyOfTypingChange are
        // equal.
        return ((this.notifyOfTypingChange == null) ? (that.notifyOfTypingChange == null) : this.notifyOfTypingChange.equals(that.notifyOfTypingChange));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash is computed once. For example, with a null child h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (notifyOfTypingChange == null) ? 0 : notifyOfTypingChange.hashCode();
        $hashCode = h;
        // The flag is set after the hash is stored, so a thread that reads the volatile flag as
        // true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotifyOfTypingChangeMutation.Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for every response it maps.
       */
      final NotifyOfTypingChange.Mapper notifyOfTypingChangeFieldMapper = new NotifyOfTypingChange.Mapper();

      @Override
      public NotifyOfTypingChangeMutation.Data map(ResponseReader reader) {
        // The nested reader passes the sub-object's reader to the child mapper. The result can be
        // null for this optional field and becomes Data's only field.
        final NotifyOfTypingChange notifyOfTypingChange = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NotifyOfTypingChange>() {
          @Override
          public NotifyOfTypingChange read(ResponseReader reader) {
            return notifyOfTypingChangeFieldMapper.map(reader);
          }
        });
        return new NotifyOfTypingChangeMutation.Data(notifyOfTypingChange);
      }
    }
  }

  public static class NotifyOfTypingChange {
    /**
     * The marshaller and the Mapper index this array by position 0 to 3, so reordering its entries
     * would pair names with the wrong values. All four fields are marked non-optional, which
     * matches the constructor's null checks.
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

    public NotifyOfTypingChange(@Nonnull String __typename, @Nonnull String conversationId,
        boolean typing, @Nonnull String userId) {
      // A response that lacks any string field fails here, and the message names that field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.typing = typing;
      this.userId = Utils.checkNotNull(userId, "userId == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * The id of the conversation the user is typing to
     */
    public @Nonnull String conversationId() {
      return this.conversationId;
    }

    /**
     * Whether the user is typing
     */
    public boolean typing() {
      return this.typing;
    }

    /**
     * The id of the user that is typing
     */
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
        $toString = "NotifyOfTypingChange{"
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
      if (o instanceof NotifyOfTypingChange) {
        NotifyOfTypingChange that = (NotifyOfTypingChange) o;
        // The string fields can be dereferenced without null checks because the constructor
        // rejects nulls. The primitive typing is compared with ==.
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
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash,
        // so the field order affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        // Boxing typing gives the standard Boolean hashes, 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(typing).hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotifyOfTypingChange> {
      @Override
      public NotifyOfTypingChange map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readString($responseFields[1]);
        // typing is held as a primitive, so the mapper relies on the field being present, as
        // $responseFields declares.
        final boolean typing = reader.readBoolean($responseFields[2]);
        final String userId = reader.readString($responseFields[3]);
        // The constructor's null checks also apply to mapped responses, so a missing string field
        // aborts mapping instead of producing a partial object.
        return new NotifyOfTypingChange(__typename, conversationId, typing, userId);
      }
    }
  }
}
