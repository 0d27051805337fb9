/*
 * Defines a GraphQL query that asks the server for one page of chat users, taking an optional
 * `after` cursor and an optional `limit`. A caller builds it through `builder()` or the
 * constructor, which stores the two arguments in an immutable `Variables`. The query text,
 * variables and `responseFieldMapper()` are handed to the Apollo runtime. `Data.Mapper` reads the
 * `chatAllUsers` object through `ChatAllUsers.Mapper`, which reads each list item through
 * `ChatUser.Mapper`. Each value class has a marshaller that writes its fields back in the same
 * order as its `$responseFields` array, and each caches its `toString` and `hashCode` after the
 * first call.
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

public final class ChatAllUsersQuery implements Query<ChatAllUsersQuery.Data, ChatAllUsersQuery.Data, ChatAllUsersQuery.Variables> {
    /**
     * Both constants hold the same text, and only `QUERY_DOCUMENT` is returned by
     * `queryDocument()`. The selection order here (`__typename`, `chatUsers`, `nextToken`, and
     * `id`, `username`, `name`, `avatar` inside `chatUsers`) matches the index order of the
     * `$responseFields` arrays below, so a change to either must be made to both.
     */
    public static final String OPERATION_DEFINITION = "query ChatAllUsers($after: String, $limit: Int) {\n  chatAllUsers(after: $after, limit: $limit) {\n    __typename\n    chatUsers {\n      __typename\n      id\n      username\n      name\n      avatar\n    }\n    nextToken\n  }\n}";
    public static final String QUERY_DOCUMENT = "query ChatAllUsers($after: String, $limit: Int) {\n  chatAllUsers(after: $after, limit: $limit) {\n    __typename\n    chatUsers {\n      __typename\n      id\n      username\n      name\n      avatar\n    }\n    nextToken\n  }\n}";
    /**
     * A single shared instance, returned unchanged by every call to `name()`.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ChatAllUsers";
        }
    };
    /**
     * Set once in the constructor; the query object has no setters, so its arguments cannot change
     * after it is built.
     */
    private final Variables variables;

    /**
     * One page of results: the user list plus a `nextToken` that may be null.
     */
    public static class ChatAllUsers {
        /**
         * The mapper and the marshaller reach fields only by index (0 `__typename`, 1 `chatUsers`,
         * 2 `nextToken`). The fourth argument is the optional flag, which is false for the two
         * fields the constructor requires and true for `nextToken`.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("chatUsers", "chatUsers", null, false, Collections.emptyList()), ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};
        /**
         * Lazy caches for `hashCode` and `toString`. If two threads race, both compute the same
         * value from the final fields, so the worst case is repeated work.
         */
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        @Nonnull
        final String __typename;
        @Nonnull
        final List<ChatUser> chatUsers;
        @Nullable
        final String nextToken;

        /**
         * `checkNotNull` rejects a null typename or list with the given message. A null
         * `nextToken` is accepted.
         */
        public ChatAllUsers(@Nonnull String __typename, @Nonnull List<ChatUser> chatUsers, @Nullable String nextToken) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.chatUsers = Utils.checkNotNull(chatUsers, "chatUsers == null");
            this.nextToken = nextToken;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public List<ChatUser> chatUsers() {
            return this.chatUsers;
        }

        @Nullable
        public String nextToken() {
            return this.nextToken;
        }

        /**
         * Writes the three fields in `$responseFields` order. The list writer casts each element
         * to `ChatUser` and delegates to that element's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(ChatAllUsers.$responseFields[0], ChatAllUsers.this.__typename);
                    writer.writeList(ChatAllUsers.$responseFields[1], ChatAllUsers.this.chatUsers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((ChatUser) value).marshaller());
                        }
                    });
                    writer.writeString(ChatAllUsers.$responseFields[2], ChatAllUsers.this.nextToken);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards, e.g. `ChatAllUsers{__typename=T,
            // chatUsers=[...], nextToken=null}`; the list part comes from each
            // `ChatUser.toString`.
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ChatAllUsers{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", chatUsers=");
                stringBuilder.append(this.chatUsers);
                stringBuilder.append(", nextToken=");
                stringBuilder.append(this.nextToken);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChatAllUsers) {
                ChatAllUsers that = (ChatAllUsers) o;
                // The list comparison uses `List.equals`, so order matters and each element is
                // compared with `ChatUser.equals`. `nextToken` is compared null-safely in the next
                // lines.
                if (this.__typename.equals(that.__typename) && this.chatUsers.equals(that.chatUsers)) {
                    String nextToken = this.nextToken;
                    String otherNextToken = that.nextToken;
                    if (nextToken == null ? otherNextToken == null : nextToken.equals(otherNextToken)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each step XORs in a field hash and multiplies by 1000003, wrapping on int
                // overflow. With a typename hash of 0, the first product is 1000003*1000003, which
                // wraps to -721379959. A null `nextToken` contributes 0.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.chatUsers.hashCode()) * 1000003;
                String str = this.nextToken;
                this.$hashCode = hashCode ^ (str == null ? 0 : str.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * One `ChatUser.Mapper` is created per `ChatAllUsers.Mapper` and reused for every list
         * item.
         */
        public static final class Mapper implements ResponseFieldMapper<ChatAllUsers> {
            final ChatUser.Mapper chatUserFieldMapper = new ChatUser.Mapper();

            @Override
            public ChatAllUsers map(ResponseReader reader) {
                // Reads in index order 0, 1, 2, the same order the marshaller writes.
                String __typename = reader.readString(ChatAllUsers.$responseFields[0]);
                // Each list item is read as a nested object and turned into a `ChatUser` by the
                // shared field mapper.
                List<ChatUser> chatUsers = reader.readList(ChatAllUsers.$responseFields[1], new ResponseReader.ListReader<ChatUser>() {
                    @Override
                    public ChatUser read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<ChatUser>() {
                            @Override
                            public ChatUser read(ResponseReader reader) {
                                return Mapper.this.chatUserFieldMapper.map(reader);
                            }
                        });
                    }
                });
                String nextToken = reader.readString(ChatAllUsers.$responseFields[2]);
                // If the reader yields null for `__typename` or `chatUsers`, this constructor call
                // fails in `checkNotNull`.
                return new ChatAllUsers(__typename, chatUsers, nextToken);
            }
        }
    }

    /**
     * A single user entry. Every field except `avatar` is required.
     */
    public static class ChatUser {
        /**
         * Indexes 0 to 4 are `__typename`, `id`, `username`, `name` and `avatar`. `id` is declared
         * as the custom `ID` scalar, and only `avatar` is marked optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("username", "username", null, false, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forString("avatar", "avatar", null, true, Collections.emptyList())};
        @Nullable
        final String avatar;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        @Nonnull
        final String id;
        @Nonnull
        final String name;
        @Nonnull
        final String username;
        @Nonnull
        final String __typename;

        /**
         * Four of the five arguments are checked for null, in parameter order, so the first null
         * one determines the error message.
         */
        public ChatUser(@Nonnull String __typename, @Nonnull String id, @Nonnull String username, @Nonnull String name, @Nullable String avatar) {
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
                    writer.writeString(ChatUser.$responseFields[0], ChatUser.this.__typename);
                    // The cast is needed because the array is typed as `ResponseField` while
                    // `writeCustom` takes a `CustomTypeField`. It holds because index 1 was built
                    // with `forCustomType`.
                    writer.writeCustom((ResponseField.CustomTypeField) ChatUser.$responseFields[1], ChatUser.this.id);
                    writer.writeString(ChatUser.$responseFields[2], ChatUser.this.username);
                    writer.writeString(ChatUser.$responseFields[3], ChatUser.this.name);
                    writer.writeString(ChatUser.$responseFields[4], ChatUser.this.avatar);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("ChatUser{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", id=");
                stringBuilder.append(this.id);
                stringBuilder.append(", username=");
                stringBuilder.append(this.username);
                stringBuilder.append(", name=");
                stringBuilder.append(this.name);
                stringBuilder.append(", avatar=");
                stringBuilder.append(this.avatar);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChatUser) {
                ChatUser that = (ChatUser) o;
                // The required fields are compared directly because the constructor guarantees
                // they are non-null. Only `avatar` needs the null-safe check below.
                if (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.username.equals(that.username)
                        && this.name.equals(that.name)) {
                    String avatar = this.avatar;
                    String otherAvatar = that.avatar;
                    if (avatar == null ? otherAvatar == null : avatar.equals(otherAvatar)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same multiply-and-XOR chain as `ChatAllUsers`, applied across five fields in
                // declaration order, with a null `avatar` contributing 0.
                int hashCode = (((((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.username.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003;
                String str = this.avatar;
                this.$hashCode = hashCode ^ (str == null ? 0 : str.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ChatUser> {
            @Override
            public ChatUser map(ResponseReader reader) {
                String __typename = reader.readString(ChatUser.$responseFields[0]);
                // `readCustomType` returns `Object`, so this cast throws `ClassCastException` if
                // the `ID` scalar is decoded to anything other than a `String`.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) ChatUser.$responseFields[1]);
                String username = reader.readString(ChatUser.$responseFields[2]);
                String name = reader.readString(ChatUser.$responseFields[3]);
                String avatar = reader.readString(ChatUser.$responseFields[4]);
                return new ChatUser(__typename, id, username, name, avatar);
            }
        }
    }

    /**
     * Root of the response. `chatAllUsers` may be null because its field is marked optional.
     */
    public static class Data implements Operation.Data {
        /**
         * The arguments map ties the field's `limit` and `after` arguments to the operation
         * variables of the same names, using `kind`=`Variable` entries instead of literal values.
         * This is how the values in `Variables` reach the field.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("chatAllUsers", "chatAllUsers", new UnmodifiableMapBuilder<String, Object>(2).put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build()).put("after", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "after").build()).build(), true, Collections.emptyList())};
        @Nullable
        final ChatAllUsers chatAllUsers;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final ChatAllUsers.Mapper chatAllUsersFieldMapper = new ChatAllUsers.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The nested reader is passed to the shared `ChatAllUsers.Mapper`, so the whole
                // tree is mapped in one pass from this call.
                return new Data(reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<ChatAllUsers>() {
                    @Override
                    public ChatAllUsers read(ResponseReader reader) {
                        return Mapper.this.chatAllUsersFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Data(@Nullable ChatAllUsers chatAllUsers) {
            this.chatAllUsers = chatAllUsers;
        }

        @Nullable
        public ChatAllUsers chatAllUsers() {
            return this.chatAllUsers;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField responseField = Data.$responseFields[0];
                    ChatAllUsers chatAllUsers = Data.this.chatAllUsers;
                    // When `chatAllUsers` is null, null is written in place of a marshaller.
                    writer.writeObject(responseField, chatAllUsers != null ? chatAllUsers.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Data{chatAllUsers=");
                stringBuilder.append(this.chatAllUsers);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                ChatAllUsers chatAllUsers = this.chatAllUsers;
                ChatAllUsers otherChatAllUsers = that.chatAllUsers;
                // Two `Data` objects that both hold null are equal; a null on only one side makes
                // them unequal.
                if (chatAllUsers == null) {
                    return otherChatAllUsers == null;
                }
                return chatAllUsers.equals(otherChatAllUsers);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                ChatAllUsers chatAllUsers = this.chatAllUsers;
                // For a null `chatAllUsers` this gives 0 ^ 1000003 = 1000003.
                this.$hashCode = (chatAllUsers == null ? 0 : chatAllUsers.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * A `LinkedHashMap` keeps the keys in insertion order, `after` then `limit`, and it stores
         * null values as well.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        @Nullable
        private final String after;
        @Nullable
        private final Integer limit;

        /**
         * Both keys are always put, even when their values are null, so `valueMap()` holds exactly
         * two entries.
         */
        Variables(@Nullable String after, @Nullable Integer limit) {
            this.after = after;
            this.limit = limit;
            this.valueMap.put("after", after);
            this.valueMap.put("limit", limit);
        }

        @Nullable
        public String after() {
            return this.after;
        }

        @Nullable
        public Integer limit() {
            return this.limit;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the internal map, so callers cannot add or remove
            // variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Both variables are written on every call, including null ones, in the same
                    // order as in `valueMap`.
                    writer.writeString("after", Variables.this.after);
                    writer.writeInt("limit", Variables.this.limit);
                }
            };
        }
    }

    /**
     * Both fields start as null, so a query built without calling either setter sends null for
     * both variables.
     */
    public static final class Builder {
        @Nullable
        private String after;
        @Nullable
        private Integer limit;

        Builder() {
        }

        /**
         * Returns the builder itself so calls can be chained; a later call overwrites an earlier
         * value.
         */
        public Builder after(@Nullable String after) {
            this.after = after;
            return this;
        }

        public Builder limit(@Nullable Integer limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Each call creates a new query from the builder's current values, so one builder can
         * produce several queries.
         */
        public ChatAllUsersQuery build() {
            return new ChatAllUsersQuery(this.after, this.limit);
        }
    }

    /**
     * Both arguments may be null; they are copied into the `Variables` object and nowhere else.
     */
    public ChatAllUsersQuery(@Nullable String after, @Nullable Integer limit) {
        this.variables = new Variables(after, limit);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed identifier string returned for this operation on every call.
        return "b76b3913d9d2ac9b9d6ece0e7783646346443eddb5eb133656f6d4b596ed970b";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call, so its nested field mappers are not shared between
        // responses.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Returns its argument unchanged, since this query uses `Data` both as the parsed type and
        // as the result type.
        return data;
    }

    /**
     * The builder's constructor is package-private, so this method is the way for code outside the
     * package to get one.
     */
    public static Builder builder() {
        return new Builder();
    }
}
