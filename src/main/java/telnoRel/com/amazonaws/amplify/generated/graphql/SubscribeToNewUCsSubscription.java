/*
 * Defines a GraphQL subscription that takes a required user ID and turns each subscribeToNewUCs
 * event into a tree of immutable value objects. The outer class carries the operation text, name,
 * identifier and Variables, and gives the Apollo runtime a Data.Mapper for parsing results.
 * Parsing runs top-down: Data.Mapper reads the root field, SubscribeToNewUCs.Mapper reads its
 * scalars and delegates to the Associated, Conversation1 and User1 mappers, and Associated.Mapper
 * delegates in turn to Associated1, Conversation and User. Each marshaller walks the same fields
 * in the same order to write the tree back out. Each value class caches its toString and hashCode.
 */
package telnoRel.com.amazonaws.amplify.generated.graphql;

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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL subscription operation SubscribeToNewUCs.
 */
public final class SubscribeToNewUCsSubscription implements Subscription<SubscribeToNewUCsSubscription.Data, SubscribeToNewUCsSubscription.Data, SubscribeToNewUCsSubscription.Variables> {
    /**
     * The GraphQL text sent for this operation. Its selection set decides which fields each nested
     * class holds, so adding or removing a field here means matching edits to that level's
     * $responseFields array, constructor, mapper, marshaller, equals, hashCode and toString. The
     * single argument is bound to $userId, which is declared as a non-null ID.
     */
    public static final String OPERATION_DEFINITION = "subscription SubscribeToNewUCs($userId: ID!) {\n"
            + "  subscribeToNewUCs(userId: $userId) {\n"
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
     * queryDocument() returns this value, which is the same string as OPERATION_DEFINITION; no
     * other text is appended to it.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * One shared anonymous instance, so name() returns this same object for every subscription
     * created from this class.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SubscribeToNewUCs";
        }
    };

    /**
     * Assigned once in the constructor and never replaced, so variables() always reports the user
     * ID given at construction.
     */
    private final SubscribeToNewUCsSubscription.Variables variables;

    /**
     * Direct construction path. It rejects a null userId before building Variables, so Variables
     * is never created with a null ID from here.
     */
    public SubscribeToNewUCsSubscription(@Nonnull String userId) {
        Utils.checkNotNull(userId, "userId == null");
        variables = new SubscribeToNewUCsSubscription.Variables(userId);
    }

    @Override
    public String operationId() {
        // Returned verbatim as the operation identifier. Nothing here derives it from
        // QUERY_DOCUMENT, so editing the document text leaves this value unchanged unless it is
        // updated by hand.
        return "e699dc3c269e3e0d46e53221dce71cf7a5d0d603e8c1f3b00f79e1209a7515e2";
    }

    @Override
    public String queryDocument() {
        // Hands the runtime the full operation text defined above.
        return QUERY_DOCUMENT;
    }

    @Override
    public SubscribeToNewUCsSubscription.Variables variables() {
        // Returns the same Variables instance on every call rather than building a new one.
        return variables;
    }

    @Override
    public ResponseFieldMapper<SubscribeToNewUCsSubscription.Data> responseFieldMapper() {
        // Builds a fresh Data.Mapper on each call. Because that mapper creates its child mappers
        // in field initializers, each call also creates a new chain of nested mappers.
        return new SubscribeToNewUCsSubscription.Data.Mapper();
    }

    @Override
    public SubscribeToNewUCsSubscription.Data wrapData(SubscribeToNewUCsSubscription.Data data) {
        // Both the data type and the wrapped result type are Data here, so the parsed object is
        // passed through unchanged.
        return data;
    }

    /**
     * Alternative to the constructor for callers who prefer to set the user ID by name;
     * Builder.build decides when a missing ID is caught.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Builder {
        private @Nonnull String userId;

        /**
         * Package-private, so code outside this package has to go through the static builder()
         * method to get one.
         */
        Builder() {
        }

        /**
         * Stores the value without checking it and returns this builder for chaining; a null
         * passed here is not caught until build() runs.
         */
        public Builder userId(@Nonnull String userId) {
            this.userId = userId;
            return this;
        }

        public SubscribeToNewUCsSubscription build() {
            // Fails if userId was never set or was set to null. The constructor then repeats the
            // same check on the same value.
            Utils.checkNotNull(userId, "userId == null");
            return new SubscribeToNewUCsSubscription(userId);
        }
    }

    /**
     * Holds the operation's single input, userId, in two forms: the typed field behind userId()
     * and a name-to-value map behind valueMap(). marshaller() writes the same value into the
     * request.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered map, filled once in the constructor. It is marked transient, so Java
         * serialization of a Variables object skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final @Nonnull String userId;

        /**
         * Called from the outer constructor after the null check. The map key "userId" has to
         * match the variable name declared in OPERATION_DEFINITION for the server to bind it.
         */
        Variables(@Nonnull String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
        }

        public @Nonnull String userId() {
            return userId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the internal map, so callers cannot add or remove
            // entries. Each call wraps the same backing map again.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes userId as a plain string input under the variable name used in the document,
            // even though its GraphQL type there is ID.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("userId", userId);
                }
            };
        }
    }

    /**
     * Value object for the user selected directly under subscribeToNewUCs. It has the same fields
     * as User but is a separate class because it maps a different position in the result tree.
     * After construction, only the cached toString and hashCode fields ever change.
     */
    public static class User1 {
        /**
         * Field descriptors in response order: __typename, id as the ID custom type, username,
         * name and avatar. The boolean argument marks the field as nullable, and avatar is the
         * only nullable one. The mapper and marshaller index this array directly, so reordering it
         * means changing both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("username", "username", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Concrete GraphQL type name sent by the server. Like every other field, it takes part in
         * equality and hashing.
         */
        @Nonnull
        final String __typename;

        @Nonnull
        final String id;

        @Nonnull
        final String username;

        @Nonnull
        final String name;

        /**
         * The one field in this class that the constructor does not null-check.
         */
        @Nullable
        final String avatar;

        /**
         * toString() builds this on first use. It is volatile so other threads see a finished
         * string; a race at worst builds the same text twice, because every input field is final.
         */
        private volatile String $toString;

        /**
         * hashCode() writes this before setting $hashCodeMemoized to true. Because both fields are
         * volatile, a thread that sees the flag as true also sees the stored hash.
         */
        private volatile int $hashCode;

        /**
         * Stays false until the first hashCode() call finishes. The hashed fields are final, so
         * the memoized value never goes stale.
         */
        private volatile boolean $hashCodeMemoized;

        /**
         * The four required values go through Utils.checkNotNull, which fails with the named
         * message on null; avatar is stored as given.
         */
        public User1(@Nonnull String __typename, @Nonnull String id, @Nonnull String username,
                     @Nonnull String name, @Nullable String avatar) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.id = Utils.checkNotNull(id, "id == null");
          this.username = Utils.checkNotNull(username, "username == null");
          this.name = Utils.checkNotNull(name, "name == null");
          this.avatar = avatar;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nonnull String id() {
            return this.id;
        }

        public @Nonnull String username() {
            return this.username;
        }

        public @Nonnull String name() {
            return this.name;
        }

        public @Nullable String avatar() {
            return this.avatar;
        }

        /**
         * Writes the five fields in descriptor order. id goes through writeCustom with its ID
         * descriptor, and a null avatar is passed to writeString unchanged.
         */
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
            // Built on first call and reused afterwards. A null avatar prints as the text null,
            // e.g. User1{__typename=User, id=u1, username=x1, name=x1, avatar=null}.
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
            // Identity shortcut first, then a field-by-field check. Only avatar needs the
            // null-safe form, since the constructor rejects null for the other four.
            if (o == this) {
                return true;
            }
            if (o instanceof User1) {
                User1 that = (User1) o;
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
            // Folds the fields in declaration order as h = (h * 1000003) ^ fieldHash, starting
            // from 1. A null avatar contributes 0, and int overflow wraps without error. For two
            // fields a and b the result would be ((1000003 ^ a) * 1000003) ^ b.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.username.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (avatar == null) ? 0 : this.avatar.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads each field in descriptor order and passes the values straight to the constructor,
         * so a null in a required field surfaces as that constructor's check failure. The id is
         * cast to String, which assumes the reader's ID handling produces a String.
         */
        public static final class Mapper implements ResponseFieldMapper<User1> {
            @Override
            public User1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String username = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String avatar = reader.readString($responseFields[4]);
                return new User1(__typename, id, username, name, avatar);
            }
        }
    }

    /**
     * Value object for the messages field of Conversation1. The document selects only __typename
     * and nextToken, so that is all this class holds.
     */
    public static class Messages {
        /**
         * Two descriptors: __typename is required and nextToken is nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String nextToken;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is null-checked; nextToken may be null.
         */
        public Messages(@Nonnull String __typename, @Nullable String nextToken) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.nextToken = nextToken;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable String nextToken() {
            return this.nextToken;
        }

        /**
         * Writes __typename and then nextToken, matching the descriptor indices 0 and 1.
         */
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
            // Cached on first call; a null nextToken appears as nextToken=null.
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
                // Equal when the type names match and the tokens are either both null or equal
                // strings.
                return this.__typename.equals(that.__typename)
                        && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked value: with t as __typename.hashCode() and a null nextToken, h becomes
            // 1000003, then 1000003 ^ t, then (1000003 ^ t) * 1000003, and the final xor with 0
            // leaves it there.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (nextToken == null) ? 0 : this.nextToken.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the two scalars in order. It needs no child mapper because Messages has no nested
         * objects.
         */
        public static final class Mapper implements ResponseFieldMapper<Messages> {
            @Override
            public Messages map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String nextToken = reader.readString($responseFields[1]);
                return new Messages(__typename, nextToken);
            }
        }
    }

    /**
     * Value object for the conversation selected directly under subscribeToNewUCs. Unlike
     * Conversation, which sits inside each Associated entry, it also holds a nested Messages
     * object, matching the extra messages selection in the document.
     */
    public static class Conversation1 {
        /**
         * Seven descriptors in document order. createdAt is a nullable double, id uses the ID
         * custom type, messages is a nullable object, and metadata is a nullable AWSJSON custom
         * type. __typename, id, name and type are required.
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

        /**
         * Boxed Double, so an absent createdAt stays null instead of becoming 0.0.
         */
        @Nullable
        final Double createdAt;

        @Nonnull
        final String id;

        /**
         * Nested object parsed by Messages.Mapper. It may be null, and when present it is
         * marshalled, compared and hashed through its own methods.
         */
        @Nullable
        final Messages messages;

        @Nonnull
        final String name;

        /**
         * Held as a String because the mapper casts the AWSJSON custom value to String; this class
         * does no JSON parsing.
         */
        @Nullable
        final String metadata;

        @Nonnull
        final String type;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename, id, name and type; createdAt, messages and metadata may be null.
         */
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

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable Double createdAt() {
            return this.createdAt;
        }

        public @Nonnull String id() {
            return this.id;
        }

        public @Nullable Messages messages() {
            return this.messages;
        }

        public @Nonnull String name() {
            return this.name;
        }

        public @Nullable String metadata() {
            return this.metadata;
        }

        public @Nonnull String type() {
            return this.type;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeDouble($responseFields[1], createdAt);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], id);
                    // A null messages field is written as a null object. Otherwise the child's own
                    // marshaller writes its two fields nested under this one.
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
                // The nested Messages prints through its own cached toString, so building this
                // string also caches the child's string.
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
                // messages is compared through Messages.equals, so two conversations with distinct
                // but equal Messages instances are equal. Double.equals treats NaN as equal to NaN
                // and 0.0 as unequal to -0.0.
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
            // The messages step uses Messages.hashCode, which is memoized in the child, so the
            // nested hash is computed once and then reused.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (messages == null) ? 0 : this.messages.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (metadata == null) ? 0 : this.metadata.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Conversation1> {
            /**
             * Created with this mapper and reused on every map call, rather than building a new
             * Messages mapper for each nested object.
             */
            final Messages.Mapper messagesFieldMapper = new Messages.Mapper();

            @Override
            public Conversation1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Double createdAt = reader.readDouble($responseFields[1]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                // readObject calls the anonymous reader with a reader positioned on the messages
                // object. The shared Messages.Mapper then builds the child from that reader.
                final Messages messages = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Messages>() {
                    @Override
                    public Messages read(ResponseReader reader) {
                        return messagesFieldMapper.map(reader);
                    }
                });
                final String name = reader.readString($responseFields[4]);
                // The cast assumes the reader's AWSJSON handling produces a String value for
                // metadata.
                final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                final String type = reader.readString($responseFields[6]);
                return new Conversation1(__typename, createdAt, id, messages, name, metadata, type);
            }
        }
    }

    /**
     * Value object for the user inside each Associated entry. It has the same fields and null
     * rules as User1 and is kept separate because it maps a different position in the result.
     */
    public static class User {
        /**
         * Same five descriptors as User1, and again avatar is the only nullable one.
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

        /**
         * Required fields are checked in declaration order. If several are null, the failure names
         * the first of __typename, id, username and name.
         */
        public User(@Nonnull String __typename, @Nonnull String id, @Nonnull String username,
                    @Nonnull String name, @Nullable String avatar) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.id = Utils.checkNotNull(id, "id == null");
          this.username = Utils.checkNotNull(username, "username == null");
          this.name = Utils.checkNotNull(name, "name == null");
          this.avatar = avatar;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nonnull String id() {
            return this.id;
        }

        public @Nonnull String username() {
            return this.username;
        }

        public @Nonnull String name() {
            return this.name;
        }

        public @Nullable String avatar() {
            return this.avatar;
        }

        /**
         * Writes the same five fields as User1's marshaller, in the same order.
         */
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
                // Cached on first call; the fields are final, so the cached text always matches
                // them.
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
                // The four required fields can call equals without a null test only because the
                // constructor rejected null for them.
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
            // Same mixing scheme as the other value classes. Because the fields are final, the
            // first computed value stays correct for the life of the object.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.username.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (avatar == null) ? 0 : this.avatar.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no child mappers because User has no nested objects; it reads the five fields in
         * descriptor order.
         */
        public static final class Mapper implements ResponseFieldMapper<User> {
            @Override
            public User map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String username = reader.readString($responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String avatar = reader.readString($responseFields[4]);
                return new User(__typename, id, username, name, avatar);
            }
        }
    }

    /**
     * Value object for the conversation inside each Associated entry. It has the fields of
     * Conversation1 without messages, because the inner conversation selection in the document
     * omits that field.
     */
    public static class Conversation {
        /**
         * Six descriptors. From index 3 on, positions differ from Conversation1 because there is
         * no messages entry, so logic copied between the two classes has to be re-indexed.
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

        /**
         * Null-checks __typename, id, name and type; createdAt and metadata may be null.
         */
        public Conversation(@Nonnull String __typename, @Nullable Double createdAt, @Nonnull String id,
                            @Nonnull String name, @Nullable String metadata, @Nonnull String type) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.createdAt = createdAt;
          this.id = Utils.checkNotNull(id, "id == null");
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

        public @Nonnull String name() {
            return this.name;
        }

        public @Nullable String metadata() {
            return this.metadata;
        }

        public @Nonnull String type() {
            return this.type;
        }

        /**
         * Writes six fields in descriptor order. id and metadata go through writeCustom with their
         * ID and AWSJSON descriptors.
         */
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
                // Cached on first call; a null createdAt or metadata prints as null.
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
                // Null-safe comparison for createdAt and metadata only. The other four fields are
                // non-null by construction.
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
            // Six mixing steps; a null createdAt or metadata contributes 0 at its step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (metadata == null) ? 0 : this.metadata.hashCode();
                h *= 1000003;
                h ^= this.type.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads in descriptor order. Index 3 here is name, whereas in Conversation1 index 3 is
         * messages.
         */
        public static final class Mapper implements ResponseFieldMapper<Conversation> {
            @Override
            public Conversation map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Double createdAt = reader.readDouble($responseFields[1]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                final String name = reader.readString($responseFields[3]);
                final String metadata = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final String type = reader.readString($responseFields[5]);
                return new Conversation(__typename, createdAt, id, name, metadata, type);
            }
        }
    }

    /**
     * Innermost value object: one element of the associated list inside an Associated entry. It
     * holds only scalars and IDs, so the nesting of the result tree ends here.
     */
    public static class Associated1 {
        /**
         * Seven descriptors. conversationId and userId are required ID custom types, while
         * notificationEnabled, lastReadMessageTime, unreadCount and createdAt may be null.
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

        /**
         * Boxed Boolean, so a missing value stays null rather than defaulting to false.
         */
        @Nullable
        final Boolean notificationEnabled;

        @Nonnull
        final String userId;

        /**
         * Nullable Double; this class does not convert it or check its range.
         */
        @Nullable
        final Double lastReadMessageTime;

        /**
         * Boxed Integer, so an absent count is null and stays distinct from 0.
         */
        @Nullable
        final Integer unreadCount;

        @Nullable
        final Double createdAt;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Null-checks __typename, conversationId and userId; the four other fields are stored as
         * given.
         */
        public Associated1(@Nonnull String __typename, @Nonnull String conversationId,
                           @Nullable Boolean notificationEnabled, @Nonnull String userId,
                           @Nullable Double lastReadMessageTime, @Nullable Integer unreadCount,
                           @Nullable Double createdAt) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.conversationId = Utils.checkNotNull(conversationId, "conversationId == null");
          this.notificationEnabled = notificationEnabled;
          this.userId = Utils.checkNotNull(userId, "userId == null");
          this.lastReadMessageTime = lastReadMessageTime;
          this.unreadCount = unreadCount;
          this.createdAt = createdAt;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nonnull String conversationId() {
            return this.conversationId;
        }

        public @Nullable Boolean notificationEnabled() {
            return this.notificationEnabled;
        }

        public @Nonnull String userId() {
            return this.userId;
        }

        public @Nullable Double lastReadMessageTime() {
            return this.lastReadMessageTime;
        }

        public @Nullable Integer unreadCount() {
            return this.unreadCount;
        }

        public @Nullable Double createdAt() {
            return this.createdAt;
        }

        /**
         * Writes all seven fields in descriptor order, using the typed call for each.
         * writeBoolean, writeInt and writeDouble receive the boxed values, nulls included.
         */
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
                // Cached on first call; all seven fields are listed, nulls printed as null.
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
                // Boxed numbers compare by value through their equals, so two separate Integer
                // objects holding 3 are equal. A NaN Double compares equal to another NaN here.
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
            // Seven mixing steps. If all four nullable fields are null, each of those steps only
            // multiplies by 1000003 and xors 0, so only the three required fields vary the result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.conversationId.hashCode();
                h *= 1000003;
                h ^= (notificationEnabled == null) ? 0 : this.notificationEnabled.hashCode();
                h *= 1000003;
                h ^= this.userId.hashCode();
                h *= 1000003;
                h ^= (lastReadMessageTime == null) ? 0 : this.lastReadMessageTime.hashCode();
                h *= 1000003;
                h ^= (unreadCount == null) ? 0 : this.unreadCount.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads in descriptor order. Both ID fields are cast to String after readCustomType, and
         * the values go straight to the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<Associated1> {
            @Override
            public Associated1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String conversationId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final Boolean notificationEnabled = reader.readBoolean($responseFields[2]);
                final String userId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                final Double lastReadMessageTime = reader.readDouble($responseFields[4]);
                final Integer unreadCount = reader.readInt($responseFields[5]);
                final Double createdAt = reader.readDouble($responseFields[6]);
                return new Associated1(__typename, conversationId, notificationEnabled, userId, lastReadMessageTime, unreadCount, createdAt);
            }
        }
    }

    /**
     * Value object for each element of the top-level associated list. It has the top-level field
     * names, but its nested parts are Conversation, User and a list of Associated1, one level
     * deeper in the tree.
     */
    public static class Associated {
        /**
         * Ten descriptors with the same names and order as SubscribeToNewUCs. The descriptors do
         * not say what type the list items or objects are; the mapper code decides that.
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
         * Inner list of entries. It may be null and is stored by reference as given.
         */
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

        /**
         * Required: __typename, conversationId and userId. The nested list, both nested objects
         * and the remaining scalars may be null.
         */
        public Associated(@Nonnull String __typename, @Nullable List<Associated1> associated,
                          @Nullable Conversation conversation, @Nonnull String conversationId,
                          @Nullable Boolean notificationEnabled, @Nullable User user,
                          @Nonnull String userId, @Nullable Double lastReadMessageTime,
                          @Nullable Integer unreadCount, @Nullable Double createdAt) {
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

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable List<Associated1> associated() {
            return this.associated;
        }

        public @Nullable Conversation conversation() {
            return this.conversation;
        }

        public @Nonnull String conversationId() {
            return this.conversationId;
        }

        public @Nullable Boolean notificationEnabled() {
            return this.notificationEnabled;
        }

        public @Nullable User user() {
            return this.user;
        }

        public @Nonnull String userId() {
            return this.userId;
        }

        public @Nullable Double lastReadMessageTime() {
            return this.lastReadMessageTime;
        }

        public @Nullable Integer unreadCount() {
            return this.unreadCount;
        }

        public @Nullable Double createdAt() {
            return this.createdAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each list item is cast to Associated1 and written through its own
                    // marshaller, so every item must be an Associated1.
                    writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Associated1) value).marshaller());
                        }
                    });
                    // Null conversation and user are written as null objects; non-null ones
                    // delegate to the child marshaller.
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
                // Embeds the list's toString, which prints each Associated1 through its cached
                // string.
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
                // The list is compared with List.equals, which checks element by element through
                // Associated1.equals. The same entries in a different order make two Associated
                // objects unequal.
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
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // List.hashCode combines each element's memoized hash in sequence, so element
                // order also changes this value.
                h ^= (associated == null) ? 0 : this.associated.hashCode();
                h *= 1000003;
                h ^= (conversation == null) ? 0 : this.conversation.hashCode();
                h *= 1000003;
                h ^= this.conversationId.hashCode();
                h *= 1000003;
                h ^= (notificationEnabled == null) ? 0 : this.notificationEnabled.hashCode();
                h *= 1000003;
                h ^= (user == null) ? 0 : this.user.hashCode();
                h *= 1000003;
                h ^= this.userId.hashCode();
                h *= 1000003;
                h ^= (lastReadMessageTime == null) ? 0 : this.lastReadMessageTime.hashCode();
                h *= 1000003;
                h ^= (unreadCount == null) ? 0 : this.unreadCount.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Associated> {
            /**
             * Child mappers are created once per Associated.Mapper and reused for every list
             * element and every event parsed by the same mapper instance.
             */
            final Associated1.Mapper associated1FieldMapper = new Associated1.Mapper();

            final Conversation.Mapper conversationFieldMapper = new Conversation.Mapper();

            final User.Mapper userFieldMapper = new User.Mapper();

            @Override
            public Associated map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readList calls the ListReader once per element. Each element is read as an
                // object and built by the shared Associated1 mapper.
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
                // Delegates the nested conversation to Conversation.Mapper, which expects the
                // six-field selection without messages.
                final Conversation conversation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Conversation>() {
                    @Override
                    public Conversation read(ResponseReader reader) {
                        return conversationFieldMapper.map(reader);
                    }
                });
                final String conversationId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                final Boolean notificationEnabled = reader.readBoolean($responseFields[4]);
                // Delegates the nested user to User.Mapper; the call order matches the descriptor
                // indices, with conversationId and notificationEnabled read in between.
                final User user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<User>() {
                    @Override
                    public User read(ResponseReader reader) {
                        return userFieldMapper.map(reader);
                    }
                });
                final String userId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
                final Double lastReadMessageTime = reader.readDouble($responseFields[7]);
                final Integer unreadCount = reader.readInt($responseFields[8]);
                final Double createdAt = reader.readDouble($responseFields[9]);
                return new Associated(__typename, associated, conversation, conversationId, notificationEnabled, user, userId, lastReadMessageTime, unreadCount, createdAt);
            }
        }
    }

    /**
     * Root payload of each subscription event. It holds its own scalar fields plus a list of
     * Associated entries, a Conversation1 with messages, and a User1.
     */
    public static class SubscribeToNewUCs {
        /**
         * Ten descriptors whose order drives both map and marshal: index 1 is associated, 2
         * conversation and 5 user, with the ID fields at 3 and 6.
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
         * Outer list of Associated entries, each of which may carry its own inner list. Stored by
         * reference, and null when the constructor receives null.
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

        @Nullable
        final Double lastReadMessageTime;

        @Nullable
        final Integer unreadCount;

        @Nullable
        final Double createdAt;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Required: __typename, conversationId and userId. Every nested part and the other scalars
         * may be null.
         */
        public SubscribeToNewUCs(@Nonnull String __typename, @Nullable List<Associated> associated,
                                 @Nullable Conversation1 conversation, @Nonnull String conversationId,
                                 @Nullable Boolean notificationEnabled, @Nullable User1 user,
                                 @Nonnull String userId, @Nullable Double lastReadMessageTime,
                                 @Nullable Integer unreadCount, @Nullable Double createdAt) {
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

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable List<Associated> associated() {
            return this.associated;
        }

        public @Nullable Conversation1 conversation() {
            return this.conversation;
        }

        public @Nonnull String conversationId() {
            return this.conversationId;
        }

        public @Nullable Boolean notificationEnabled() {
            return this.notificationEnabled;
        }

        public @Nullable User1 user() {
            return this.user;
        }

        public @Nonnull String userId() {
            return this.userId;
        }

        public @Nullable Double lastReadMessageTime() {
            return this.lastReadMessageTime;
        }

        public @Nullable Integer unreadCount() {
            return this.unreadCount;
        }

        public @Nullable Double createdAt() {
            return this.createdAt;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Items are cast to Associated, the outer element type, not to Associated1 as
                    // in the nested class.
                    writer.writeList($responseFields[1], associated, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Associated) value).marshaller());
                        }
                    });
                    // Writes the Conversation1, including its messages, through the child
                    // marshaller, or a null object when conversation is absent.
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
                // Building this string pulls in the cached strings of every nested object, so the
                // first call can walk the whole tree.
                $toString = "SubscribeToNewUCs{"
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
            if (o instanceof SubscribeToNewUCs) {
                SubscribeToNewUCs that = (SubscribeToNewUCs) o;
                // Deep equality: the comparison goes through Associated, Conversation1 and User1
                // equals, and from there down to Associated1 and Messages.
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
            // Uses the memoized hashes of the nested objects. Each nested hash is computed on
            // first use and reused on later calls.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (associated == null) ? 0 : this.associated.hashCode();
                h *= 1000003;
                h ^= (conversation == null) ? 0 : this.conversation.hashCode();
                h *= 1000003;
                h ^= this.conversationId.hashCode();
                h *= 1000003;
                h ^= (notificationEnabled == null) ? 0 : this.notificationEnabled.hashCode();
                h *= 1000003;
                h ^= (user == null) ? 0 : this.user.hashCode();
                h *= 1000003;
                h ^= this.userId.hashCode();
                h *= 1000003;
                h ^= (lastReadMessageTime == null) ? 0 : this.lastReadMessageTime.hashCode();
                h *= 1000003;
                h ^= (unreadCount == null) ? 0 : this.unreadCount.hashCode();
                h *= 1000003;
                h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SubscribeToNewUCs> {
            /**
             * One mapper per child type. Associated.Mapper in turn holds the mappers for the next
             * level down.
             */
            final Associated.Mapper associatedFieldMapper = new Associated.Mapper();

            final Conversation1.Mapper conversation1FieldMapper = new Conversation1.Mapper();

            final User1.Mapper user1FieldMapper = new User1.Mapper();

            @Override
            public SubscribeToNewUCs map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each outer list element is parsed by the shared Associated.Mapper, which reads
                // that element's own inner list.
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
                // The top-level conversation uses Conversation1.Mapper because this selection
                // includes messages.
                final Conversation1 conversation = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Conversation1>() {
                    @Override
                    public Conversation1 read(ResponseReader reader) {
                        return conversation1FieldMapper.map(reader);
                    }
                });
                final String conversationId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                final Boolean notificationEnabled = reader.readBoolean($responseFields[4]);
                // The top-level user uses User1.Mapper, which has the same fields as User.Mapper
                // but builds User1 objects.
                final User1 user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<User1>() {
                    @Override
                    public User1 read(ResponseReader reader) {
                        return user1FieldMapper.map(reader);
                    }
                });
                final String userId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
                final Double lastReadMessageTime = reader.readDouble($responseFields[7]);
                final Integer unreadCount = reader.readInt($responseFields[8]);
                final Double createdAt = reader.readDouble($responseFields[9]);
                return new SubscribeToNewUCs(__typename, associated, conversation, conversationId, notificationEnabled, user, userId, lastReadMessageTime, unreadCount, createdAt);
            }
        }
    }

    /**
     * Top-level response wrapper for the operation. Its single field is the subscribeToNewUCs
     * payload, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One descriptor for the root field. Its argument map says the userId argument takes its
         * value from the operation variable named userId, and it is marked nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("subscribeToNewUCs", "subscribeToNewUCs", new UnmodifiableMapBuilder<String, Object>(1).put("userId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "userId").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final SubscribeToNewUCs subscribeToNewUCs;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * No null check, in line with the nullable descriptor; a Data with no payload is valid.
         */
        public Data(@Nullable SubscribeToNewUCs subscribeToNewUCs) {
          this.subscribeToNewUCs = subscribeToNewUCs;
        }

        public @Nullable SubscribeToNewUCs subscribeToNewUCs() {
            return this.subscribeToNewUCs;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the payload object or null. A non-null payload's marshaller writes
                    // every nested level in turn.
                    writer.writeObject($responseFields[0], subscribeToNewUCs != null ? subscribeToNewUCs.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Includes the payload's toString, so the first call here may build and cache the
                // strings of every nested object.
                $toString = "Data{"
                        + "subscribeToNewUCs=" + subscribeToNewUCs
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
                // Two Data objects are equal when both payloads are null or when the payload trees
                // are deeply equal.
                return ((this.subscribeToNewUCs == null) ? (that.subscribeToNewUCs == null) : this.subscribeToNewUCs.equals(that.subscribeToNewUCs));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null payload the result is (1 * 1000003) ^ 0, so every empty Data hashes to
            // 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (subscribeToNewUCs == null) ? 0 : this.subscribeToNewUCs.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Root of the mapper chain. Creating a Data.Mapper creates a SubscribeToNewUCs.Mapper,
             * which creates the Associated, Conversation1 and User1 mappers, and so on down.
             */
            final SubscribeToNewUCs.Mapper subscribeToNewUCsFieldMapper = new SubscribeToNewUCs.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Parses the root object through the nested readers, and the result goes straight
                // into the Data constructor.
                final SubscribeToNewUCs subscribeToNewUCs = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToNewUCs>() {
                    @Override
                    public SubscribeToNewUCs read(ResponseReader reader) {
                        return subscribeToNewUCsFieldMapper.map(reader);
                    }
                });
                return new Data(subscribeToNewUCs);
            }
        }
    }
}
