/*
 * Describes the ChatTotalUnreadCount GraphQL query for Apollo: the optional mode argument, the
 * query text and how to read the single nullable integer the server returns. Variables keeps mode
 * both as a field and in valueMap, and its marshaller sends the enum's name. Data.Mapper reads
 * chatTotalUnreadCount, whose $responseFields entry ties the field's mode argument to the mode
 * variable.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.TotalUnreadCountMode;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class ChatTotalUnreadCountQuery implements Query<ChatTotalUnreadCountQuery.Data, ChatTotalUnreadCountQuery.Data, ChatTotalUnreadCountQuery.Variables> {
  /**
   * $mode may be left out because its type has no "!".
   */
  public static final String OPERATION_DEFINITION = "query ChatTotalUnreadCount($mode: TotalUnreadCountMode) {\n"
      + "  chatTotalUnreadCount(mode: $mode)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, since the name never changes.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ChatTotalUnreadCount";
    }
  };

  private final ChatTotalUnreadCountQuery.Variables variables;

  /**
   * A null mode is kept and stored in Variables as null.
   */
  public ChatTotalUnreadCountQuery(@Nullable TotalUnreadCountMode mode) {
    variables = new ChatTotalUnreadCountQuery.Variables(mode);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation, returned unchanged.
    return "c81939043ed1f8f90875a99338c27da56e578647cd1cd5efa4d27071756f0332";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ChatTotalUnreadCountQuery.Data wrapData(ChatTotalUnreadCountQuery.Data data) {
    // Response data is used as is, with no wrapping.
    return data;
  }

  @Override
  public ChatTotalUnreadCountQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChatTotalUnreadCountQuery.Data> responseFieldMapper() {
    // Each call returns a new Mapper; it holds no state.
    return new ChatTotalUnreadCountQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects mode before build; leaving it unset builds the query with a null mode.
   */
  public static final class Builder {
    @Nullable
    private TotalUnreadCountMode mode;

    Builder() {
    }

    public Builder mode(@Nullable TotalUnreadCountMode mode) {
      this.mode = mode;
      return this;
    }

    public ChatTotalUnreadCountQuery build() {
      return new ChatTotalUnreadCountQuery(mode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order and
     * accepts the null mode.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final TotalUnreadCountMode mode;

    Variables(@Nullable TotalUnreadCountMode mode) {
      this.mode = mode;
      // mode is put even when null, so valueMap always has the "mode" key.
      this.valueMap.put("mode", mode);
    }

    @Nullable
    public TotalUnreadCountMode mode() {
      return mode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; callers cannot change the stored map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the enum constant's name() string, or null when no mode is set.
          writer.writeString("mode", mode != null ? mode.name() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Marks chatTotalUnreadCount optional (true) and passes it an argument mode taken from the
     * variable named mode rather than from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forInt("chatTotalUnreadCount", "chatTotalUnreadCount", new UnmodifiableMapBuilder<String, Object>(1)
        .put("mode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mode")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Integer chatTotalUnreadCount;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash of 0 must still count as computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Integer chatTotalUnreadCount) {
      this.chatTotalUnreadCount = chatTotalUnreadCount;
    }

    @Nullable
    public Integer chatTotalUnreadCount() {
      return this.chatTotalUnreadCount;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes through the same $responseFields entry Mapper reads, so a null count is passed
          // on as null.
          writer.writeInt($responseFields[0], chatTotalUnreadCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "chatTotalUnreadCount=" + chatTotalUnreadCount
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
        // Two null counts are equal; a null and a number are not.
        return ((this.chatTotalUnreadCount == null) ? (that.chatTotalUnreadCount == null) : this.chatTotalUnreadCount.equals(that.chatTotalUnreadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null count the hash is 1 × 1000003 XOR 0 = 1000003, and the flag still records
        // that it was computed.
        int h = 1;
        h *= 1000003;
        h ^= (chatTotalUnreadCount == null) ? 0 : chatTotalUnreadCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // readInt gives null for a null field, which Data accepts.
        final Integer chatTotalUnreadCount = reader.readInt($responseFields[0]);
        return new Data(chatTotalUnreadCount);
      }
    }
  }
}
