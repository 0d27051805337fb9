/*
 * Sends one GraphQL query that fetches a one-to-one conversation for a given user id, and turns
 * the JSON response into immutable Java objects. The outer class holds the query text, the single
 * userId variable and the operation name. The nested classes Data,
 * RetrieveOneToOneConversationWithUser, Messages and Message mirror the nesting levels of the
 * selection. Data.Mapper reads the root object and passes it to the conversation mapper, which
 * passes the messages page to Messages.Mapper, which maps each list item with Message.Mapper. Each
 * level's marshaller writes the same fields back in the same order, and each level caches its
 * toString and hashCode after the first call.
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

public final class RetrieveOneToOneConversationWithUserQuery implements Query<RetrieveOneToOneConversationWithUserQuery.Data, RetrieveOneToOneConversationWithUserQuery.Data, RetrieveOneToOneConversationWithUserQuery.Variables> {
  /**
   * The fields selected here must stay in step with the $responseFields arrays of the nested
   * classes, because the mappers read only the fields listed in those arrays. Declaring $userId as
   * ID! makes the variable required for every request.
   */
  public static final String OPERATION_DEFINITION = "query RetrieveOneToOneConversationWithUser($userId: ID!) {\n"
      + "  retrieveOneToOneConversationWithUser(userId: $userId) {\n"
      + "    __typename\n"
      + "    createdAt\n"
      + "    id\n"
      + "    messages {\n"
      + "      __typename\n"
      + "      messages {\n"
      + "        __typename\n"
      + "        conversationId\n"
      + "        createdAt\n"
      + "        id\n"
      + "        isSent\n"
      + "        sender\n"
      + "      }\n"
      + "      nextToken\n"
      + "    }\n"
      + "    name\n"
      + "    metadata\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same text as OPERATION_DEFINITION, and this is the copy that queryDocument()
   * returns. Any edit to the query has to be made to both constants to keep them identical.
   */
  public static final String QUERY_DOCUMENT = "query RetrieveOneToOneConversationWithUser($userId: ID!) {\n"
      + "  retrieveOneToOneConversationWithUser(userId: $userId) {\n"
      + "    __typename\n"
      + "    createdAt\n"
      + "    id\n"
      + "    messages {\n"
      + "      __typename\n"
      + "      messages {\n"
      + "        __typename\n"
      + "        conversationId\n"
      + "        createdAt\n"
      + "        id\n"
      + "        isSent\n"
      + "        sender\n"
      + "      }\n"
      + "      nextToken\n"
      + "    }\n"
      + "    name\n"
      + "    metadata\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance is returned by name() for every query object. The string matches the
   * operation name written in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RetrieveOneToOneConversationWithUser";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final RetrieveOneToOneConversationWithUserQuery.Variables variables;

  public RetrieveOneToOneConversationWithUserQuery(@Nonnull String userId) {
    // A null userId is rejected here, before Variables is built, so a Variables object reached
    // through this constructor never holds null.
    Utils.checkNotNull(userId, "userId == null");
    variables = new RetrieveOneToOneConversationWithUserQuery.Variables(userId);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that is the same for every instance, whatever userId was
    // given.
    return "da80ad491f7c1bac67bc2ecde3d58a66998d3021d827903b8174a6452a6bfef1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RetrieveOneToOneConversationWithUserQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RetrieveOneToOneConversationWithUserQuery.Data> responseFieldMapper(
      ) {
    // Returns a fresh mapper on each call. Each Data.Mapper creates its own chain of child
    // mappers, and these keep no state from one response to the next.
    return new RetrieveOneToOneConversationWithUserQuery.Data.Mapper();
  }

  @Override
  public RetrieveOneToOneConversationWithUserQuery.Data wrapData(
      RetrieveOneToOneConversationWithUserQuery.Data data) {
    // The query's data type and its wrapped type are both Data, so the value is returned
    // unchanged.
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
   * userId starts as null, and build() rejects that case, so userId(...) must be called before
   * build(). If the setter is called twice, the last value wins.
   */
  public static final class Builder {
    private @Nonnull String userId;

    Builder() {
    }

    public Builder userId(@Nonnull String userId) {
      this.userId = userId;
      return this;
    }

    public RetrieveOneToOneConversationWithUserQuery build() {
      // This check repeats the constructor's own null check, so a missing userId fails here before
      // any query object is created.
      Utils.checkNotNull(userId, "userId == null");
      return new RetrieveOneToOneConversationWithUserQuery(userId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * An insertion-ordered map that mirrors the single variable. Marking it transient means it is
     * skipped if the object is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String userId;

    Variables(@Nonnull String userId) {
      this.userId = userId;
      // The map is filled only here. valueMap() exposes it through an unmodifiable view, so
      // callers can read the variables but cannot add or remove any.
      this.valueMap.put("userId", userId);
    }

    public @Nonnull String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the same name as $userId in the query text. A different key
          // would leave the query's required variable unset.
          writer.writeString("userId", userId);
        }
      };
    }
  }

  /**
   * Retrieve of a private conversation between two users.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. Its argument map binds the userId argument to the query
     * variable named userId, so the value is supplied when the request is made. The true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("retrieveOneToOneConversationWithUser", "retrieveOneToOneConversationWithUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the root field. Data is still built in that case,
     * with this field left empty.
     */
    final @Nullable RetrieveOneToOneConversationWithUser retrieveOneToOneConversationWithUser;

    /**
     * These three fields hold the cached results of toString and hashCode. The caches stay valid
     * because every data field is final and set only in the constructor.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable RetrieveOneToOneConversationWithUser retrieveOneToOneConversationWithUser) {
      this.retrieveOneToOneConversationWithUser = retrieveOneToOneConversationWithUser;
    }

    public @Nullable RetrieveOneToOneConversationWithUser retrieveOneToOneConversationWithUser() {
      return this.retrieveOneToOneConversationWithUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no conversation, a null marshaller is passed, so the root field is
          // written as null rather than skipped.
          writer.writeObject($responseFields[0], retrieveOneToOneConversationWithUser != null ? retrieveOneToOneConversationWithUser.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both find the cache empty and build the string at the same time. Both
      // results are equal, so whichever write lands last does no harm.
      if ($toString == null) {
        $toString = "Data{"
          + "retrieveOneToOneConversationWithUser=" + retrieveOneToOneConversationWithUser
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
        // Uses a null-safe comparison: two Data objects whose conversations are both null are
        // equal, and null never equals a non-null conversation.
        return (this.retrieveOneToOneConversationWithUser == null) ? (that.retrieveOneToOneConversationWithUser == null) : this.retrieveOneToOneConversationWithUser.equals(that.retrieveOneToOneConversationWithUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example with a null conversation: h = 1, then 1 × 1000003 = 1000003, then 1000003
        // ^ 0 = 1000003. That value is what gets stored.
        int h = 1;
        h *= 1000003;
        h ^= (retrieveOneToOneConversationWithUser == null) ? 0 : retrieveOneToOneConversationWithUser.hashCode();
        // The value is written before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash, never the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every call to map.
       */
      final RetrieveOneToOneConversationWithUser.Mapper retrieveOneToOneConversationWithUserFieldMapper = new RetrieveOneToOneConversationWithUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader locates the field through $responseFields[0] and calls the nested
        // ObjectReader only when the field holds an object. The resulting conversation is passed
        // straight to the Data constructor.
        final RetrieveOneToOneConversationWithUser retrieveOneToOneConversationWithUser = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RetrieveOneToOneConversationWithUser>() {
          @Override
          public RetrieveOneToOneConversationWithUser read(ResponseReader reader) {
            return retrieveOneToOneConversationWithUserFieldMapper.map(reader);
          }
        });
        return new Data(retrieveOneToOneConversationWithUser);
      }
    }
  }

  /**
   * Retrieve of a private conversation between two users.
   */
  public static class RetrieveOneToOneConversationWithUser {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("messages", "messages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Double createdAt;

    final @Nonnull String id;

    final @Nullable Messages messages;

    final @Nonnull String name;

    final @Nullable String metadata;

    final @Nonnull String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RetrieveOneToOneConversationWithUser(@Nonnull String __typename, @Nullable Double createdAt, @Nonnull String id, @Nullable Messages messages, @Nonnull String name, @Nullable String metadata, @Nonnull String type) {
      // Only the four fields marked non-null are checked. The nullable createdAt, messages and
      // metadata are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.messages = messages;
      this.name = Utils.checkNotNull(name, "name == null");
      this.metadata = metadata;
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Double createdAt() {
      return this.createdAt;
    }

    public @Nonnull String id() {
      return this.id;
    }

    /**
     * Messages in this private conversation.
     */
    public @Nullable Messages messages() {
      return this.messages;
    }

    /**
     * The conversation name.
     */
    public @Nonnull String name() {
      return this.name;
    }

    /**
     * Optional metadata for the conversation.
     */
    public @Nullable String metadata() {
      return this.metadata;
    }

    /**
     * The conversation type.
     */
    public @Nonnull String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], createdAt);
          // The cast is needed because the array is typed as plain ResponseField, while
          // writeCustom takes the custom-type subtype. Only entries 2 and 5 were built with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
          // When messages is null, a null marshaller is passed, which writes the field as null,
          // just as the root field is handled in Data.
          writer.writeObject($responseFields[3], messages != null ? messages.marshaller() : null);
          writer.writeString($responseFields[4], name);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], metadata);
          writer.writeString($responseFields[6], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RetrieveOneToOneConversationWithUser{"
          + "__typename=" + __typename + ", "
          + "createdAt=" + createdAt + ", "
          + "id=" + id + ", "
          + "messages=" + messages + ", "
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
      if (o instanceof RetrieveOneToOneConversationWithUser) {
        RetrieveOneToOneConversationWithUser that = (RetrieveOneToOneConversationWithUser) o;
        // Fields the constructor guarantees to be non-null are compared directly, and the nullable
        // ones go through a null check first. Because createdAt is compared with Double.equals,
        // two NaN values count as equal, while 0.0 and -0.0 do not.
        return this.__typename.equals(that.__typename)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && this.id.equals(that.id)
         && ((this.messages == null) ? (that.messages == null) : this.messages.equals(that.messages))
         && this.name.equals(that.name)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-xor scheme as Data, applied to seven fields in declaration
        // order, with null contributing 0. Changing the order of the steps changes every hash
        // value, though equality is not affected.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (messages == null) ? 0 : messages.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<RetrieveOneToOneConversationWithUser> {
      /**
       * Created once per conversation Mapper and reused for every mapped conversation.
       */
      final Messages.Mapper messagesFieldMapper = new Messages.Mapper();

      @Override
      public RetrieveOneToOneConversationWithUser map(ResponseReader reader) {
        // Each value is read through its entry in $responseFields, and the seven values are passed
        // to the constructor in the same order. A null in a non-null field such as id or name
        // fails in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Double createdAt = reader.readDouble($responseFields[1]);
        // The ID custom type is read into a String here, so the id is kept as text.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Messages messages = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Messages>() {
          @Override
          public Messages read(ResponseReader reader) {
            return messagesFieldMapper.map(reader);
          }
        });
        final String name = reader.readString($responseFields[4]);
        // metadata is declared with the AWSJSON custom type and is read into a String, so any JSON
        // parsing is left to the caller.
        final String metadata = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String type = reader.readString($responseFields[6]);
        return new RetrieveOneToOneConversationWithUser(__typename, createdAt, id, messages, name, metadata, type);
      }
    }
  }

  /**
   * Messages in this private conversation.
   */
  public static class Messages {
    /**
     * Defines three positions, at indices 0 to 2, and these are used by both the marshaller and
     * the Mapper. Both the message list and nextToken are marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("messages", "messages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    /**
     * Holds the list that is passed in, unchanged. The cached hashCode and toString reflect the
     * list's contents at their first call.
     */
    final @Nullable List<Message> messages;

    /**
     * Stored exactly as received, with no checks. A null value is kept as null.
     */
    final @Nullable String nextToken;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Messages(@Nonnull String __typename, @Nullable List<Message> messages, @Nullable String nextToken) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.messages = messages;
      this.nextToken = nextToken;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Message> messages() {
      return this.messages;
    }

    public @Nullable String nextToken() {
      return this.nextToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to Message and written through that Message's own
          // marshaller. A null list is handed to writeList as null.
          writer.writeList($responseFields[1], messages, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Message) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Messages{"
          + "__typename=" + __typename + ", "
          + "messages=" + messages + ", "
          + "nextToken=" + nextToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Messages) {
        Messages that = (Messages) o;
        return this.__typename.equals(that.__typename)
         && ((this.messages == null) ? (that.messages == null) : this.messages.equals(that.messages))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (messages == null) ? 0 : messages.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Messages> {
      final Message.Mapper messageFieldMapper = new Message.Mapper();

      @Override
      public Messages map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reading takes two levels: the ListReader is called for each list item, and each item is
        // then read as an object by the shared Message.Mapper.
        final List<Message> messages = reader.readList($responseFields[1], new ResponseReader.ListReader<Message>() {
          @Override
          public Message read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Message>() {
              @Override
              public Message read(ResponseReader reader) {
                return messageFieldMapper.map(reader);
              }
            });
          }
        });
        final String nextToken = reader.readString($responseFields[2]);
        return new Messages(__typename, messages, nextToken);
      }
    }
  }

  /**
   * Message to be sent or received within a conversation.
   */
  public static class Message {
    /**
     * Lists six fields in fixed order, with conversationId and id read as ID custom types.
     * createdAt, isSent and sender are marked nullable, matching their fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSent", "isSent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sender", "sender", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String conversationId;

    final @Nullable Double createdAt;

    final @Nonnull String id;

    final @Nullable Boolean isSent;

    final @Nullable String sender;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for __typename, conversationId and id. createdAt, isSent and sender are stored
     * as given, and may be null.
     */
    public Message(@Nonnull String __typename, @Nonnull String conversationId, @Nullable Double createdAt, @Nonnull String id, @Nullable Boolean isSent, @Nullable String sender) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.isSent = isSent;
      this.sender = sender;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String conversationId() {
      return this.conversationId;
    }

    public @Nullable Double createdAt() {
      return this.createdAt;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable Boolean isSent() {
      return this.isSent;
    }

    public @Nullable String sender() {
      return this.sender;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], conversationId);
          writer.writeDouble($responseFields[2], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeBoolean($responseFields[4], isSent);
          writer.writeString($responseFields[5], sender);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Message{"
          + "__typename=" + __typename + ", "
          + "conversationId=" + conversationId + ", "
          + "createdAt=" + createdAt + ", "
          + "id=" + id + ", "
          + "isSent=" + isSent + ", "
          + "sender=" + sender
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Message) {
        Message that = (Message) o;
        // Non-null fields are compared directly and nullable ones are checked for null first. For
        // example, two messages that differ only because one has isSent null and the other has
        // false are not equal.
        return this.__typename.equals(that.__typename)
         && this.conversationId.equals(that.conversationId)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && this.id.equals(that.id)
         && ((this.isSent == null) ? (that.isSent == null) : this.isSent.equals(that.isSent))
         && ((this.sender == null) ? (that.sender == null) : this.sender.equals(that.sender));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example of the first step: with h = 1, multiplying gives 1000003, which is then
        // xored with __typename's hash. The same step then repeats for each later field, in
        // declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= conversationId.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (isSent == null) ? 0 : isSent.hashCode();
        h *= 1000003;
        h ^= (sender == null) ? 0 : sender.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Message> {
      @Override
      public Message map(ResponseReader reader) {
        // The read order matches the array indices 0 to 5 and the constructor's argument order.
        // The two ID fields are read as Strings through readCustomType.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double createdAt = reader.readDouble($responseFields[2]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Boolean isSent = reader.readBoolean($responseFields[4]);
        final String sender = reader.readString($responseFields[5]);
        return new Message(__typename, conversationId, createdAt, id, isSent, sender);
      }
    }
  }
}
