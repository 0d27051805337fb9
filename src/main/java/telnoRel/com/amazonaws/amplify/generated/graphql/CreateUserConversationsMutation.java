/*
 * Builds one GraphQL mutation that links a user to a conversation, and turns the JSON response
 * into immutable Java objects for the Apollo client. Callers supply a conversation id, a user id
 * and an optional notification flag, either through the constructor or through Builder; both paths
 * null-check the two ids and store all three in Variables, which the client reads as a map and
 * writes through an input marshaller. The response is read from the top down: Data.Mapper reads
 * the single root field and hands each nested object to the Mapper of its class, down to the flat
 * Associated1, Messages and user records. Each response class keeps a static $responseFields array
 * whose order must match both its Mapper and its marshaller, and caches its toString and hashCode
 * after first use.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

import telnoRel.type.CustomType;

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

public final class CreateUserConversationsMutation implements Mutation<CreateUserConversationsMutation.Data, CreateUserConversationsMutation.Data, CreateUserConversationsMutation.Variables> {
  /**
   * The selection set here must stay in step with the $responseFields arrays below, one nested
   * block per response class; a field added here but not to the matching array and Mapper would be
   * requested yet never read. Two shapes repeat with differences. The top-level conversation
   * selects messages and maps to Conversation1, while the nested one does not and maps to
   * Conversation. The nested associated block selects no further associated, conversation or user,
   * so it maps to the flat Associated1 and the nesting stops at two levels.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateUserConversations($conversationId: ID!, $userId: ID!, $notificationEnabled: Boolean) {\n"
      + "  createUserConversations(conversationId: $conversationId, userId: $userId, notificationEnabled: $notificationEnabled) {\n"
      + "    __typename\n"
      + "    associated {\n"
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
      + "    conversation {\n"
      + "      __typename\n"
      + "      createdAt\n"
      + "      id\n"
      + "      messages {\n"
      + "        __typename\n"
      + "        nextToken\n"
      + "      }\n"
      + "      name\n"
      + "      metadata\n"
      + "      type\n"
      + "    }\n"
      + "    conversationId\n"
      + "    notificationEnabled\n"
      + "    user {\n"
      + "      __typename\n"
      + "      id\n"
      + "      username\n"
      + "      name\n"
      + "      avatar\n"
      + "    }\n"
      + "    userId\n"
      + "    lastReadMessageTime\n"
      + "    unreadCount\n"
      + "    createdAt\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same string as OPERATION_DEFINITION with nothing appended, so queryDocument() sends
   * exactly that one operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One instance shared by every mutation object; name() hands back this same object on each call.
   * Its string matches the operation name written after the word mutation in the definition above.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateUserConversations";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same Variables
   * object for the whole life of this mutation.
   */
  private final CreateUserConversationsMutation.Variables variables;

  /**
   * Fails at once if either id is null, before any Variables object exists, with a message naming
   * the field. notificationEnabled may be null and is passed on unchanged. Builder.build() runs
   * the same two checks before calling here, so on that path each id is checked twice.
   */
  public CreateUserConversationsMutation(@Nonnull String conversationId, @Nonnull String userId,
      @Nullable Boolean notificationEnabled) {
    Utils.checkNotNull(conversationId, "conversationId == null");
    Utils.checkNotNull(userId, "userId == null");
    variables = new CreateUserConversationsMutation.Variables(conversationId, userId, notificationEnabled);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that does not depend on the variables, so two instances built with
    // different ids report the same operation id.
    return "a147689addf64978d053733015c7798ff0806ffff13c1952765de492290fd04a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateUserConversationsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateUserConversationsMutation.Data> responseFieldMapper() {
    // Creates a new Data.Mapper on every call, and each one builds its own chain of child mappers,
    // so mappers from separate calls share nothing.
    return new CreateUserConversationsMutation.Data.Mapper();
  }

  @Override
  public CreateUserConversationsMutation.Data wrapData(CreateUserConversationsMutation.Data data) {
    // Data is both the raw and the wrapped result type in the Mutation signature, so the parsed
    // object is handed back as it is, with no conversion or copy.
    return data;
  }

  public static Builder builder() {
    // Returns a builder with every field unset; nothing is checked until build() runs.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Keeps the three inputs twice: as typed fields for the getters and the marshaller, and as a
   * name-to-value map for valueMap(). Both are filled in the constructor and never written again,
   * so they cannot drift apart after construction.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists conversationId, userId and
     * notificationEnabled in that order. Being transient, the map is skipped by Java serialization
     * of a Variables object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String conversationId;

    @Nonnull
    private final String userId;

    @Nullable
    private final Boolean notificationEnabled;

    /**
     * Does no checks of its own; code outside this package reaches it only through the mutation's
     * constructor, which has already rejected null ids. notificationEnabled is put into the map
     * even when it is null, so the key is always present and maps to null when no flag was given.
     */
    Variables(@Nonnull String conversationId, @Nonnull String userId,
        @Nullable Boolean notificationEnabled) {
      this.conversationId = conversationId;
      this.userId = userId;
      this.notificationEnabled = notificationEnabled;
      this.valueMap.put("conversationId", conversationId);
      this.valueMap.put("userId", userId);
      this.valueMap.put("notificationEnabled", notificationEnabled);
    }

    @Nonnull
    public String conversationId() {
      return conversationId;
    }

    @Nonnull
    public String userId() {
      return userId;
    }

    @Nullable
    public Boolean notificationEnabled() {
      return notificationEnabled;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view rather than copying it; callers can neither add nor
      // remove entries, and since the map is only written in the constructor the view never
      // changes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same three values that valueMap() exposes, taken from the final fields of this
      // object. The names written here must match the variable names in OPERATION_DEFINITION and
      // the variableName entries in Data.$responseFields, or the server would not link the values
      // to the operation's arguments.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("conversationId", conversationId);

          writer.writeString("userId", userId);

          // notificationEnabled is handed to the writer even when it is null; no default is filled
          // in here, so an unset flag stays unset on the wire side too.
          writer.writeBoolean("notificationEnabled", notificationEnabled);
        }
      };
    }
  }

  /**
   * Collects the same three inputs one at a time. Each setter overwrites any earlier value and
   * returns this for chaining, and none of them rejects null, so a missing or null id only shows
   * up when build() runs.
   */
  public static final class Builder {
    @Nonnull
    private String conversationId;

    @Nonnull
    private String userId;

    /**
     * Stays null unless notificationEnabled(...) is called, and null is an accepted final value
     * for it.
     */
    @Nullable
    private Boolean notificationEnabled;

    Builder() {
    }

    public Builder conversationId(@Nonnull String conversationId) {
      this.conversationId = conversationId;
      return this;
    }

    public Builder userId(@Nonnull String userId) {
      this.userId = userId;
      return this;
    }

    public Builder notificationEnabled(@Nullable Boolean notificationEnabled) {
      this.notificationEnabled = notificationEnabled;
      return this;
    }

    /**
     * Checks conversationId first and userId second, each failing with a message that names the
     * field, then hands all three values to the public constructor. For example,
     * builder().userId("u1").build() fails on conversationId before userId is looked at.
     */
    public CreateUserConversationsMutation build() {
      Utils.checkNotNull(conversationId, "conversationId == null");
      Utils.checkNotNull(userId, "userId == null");
      return new CreateUserConversationsMutation(conversationId, userId, notificationEnabled);
    }
  }

  /**
   * Root of the parsed response, holding the mutation's one top-level field. That field may be
   * null, as its optional flag in $responseFields allows.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describes the root field and its three arguments. Each argument is a reference by
     * name to an operation variable rather than a literal value, so those names must match the
     * keys of Variables.valueMap. The true flag marks the field optional, which is why
     * createUserConversations may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createUserConversations", "createUserConversations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("conversationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "conversationId")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("notificationEnabled", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notificationEnabled")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateUserConversations createUserConversations;

    /**
     * Cache for toString(), filled on first use. Being volatile, a string built by one thread is
     * visible to others; two threads racing may both build it, but since every field is final they
     * build equal strings.
     */
    private volatile String $toString;

    /**
     * Cached hash, read only once $hashCodeMemoized is true, so a real hash of 0 is still told
     * apart from a hash not yet computed.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is stored; because both are volatile, a thread that reads true here also
     * sees the stored hash. Setting the flag first would let another thread return a stale 0.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateUserConversations createUserConversations) {
      this.createUserConversations = createUserConversations;
    }

    @Nullable
    public CreateUserConversations createUserConversations() {
      return this.createUserConversations;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when the root is absent, so the nested
          // marshaller() is never called on a null object.
          writer.writeObject($responseFields[0], createUserConversations != null ? createUserConversations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the root's own toString result is copied
      // into this string once.
      if ($toString == null) {
        $toString = "Data{"
          + "createUserConversations=" + createUserConversations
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
        // Equal when both roots are null, or when the roots are equal by
        // CreateUserConversations.equals, which compares every field of the subtree in turn.
        return ((this.createUserConversations == null) ? (that.createUserConversations == null) : this.createUserConversations.equals(that.createUserConversations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the root's hash, using 0 for null. With a
      // null root: 1 * 1000003 = 1000003, XOR 0 leaves 1000003, which is cached and returned from
      // then on. Equal roots give equal hashes, which keeps this in line with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createUserConversations == null) ? 0 : createUserConversations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one child mapper, created with this Mapper and reused for every call to map; that child
     * holds its own child mappers in turn, so one Data.Mapper carries the whole chain.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateUserConversations.Mapper createUserConversationsFieldMapper = new CreateUserConversations.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards to the stored child mapper, so all parsing of
        // the nested fields happens in CreateUserConversations.Mapper; this method just wraps the
        // result in a new Data.
        final CreateUserConversations createUserConversations = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateUserConversations>() {
          @Override
          public CreateUserConversations read(ResponseReader reader) {
            return createUserConversationsFieldMapper.map(reader);
          }
        });
        return new Data(createUserConversations);
      }
    }
  }

  /**
   * Immutable record of the object the mutation returns. Of its ten fields, __typename,
   * conversationId and userId are required and checked in the constructor; the other seven may be
   * null.
   */
  public static class CreateUserConversations {
    /**
     * Order matters: marshaller() and Mapper.map() address these entries by index, and the entries
     * at indices 3 and 6 are cast to CustomTypeField. Moving an entry without updating both would
     * write or read the wrong field, or fail the cast. The boolean before each condition list
     * marks the field optional; the false ones match the three fields checked in the constructor.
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

    /**
     * Holds Associated records, not instances of this class; null when the list is absent,
     * otherwise items keep the order the reader produced them in.
     */
    @Nullable
    final List<Associated> associated;

    @Nullable
    final Conversation1 conversation;

    @Nonnull
    final String conversationId;

    @Nullable
    final Boolean notificationEnabled;

    @Nullable
    final User1 user;

    @Nonnull
    final String userId;

    /**
     * Held as a Double read with readDouble; nothing in this class converts it to a date or checks
     * its range, and the same goes for createdAt.
     */
    @Nullable
    final Double lastReadMessageTime;

    @Nullable
    final Integer unreadCount;

    @Nullable
    final Double createdAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateUserConversations(@Nonnull String __typename, @Nullable List<Associated> associated,
        @Nullable Conversation1 conversation, @Nonnull String conversationId,
        @Nullable Boolean notificationEnabled, @Nullable User1 user, @Nonnull String userId,
        @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
        @Nullable Double createdAt) {
      // Only the three required values are checked; a response lacking userId, for example, fails
      // here with "userId == null" instead of yielding a half-filled object. The list and nested
      // objects are stored by reference, so this class does not guard them against later changes
      // made through the list passed in.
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
    public Conversation1 conversation() {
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
    public User1 user() {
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

    /**
     * Writes the fields in the same index order as $responseFields. Nested objects go through
     * their own marshallers, and a null object is passed as null so its marshaller() is never
     * called.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is cast to Associated before its marshaller is taken, so the list must
          // hold only Associated objects; a null list is handed to the writer unchanged.
          writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Associated) value).marshaller());
            }
          });
          writer.writeObject($responseFields[2], conversation != null ? conversation.marshaller() : null);
          // Both ids go through writeCustom with the ID custom type, mirroring how Mapper reads
          // them with readCustomType at the same indices.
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
      // The first call also runs toString on the list and nested objects, so it walks the whole
      // subtree; later calls return the cached text.
      if ($toString == null) {
        $toString = "CreateUserConversations{"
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
      if (o instanceof CreateUserConversations) {
        CreateUserConversations that = (CreateUserConversations) o;
        // Required fields are compared directly, since the constructor guarantees they are
        // non-null; optional ones use the null-safe pattern. The list compares element by element
        // in order, so the same items in another order are unequal. Double fields use
        // Double.equals, so NaN equals NaN but 0.0 differs from -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.associated == null) ? (that.associated == null) : this.associated.equals(that.associated))
         && ((this.conversation == null) ? (that.conversation == null) : this.conversation.equals(that.conversation))
         && this.conversationId.equals(that.conversationId)
         && ((this.notificationEnabled == null) ? (that.notificationEnabled == null) : this.notificationEnabled.equals(that.notificationEnabled))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && this.userId.equals(that.userId)
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in the same ten fields that equals compares, in declaration order, so equal objects
      // get equal hashes. Multiplying by 1000003 before each XOR makes the position of a value
      // count, so two objects whose values are swapped between two fields will usually hash apart.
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
     * The three child mappers are made once per Mapper and reused for every list item and nested
     * object; they hold no per-response data, so nothing carries over from one response to the
     * next.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateUserConversations> {
      final Associated.Mapper associatedFieldMapper = new Associated.Mapper();

      final Conversation1.Mapper conversation1FieldMapper = new Conversation1.Mapper();

      final User1.Mapper user1FieldMapper = new User1.Mapper();

      @Override
      public CreateUserConversations map(ResponseReader reader) {
        // Values are read in array order into locals, and the constructor is called last, so its
        // null checks see every field at once.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and passed to Associated.Mapper, the nested shape,
        // not to this class's own Mapper.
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
        final Conversation1 conversation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Conversation1>() {
          @Override
          public Conversation1 read(ResponseReader reader) {
            return conversation1FieldMapper.map(reader);
          }
        });
        // The result of readCustomType is assigned to String, so the ID custom type has to come
        // back as a String here; userId below relies on the same.
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Boolean notificationEnabled = reader.readBoolean($responseFields[4]);
        final User1 user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<User1>() {
          @Override
          public User1 read(ResponseReader reader) {
            return user1FieldMapper.map(reader);
          }
        });
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[7]);
        final Integer unreadCount = reader.readInt($responseFields[8]);
        final Double createdAt = reader.readDouble($responseFields[9]);
        // A null __typename, conversationId or userId from the reader makes this constructor call
        // fail, which ends the mapping of the whole response.
        return new CreateUserConversations(__typename, associated, conversation, conversationId, notificationEnabled, user, userId, lastReadMessageTime, unreadCount, createdAt);
      }
    }
  }

  /**
   * Second-level record with the same ten field names as CreateUserConversations, but its list
   * holds the flat Associated1, and its conversation and user use Conversation and User.
   * Conversation omits messages and User matches User1, which matches the query text at this
   * depth.
   */
  public static class Associated {
    /**
     * Same layout and index meanings as CreateUserConversations.$responseFields, but each class
     * reads only its own array, so a change here must be matched in this class's marshaller and
     * Mapper, not the other's.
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
    final List<Associated1> associated;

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

    public Associated(@Nonnull String __typename, @Nullable List<Associated1> associated,
        @Nullable Conversation conversation, @Nonnull String conversationId,
        @Nullable Boolean notificationEnabled, @Nullable User user, @Nonnull String userId,
        @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
        @Nullable Double createdAt) {
      // Checks the same three required fields as the top-level record and stores the rest
      // unchanged, including a null list or null nested objects.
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
    public List<Associated1> associated() {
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
          // Items are cast to Associated1, so the list must hold only that type; any other item
          // would fail with ClassCastException while writing.
          writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Associated1) value).marshaller());
            }
          });
          writer.writeObject($responseFields[2], conversation != null ? conversation.marshaller() : null);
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
        $toString = "Associated{"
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
      if (o instanceof Associated) {
        Associated that = (Associated) o;
        // The Associated1 list, Conversation and User are compared with their own equals, so
        // equality here is deep across the whole subtree.
        return this.__typename.equals(that.__typename)
         && ((this.associated == null) ? (that.associated == null) : this.associated.equals(that.associated))
         && ((this.conversation == null) ? (that.conversation == null) : this.conversation.equals(that.conversation))
         && this.conversationId.equals(that.conversationId)
         && ((this.notificationEnabled == null) ? (that.notificationEnabled == null) : this.notificationEnabled.equals(that.notificationEnabled))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && this.userId.equals(that.userId)
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nested objects contribute their own cached hashes, so the first call here may trigger
      // hashCode on every item of the list and on both nested objects.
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
     * One instance is owned by each CreateUserConversations.Mapper and reused for every item of
     * the top-level list, along with its three child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Associated> {
      final Associated1.Mapper associated1FieldMapper = new Associated1.Mapper();

      final Conversation.Mapper conversationFieldMapper = new Conversation.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Associated map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Items are read as objects and mapped by Associated1.Mapper, which reads only scalar
        // fields, so the nesting ends here.
        final List<Associated1> associated = reader.readList($responseFields[1], new ResponseReader.ListReader<Associated1>() {
          @Override
          public Associated1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Associated1>() {
              @Override
              public Associated1 read(ResponseReader reader) {
                return associated1FieldMapper.map(reader);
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
        return new Associated(__typename, associated, conversation, conversationId, notificationEnabled, user, userId, lastReadMessageTime, unreadCount, createdAt);
      }
    }
  }

  /**
   * Leaf record of the nesting: seven scalar fields and no nested objects, so its Mapper needs no
   * child mappers.
   */
  public static class Associated1 {
    /**
     * Indices differ from the ten-field classes: conversationId sits at 1 and userId at 3, and
     * those two positions are cast to CustomTypeField in marshaller() and Mapper.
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

    public Associated1(@Nonnull String __typename, @Nonnull String conversationId,
        @Nullable Boolean notificationEnabled, @Nonnull String userId,
        @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
        @Nullable Double createdAt) {
      // Requires __typename, conversationId and userId; the flag, times and count may each be
      // null.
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
        $toString = "Associated1{"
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
      if (o instanceof Associated1) {
        Associated1 that = (Associated1) o;
        // Compares the three required strings directly and the four optional values null-safely;
        // Double fields follow Double.equals, so NaN matches NaN.
        return this.__typename.equals(that.__typename)
         && this.conversationId.equals(that.conversationId)
         && ((this.notificationEnabled == null) ? (that.notificationEnabled == null) : this.notificationEnabled.equals(that.notificationEnabled))
         && this.userId.equals(that.userId)
         && ((this.lastReadMessageTime == null) ? (that.lastReadMessageTime == null) : this.lastReadMessageTime.equals(that.lastReadMessageTime))
         && ((this.unreadCount == null) ? (that.unreadCount == null) : this.unreadCount.equals(that.unreadCount))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply-by-1000003 then XOR, one per field in declaration order; int
      // overflow wraps silently, and null fields add 0.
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

    public static final class Mapper implements ResponseFieldMapper<Associated1> {
      @Override
      public Associated1 map(ResponseReader reader) {
        // Reads each field at the index its constructor argument expects; a null required value
        // fails in the constructor rather than here.
        final String __typename = reader.readString($responseFields[0]);
        final String conversationId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean notificationEnabled = reader.readBoolean($responseFields[2]);
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double lastReadMessageTime = reader.readDouble($responseFields[4]);
        final Integer unreadCount = reader.readInt($responseFields[5]);
        final Double createdAt = reader.readDouble($responseFields[6]);
        return new Associated1(__typename, conversationId, notificationEnabled, userId, lastReadMessageTime, unreadCount, createdAt);
      }
    }
  }

  /**
   * Conversation as selected inside Associated: the same fields as Conversation1 minus messages.
   * __typename, id, name and type are required; createdAt and metadata may be null.
   */
  public static class Conversation {
    /**
     * id at index 2 is an ID custom type and metadata at index 4 an AWSJSON custom type; both
     * positions are cast to CustomTypeField in marshaller() and Mapper.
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

    /**
     * Kept as the string the custom-type reader returns; no JSON parsing happens in this class.
     */
    @Nullable
    final String metadata;

    @Nonnull
    final String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Conversation(@Nonnull String __typename, @Nullable Double createdAt, @Nonnull String id,
        @Nonnull String name, @Nullable String metadata, @Nonnull String type) {
      // Four of six fields are required; a response with no name, for example, fails here with
      // "name == null".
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
        // Compares the four required strings directly and createdAt and metadata null-safely;
        // metadata compares as text, so equal JSON written with different spacing is unequal.
        return this.__typename.equals(that.__typename)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.type.equals(that.type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the six fields in declaration order using the same multiply-then-XOR rounds,
      // matching the fields equals compares.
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
        // No child mappers are needed, as every field here is a scalar or custom type read by
        // index.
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
   * User as selected inside Associated: same fields, order and checks as User1, yet a separate
   * type, so a User never equals a User1 holding the same values, because each equals tests
   * instanceof its own class.
   */
  public static class User {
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
      // Only avatar may be null; __typename, id, username and name are checked in that order, so
      // the first null among them names the failing field.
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
        // The four required strings compare directly; avatar compares null-safely, so two users
        // with no avatar can still be equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.username.equals(that.username)
         && this.name.equals(that.name)
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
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
        // avatar is read with readString and may come back null; the other four values go through
        // the constructor's checks.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String username = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String avatar = reader.readString($responseFields[4]);
        return new User(__typename, id, username, name, avatar);
      }
    }
  }

  /**
   * Top-level conversation, selected beside the main record, which also carries the messages
   * object.
   */
  public static class Conversation1 {
    /**
     * messages at index 3 pushes name, metadata and type one place later than in Conversation, so
     * indices must not be copied between the two classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("messages", "messages", null, true, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * Null when the response holds no messages object; otherwise a Messages record carrying only a
     * type name and a nextToken.
     */
    @Nullable
    final Messages messages;

    @Nonnull
    final String name;

    @Nullable
    final String metadata;

    @Nonnull
    final String type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Conversation1(@Nonnull String __typename, @Nullable Double createdAt, @Nonnull String id,
        @Nullable Messages messages, @Nonnull String name, @Nullable String metadata,
        @Nonnull String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdAt = createdAt;
      this.id = Utils.checkNotNull(id, "id == null");
      this.messages = messages;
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

    @Nullable
    public Messages messages() {
      return this.messages;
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
          // As with other nested objects, null is passed through without calling marshaller(), so
          // an absent messages object is written as absent.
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
        $toString = "Conversation1{"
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
      if (o instanceof Conversation1) {
        Conversation1 that = (Conversation1) o;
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
      // Seven rounds, with messages contributing its own cached hash or 0 when null.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<Conversation1> {
      /**
       * Created once with this Mapper and reused for every Conversation1 it maps.
       */
      final Messages.Mapper messagesFieldMapper = new Messages.Mapper();

      @Override
      public Conversation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double createdAt = reader.readDouble($responseFields[1]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Messages messages = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Messages>() {
          @Override
          public Messages read(ResponseReader reader) {
            return messagesFieldMapper.map(reader);
          }
        });
        final String name = reader.readString($responseFields[4]);
        final String metadata = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String type = reader.readString($responseFields[6]);
        return new Conversation1(__typename, createdAt, id, messages, name, metadata, type);
      }
    }
  }

  /**
   * Holds only the type name and a nextToken string; the query selects no message items, so this
   * record carries no messages of its own.
   */
  public static class Messages {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Optional; null when the response gives none, stored as it comes with no parsing.
     */
    @Nullable
    final String nextToken;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Messages(@Nonnull String __typename, @Nullable String nextToken) {
      // Only __typename is checked; a null nextToken is accepted and kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nextToken = nextToken;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String nextToken() {
      return this.nextToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Messages{"
          + "__typename=" + __typename + ", "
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
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds: h = 1 * 1000003 = 1000003, XOR the hash of __typename; then multiply by
      // 1000003, with int overflow wrapping silently, and XOR nextToken's hash or 0. With a null
      // nextToken the final XOR leaves the product unchanged, so the result depends on __typename
      // alone.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Messages> {
      @Override
      public Messages map(ResponseReader reader) {
        // Reads the two fields by index; a missing __typename fails in the constructor, while a
        // missing nextToken becomes null.
        final String __typename = reader.readString($responseFields[0]);
        final String nextToken = reader.readString($responseFields[1]);
        return new Messages(__typename, nextToken);
      }
    }
  }

  /**
   * Top-level user record, with the same layout and checks as User but its own type for equals.
   */
  public static class User1 {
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

    public User1(@Nonnull String __typename, @Nonnull String id, @Nonnull String username,
        @Nonnull String name, @Nullable String avatar) {
      // __typename, id, username and name are required and checked in that order; avatar may be
      // null.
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
          writer.writeString($responseFields[4], avatar);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User1{"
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
      if (o instanceof User1) {
        User1 that = (User1) o;
        // The four required strings compare directly and avatar null-safely; a User is never equal
        // to a User1 because the instanceof test is on this class.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.username.equals(that.username)
         && this.name.equals(that.name)
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of multiply-then-XOR over the same fields equals compares, with a null avatar
      // adding 0.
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

    public static final class Mapper implements ResponseFieldMapper<User1> {
      @Override
      public User1 map(ResponseReader reader) {
        // Reads the five fields by index into locals, then builds the record; a null required
        // value from the reader fails in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String username = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String avatar = reader.readString($responseFields[4]);
        return new User1(__typename, id, username, name, avatar);
      }
    }
  }
}
