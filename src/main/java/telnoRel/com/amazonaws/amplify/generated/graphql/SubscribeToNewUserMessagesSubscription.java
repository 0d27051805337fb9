/*
 * Declares one GraphQL subscription that asks the server for new messages belonging to a single
 * user ID, together with the typed objects that hold each pushed result. A caller supplies the
 * user ID through the constructor or the builder; the operation then exposes the query text, a
 * Variables object carrying that ID, and a mapper for responses. Incoming payloads are parsed
 * top-down: Data.Mapper reads the root field and hands it to SubscribeToNewUserMessages.Mapper,
 * which maps each list item through Message.Mapper, which in turn uses the Author and Content
 * mappers. Each marshaller walks the same tree in reverse to write the objects back out. Every
 * model class keeps a static $responseFields array whose positions are shared by its mapper and
 * its marshaller.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.ContentType;
import telnoRel.type.CustomType;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The Subscription type arguments use Data both as the parsed result and as the wrapped result, so
 * no conversion happens between parsing and delivery. Variables is the only per-instance state and
 * is fixed at construction.
 */
public final class SubscribeToNewUserMessagesSubscription implements Subscription<SubscribeToNewUserMessagesSubscription.Data, SubscribeToNewUserMessagesSubscription.Data, SubscribeToNewUserMessagesSubscription.Variables> {
  /**
   * The selection asks for __typename at every object level, which the mappers below read as a
   * required string field. The shape here must stay in step with the $responseFields arrays,
   * because the mappers look up fields by the names listed there.
   */
  public static final String OPERATION_DEFINITION = "subscription SubscribeToNewUserMessages($userId: ID!) {\n"
      + "  subscribeToNewUserMessages(userId: $userId) {\n"
      + "    __typename\n"
      + "    userId\n"
      + "    messages {\n"
      + "      __typename\n"
      + "      author {\n"
      + "        __typename\n"
      + "        id\n"
      + "        name\n"
      + "      }\n"
      + "      content {\n"
      + "        __typename\n"
      + "        content\n"
      + "        type\n"
      + "      }\n"
      + "      conversationId\n"
      + "      createdAt\n"
      + "      id\n"
      + "      isSent\n"
      + "      sender\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same text as the definition above; queryDocument returns this constant, so a change to the
   * selection must be made here to take effect.
   */
  public static final String QUERY_DOCUMENT = "subscription SubscribeToNewUserMessages($userId: ID!) {\n"
      + "  subscribeToNewUserMessages(userId: $userId) {\n"
      + "    __typename\n"
      + "    userId\n"
      + "    messages {\n"
      + "      __typename\n"
      + "      author {\n"
      + "        __typename\n"
      + "        id\n"
      + "        name\n"
      + "      }\n"
      + "      content {\n"
      + "        __typename\n"
      + "        content\n"
      + "        type\n"
      + "      }\n"
      + "      conversationId\n"
      + "      createdAt\n"
      + "      id\n"
      + "      isSent\n"
      + "      sender\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared by all instances, since the name does not depend on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeToNewUserMessages";
    }
  };

  private final SubscribeToNewUserMessagesSubscription.Variables variables;

  /**
   * The user ID is checked here as well as in Builder.build, so both ways of creating the
   * operation reject a null ID before any Variables object exists.
   */
  public SubscribeToNewUserMessagesSubscription(@Nonnull String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new SubscribeToNewUserMessagesSubscription.Variables(userId);
  }

  @Override
  public String operationId() {
    // A fixed string that is the same for every instance, whatever userId was given.
    return "ed30e5e30749a8ea6b1150eb49848b0b7e4d17808c6026ce6768e66f7cfd459e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubscribeToNewUserMessagesSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubscribeToNewUserMessagesSubscription.Data>
  responseFieldMapper() {
    // A new mapper is created on each call, and it builds its own child mappers in turn, so
    // separate parses share no mapper objects.
    return new SubscribeToNewUserMessagesSubscription.Data.Mapper();
  }

  @Override
  public SubscribeToNewUserMessagesSubscription.Data wrapData(SubscribeToNewUserMessagesSubscription.Data data) {
    // Returns the argument unchanged because the raw and wrapped data types are the same class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper that collects the user ID before creating the immutable operation; one builder
   * can be reused to build several operations.
   */
  public static final class Builder {
    @Nonnull
    private String userId;

    Builder() {
    }

    public Builder userId(@Nonnull String userId) {
      // No null check here; a missing or null ID is only reported when build is called.
      this.userId = userId;
      return this;
    }

    public SubscribeToNewUserMessagesSubscription build() {
      // Fails when userId was never set, because the field starts as null despite its annotation.
      Utils.checkNotNull(userId, "userId == null");
      return new SubscribeToNewUserMessagesSubscription(userId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field passes an argument map in which userId has kind Variable and
     * variableName userId, telling the client to fill the argument from the operation variables
     * rather than from a literal. The true flag marks the field as optional, matching the nullable
     * field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToNewUserMessages", "subscribeToNewUserMessages", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
      .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    @Nullable
    final SubscribeToNewUserMessages subscribeToNewUserMessages;

    /**
     * The cached string and hash rely on every field being final, so a value computed once stays
     * correct for the object's lifetime. Two threads may each compute it the first time, but they
     * get equal results.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToNewUserMessages subscribeToNewUserMessages) {
      this.subscribeToNewUserMessages = subscribeToNewUserMessages;
    }

    @Nullable
    public SubscribeToNewUserMessages subscribeToNewUserMessages() {
      return this.subscribeToNewUserMessages;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null, so a Data created with nothing in it still
          // marshals without error.
          writer.writeObject($responseFields[0], subscribeToNewUserMessages != null ? subscribeToNewUserMessages.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused; the nested object's own toString is called only
      // at that time.
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToNewUserMessages=" + subscribeToNewUserMessages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToNewUserMessagesSubscription.Data) {
        SubscribeToNewUserMessagesSubscription.Data that = (SubscribeToNewUserMessagesSubscription.Data) o;
        // Two Data objects with a null root field are equal; a null on only one side gives false.
        return ((this.subscribeToNewUserMessages == null) ? (that.subscribeToNewUserMessages == null) : this.subscribeToNewUserMessages.equals(that.subscribeToNewUserMessages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null root field, h goes 1, then 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003, so every empty Data hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToNewUserMessages == null) ? 0 : subscribeToNewUserMessages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToNewUserMessagesSubscription.Data> {
      /**
       * Created once per Data mapper and reused for every map call it handles.
       */
      final SubscribeToNewUserMessages.Mapper subscribeToNewUserMessagesFieldMapper = new SubscribeToNewUserMessages.Mapper();

      @Override
      public SubscribeToNewUserMessagesSubscription.Data map(ResponseReader reader) {
        // The ObjectReader callback lets the reader position itself inside the nested JSON object
        // before the child mapper reads its fields.
        final SubscribeToNewUserMessages subscribeToNewUserMessages = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToNewUserMessages>() {
          @Override
          public SubscribeToNewUserMessages read(ResponseReader reader) {
            return subscribeToNewUserMessagesFieldMapper.map(reader);
          }
        });
        return new SubscribeToNewUserMessagesSubscription.Data(subscribeToNewUserMessages);
      }
    }
  }

  public static class SubscribeToNewUserMessages {
    /**
     * The order of this array is a contract: the marshaller writes, and the mapper reads, by index
     * 0 to 2, so inserting a field means updating both index lists. All three fields are marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("messages", "messages", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String userId;

    @Nonnull
    final List<Message> messages;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SubscribeToNewUserMessages(@Nonnull String __typename, @Nonnull String userId,
        @Nonnull List<Message> messages) {
      // Each required field is checked at construction, so a payload missing any of them fails
      // while mapping rather than later when a getter is used.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userId = Utils.checkNotNull(userId, "userId == null");
      this.messages = Utils.checkNotNull(messages, "messages == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String userId() {
      return this.userId;
    }

    @Nonnull
    public List<Message> messages() {
      return this.messages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], userId);
          // The list writer is called once per element and casts each one to Message, so the list
          // must contain only Message objects or marshalling throws ClassCastException.
          writer.writeList($responseFields[2], messages, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Message) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToNewUserMessages{"
          + "__typename=" + __typename + ", "
          + "userId=" + userId + ", "
          + "messages=" + messages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToNewUserMessages) {
        SubscribeToNewUserMessages that = (SubscribeToNewUserMessages) o;
        // All three fields are required non-null by the constructor, so they are compared directly
        // without null guards; the list comparison is element by element, in order.
        return this.__typename.equals(that.__typename)
         && this.userId.equals(that.userId)
         && this.messages.equals(that.messages);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in the next field hash, h = ((1000003 ^ t) *
        // 1000003 ^ u) * 1000003 ^ m, with int overflow wrapping silently; swapping field order
        // changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        h *= 1000003;
        h ^= messages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToNewUserMessages> {
      final Message.Mapper messageFieldMapper = new Message.Mapper();

      @Override
      public SubscribeToNewUserMessages map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String userId = reader.readString($responseFields[1]);
        // The list reader is called for each array element, and each element is read as a nested
        // object through the shared Message mapper, keeping the server's order.
        final List<Message> messages = reader.readList($responseFields[2], new ResponseReader.ListReader<Message>() {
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
        return new SubscribeToNewUserMessages(__typename, userId, messages);
      }
    }
  }

  public static class Message {
    /**
     * Indices 0 to 7 are used by both the marshaller and the mapper. The boolean argument marks
     * optionality: author, content, createdAt, isSent and sender may be null, while __typename,
     * conversationId and id must be present. conversationId and id are read and written through
     * the custom ID scalar instead of as plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("author", "author", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isSent", "isSent", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("sender", "sender", null, true, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Author author;

    @Nullable
    final Content content;

    @Nonnull
    final String conversationId;

    @Nullable
    final Double createdAt;

    @Nonnull
    final String id;

    @Nullable
    final Boolean isSent;

    @Nullable
    final String sender;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the three non-optional fields are null-checked; the nullable ones are stored as given,
     * so null there is a normal value.
     */
    public Message(@Nonnull String __typename, @Nullable Author author, @Nullable Content content,
        @Nonnull String conversationId, @Nullable Double createdAt, @Nonnull String id,
        @Nullable Boolean isSent, @Nullable String sender) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.author = author;
      this.content = content;
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.isSent = isSent;
      this.sender = sender;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Author author() {
      return this.author;
    }

    @Nullable
    public Content content() {
      return this.content;
    }

    @Nonnull
    public String conversationId() {
      return this.conversationId;
    }

    @Nullable
    public Double createdAt() {
      return this.createdAt;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public Boolean isSent() {
      return this.isSent;
    }

    @Nullable
    public String sender() {
      return this.sender;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], author != null ? author.marshaller() : null);
          writer.writeObject($responseFields[2], content != null ? content.marshaller() : null);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because index
          // 3 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], conversationId);
          // Null is passed straight through for the nullable number and flag fields, so an absent
          // createdAt or isSent is written as null, not as zero or false.
          writer.writeDouble($responseFields[4], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeBoolean($responseFields[6], isSent);
          writer.writeString($responseFields[7], sender);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Message{"
          + "__typename=" + __typename + ", "
          + "author=" + author + ", "
          + "content=" + content + ", "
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
        // Required fields are compared directly, and each nullable field treats two nulls as
        // equal, so a message with no author equals another with no author only if every other
        // field matches too.
        return this.__typename.equals(that.__typename)
         && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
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
      // Same mixing as the other classes, with a null nullable field contributing 0 at its step,
      // so a message whose author is null hashes as though the author's hash were 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (author == null) ? 0 : author.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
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
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final Content.Mapper contentFieldMapper = new Content.Mapper();

      /**
       * Fields are read in array order. Nested author and content objects are built by their own
       * mappers through callbacks, and their results may be null since those fields are optional.
       */
      @Override
      public Message map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Author author = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Author>() {
          @Override
          public Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        final Content content = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Content>() {
          @Override
          public Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // The ID custom type is read into a String here; the cast matches the one in the
        // marshaller.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double createdAt = reader.readDouble($responseFields[4]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Boolean isSent = reader.readBoolean($responseFields[6]);
        final String sender = reader.readString($responseFields[7]);
        return new Message(__typename, author, content, conversationId, createdAt, id, isSent, sender);
      }
    }
  }

  public static class Author {
    /**
     * All three fields are non-optional, so an author without a name fails in the constructor
     * during mapping.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nonnull
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Author(@Nonnull String __typename, @Nonnull String id, @Nonnull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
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
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is written through the custom ID scalar, matching how it is read in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, each of the three string hashes enters after its own multiply by 1000003, so
      // two authors with the same id but different names almost always hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same custom-type path as the message ids, so all ids in this response are
        // decoded the same way.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Author(__typename, id, name);
      }
    }
  }

  public static class Content {
    /**
     * The type field is declared as a plain string on the wire but held as a ContentType enum in
     * the object; the mapper and marshaller convert between the two.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String content;

    @Nonnull
    final ContentType type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Content(@Nonnull String __typename, @Nonnull String content, @Nonnull ContentType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String content() {
      return this.content;
    }

    @Nonnull
    public ContentType type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          // Writes the enum constant's name, so the enum names must match the strings the server
          // uses for the round trip through valueOf to work.
          writer.writeString($responseFields[2], type.name());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Content{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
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
      if (o instanceof Content) {
        Content that = (Content) o;
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content)
         && this.type.equals(that.type);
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
        h ^= content.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Content> {
      @Override
      public Content map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final ContentType type;
        String typeStr = reader.readString($responseFields[2]);
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for any string that
        // is not an exact constant name.
        type = typeStr != null ? ContentType.valueOf(typeStr) : null;
        return new Content(__typename, content, type);
      }
    }
  }

  /**
   * Holds the one operation variable, both as a typed field and in a name-to-value map that the
   * client can read.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map, excluded from Java serialization by transient; it is filled once in
     * the constructor and never changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String userId;

    Variables(@Nonnull String userId) {
      this.userId = userId;
      // The map key must equal the $userId variable name in the query text so that the client can
      // bind it.
      this.valueMap.put("userId", userId);
    }

    @Nonnull
    public String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so any attempt to put into it throws
      // UnsupportedOperationException; the view still reflects the internal map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID variable is sent as a JSON string under the same name used in the query.
          writer.writeString("userId", userId);
        }
      };
    }
  }
}
