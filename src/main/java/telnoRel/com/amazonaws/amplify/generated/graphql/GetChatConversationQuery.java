/*
 * Describes one GraphQL query that fetches a single chat conversation by its ID, and turns the
 * server's reply into immutable Java objects. A caller builds the query from a conversationId,
 * either directly or through Builder; the Apollo client sends queryDocument() with variables() and
 * passes the reply to responseFieldMapper(). Parsing runs top-down: Data.Mapper reads
 * chatConversation, ChatConversation.Mapper reads its scalars and the associated list,
 * Associated.Mapper reads each entry and its user, and User.Mapper reads the name. Each model's
 * marshaller() walks the same $responseFields array in the same order to write a value back out,
 * so each array is the one field description shared by reading and writing.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.CustomType;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetChatConversationQuery implements Query<GetChatConversationQuery.Data, GetChatConversationQuery.Data, GetChatConversationQuery.Variables> {
  /**
   * The selection set here must match the $responseFields arrays of the nested classes, because
   * the mappers read only the fields listed there; __typename is selected at every level because
   * each constructor rejects a null __typename.
   */
  public static final String OPERATION_DEFINITION = "query GetChatConversation($conversationId: ID!) {\n"
      + "  chatConversation(conversationId: $conversationId) {\n"
      + "    __typename\n"
      + "    associated {\n"
      + "      __typename\n"
      + "      user {\n"
      + "        __typename\n"
      + "        name\n"
      + "      }\n"
      + "      userId\n"
      + "    }\n"
      + "    conversationId\n"
      + "    lastReadMessageTime\n"
      + "    unreadCount\n"
      + "  }\n"
      + "}";

  /**
   * The sent document is the operation text alone, with nothing appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, so every query object reports the same operation name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetChatConversation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a query object always sends the same
   * conversationId.
   */
  private final GetChatConversationQuery.Variables variables;

  /**
   * The variable is declared ID! in the query text, so a null value is rejected here with a
   * NullPointerException instead of being sent.
   */
  public GetChatConversationQuery(@Nonnull String conversationId) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new GetChatConversationQuery.Variables(conversationId);
  }

  @Override
  public String operationId() {
    // A constant that does not depend on the variables, so every instance of this query reports
    // the same identifier.
    return "e479572a954ca7950b755f0594e4d833873db7906d7aaa4fd4aa3acb9de410ef";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is used both as the parsed type and as the wrapped result type, so the parsed value is
   * returned unchanged.
   */
  @Override
  public GetChatConversationQuery.Data wrapData(GetChatConversationQuery.Data data) {
    return data;
  }

  @Override
  public GetChatConversationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetChatConversationQuery.Data> responseFieldMapper() {
    // A new mapper is created on each call; it holds its own child mappers for the nested objects.
    return new GetChatConversationQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only sets the single variable; the query itself is created and validated in build().
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation; build() fails until conversationId(...) has been
     * called with a non-null value.
     */
    @Nonnull
    private String conversationId;

    Builder() {
    }

    /**
     * Stores the value without checking it; a null is caught later by build().
     */
    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public GetChatConversationQuery build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new GetChatConversationQuery(conversationId);
    }
  }

  /**
   * Keeps the variable twice: as a typed field for the marshaller and in valueMap for callers that
   * read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String conversationId;

    Variables(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      // The key must match the $conversationId variable name in OPERATION_DEFINITION.
      this.valueMap.put("conversationId", conversationId);
    }

    @Nonnull
    public String conversationId() {
      return conversationId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string even though the schema type is ID.
          writer.writeString("conversationId", conversationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map says chatConversation's conversationId argument refers to the
     * conversationId variable rather than a literal value; the true flag marks the field optional,
     * so a null chatConversation is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("chatConversation", "chatConversation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ChatConversation chatConversation;

    /**
     * Cached on first toString(); caching is sound because every field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mark an empty cache.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ChatConversation chatConversation) {
      this.chatConversation = chatConversation;
    }

    @Nullable
    public ChatConversation chatConversation() {
      return this.chatConversation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When chatConversation is null, a null marshaller is passed, so the field is written as
          // null.
          writer.writeObject($responseFields[0], chatConversation != null ? chatConversation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "chatConversation=" + chatConversation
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
        return ((this.chatConversation == null) ? (that.chatConversation == null) : this.chatConversation.equals(that.chatConversation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null chatConversation, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (chatConversation == null) ? 0 : chatConversation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on each map() call.
       */
      final ChatConversation.Mapper chatConversationFieldMapper = new ChatConversation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader hands the nested object's reader to ChatConversation.Mapper, which
        // builds the value.
        final ChatConversation chatConversation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ChatConversation>() {
          @Override
          public ChatConversation read(ResponseReader reader) {
            return chatConversationFieldMapper.map(reader);
          }
        });
        return new Data(chatConversation);
      }
    }
  }

  public static class ChatConversation {
    /**
     * The marshaller and Mapper address these entries by position 0 to 4, so reordering them would
     * pair values with the wrong fields; only __typename and conversationId are marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("associated", "associated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lastReadMessageTime", "lastReadMessageTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unreadCount", "unreadCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Associated> associated;

    @Nonnull
    final String conversationId;

    @Nullable
    final Double lastReadMessageTime;

    @Nullable
    final Integer unreadCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ChatConversation(@Nonnull String __typename, @Nullable List<Associated> associated,
        @Nonnull String conversationId, @Nullable Double lastReadMessageTime,
        @Nullable Integer unreadCount) {
      // __typename and conversationId are checked here, so a reply without them fails at
      // construction with a NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.associated = associated;
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.lastReadMessageTime = lastReadMessageTime;
      this.unreadCount = unreadCount;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Associated> associated() {
      return this.associated;
    }

    @Nonnull
    public String conversationId() {
      return this.conversationId;
    }

    @Nullable
    public Double lastReadMessageTime() {
      return this.lastReadMessageTime;
    }

    @Nullable
    public Integer unreadCount() {
      return this.unreadCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Every list element is cast to Associated, so the list must hold only Associated
          // values; a null list is handed to writeList as is.
          writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Associated) value).marshaller());
            }
          });
          // The cast holds because entry 2 was created with forCustomType; the value is written as
          // an ID through CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], conversationId);
          writer.writeDouble($responseFields[3], lastReadMessageTime);
          writer.writeInt($responseFields[4], unreadCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChatConversation{"
          + "__typename=" + __typename + ", "
          + "associated=" + associated + ", "
          + "conversationId=" + conversationId + ", "
          + "lastReadMessageTime=" + lastReadMessageTime + ", "
          + "unreadCount=" + unreadCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatConversation) {
        ChatConversation that = (ChatConversation) o;
        // Compares all five fields, with null checks on the three optional ones; List.equals
        // compares element by element, so Associated.equals decides list equality.
        return (this.__typename.equals(that.__typename))
         && ((this.associated == null) ? (that.associated == null) : this.associated.equals(that.associated))
         && (this.conversationId.equals(that.conversationId))
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so the order
        // of the steps changes the result; a null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (associated == null) ? 0 : associated.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= (lastReadMessageTime == null) ? 0 : lastReadMessageTime.hashCode();
        h *= 1000003;
        h ^= (unreadCount == null) ? 0 : unreadCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChatConversation> {
      /**
       * One Associated.Mapper is shared by every element of the associated list.
       */
      final Associated.Mapper associatedFieldMapper = new Associated.Mapper();

      @Override
      public ChatConversation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each list element, the ListReader opens the element as an object and delegates it to
        // associatedFieldMapper.
        final List<Associated> associated = reader.readList($responseFields[1], new ResponseReader.ListReader<Associated>() {
          @Override
          public Associated read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Associated>() {
              @Override
              public Associated read(ResponseReader reader) {
                return associatedFieldMapper.map(reader);
              }
            });
          }
        });
        // The raw ID value is converted through the CustomType.ID entry and returned as a String.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[3]);
        final Integer unreadCount = reader.readInt($responseFields[4]);
        // The constructor applies the non-null checks to the values read above.
        return new ChatConversation(__typename, associated, conversationId, lastReadMessageTime, unreadCount);
      }
    }
  }

  public static class Associated {
    /**
     * Read and written by position 0 to 2; user may be null, while __typename and userId must be
     * present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final User user;

    @Nonnull
    final String userId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Associated(@Nonnull String __typename, @Nullable User user, @Nonnull String userId) {
      // __typename and userId are required; user may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
      this.userId = Utils.checkNotNull(userId, "userId == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Nonnull
    public String userId() {
      return this.userId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null user is written as a null object, not skipped.
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
          // Cast and ID handling match conversationId in ChatConversation.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], userId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Associated{"
          + "__typename=" + __typename + ", "
          + "user=" + user + ", "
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
      if (o instanceof Associated) {
        Associated that = (Associated) o;
        // user is compared with a null check because it is optional; the two required fields are
        // compared directly.
        return (this.__typename.equals(that.__typename))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && (this.userId.equals(that.userId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing scheme as the other classes, over __typename, user and userId in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Associated> {
      /**
       * One User.Mapper is reused for every Associated that this mapper reads.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Associated map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested user object is delegated to userFieldMapper.
        final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // userId is read as an ID custom type and returned as a String.
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Associated(__typename, user, userId);
      }
    }
  }

  public static class User {
    /**
     * Entry 0 is required and entry 1 optional; the marshaller and Mapper depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public User(@Nonnull String __typename, @Nullable String name) {
      // Only __typename is required; a null name is kept as is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null name is written as a null string value.
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // name is compared with a null check because it is optional.
        return (this.__typename.equals(that.__typename))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null name, h = (1000003 ^ __typename.hashCode()) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        // Reads the two fields in the same order as $responseFields, then builds the User, which
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new User(__typename, name);
      }
    }
  }
}
