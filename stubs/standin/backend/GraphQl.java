// Part of the stand-in for AWS (Cognito, Lambda, AppSync, S3) used to run the app on this machine: the two AppSync GraphQL APIs, records and chat.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * POST {"query", "variables", "operationName"}: the operation is answered by its name, and the answer carries exactly
 * the fields its document selects. A subscription (Accept: application/x-ndjson) stays open and gets one JSON line per
 * event. Records: AWS_IAM credentials of the identity pool or an id token of the user pool. Chat: an id token; its
 * sub is the caller's chat user id.
 */
final class GraphQl {
    private static final Pattern TOKEN = Pattern.compile("\\.\\.\\.|[{}():!$\\[\\]=@]|[_A-Za-z][_0-9A-Za-z]*|\"(?:[^\"\\\\]|\\\\.)*\"|-?[0-9][0-9.eE+-]*");
    private static final JsonObject CLOSE = new JsonObject();

    /** A selected field (alias, name, the fields selected in it or null for a leaf), or a spread of a fragment. */
    private static final class Field {
        String alias;
        String name;
        List<Field> selections;
        String spread;
    }

    /** The operations and fragments of a document, read as far as answering needs. */
    private static final class Document {
        final Map<String, List<Field>> operations = new HashMap<>();
        final Map<String, String> kinds = new HashMap<>();
        final Map<String, List<Field>> fragments = new HashMap<>();
        private final List<String> tokens = new ArrayList<>();
        private int at;

        Document(String text) {
            Matcher matcher = TOKEN.matcher(text);
            while (matcher.find()) {
                tokens.add(matcher.group());
            }
            while (at < tokens.size()) {
                String token = tokens.get(at++);
                if (token.equals("fragment")) {
                    String name = tokens.get(at);
                    at += 3;
                    fragments.put(name, selections());
                } else {
                    String name = tokens.get(at).equals("{") || tokens.get(at).equals("(") ? "" : tokens.get(at++);
                    skipArguments();
                    kinds.put(name, token);
                    operations.put(name, selections());
                }
            }
        }

        private List<Field> selections() {
            List<Field> fields = new ArrayList<>();
            at++;
            while (!tokens.get(at).equals("}")) {
                Field field = new Field();
                if (tokens.get(at).equals("...")) {
                    field.spread = tokens.get(at + 1);
                    at += 2;
                } else {
                    field.name = tokens.get(at++);
                    field.alias = field.name;
                    if (tokens.get(at).equals(":")) {
                        field.name = tokens.get(at + 1);
                        at += 2;
                    }
                    skipArguments();
                    if (tokens.get(at).equals("{")) {
                        field.selections = selections();
                    }
                }
                fields.add(field);
            }
            at++;
            return fields;
        }

        private void skipArguments() {
            if (tokens.get(at).equals("(")) {
                int depth = 0;
                do {
                    String token = tokens.get(at++);
                    depth += token.equals("(") ? 1 : token.equals(")") ? -1 : 0;
                } while (depth > 0);
            }
        }
    }

    /** A GraphQL error of the answer. */
    private static final class Failure extends Exception {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    private static final class Subscriber {
        final String topic;
        final Field root;
        final Map<String, List<Field>> fragments;
        final BlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();

        Subscriber(String topic, Field root, Map<String, List<Field>> fragments) {
            this.topic = topic;
            this.root = root;
            this.fragments = fragments;
        }
    }

    private final Store store;
    private final UserPool userPool;
    private final Map<String, List<Subscriber>> subscribers = new HashMap<>();

    GraphQl(StandInBackend backend) {
        this.store = backend.store;
        this.userPool = backend.userPool;
    }

    void handle(HttpExchange exchange, boolean chat) throws IOException {
        JsonObject body = StandInBackend.readJson(exchange);
        // The query is only split into tokens and walked for operations, fields, aliases and
        // fragment spreads; it is never validated against a schema, unlike AppSync, which rejects
        // a document that selects unknown fields, so here a selected field the value lacks comes
        // back as null.
        Document document = new Document(body.get("query").getAsString());
        String operation = body.has("operationName") && !body.get("operationName").isJsonNull()
            ? body.get("operationName").getAsString() : document.operations.keySet().iterator().next();
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        Field root = document.operations.get(operation).get(0);
        String caller;
        JsonObject answer = null;
        Subscriber subscriber = null;
        // The whole request, from the caller check to the answer, runs under the store's lock, so
        // only one operation is served at a time, whereas AppSync resolves requests concurrently.
        synchronized (store) {
            caller = caller(exchange, chat);
            JsonObject call = new JsonObject();
            call.addProperty("api", chat ? "chat" : "records");
            call.addProperty("operationName", operation);
            call.add("variables", variables.deepCopy());
            call.addProperty("caller", caller);
            store.received("graphql").add(call);
            try {
                if (caller != null && document.kinds.get(operation).equals("subscription")) {
                    subscriber = subscribe(operation, variables, caller, root, document.fragments);
                } else if (caller != null) {
                    JsonElement value = chat ? chat(operation, variables, caller) : records(operation, variables);
                    JsonObject data = new JsonObject();
                    data.add(root.alias, project(value, root.selections, document.fragments));
                    answer = new JsonObject();
                    answer.add("data", data);
                }
            } catch (Failure failure) {
                answer = errors(root.alias, failure.type, failure.getMessage());
            }
        }
        if (caller == null) {
            StandInBackend.sendJson(exchange, 401, errors(null, "UnauthorizedException", "Valid authorization header not provided."));
            return;
        }
        if (subscriber == null) {
            StandInBackend.sendJson(exchange, 200, answer);
        } else {
            stream(exchange, subscriber);
        }
    }

    /** Runs a chat operation as the user would send it. */
    void chatAs(String userId, String operation, JsonObject variables) {
        synchronized (store) {
            try {
                chat(operation, variables, userId);
            } catch (Failure failure) {
                throw new IllegalStateException(failure.getMessage(), failure);
            }
        }
    }

    /** Ends every open subscription. */
    void closeSubscriptions() {
        synchronized (store) {
            subscribers.values().forEach(list -> list.forEach(s -> s.queue.add(CLOSE)));
        }
    }

    /** Chat: the sub of the id token. Records: the identity of the credentials, or the sub of the id token. */
    private String caller(HttpExchange exchange, boolean chat) {
        if (!chat) {
            // Only the access key is looked up; the request's Signature Version 4 signature is
            // never verified, unlike AppSync, which checks it for AWS_IAM requests.
            JsonObject credential = userPool.caller(StandInBackend.accessKeyOf(exchange));
            if (credential != null) {
                return credential.get("identityId").getAsString();
            }
        }
        JsonObject claims = userPool.idTokenClaims(exchange.getRequestHeaders().getFirst("Authorization"));
        return claims == null ? null : claims.get("sub").getAsString();
    }

    private JsonElement records(String operation, JsonObject variables) throws Failure {
        switch (operation) {
            case "CreateRawEventOfficer":
            case "CreateRawEvent":
                return rawEvent(operation, variables);
            case "CreateEvent":
                return createEvent(variables.getAsJsonObject("input"));
            default:
                throw new Failure("UnknownOperation", "The stand-in records API does not serve " + operation);
        }
    }

    private JsonElement chat(String operation, JsonObject variables, String caller) throws Failure {
        switch (operation) {
            case "GetChatConversation":
                return userConversation(member(variables, caller), true);
            case "GetChatConversationMessages":
                return messages(member(variables, caller), variables);
            case "CreateMessage":
                return createMessage(member(variables, caller), variables);
            case "NotifyOfTypingChange": {
                JsonObject typing = new JsonObject();
                typing.addProperty("__typename", "TypingStatus");
                typing.addProperty("conversationId", member(variables, caller).get("conversationId").getAsString());
                typing.addProperty("typing", variables.has("typing") && !variables.get("typing").isJsonNull() && variables.get("typing").getAsBoolean());
                typing.addProperty("userId", caller);
                publish("SubscribeToTypingStateUpdates:" + typing.get("conversationId").getAsString(), typing);
                return typing;
            }
            case "UpdateLastUserReadMessageTime": {
                JsonObject member = member(variables, caller);
                member.add("lastReadMessageTime", variables.get("lastReadMessageTime"));
                JsonObject read = userConversation(member, false);
                publish("SubscribeToUpdateLastUserReadMessageTime:" + caller, read);
                return read;
            }
            case "ChatTotalUnreadCount": {
                String mode = variables.has("mode") && !variables.get("mode").isJsonNull() ? variables.get("mode").getAsString() : "all";
                int count = 0;
                for (JsonObject member : membersOf(caller)) {
                    boolean notified = member.get("notificationEnabled").getAsBoolean();
                    if (mode.equals("all") || notified == mode.equals("notified")) {
                        count += unread(member);
                    }
                }
                return new JsonPrimitive(count);
            }
            case "ChatMyUserConversations":
                return myUserConversations(caller, variables);
            default:
                throw new Failure("UnknownOperation", "The stand-in chat API does not serve " + operation);
        }
    }

    /** Stores a raw event once per id (data and deviceInfo read as JSON); answers true. */
    private JsonElement rawEvent(String operation, JsonObject variables) {
        JsonObject event = variables.deepCopy();
        if (!event.has("id") || event.get("id").isJsonNull()) {
            event.addProperty("id", UUID.randomUUID().toString());
        }
        for (JsonElement stored : store.received("rawEvent")) {
            if (stored.getAsJsonObject().get("id").equals(event.get("id"))) {
                return new JsonPrimitive(true);
            }
        }
        readJsonStrings(event, "data", "deviceInfo");
        event.addProperty("operation", operation);
        event.addProperty("receivedAt", System.currentTimeMillis() / 1000);
        store.received("rawEvent").add(event);
        return new JsonPrimitive(true);
    }

    /** Adds the event to the case's events (once per id) and answers it as the Event type. */
    private JsonElement createEvent(JsonObject input) throws Failure {
        JsonObject event = input.deepCopy();
        if (!event.has("id") || event.get("id").isJsonNull()) {
            event.addProperty("id", UUID.randomUUID().toString());
        }
        if (Store.string(event, "caseId") == null || !store.cases.containsKey(event.get("caseId").getAsString())) {
            throw new Failure("NotFound", "No case " + Store.string(event, "caseId"));
        }
        if (store.events.stream().noneMatch(e -> e.get("id").equals(event.get("id")))) {
            JsonObject stored = event.deepCopy();
            readJsonStrings(stored, "location", "enabledProviders", "relatedEvents", "shotInfos");
            store.events.add(stored);
        }
        JsonObject answer = event.deepCopy();
        answer.addProperty("__typename", "Event");
        return answer;
    }

    private JsonElement messages(JsonObject member, JsonObject variables) {
        String conversationId = member.get("conversationId").getAsString();
        List<JsonObject> newestFirst = store.messages.stream()
            .filter(m -> conversationId.equals(m.get("conversationId").getAsString()))
            .sorted(Comparator.comparingDouble((JsonObject m) -> m.get("createdAt").getAsDouble()).reversed())
            .collect(Collectors.toList());
        JsonArray page = new JsonArray();
        String next = page(newestFirst, variables, m -> page.add(message(m)));
        JsonObject connection = new JsonObject();
        connection.addProperty("__typename", "MessageConnection");
        connection.add("messages", page);
        connection.addProperty("nextToken", next);
        return connection;
    }

    private JsonElement myUserConversations(String caller, JsonObject variables) {
        List<JsonObject> latestFirst = membersOf(caller).stream()
            .sorted(Comparator.comparingDouble(this::lastActivity).reversed())
            .collect(Collectors.toList());
        JsonArray page = new JsonArray();
        String next = page(latestFirst, variables, m -> page.add(userConversation(m, true)));
        JsonObject connection = new JsonObject();
        connection.addProperty("__typename", "UserConversationsConnection");
        connection.addProperty("nextToken", next);
        connection.add("userConversations", page);
        return connection;
    }

    /** Hands "limit" (20 when absent) items after the one "after" names to the consumer; answers the next token or null. */
    private static String page(List<JsonObject> items, JsonObject variables, java.util.function.Consumer<JsonObject> consumer) {
        String after = Store.string(variables, "after");
        int limit = variables.has("limit") && !variables.get("limit").isJsonNull() ? variables.get("limit").getAsInt() : 20;
        int from = 0;
        for (int i = 0; after != null && i < items.size(); i++) {
            if (after.equals(key(items.get(i)))) {
                from = i + 1;
            }
        }
        int to = Math.min(items.size(), from + limit);
        items.subList(from, to).forEach(consumer);
        return to < items.size() && to > from ? key(items.get(to - 1)) : null;
    }

    private static String key(JsonObject item) {
        return item.has("id") ? item.get("id").getAsString() : item.get("conversationId").getAsString();
    }

    private JsonElement createMessage(JsonObject member, JsonObject variables) {
        String conversationId = member.get("conversationId").getAsString();
        JsonObject content = variables.getAsJsonObject("content");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", UUID.randomUUID().toString());
        stored.addProperty("conversationId", conversationId);
        stored.addProperty("authorId", member.get("userId").getAsString());
        stored.addProperty("content", content == null ? "" : content.get("content").getAsString());
        stored.addProperty("type", content == null ? "PlainText" : content.get("type").getAsString());
        stored.addProperty("createdAt", System.currentTimeMillis());
        store.messages.add(stored);
        JsonObject message = message(stored);
        publish("SubscribeToNewMessage:" + conversationId, message);
        for (JsonObject other : store.members) {
            if (conversationId.equals(other.get("conversationId").getAsString())) {
                JsonObject forUser = new JsonObject();
                forUser.addProperty("__typename", "UserMessages");
                forUser.add("userId", other.get("userId"));
                JsonArray list = new JsonArray();
                list.add(message);
                forUser.add("messages", list);
                publish("SubscribeToNewUserMessages:" + other.get("userId").getAsString(), forUser);
            }
        }
        return message;
    }

    /**
     * Registers a subscriber of the topic (the operation name and its conversationId or userId), once the caller is
     * in the conversation or is that user.
     */
    private Subscriber subscribe(String operation, JsonObject variables, String caller, Field root, Map<String, List<Field>> fragments) throws Failure {
        String argument;
        if (variables.has("conversationId")) {
            argument = member(variables, caller).get("conversationId").getAsString();
        } else if (caller.equals(Store.string(variables, "userId"))) {
            argument = caller;
        } else {
            throw new Failure("Unauthorized", "Not allowed to subscribe to the messages of user " + Store.string(variables, "userId"));
        }
        // Subscribers are matched only by operation name and argument, and events reach them
        // through explicit publish calls, whereas AppSync ties a subscription to the mutations
        // that its schema names with @aws_subscribe.
        Subscriber subscriber = new Subscriber(operation + ":" + argument, root, fragments);
        subscribers.computeIfAbsent(subscriber.topic, t -> new ArrayList<>()).add(subscriber);
        return subscriber;
    }

    /** Sends the subscriber's events as JSON lines until the client goes or the backend stops. */
    private void stream(HttpExchange exchange, Subscriber subscriber) throws IOException {
        // Events go out as newline-separated JSON lines on one long HTTP response, whereas AppSync
        // delivers subscription data over a WebSocket connection.
        exchange.getResponseHeaders().set("Content-Type", "application/x-ndjson");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            out.flush();
            for (JsonObject value = subscriber.queue.take(); value != CLOSE; value = subscriber.queue.take()) {
                JsonObject data = new JsonObject();
                data.add(subscriber.root.alias, project(value, subscriber.root.selections, subscriber.fragments));
                JsonObject line = new JsonObject();
                line.add("data", data);
                out.write((StandInBackend.GSON.toJson(line) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            out.close();
        } catch (IOException | InterruptedException gone) {
            // the client closed the connection
        } finally {
            synchronized (store) {
                subscribers.get(subscriber.topic).remove(subscriber);
            }
        }
    }

    private void publish(String topic, JsonObject value) {
        subscribers.getOrDefault(topic, new ArrayList<>()).forEach(s -> s.queue.add(value));
    }

    /** The caller's membership of the conversation named by conversationId. */
    private JsonObject member(JsonObject variables, String caller) throws Failure {
        String conversationId = Store.string(variables, "conversationId");
        for (JsonObject member : store.members) {
            if (member.get("conversationId").getAsString().equals(conversationId) && member.get("userId").getAsString().equals(caller)) {
                return member;
            }
        }
        throw new Failure("Unauthorized", "User " + caller + " is not in conversation " + conversationId);
    }

    private List<JsonObject> membersOf(String userId) {
        return store.members.stream().filter(m -> m.get("userId").getAsString().equals(userId)).collect(Collectors.toList());
    }

    /** Messages of others after the member's last read time. */
    private int unread(JsonObject member) {
        double read = member.get("lastReadMessageTime").getAsDouble();
        return (int) store.messages.stream()
            .filter(m -> m.get("conversationId").equals(member.get("conversationId")) && !m.get("authorId").equals(member.get("userId"))
                && m.get("createdAt").getAsDouble() > read)
            .count();
    }

    private double lastActivity(JsonObject member) {
        return store.messages.stream().filter(m -> m.get("conversationId").equals(member.get("conversationId")))
            .mapToDouble(m -> m.get("createdAt").getAsDouble()).max().orElse(member.get("createdAt").getAsDouble());
    }

    /** The UserConversations type: a membership with its user, conversation, unread count and, if asked, all memberships of the conversation. */
    private JsonObject userConversation(JsonObject member, boolean withAssociated) {
        JsonObject out = member.deepCopy();
        out.addProperty("__typename", "UserConversations");
        out.addProperty("unreadCount", unread(member));
        out.add("user", chatUser(member.get("userId").getAsString()));
        out.add("conversation", conversation(member.get("conversationId").getAsString()));
        if (withAssociated) {
            JsonArray associated = new JsonArray();
            for (JsonObject other : store.members) {
                if (other.get("conversationId").equals(member.get("conversationId"))) {
                    associated.add(userConversation(other, false));
                }
            }
            out.add("associated", associated);
        }
        return out;
    }

    private JsonObject conversation(String id) {
        JsonObject stored = store.conversations.get(id);
        JsonObject out = new JsonObject();
        out.addProperty("__typename", "Conversation");
        out.addProperty("id", id);
        out.add("name", stored.get("name"));
        out.add("type", stored.get("type"));
        out.add("createdAt", stored.get("createdAt"));
        out.addProperty("metadata", stored.has("metadata") ? stored.get("metadata").toString() : null);
        return out;
    }

    private JsonObject message(JsonObject stored) {
        JsonObject content = new JsonObject();
        content.addProperty("__typename", "TypedContent");
        content.add("content", stored.get("content"));
        content.add("type", stored.get("type"));
        JsonObject out = new JsonObject();
        out.addProperty("__typename", "Message");
        out.add("id", stored.get("id"));
        out.add("conversationId", stored.get("conversationId"));
        out.add("author", chatUser(stored.get("authorId").getAsString()));
        out.add("content", content);
        out.add("createdAt", stored.get("createdAt"));
        out.addProperty("isSent", true);
        out.add("sender", stored.get("authorId"));
        return out;
    }

    private JsonObject chatUser(String id) {
        JsonObject user = store.chatUsers.get(id);
        JsonObject out = user == null ? new JsonObject() : user.deepCopy();
        out.addProperty("__typename", "ChatUser");
        out.addProperty("id", id);
        if (user == null) {
            out.addProperty("username", id);
            out.addProperty("name", id);
        }
        return out;
    }

    /** Keeps the fields the selection names, under their aliases; a fragment spread adds the fragment's fields. */
    private static JsonElement project(JsonElement value, List<Field> selections, Map<String, List<Field>> fragments) {
        if (value == null || value.isJsonNull() || selections == null) {
            return value == null ? JsonNull.INSTANCE : value;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(item -> out.add(project(item, selections, fragments)));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Field field : selections) {
            if (field.spread != null) {
                project(value, fragments.get(field.spread), fragments).getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            } else {
                out.add(field.alias, project(value.getAsJsonObject().get(field.name), field.selections, fragments));
            }
        }
        return out;
    }

    private static JsonObject errors(String field, String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorType", type);
        error.addProperty("message", message);
        if (field != null) {
            JsonArray path = new JsonArray();
            path.add(field);
            error.add("path", path);
        }
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        if (field != null) {
            JsonObject data = new JsonObject();
            data.add(field, JsonNull.INSTANCE);
            answer.add("data", data);
        } else {
            answer.add("data", JsonNull.INSTANCE);
        }
        answer.add("errors", errors);
        return answer;
    }

    /** Replaces AWSJSON strings by the JSON they hold. */
    private static void readJsonStrings(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                try {
                    object.add(key, JsonParser.parseString(value.getAsString()));
                } catch (RuntimeException notJson) {
                    // kept as the string it is
                }
            }
        }
    }
}
