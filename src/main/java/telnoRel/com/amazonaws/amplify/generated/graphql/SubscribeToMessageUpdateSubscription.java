/*
 * Declares a typed client subscription that listens for updates to messages in one conversation,
 * given its id. The outer class carries the fixed GraphQL text and a Variables object that writes
 * the single conversationId argument into the request. Each pushed payload goes through
 * Data.Mapper, then SubscribeToMessageUpdate.Mapper, then the Author and Content mappers, which
 * build immutable value objects from a ResponseReader. The marshallers walk the same tree in
 * reverse to write those objects back out. Every nested class indexes its own static
 * $responseFields array by position, so the array order, the mapper and the marshaller must change
 * together.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.ContentType;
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

/**
 * Data is both the raw and the wrapped result type here, which is why wrapData can return its
 * argument unchanged.
 */
public final class SubscribeToMessageUpdateSubscription implements Subscription<SubscribeToMessageUpdateSubscription.Data, SubscribeToMessageUpdateSubscription.Data, SubscribeToMessageUpdateSubscription.Variables> {
  /**
   * The selection set must stay in step with the $responseFields arrays below: each selected name,
   * including the __typename asked for at every level, has a matching entry that the mappers read
   * by index.
   */
  public static final String OPERATION_DEFINITION = "subscription SubscribeToMessageUpdate($conversationId: ID!) {\n"
      + "  subscribeToMessageUpdate(conversationId: $conversationId) {\n"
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

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every subscription object; the returned name matches the operation
   * name in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubscribeToMessageUpdate";
    }
  };

  /**
   * Fixed at construction, so one instance always targets the same conversation.
   */
  private final SubscribeToMessageUpdateSubscription.Variables variables;

  /**
   * The null check runs before Variables is built, so a Variables object made through this path
   * never holds a null conversationId.
   */
  public SubscribeToMessageUpdateSubscription(@Nonnull String conversationId) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    variables = new SubscribeToMessageUpdateSubscription.Variables(conversationId);
  }

  @Override
  public String operationId() {
    // The string is constant and does not depend on the variables: two instances built for
    // different conversations return the same value.
    return "29af63fdcfc2a8b32d0d513f881710c749aaec60d3ea58e3d3014797614315c6";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubscribeToMessageUpdateSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubscribeToMessageUpdateSubscription.Data> responseFieldMapper() {
    // A fresh mapper per call; each mapper builds its own nested Author and Content mappers once
    // and reuses them for every field it reads.
    return new SubscribeToMessageUpdateSubscription.Data.Mapper();
  }

  @Override
  public SubscribeToMessageUpdateSubscription.Data wrapData(SubscribeToMessageUpdateSubscription.Data data) {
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
   * An alternative to the public constructor: the field starts null, so calling build() without
   * conversationId(...) fails the null check instead of producing an instance.
   */
  public static final class Builder {
    private @Nonnull String conversationId;

    Builder() {
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public SubscribeToMessageUpdateSubscription build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      return new SubscribeToMessageUpdateSubscription(conversationId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String conversationId;

    /**
     * Insertion-ordered and filled once in the constructor with the single conversationId entry;
     * transient keeps it out of Java serialization of this object.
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
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID variable goes out as a plain string under the same name the query declares as
          // $conversationId.
          writer.writeString("conversationId", conversationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map for conversationId has kind "Variable" and variableName "conversationId",
     * which tells the request to bind the field argument to the operation variable instead of a
     * literal value; the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToMessageUpdate", "subscribeToMessageUpdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the payload carries null for subscribeToMessageUpdate, since its response field is
     * marked optional.
     */
    final @Nullable SubscribeToMessageUpdate subscribeToMessageUpdate;

    /**
     * Caches the first toString result; the fields are final, so a concurrent second computation
     * yields an identical string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mark "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToMessageUpdate subscribeToMessageUpdate) {
      this.subscribeToMessageUpdate = subscribeToMessageUpdate;
    }

    public @Nullable SubscribeToMessageUpdate subscribeToMessageUpdate() {
      return this.subscribeToMessageUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object rather than skipped, so the field is always
          // present in the output.
          writer.writeObject($responseFields[0], subscribeToMessageUpdate != null ? subscribeToMessageUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToMessageUpdate=" + subscribeToMessageUpdate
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
        return ((this.subscribeToMessageUpdate == null) ? (that.subscribeToMessageUpdate == null) : this.subscribeToMessageUpdate.equals(that.subscribeToMessageUpdate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null child the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToMessageUpdate == null) ? 0 : subscribeToMessageUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SubscribeToMessageUpdate.Mapper subscribeToMessageUpdateFieldMapper = new SubscribeToMessageUpdate.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper is reached through an ObjectReader callback, so it reads from the
        // reader scoped to the nested object.
        final SubscribeToMessageUpdate subscribeToMessageUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToMessageUpdate>() {
          @Override
          public SubscribeToMessageUpdate read(ResponseReader reader) {
            return subscribeToMessageUpdateFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToMessageUpdate);
      }
    }
  }

  public static class SubscribeToMessageUpdate {
    /**
     * Positions matter: the marshaller writes and the mapper reads these entries by index 0 to 7.
     * The boolean flags mirror the annotations, with __typename, conversationId and id required.
     * Both ID fields are custom types that this class carries as String.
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

    final @Nonnull String __typename;

    final @Nullable Author author;

    final @Nullable Content content;

    final @Nonnull String conversationId;

    /**
     * Nullable boxed types let an absent createdAt or isSent stay null instead of defaulting to 0
     * or false.
     */
    final @Nullable Double createdAt;

    final @Nonnull String id;

    final @Nullable Boolean isSent;

    final @Nullable String sender;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the three required fields are checked; a missing __typename, conversationId or id fails
     * here, while the five optional fields accept null.
     */
    public SubscribeToMessageUpdate(@Nonnull String __typename, @Nullable Author author,
        @Nullable Content content, @Nonnull String conversationId, @Nullable Double createdAt,
        @Nonnull String id, @Nullable Boolean isSent, @Nullable String sender) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.author = author;
      this.content = content;
      this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.isSent = isSent;
      this.sender = sender;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Author author() {
      return this.author;
    }

    public @Nullable Content content() {
      return this.content;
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
          writer.writeObject($responseFields[1], author != null ? author.marshaller() : null);
          writer.writeObject($responseFields[2], content != null ? content.marshaller() : null);
          // writeCustom takes a CustomTypeField, and the forCustomType entries at index 3 and 5
          // are built as that type, so the casts match the array layout.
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
        // Nested Author and Content objects print through their own cached toString, and null
        // fields print as "null".
        $toString = "SubscribeToMessageUpdate{"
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
      if (o instanceof SubscribeToMessageUpdate) {
        SubscribeToMessageUpdate that = (SubscribeToMessageUpdate) o;
        // The required fields are compared directly because the constructor keeps them non-null;
        // each optional field counts as equal only when both sides are null or equals() holds.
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
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // null fields contributing 0; int overflow simply wraps. Field order matters, so swapping
      // two fields' values gives a different hash.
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

    public static final class Mapper implements ResponseFieldMapper<SubscribeToMessageUpdate> {
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final Content.Mapper contentFieldMapper = new Content.Mapper();

      @Override
      public SubscribeToMessageUpdate map(ResponseReader reader) {
        // Reads follow the array order 0 to 7, the same order the marshaller writes.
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
        // The ID custom type arrives as a String; a missing value reaches the constructor as null
        // and is rejected there.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double createdAt = reader.readDouble($responseFields[4]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Boolean isSent = reader.readBoolean($responseFields[6]);
        final String sender = reader.readString($responseFields[7]);
        return new SubscribeToMessageUpdate(__typename, author, content, conversationId, createdAt, id, isSent, sender);
      }
    }
  }

  public static class Author {
    /**
     * All three fields are required, so Author has no optional values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nonnull String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null for any of the three fields, so the getters below can be declared non-null.
     */
    public Author(@Nonnull String __typename, @Nonnull String id, @Nonnull String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nonnull String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id goes through the custom-type writer because entry 1 is an ID field, not a plain
          // string field.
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
      // Same multiply-then-XOR chain as the parent, over __typename, id and name in that order.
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
        // The mapper reads by index, so entries 0, 1 and 2 must stay __typename, id and name.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Author(__typename, id, name);
      }
    }
  }

  public static class Content {
    /**
     * type is declared as a plain string field; the mapper turns it into a ContentType and the
     * marshaller turns it back.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String content;

    final @Nonnull ContentType type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Content(@Nonnull String __typename, @Nonnull String content, @Nonnull ContentType type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.type = Utils.checkNotNull(type, "type == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String content() {
      return this.content;
    }

    public @Nonnull ContentType type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          // name() writes the enum constant's exact name, the form that ContentType.valueOf in the
          // mapper expects, so a written Content reads back to an equal one.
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
        // Enum hashCode is identity-based, so this value can differ between JVM runs even for the
        // same type.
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
        // A null string is passed on as null and then rejected by the constructor's check; a
        // string that matches no constant makes valueOf throw IllegalArgumentException.
        type = typeStr != null ? ContentType.valueOf(typeStr) : null;
        return new Content(__typename, content, type);
      }
    }
  }
}
