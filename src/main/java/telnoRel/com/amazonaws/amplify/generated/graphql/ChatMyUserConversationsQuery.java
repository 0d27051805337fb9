/*
 * Describes a paged GraphQL query for a list of user conversations and turns its JSON response
 * into immutable Java objects through the Apollo runtime. A caller builds the query from an
 * optional page token and page size, which Variables keeps both as typed fields and as an ordered
 * name-to-value map, and Apollo sends QUERY_DOCUMENT with those values. On the way back,
 * Data.Mapper reads the root field and hands each nested object to the mapper of the matching
 * nested class, from ChatMyUserConversations down to UserConversation, Associated, Conversation
 * and User. Each value class pairs a $responseFields table with a marshaller and a Mapper that
 * walk that table by index, so the table order, the read order and the write order must stay in
 * step. Each value class caches its toString text and hash code after the first call.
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

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, so the
 * runtime's parsed result is handed back unchanged through wrapData.
 */
public final class ChatMyUserConversationsQuery implements Query<ChatMyUserConversationsQuery.Data, ChatMyUserConversationsQuery.Data, ChatMyUserConversationsQuery.Variables> {
  /**
   * Sends the two declared variables, $after and $limit, to chatMyUserConversations and selects
   * every field the nested classes below read. A field added here is ignored unless it is also
   * added to the matching $responseFields table, marshaller and Mapper, and a field removed here
   * leaves a non-null field empty, so its constructor throws.
   */
  public static final String OPERATION_DEFINITION = "query ChatMyUserConversations($after: String, $limit: Int) {\n"
      + "  chatMyUserConversations(after: $after, limit: $limit) {\n"
      + "    __typename\n"
      + "    nextToken\n"
      + "    userConversations {\n"
      + "      __typename\n"
      + "      associated {\n"
      + "        __typename\n"
      + "        conversationId\n"
      + "        notificationEnabled\n"
      + "        userId\n"
      + "        lastReadMessageTime\n"
      + "        unreadCount\n"
      + "        createdAt\n"
      + "      }\n"
      + "      conversation {\n"
      + "        __typename\n"
      + "        createdAt\n"
      + "        id\n"
      + "        name\n"
      + "        metadata\n"
      + "        type\n"
      + "      }\n"
      + "      conversationId\n"
      + "      notificationEnabled\n"
      + "      user {\n"
      + "        __typename\n"
      + "        id\n"
      + "        username\n"
      + "        name\n"
      + "        avatar\n"
      + "      }\n"
      + "      userId\n"
      + "      lastReadMessageTime\n"
      + "      unreadCount\n"
      + "      createdAt\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query needs no fragments, so the document sent is exactly the operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Built once and shared by every instance; the returned name must match the operation name
   * written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ChatMyUserConversations";
    }
  };

  /**
   * Fixed at construction; the query has no setter, so a different page needs a new query object,
   * usually via builder().
   */
  private final ChatMyUserConversationsQuery.Variables variables;

  /**
   * Either argument may be null, which leaves that variable unset in the typed fields but still
   * present as a key in the variables map.
   */
  public ChatMyUserConversationsQuery(@Nullable String after, @Nullable Integer limit) {
    variables = new ChatMyUserConversationsQuery.Variables(after, limit);
  }

  @Override
  public String operationId() {
    // Returns a constant that ignores the variables, so every instance of this query reports the
    // same identifier whatever page token or size it carries.
    return "fc6f7aae27b16ab0ed8cb4f0f5eda286619f0d92547127e3a2fee6163167e6f1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ChatMyUserConversationsQuery.Data wrapData(ChatMyUserConversationsQuery.Data data) {
    // Identity, because the raw and wrapped result types are the same Data class.
    return data;
  }

  @Override
  public ChatMyUserConversationsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChatMyUserConversationsQuery.Data> responseFieldMapper() {
    // Returns a new Mapper on every call, so the nested mapper instances it holds are never shared
    // between two parses.
    return new ChatMyUserConversationsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Preferred entry point when only one of the two variables is needed; anything left unset stays
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, not shared across threads by anything shown; each build() copies the current values
   * into a new query, so the builder can be reused for the next page.
   */
  public static final class Builder {
    @Nullable
    private String after;

    @Nullable
    private Integer limit;

    Builder() {
    }

    /**
     * Passing null clears a value set earlier; the setter returns the builder so calls can be
     * chained.
     */
    public Builder after(@Nullable String after) {
      this.after = after;
      return this;
    }

    /**
     * Accepts any Integer, including zero or a negative number; no range check happens here, so
     * the value is sent as given.
     */
    public Builder limit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Builds a fresh query each time; for example after("t1").limit(20).build() yields variables
     * after="t1", limit=20.
     */
    public ChatMyUserConversationsQuery build() {
      return new ChatMyUserConversationsQuery(after, limit);
    }
  }

  /**
   * Holds the query's two input values twice: as typed fields for the accessors and the
   * marshaller, and as a map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the keys in insertion order, after then limit; it is marked transient
     * so Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String after;

    @Nullable
    private final Integer limit;

    /**
     * Both keys are put even when their values are null, so valueMap() always has exactly the keys
     * "after" and "limit".
     */
    Variables(@Nullable String after, @Nullable Integer limit) {
      this.after = after;
      this.limit = limit;
      this.valueMap.put("after", after);
      this.valueMap.put("limit", limit);
    }

    @Nullable
    public String after() {
      return after;
    }

    @Nullable
    public Integer limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view rather than the map itself, so callers cannot add, remove or
      // change a variable after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables by name in the same order as the map, after then limit, passing null
      // values straight to the writer.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("after", after);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  /**
   * Root of the response: holds the single chatMyUserConversations field, which stays null when
   * the server returns no value for it.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describes the root field; its argument map binds the field's limit and after
     * arguments to the variables of the same names, and true marks the field optional so a missing
     * value reads as null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("chatMyUserConversations", "chatMyUserConversations", new UnmodifiableMapBuilder<String, Object>(2)
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ChatMyUserConversations chatMyUserConversations;

    /**
     * Caches the text built by the first toString call; the field is volatile so a value written
     * by one thread is seen by others, and two racing threads at worst build the same text twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and could not serve as the
     * "not yet computed" marker.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ChatMyUserConversations chatMyUserConversations) {
      this.chatMyUserConversations = chatMyUserConversations;
    }

    @Nullable
    public ChatMyUserConversations chatMyUserConversations() {
      return this.chatMyUserConversations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object; otherwise the child's own marshaller writes
          // its fields under this one.
          writer.writeObject($responseFields[0], chatMyUserConversations != null ? chatMyUserConversations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text nests the child's own toString, so one call renders the whole response tree.
      if ($toString == null) {
        $toString = "Data{"
          + "chatMyUserConversations=" + chatMyUserConversations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatMyUserConversationsQuery.Data) {
        ChatMyUserConversationsQuery.Data that = (ChatMyUserConversationsQuery.Data) o;
        // Null-safe comparison: two Data objects are equal when both children are null or the
        // children are equal by ChatMyUserConversations.equals.
        return (this.chatMyUserConversations == null) ? (that.chatMyUserConversations == null) : this.chatMyUserConversations.equals(that.chatMyUserConversations);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes once and memoizes. With a null child: h = 1 * 1000003 = 1000003, XOR 0 leaves
      // 1000003, which is cached and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (chatMyUserConversations == null) ? 0 : chatMyUserConversations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper and reuses it for the single read each map call makes.
     */
    public static final class Mapper implements ResponseFieldMapper<ChatMyUserConversationsQuery.Data> {
      final ChatMyUserConversations.Mapper chatMyUserConversationsFieldMapper = new ChatMyUserConversations.Mapper();

      @Override
      public ChatMyUserConversationsQuery.Data map(ResponseReader reader) {
        // The reader invokes the callback only when the field holds an object; the result is null
        // otherwise, and Data accepts that null.
        final ChatMyUserConversations chatMyUserConversations = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ChatMyUserConversations>() {
          @Override
          public ChatMyUserConversations read(ResponseReader reader) {
            return chatMyUserConversationsFieldMapper.map(reader);
          }
        });
        return new ChatMyUserConversationsQuery.Data(chatMyUserConversations);
      }
    }
  }

  /**
   * One page of results: the typename, an optional token for the next page, and an optional list
   * of conversation entries.
   */
  public static class ChatMyUserConversations {
    /**
     * Index order here is the order the marshaller writes and the Mapper reads; only __typename is
     * marked non-optional (false), which matches the checkNotNull in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("userConversations", "userConversations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String nextToken;

    @Nullable
    final List<UserConversation> userConversations;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ChatMyUserConversations(@Nonnull String __typename, @Nullable String nextToken,
        @Nullable List<UserConversation> userConversations) {
      // Throws NullPointerException with the given message when __typename is null, so a response
      // without it fails here rather than later in equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nextToken = nextToken;
      this.userConversations = userConversations;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String nextToken() {
      return this.nextToken;
    }

    @Nullable
    public List<UserConversation> userConversations() {
      return this.userConversations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nextToken);
          // Each list element is cast to UserConversation and written through its own marshaller;
          // a null list is passed to the writer as is.
          writer.writeList($responseFields[2], userConversations, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((UserConversation) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChatMyUserConversations{"
          + "__typename=" + __typename + ", "
          + "nextToken=" + nextToken + ", "
          + "userConversations=" + userConversations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChatMyUserConversations) {
        ChatMyUserConversations that = (ChatMyUserConversations) o;
        // Compares __typename directly because the constructor guarantees it is non-null; the list
        // comparison uses List.equals, so the entries must match one by one in the same order.
        return (this.__typename.equals(that.__typename))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken))
         && ((this.userConversations == null) ? (that.userConversations == null) : this.userConversations.equals(that.userConversations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in a fixed order, multiplying by 1000003 before each XOR; int overflow
      // wraps silently, and swapping two fields would change the result, so the order must match
      // equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        h *= 1000003;
        h ^= (userConversations == null) ? 0 : userConversations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChatMyUserConversations> {
      /**
       * Reused for every list element read by one map call.
       */
      final UserConversation.Mapper userConversationFieldMapper = new UserConversation.Mapper();

      @Override
      public ChatMyUserConversations map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nextToken = reader.readString($responseFields[1]);
        // Each list item is read as an object and mapped by the shared nested mapper; a missing
        // list yields null rather than an empty list.
        final List<UserConversation> userConversations = reader.readList($responseFields[2], new ResponseReader.ListReader<UserConversation>() {
          @Override
          public UserConversation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UserConversation>() {
              @Override
              public UserConversation read(ResponseReader reader) {
                return userConversationFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads happen in table order before construction, so a missing __typename surfaces only
        // here, as the constructor's NullPointerException.
        return new ChatMyUserConversations(__typename, nextToken, userConversations);
      }
    }
  }

  /**
   * One conversation entry: a list of Associated records, the optional Conversation and User
   * objects, the two required ids and the numeric and flag fields.
   */
  public static class UserConversation {
    /**
     * Ten entries; conversationId and userId are required custom scalars of type ID, and every
     * other field after __typename is optional. The indexes used in marshal and map refer to this
     * exact order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("associated", "associated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("conversation", "conversation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("notificationEnabled", "notificationEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lastReadMessageTime", "lastReadMessageTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unreadCount", "unreadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Associated> associated;

    @Nullable
    final Conversation conversation;

    @Nonnull
    final String conversationId;

    @Nullable
    final Boolean notificationEnabled;

    @Nullable
    final User user;

    @Nonnull
    final String userId;

    @Nullable
    final Double lastReadMessageTime;

    @Nullable
    final Integer unreadCount;

    @Nullable
    final Double createdAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UserConversation(@Nonnull String __typename, @Nullable List<Associated> associated,
        @Nullable Conversation conversation, @Nonnull String conversationId,
        @Nullable Boolean notificationEnabled, @Nullable User user, @Nonnull String userId,
        @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
        @Nullable Double createdAt) {
      // Only the three fields marked non-optional in the table are checked; each throws
      // NullPointerException with its own message when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.associated = associated;
      this.conversation = conversation;
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.notificationEnabled = notificationEnabled;
      this.user = user;
      this.userId = Utils.checkNotNull(userId, "userId == null");
      this.lastReadMessageTime = lastReadMessageTime;
      this.unreadCount = unreadCount;
      this.createdAt = createdAt;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Associated> associated() {
      return this.associated;
    }

    @Nullable
    public Conversation conversation() {
      return this.conversation;
    }

    @Nonnull
    public String conversationId() {
      return this.conversationId;
    }

    @Nullable
    public Boolean notificationEnabled() {
      return this.notificationEnabled;
    }

    @Nullable
    public User user() {
      return this.user;
    }

    @Nonnull
    public String userId() {
      return this.userId;
    }

    @Nullable
    public Double lastReadMessageTime() {
      return this.lastReadMessageTime;
    }

    @Nullable
    public Integer unreadCount() {
      return this.unreadCount;
    }

    @Nullable
    public Double createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same list pattern as above: each element is cast to Associated and written with its
          // own marshaller.
          writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Associated) value).marshaller());
            }
          });
          writer.writeObject($responseFields[2], conversation != null ? conversation.marshaller() : null);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because entry
          // 3 was built with forCustomType, and moving entries in the table breaks it at run time
          // with ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], conversationId);
          writer.writeBoolean($responseFields[4], notificationEnabled);
          writer.writeObject($responseFields[5], user != null ? user.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], userId);
          writer.writeDouble($responseFields[7], lastReadMessageTime);
          writer.writeInt($responseFields[8], unreadCount);
          writer.writeDouble($responseFields[9], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserConversation{"
          + "__typename=" + __typename + ", "
          + "associated=" + associated + ", "
          + "conversation=" + conversation + ", "
          + "conversationId=" + conversationId + ", "
          + "notificationEnabled=" + notificationEnabled + ", "
          + "user=" + user + ", "
          + "userId=" + userId + ", "
          + "lastReadMessageTime=" + lastReadMessageTime + ", "
          + "unreadCount=" + unreadCount + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserConversation) {
        UserConversation that = (UserConversation) o;
        // Double.equals is used for the two time fields, so NaN equals NaN while 0.0 and -0.0 are
        // not equal, unlike a == comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.associated == null) ? (that.associated == null) : this.associated.equals(that.associated))
         && ((this.conversation == null) ? (that.conversation == null) : this.conversation.equals(that.conversation))
         && (this.conversationId.equals(that.conversationId))
         && ((this.notificationEnabled == null) ? (that.notificationEnabled == null) : this.notificationEnabled.equals(that.notificationEnabled))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && (this.userId.equals(that.userId))
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes over ten fields; because the two Double and one Integer
      // fields go through their hashCode, the result agrees with equals, including the NaN and
      // signed-zero cases.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (associated == null) ? 0 : associated.hashCode();
        h *= 1000003;
        h ^= (conversation == null) ? 0 : conversation.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= (notificationEnabled == null) ? 0 : notificationEnabled.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= (lastReadMessageTime == null) ? 0 : lastReadMessageTime.hashCode();
        h *= 1000003;
        h ^= (unreadCount == null) ? 0 : unreadCount.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested type so a page of many entries reuses three mapper
     * instances instead of creating them per entry.
     */
    public static final class Mapper implements ResponseFieldMapper<UserConversation> {
      final Associated.Mapper associatedFieldMapper = new Associated.Mapper();

      final Conversation.Mapper conversationFieldMapper = new Conversation.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public UserConversation map(ResponseReader reader) {
        // Reads follow table indexes 0 through 9 in order; the field values come from the reader,
        // so changing a read index without changing the table reads the wrong field.
        final String __typename = reader.readString($responseFields[0]);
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
        final Conversation conversation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Conversation>() {
          @Override
          public Conversation read(ResponseReader reader) {
            return conversationFieldMapper.map(reader);
          }
        });
        // readCustomType returns the value produced for the ID scalar and it is assigned to a
        // String here; this works only while that scalar is handled as a String.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Boolean notificationEnabled = reader.readBoolean($responseFields[4]);
        final User user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[7]);
        final Integer unreadCount = reader.readInt($responseFields[8]);
        final Double createdAt = reader.readDouble($responseFields[9]);
        // The constructor checks __typename, conversationId and userId, so a response entry
        // lacking any of them aborts the whole parse with NullPointerException.
        return new UserConversation(__typename, associated, conversation, conversationId, notificationEnabled, user, userId, lastReadMessageTime, unreadCount, createdAt);
      }
    }
  }

  /**
   * Flat record with no nested objects; it repeats the scalar fields that UserConversation itself
   * selects, and is read from the associated list.
   */
  public static class Associated {
    /**
     * Seven entries; conversationId and userId are required ID scalars and the remaining four
     * after __typename are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("notificationEnabled", "notificationEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lastReadMessageTime", "lastReadMessageTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unreadCount", "unreadCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String conversationId;

    @Nullable
    final Boolean notificationEnabled;

    @Nonnull
    final String userId;

    @Nullable
    final Double lastReadMessageTime;

    @Nullable
    final Integer unreadCount;

    @Nullable
    final Double createdAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Associated(@Nonnull String __typename, @Nonnull String conversationId,
        @Nullable Boolean notificationEnabled, @Nonnull String userId,
        @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
        @Nullable Double createdAt) {
      // The three required fields are checked in constructor order, so when several are null the
      // first message thrown names __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.notificationEnabled = notificationEnabled;
      this.userId = Utils.checkNotNull(userId, "userId == null");
      this.lastReadMessageTime = lastReadMessageTime;
      this.unreadCount = unreadCount;
      this.createdAt = createdAt;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String conversationId() {
      return this.conversationId;
    }

    @Nullable
    public Boolean notificationEnabled() {
      return this.notificationEnabled;
    }

    @Nonnull
    public String userId() {
      return this.userId;
    }

    @Nullable
    public Double lastReadMessageTime() {
      return this.lastReadMessageTime;
    }

    @Nullable
    public Integer unreadCount() {
      return this.unreadCount;
    }

    @Nullable
    public Double createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Entries 1 and 3 were built with forCustomType, which is what makes these two casts
          // hold.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], conversationId);
          writer.writeBoolean($responseFields[2], notificationEnabled);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], userId);
          writer.writeDouble($responseFields[4], lastReadMessageTime);
          writer.writeInt($responseFields[5], unreadCount);
          writer.writeDouble($responseFields[6], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Associated{"
          + "__typename=" + __typename + ", "
          + "conversationId=" + conversationId + ", "
          + "notificationEnabled=" + notificationEnabled + ", "
          + "userId=" + userId + ", "
          + "lastReadMessageTime=" + lastReadMessageTime + ", "
          + "unreadCount=" + unreadCount + ", "
          + "createdAt=" + createdAt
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
        // Required fields compare directly; each nullable one is equal only when both sides are
        // null or both are equal by equals.
        return (this.__typename.equals(that.__typename))
         && (this.conversationId.equals(that.conversationId))
         && ((this.notificationEnabled == null) ? (that.notificationEnabled == null) : this.notificationEnabled.equals(that.notificationEnabled))
         && (this.userId.equals(that.userId))
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven fields in table order; with every nullable field null, those steps reduce to a
      // multiply by 1000003 and an XOR with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= (notificationEnabled == null) ? 0 : notificationEnabled.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= (lastReadMessageTime == null) ? 0 : lastReadMessageTime.hashCode();
        h *= 1000003;
        h ^= (unreadCount == null) ? 0 : unreadCount.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested objects, so it needs no child mappers; it reads the seven fields by index and
     * builds the record.
     */
    public static final class Mapper implements ResponseFieldMapper<Associated> {
      @Override
      public Associated map(ResponseReader reader) {
        // A null from any of the three required reads is rejected only by the constructor that
        // follows.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean notificationEnabled = reader.readBoolean($responseFields[2]);
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[4]);
        final Integer unreadCount = reader.readInt($responseFields[5]);
        final Double createdAt = reader.readDouble($responseFields[6]);
        return new Associated(__typename, conversationId, notificationEnabled, userId, lastReadMessageTime, unreadCount, createdAt);
      }
    }
  }

  /**
   * Conversation details nested in an entry; id, name and type are required and createdAt and
   * metadata may be null.
   */
  public static class Conversation {
    /**
     * Entries 2 and 4 are custom scalars: id uses the ID type and metadata uses the other
     * CustomType constant, and both are held as String in this class.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Double createdAt;

    @Nonnull
    final String id;

    @Nonnull
    final String name;

    @Nullable
    final String metadata;

    @Nonnull
    final String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Conversation(@Nonnull String __typename, @Nullable Double createdAt, @Nonnull String id,
        @Nonnull String name, @Nullable String metadata, @Nonnull String type) {
      // Four of the six fields are checked: __typename, id, name and type; a null in any of them
      // throws NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.metadata = metadata;
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double createdAt() {
      return this.createdAt;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nonnull
    public String name() {
      return this.name;
    }

    @Nullable
    public String metadata() {
      return this.metadata;
    }

    @Nonnull
    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          writer.writeString($responseFields[3], name);
          // metadata may be null; it is passed to writeCustom with whatever String value it holds,
          // which is then converted for the metadata scalar.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], metadata);
          writer.writeString($responseFields[5], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Conversation{"
          + "__typename=" + __typename + ", "
          + "createdAt=" + createdAt + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "metadata=" + metadata + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Conversation) {
        Conversation that = (Conversation) o;
        // Field comparisons follow the table order, and any difference ends the check early
        // through the && chain.
        return (this.__typename.equals(that.__typename))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && (this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same six fields as equals, so two equal Conversation objects always produce the
      // same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Conversation> {
      @Override
      public Conversation map(ResponseReader reader) {
        // Both custom-scalar reads return values that are assigned to String, matching the field
        // types above.
        final String __typename = reader.readString($responseFields[0]);
        final Double createdAt = reader.readDouble($responseFields[1]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String metadata = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String type = reader.readString($responseFields[5]);
        return new Conversation(__typename, createdAt, id, name, metadata, type);
      }
    }
  }

  /**
   * User details nested in an entry; avatar is the only optional field besides none of the others,
   * which are all required.
   */
  public static class User {
    /**
     * Five entries; id is the only custom scalar, and avatar is the only entry marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nonnull
    final String username;

    @Nonnull
    final String name;

    @Nullable
    final String avatar;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public User(@Nonnull String __typename, @Nonnull String id, @Nonnull String username,
        @Nonnull String name, @Nullable String avatar) {
      // The four required fields are checked in order; avatar is stored without a check because it
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.username = Utils.checkNotNull(username, "username == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.avatar = avatar;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nonnull
    public String username() {
      return this.username;
    }

    @Nonnull
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatar() {
      return this.avatar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], username);
          writer.writeString($responseFields[3], name);
          // A null avatar is handed to the writer as null, matching its optional flag in the
          // table.
          writer.writeString($responseFields[4], avatar);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "username=" + username + ", "
          + "name=" + name + ", "
          + "avatar=" + avatar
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
        // Required fields use direct equals; avatar is compared null-safely because it may be
        // absent.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.username.equals(that.username))
         && (this.name.equals(that.name))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, two users differing only in avatar, one null and one set, give different
      // inputs to the last XOR, 0 versus the string's hash, so they almost always hash apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        // Reads the five fields by table index and leaves the null checks to the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String username = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String avatar = reader.readString($responseFields[4]);
        return new User(__typename, id, username, name, avatar);
      }
    }
  }
}
