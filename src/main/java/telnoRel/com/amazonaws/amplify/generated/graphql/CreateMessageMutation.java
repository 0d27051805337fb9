/*
 * Sends a GraphQL mutation that creates a message in a conversation, and turns the server's reply
 * into immutable Java objects. A caller supplies the variables through either the constructor or
 * the Builder; both paths require a conversation id. Variables keeps those values in fields and in
 * a name-to-value map, and writes them out through an InputFieldMarshaller. When a reply arrives,
 * responseFieldMapper supplies a Data.Mapper that reads the createMessage object and hands the
 * nested author and content objects to their own mappers. Each response class lists its fields in
 * a static $responseFields array, and its mapper and marshaller both index into that array in the
 * same order.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.ContentType;
import telnoRel.type.CustomType;
import telnoRel.type.MediaInput;
import telnoRel.type.MentionInput;
import telnoRel.type.TypedContentInput;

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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CreateMessageMutation implements Mutation<CreateMessageMutation.Data, CreateMessageMutation.Data, CreateMessageMutation.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below, field for field, or the
   * mappers will look for fields the server never sent. Only $conversationId is declared non-null
   * (ID!); the other three variables are optional.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateMessage($content: TypedContentInput, $conversationId: ID!, $media: [MediaInput], $mentions: [MentionInput]) {\n"
      + "  createMessage(content: $content, conversationId: $conversationId, media: $media, mentions: $mentions) {\n"
      + "    __typename\n"
      + "    author {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "    }\n"
      + "    content {\n"
      + "      __typename\n"
      + "      content\n"
      + "      type\n"
      + "    }\n"
      + "    conversationId\n"
      + "    createdAt\n"
      + "    id\n"
      + "    isSent\n"
      + "    sender\n"
      + "  }\n"
      + "}";

  /**
   * Both constants hold the same string, and queryDocument() returns it unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance that name() returns for every mutation object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateMessage";
    }
  };

  private final CreateMessageMutation.Variables variables;

  /**
   * Only conversationId is checked here. Content, media and mentions may be null, and the null is
   * passed into Variables as it is.
   */
  public CreateMessageMutation(@Nullable TypedContentInput content, @Nonnull String conversationId,
      @Nullable List<MediaInput> media, @Nullable List<MentionInput> mentions) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new CreateMessageMutation.Variables(content, conversationId, media, mentions);
  }

  @Override
  public String operationId() {
    // A fixed string returned as it is; it does not depend on the variables of this instance.
    return "25b457d4e336bd7e9a22f58a0debd76d90cf793059d8bce2a7536af0313b1f4e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateMessageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateMessageMutation.Data> responseFieldMapper() {
    // Each call builds a new Data.Mapper, and that mapper builds its own nested mappers.
    return new CreateMessageMutation.Data.Mapper();
  }

  @Override
  public CreateMessageMutation.Data wrapData(CreateMessageMutation.Data data) {
    // Data and the wrapped data are the same type, so the object comes back unchanged.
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
   * Every field starts as null. Setters can be called in any order and more than once, and the
   * last value set is the one used.
   */
  public static final class Builder {
    @Nullable
    private TypedContentInput content;

    @Nonnull
    private String conversationId;

    @Nullable
    private List<MediaInput> media;

    @Nullable
    private List<MentionInput> mentions;

    Builder() {
    }

    public Builder content(@Nullable TypedContentInput content) {
      this.content = content;
      return this;
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public Builder media(@Nullable List<MediaInput> media) {
      this.media = media;
      return this;
    }

    public Builder mentions(@Nullable List<MentionInput> mentions) {
      this.mentions = mentions;
      return this;
    }

    public CreateMessageMutation build() {
      // Fails here when conversationId was never set; for example, builder().content(c).build()
      // throws before any mutation is made.
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new CreateMessageMutation(content, conversationId, media, mentions);
    }
  }

  /**
   * Holds the four values twice: in final fields that the marshaller reads, and in valueMap for
   * map-based access.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final TypedContentInput content;

    @Nonnull
    private final String conversationId;

    @Nullable
    private final List<MediaInput> media;

    @Nullable
    private final List<MentionInput> mentions;

    /**
     * The LinkedHashMap keeps insertion order, so entries come back as content, conversationId,
     * media, mentions. Because it is transient, Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable TypedContentInput content, @Nonnull String conversationId,
        @Nullable List<MediaInput> media, @Nullable List<MentionInput> mentions) {
      this.content = content;
      this.conversationId = conversationId;
      this.media = media;
      this.mentions = mentions;
      // Each key is put even when its value is null, so the map always has exactly four entries.
      this.valueMap.put("content", content);
      this.valueMap.put("conversationId", conversationId);
      this.valueMap.put("media", media);
      this.valueMap.put("mentions", mentions);
    }

    @Nullable
    public TypedContentInput content() {
      return content;
    }

    @Nonnull
    public String conversationId() {
      return conversationId;
    }

    @Nullable
    public List<MediaInput> media() {
      return media;
    }

    @Nullable
    public List<MentionInput> mentions() {
      return mentions;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, so callers cannot add, change or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null content hands null to the writer; otherwise the nested input's own marshaller
          // writes its fields.
          writer.writeObject("content", content != null ? content.marshaller() : null);
          writer.writeString("conversationId", conversationId);
          // A null list hands null to the writer. Otherwise this ListWriter walks the list only
          // when the writer calls it, and each item is written through its own marshaller. An
          // empty list writes a list with no items.
          writer.writeList("media", media != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MediaInput $item : media) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
          // Mentions follow the same rule as media: null stays null, and each element is written
          // through its own marshaller.
          writer.writeList("mentions", mentions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MentionInput $item : mentions) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }
  }

  /**
   * Root of the response. Its only field is the createMessage object that the server returns.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry is the nullable createMessage field (the true flag). Its argument map links
     * each argument name to the variable of the same name, mirroring the four arguments in
     * OPERATION_DEFINITION. The marshaller and Mapper both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createMessage", "createMessage", new UnmodifiableMapBuilder<String, Object>(4)
        .put("conversationId", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
          .build())
        .put("mentions", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mentions")
          .build())
        .put("media", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "media")
          .build())
        .put("content", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "content")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateMessageMutation.CreateMessage createMessage;

    /**
     * Cached result of toString. Volatile makes a value computed on one thread visible to others.
     * Two threads calling at once may both build the string, which gives the same result because
     * every field is final.
     */
    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot also mean "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateMessageMutation.CreateMessage createMessage) {
      this.createMessage = createMessage;
    }

    @Nullable
    public CreateMessageMutation.CreateMessage createMessage() {
      return this.createMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createMessage is written as a null object instead of being skipped.
          writer.writeObject($responseFields[0], createMessage != null ? createMessage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createMessage=" + createMessage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateMessageMutation.Data) {
        CreateMessageMutation.Data that = (CreateMessageMutation.Data) o;
        // Null-safe comparison, so two Data objects with a null createMessage are equal.
        return ((this.createMessage == null) ? (that.createMessage == null) : this.createMessage.equals(that.createMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003, then XORs in the field's hash. With a null createMessage the result
      // is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createMessage == null) ? 0 : createMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateMessageMutation.Data> {
      /**
       * One nested mapper is created with this Mapper and reused on every map call.
       */
      final CreateMessageMutation.CreateMessage.Mapper createMessageFieldMapper = new CreateMessageMutation.CreateMessage.Mapper();

      @Override
      public CreateMessageMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader for the createMessage object on to
        // the shared CreateMessage mapper.
        final CreateMessageMutation.CreateMessage createMessage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateMessageMutation.CreateMessage>() {
          @Override
          public CreateMessageMutation.CreateMessage read(ResponseReader reader) {
            return createMessageFieldMapper.map(reader);
          }
        });
        return new CreateMessageMutation.Data(createMessage);
      }
    }
  }

  /**
   * The created message as the server returns it, with optional author and content objects.
   */
  public static class CreateMessage {
    /**
     * The marshaller and Mapper both use indexes 0 to 7, so the order of this array must not
     * change. The boolean argument marks nullability: __typename, conversationId and id are
     * required, which matches the checks in the constructor. conversationId and id are read and
     * written as the ID custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("conversationId", "conversationId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSent", "isSent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sender", "sender", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final CreateMessageMutation.Author author;

    @Nullable
    final CreateMessageMutation.Content content;

    @Nonnull
    final String conversationId;

    /**
     * Read with readDouble, so it arrives as a floating-point number, or null when absent.
     */
    @Nullable
    final Double createdAt;

    @Nonnull
    final String id;

    @Nullable
    final Boolean isSent;

    @Nullable
    final String sender;

    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateMessage(@Nonnull String __typename, @Nullable CreateMessageMutation.Author author,
        @Nullable CreateMessageMutation.Content content, @Nonnull String conversationId,
        @Nullable Double createdAt, @Nonnull String id, @Nullable Boolean isSent,
        @Nullable String sender) {
      // Rejects null for the three required fields, so a reply missing any of them fails here
      // while it is being mapped.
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
    public CreateMessageMutation.Author author() {
      return this.author;
    }

    @Nullable
    public CreateMessageMutation.Content content() {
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
          // The cast is needed because writeCustom takes a CustomTypeField, which is the subtype
          // that forCustomType built for index 3.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], conversationId);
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
        // Built once, using the nested author and content objects' own toString output.
        $toString = "CreateMessage{"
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
      if (o instanceof CreateMessageMutation.CreateMessage) {
        CreateMessageMutation.CreateMessage that = (CreateMessageMutation.CreateMessage) o;
        // Required fields are compared directly because the constructor guarantees they are not
        // null. Optional fields use null-safe checks.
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
      // Each step multiplies the running value by 1000003 and then XORs in one field's hash, so
      // field order changes the result. Null fields add 0. After the first step, h = 1000003 ^
      // __typename.hashCode(). An int overflow wraps around without error.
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

    public static final class Mapper implements ResponseFieldMapper<CreateMessageMutation.CreateMessage> {
      /**
       * The nested author and content mappers are created once with this Mapper and reused for
       * every message it maps.
       */
      final CreateMessageMutation.Author.Mapper authorFieldMapper = new CreateMessageMutation.Author.Mapper();

      final CreateMessageMutation.Content.Mapper contentFieldMapper = new CreateMessageMutation.Content.Mapper();

      @Override
      public CreateMessageMutation.CreateMessage map(ResponseReader reader) {
        // Fields are read in array order. A required value that comes back null makes the
        // constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final CreateMessageMutation.Author author = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreateMessageMutation.Author>() {
          @Override
          public CreateMessageMutation.Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        final CreateMessageMutation.Content content = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<CreateMessageMutation.Content>() {
          @Override
          public CreateMessageMutation.Content read(ResponseReader reader) {
            return contentFieldMapper.map(reader);
          }
        });
        // readCustomType converts the value through the ID custom type; the result is assigned as
        // a String.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double createdAt = reader.readDouble($responseFields[4]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Boolean isSent = reader.readBoolean($responseFields[6]);
        final String sender = reader.readString($responseFields[7]);
        return new CreateMessageMutation.CreateMessage(__typename, author, content, conversationId, createdAt, id, isSent, sender);
      }
    }
  }

  /**
   * Message author; each of its three fields is required.
   */
  public static class Author {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nonnull
    final String name;

    @Nullable
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * All three values must be non-null, so a reply whose author lacks a name fails here.
     */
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
          // id goes through the ID custom type, the same way the Mapper reads it.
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
      if (o instanceof CreateMessageMutation.Author) {
        CreateMessageMutation.Author that = (CreateMessageMutation.Author) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With three fields the result is ((1000003 ^ typename) * 1000003 ^ id) * 1000003 ^ name,
      // using int arithmetic that wraps on overflow.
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

    /**
     * Author has no nested objects, so this Mapper reads three scalar fields and needs no child
     * mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateMessageMutation.Author> {
      @Override
      public CreateMessageMutation.Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new CreateMessageMutation.Author(__typename, id, name);
      }
    }
  }

  /**
   * Typed message body as the server returns it: the text and its ContentType.
   */
  public static class Content {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String content;

    /**
     * Stored as an enum constant, while the reply carries the constant's name as a plain string.
     */
    @Nonnull
    final ContentType type;

    @Nullable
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
          // Writes the enum constant's name, the reverse of the valueOf call in the Mapper, so a
          // round trip gives back the same constant.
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
      if (o instanceof CreateMessageMutation.Content) {
        CreateMessageMutation.Content that = (CreateMessageMutation.Content) o;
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

    /**
     * Reads the three fields as strings and turns the type string into a ContentType before
     * building the object.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateMessageMutation.Content> {
      @Override
      public CreateMessageMutation.Content map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        final String typeName = reader.readString($responseFields[2]);
        // valueOf throws IllegalArgumentException for a string that matches no ContentType
        // constant. A null name becomes null, which the constructor then rejects.
        final ContentType type = typeName != null ? ContentType.valueOf(typeName) : null;
        return new CreateMessageMutation.Content(__typename, content, type);
      }
    }
  }
}
