// Part of the stand-in for AWS (Cognito, Lambda, AppSync, S3) used to run the app on this machine: starts the servers and routes each request.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One backend per JVM: {@link #start()} starts it once and hands back the running one. Ports, pool ids and the
 * bucket come from src/main/res/raw/awsconfiguration.json under the working directory. A copy of this class loaded
 * by another class loader (another Robolectric sandbox) finds the running backend through the platform MBean
 * server and forwards to it.
 */
public final class StandInBackend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String CONFIG = "src/main/res/raw/awsconfiguration.json";
    private static final String PASSWORD = "standin";
    private static final String TLS_FOLDER = "standin.backend.tls";
    private static StandInBackend running;

    /** What another class loader's copy of this class calls, in JDK types only. */
    public interface Link {
        String receivedJson(String kind);

        byte[] object(String key);

        void reset();

        void refuse(boolean refuse);

        void stop();

        void chatAs(String userId, String operationName, String variablesJson);
    }

    final JsonObject config;
    final Store store;
    final UserPool userPool;
    private final Functions functions;
    private final GraphQl graphQl;
    private final String bucket;
    private final String recordsPath;
    private final String chatPath;
    private final ObjectName linkName;
    private final boolean remote;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;
    private volatile boolean refusing;

    private StandInBackend(JsonObject config, ObjectName linkName, boolean remote) {
        this.config = config;
        this.linkName = linkName;
        this.remote = remote;
        this.bucket = section("S3TransferUtility").get("Bucket").getAsString();
        this.recordsPath = URI.create(config.getAsJsonObject("AppSync").getAsJsonObject("Default").get("ApiUrl").getAsString()).getPath();
        this.chatPath = URI.create(config.getAsJsonObject("AppSync").getAsJsonObject("OpenID").get("ApiUrl").getAsString()).getPath();
        this.store = remote ? null : new Store(bucket);
        this.userPool = remote ? null : new UserPool(this);
        this.functions = remote ? null : new Functions(this);
        this.graphQl = remote ? null : new GraphQl(this);
    }

    /** Starts the backend, or returns the one already running in this JVM. */
    public static synchronized StandInBackend start() {
        if (running != null) {
            return running;
        }
        try {
            JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(new File(CONFIG).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            ObjectName name = new ObjectName("standin.backend:type=StandInBackend");
            MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
            if (beans.isRegistered(name)) {
                running = new StandInBackend(config, name, true);
                return running;
            }
            StandInBackend backend = new StandInBackend(config, name, false);
            backend.listen();
            beans.registerMBean(new StandardMBean(backend.link(), Link.class), name);
            running = backend;
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("Stand-in backend failed to start", e);
        }
    }

    /** Stops the servers; a later {@link #start()} starts afresh. */
    public void stop() {
        synchronized (StandInBackend.class) {
            if (remote) {
                invoke("stop");
            } else {
                graphQl.closeSubscriptions();
                http.stop(0);
                https.stop(0);
                executor.shutdownNow();
                try {
                    ManagementFactory.getPlatformMBeanServer().unregisterMBean(linkName);
                } catch (Exception ignored) {
                }
            }
            running = null;
        }
    }

    /**
     * Puts the data back as the seed file has it, empties the received lists and ends the open subscriptions; signed-in
     * sessions stay valid.
     */
    public void reset() {
        if (remote) {
            invoke("reset");
            return;
        }
        graphQl.closeSubscriptions();
        synchronized (store) {
            store.load();
            userPool.load();
        }
        refusing = false;
    }

    /** While refusing, every request is answered 503 Service Unavailable, as a backend that is down does; reset ends it. */
    public void refuse(boolean refuse) {
        if (remote) {
            invoke("refuse", new Object[]{refuse}, boolean.class.getName());
            return;
        }
        refusing = refuse;
    }

    /**
     * What the backend was sent or sent out, oldest first, by kind: "outbox" (codes "sent" by SMS or email), "lambda"
     * (every function call), "graphql" (every query, mutation and subscription), "rawEvent" (raw events stored), "push" (notifications
     * "sent" to participants' phones), "s3" (objects put), "issue" (issues submitted).
     */
    public List<JsonObject> received(String kind) {
        JsonArray all = remote ? JsonParser.parseString((String) invoke("receivedJson", kind)).getAsJsonArray() : receivedArray(kind);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : all) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** The bytes of the S3 object with this key in the bucket of the configuration, or null. */
    public byte[] object(String key) {
        if (remote) {
            return (byte[]) invoke("object", key);
        }
        synchronized (store) {
            Store.S3Object object = store.objects.get(key);
            return object == null ? null : object.bytes.clone();
        }
    }

    /** Runs a chat API operation (CreateMessage, NotifyOfTypingChange, ...) as the user would send it, with its effects and events. */
    public void chatAs(String userId, String operationName, JsonObject variables) {
        if (remote) {
            invoke("chatAs", userId, operationName, variables.toString());
            return;
        }
        graphQl.chatAs(userId, operationName, variables);
    }

    public static void main(String[] args) {
        StandInBackend backend = start();
        System.out.println("Stand-in backend on http://" + backend.http.getAddress().getHostString() + ":" + backend.http.getAddress().getPort()
            + " and https://" + backend.https.getAddress().getHostString() + ":" + backend.https.getAddress().getPort());
    }

    private JsonArray receivedArray(String kind) {
        synchronized (store) {
            return store.received(kind).deepCopy();
        }
    }

    private Link link() {
        return new Link() {
            @Override
            public String receivedJson(String kind) {
                return receivedArray(kind).toString();
            }

            @Override
            public byte[] object(String key) {
                return StandInBackend.this.object(key);
            }

            @Override
            public void reset() {
                StandInBackend.this.reset();
            }

            @Override
            public void refuse(boolean refuse) {
                StandInBackend.this.refuse(refuse);
            }

            @Override
            public void stop() {
                StandInBackend.this.stop();
            }

            @Override
            public void chatAs(String userId, String operationName, String variablesJson) {
                StandInBackend.this.chatAs(userId, operationName, JsonParser.parseString(variablesJson).getAsJsonObject());
            }
        };
    }

    private Object invoke(String operation, String... arguments) {
        String[] signature = new String[arguments.length];
        Arrays.fill(signature, String.class.getName());
        return invoke(operation, arguments, signature);
    }

    private Object invoke(String operation, Object[] arguments, String... signature) {
        try {
            return ManagementFactory.getPlatformMBeanServer().invoke(linkName, operation, arguments, signature);
        } catch (Exception e) {
            throw new IllegalStateException("Stand-in backend did not answer " + operation, e);
        }
    }

    /** The "Default" entry of a section of the configuration, as AWSConfiguration reads it. */
    JsonObject section(String name) {
        JsonObject section = config.getAsJsonObject(name);
        return section.has("Default") ? section.getAsJsonObject("Default") : section;
    }

    private void listen() throws Exception {
        URI plain = URI.create(section("CognitoUserPool").get("Endpoint").getAsString());
        URI secure = URI.create(config.getAsJsonObject("CredentialsProvider").getAsJsonObject("CognitoIdentity")
            .getAsJsonObject("Default").get("Endpoint").getAsString());
        SSLContext tls = tls(secure.getHost());
        writeRegions(new File(System.getProperty(TLS_FOLDER), "regions.xml"), secure.getHost() + ":" + secure.getPort());

        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-backend");
            thread.setDaemon(true);
            return thread;
        });
        http = HttpServer.create(new InetSocketAddress(plain.getHost(), plain.getPort()), 50);
        https = HttpsServer.create(new InetSocketAddress(secure.getHost(), secure.getPort()), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
        }
    }

    /**
     * A key pair made by the JDK's keytool, a trust store holding its certificate, and the javax.net.ssl system
     * properties pointing the JVM's default TLS at that trust store. The JVM reads the trust store once, so a later
     * start in the same JVM uses the same folder again.
     */
    private static SSLContext tls(String host) throws Exception {
        if (System.getProperty(TLS_FOLDER) == null) {
            File folder = Files.createTempDirectory("standin-tls").toFile();
            folder.deleteOnExit();
            System.setProperty(TLS_FOLDER, folder.getPath());
        }
        File folder = new File(System.getProperty(TLS_FOLDER));
        File keys = new File(folder, "keys.p12");
        File trust = new File(folder, "trust.p12");
        if (!trust.exists()) {
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            File certificate = new File(folder, "standin.cer");
            run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + host, "-ext", "SAN=ip:" + host + ",dns:localhost", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
            run(keytool, "-exportcert", "-alias", "standin", "-keystore", keys.getPath(), "-storepass", PASSWORD,
                "-file", certificate.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", certificate.getPath(),
                "-storetype", "PKCS12", "-keystore", trust.getPath(), "-storepass", PASSWORD);
            for (File file : new File[]{keys, certificate, trust, new File(folder, "regions.xml")}) {
                file.deleteOnExit();
            }
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " failed: " + output);
        }
    }

    /**
     * The SDK takes the Cognito hosts from its region table, which this file replaces: us-east-1 with the services
     * the SDK has there, the two Cognito ones on the TLS port of this backend.
     */
    private static void writeRegions(File file, String local) throws IOException {
        String[][] services = {
            {"autoscaling", "autoscaling.us-east-1.amazonaws.com"}, {"cognito-identity", local}, {"cognito-idp", local},
            {"cognito-sync", "cognito-sync.us-east-1.amazonaws.com"}, {"data.iot", "data.iot.us-east-1.amazonaws.com"},
            {"dynamodb", "dynamodb.us-east-1.amazonaws.com"}, {"ec2", "ec2.us-east-1.amazonaws.com"},
            {"elasticloadbalancing", "elasticloadbalancing.us-east-1.amazonaws.com"}, {"email", "email.us-east-1.amazonaws.com"},
            {"firehose", "firehose.us-east-1.amazonaws.com"}, {"iot", "iot.us-east-1.amazonaws.com"},
            {"kinesis", "kinesis.us-east-1.amazonaws.com"}, {"kms", "kms.us-east-1.amazonaws.com"},
            {"lambda", "lambda.us-east-1.amazonaws.com"}, {"logs", "logs.us-east-1.amazonaws.com"},
            {"machinelearning", "machinelearning.us-east-1.amazonaws.com"}, {"mobileanalytics", "mobileanalytics.us-east-1.amazonaws.com"},
            {"pinpoint", "pinpoint.us-east-1.amazonaws.com"}, {"polly", "polly.us-east-1.amazonaws.com"},
            {"rekognition", "rekognition.us-east-1.amazonaws.com"}, {"s3", "s3.amazonaws.com"}, {"sdb", "sdb.amazonaws.com"},
            {"sns", "sns.us-east-1.amazonaws.com"}, {"sqs", "sqs.us-east-1.amazonaws.com"}, {"sts", "sts.us-east-1.amazonaws.com"},
        };
        StringBuilder xml = new StringBuilder("<XmlFile><Regions><Region><Name>us-east-1</Name><Domain>amazonaws.com</Domain>");
        for (String[] service : services) {
            xml.append("<Endpoint><ServiceName>").append(service[0]).append("</ServiceName><Http>false</Http><Https>true</Https><Hostname>")
                .append(service[1]).append("</Hostname></Endpoint>");
        }
        xml.append("</Region></Regions></XmlFile>");
        Files.write(file.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", file.getPath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (refusing) {
                send(exchange, 503, "text/plain", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (target != null) {
                userPool.handle(exchange, target, readJson(exchange));
            } else if (path.startsWith(Functions.PATH)) {
                functions.handle(exchange, path.substring(Functions.PATH.length()));
            } else if (path.equals(recordsPath) || path.equals(chatPath)) {
                graphQl.handle(exchange, path.equals(chatPath));
            } else if (path.startsWith("/" + bucket + "/")) {
                s3(exchange, path.substring(bucket.length() + 2));
            } else {
                // A path naming a bucket other than the configured one ends here with a plain-text
                // 404, where S3 answers with an XML NoSuchBucket error.
                send(exchange, 404, "text/plain", ("No such resource: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("__type", "InternalErrorException");
            error.addProperty("message", String.valueOf(e));
            sendJson(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    /** Path-style S3: PUT stores the body (decoding aws-chunked uploads), GET and HEAD return it. */
    private void s3(HttpExchange exchange, String key) throws IOException {
        // Neither the Authorization header nor the payload hash is checked here, so any request is
        // served, unlike S3, which answers 403 when the signature does not match.
        String method = exchange.getRequestMethod();
        byte[] body = readBody(exchange);
        Store.S3Object object;
        if (method.equals("PUT")) {
            String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
            if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(sha)) {
                body = unchunk(body);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                object = store.put(key, body, type == null ? "application/octet-stream" : type);
                JsonObject put = new JsonObject();
                put.addProperty("key", key);
                put.addProperty("size", body.length);
                put.addProperty("contentType", object.contentType);
                store.received("s3").add(put);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
            send(exchange, 200, null, new byte[0]);
            return;
        }
        // Any method other than PUT is answered as a read here, so a DELETE returns the object and
        // leaves it stored, unlike S3, which deletes it and answers 204 with no body.
        synchronized (store) {
            object = store.objects.get(key);
        }
        if (object == null) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><Key>"
                + key + "</Key></Error>";
            send(exchange, 404, "application/xml", method.equals("HEAD") ? null : xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
        exchange.getResponseHeaders().set("Last-Modified", object.lastModified);
        if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.bytes.length));
        }
        send(exchange, 200, object.contentType, method.equals("HEAD") ? null : object.bytes);
    }

    /** The data of an aws-chunked body: "size;chunk-signature=...\r\n" + data + "\r\n", until a chunk of size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            // The chunk-signature after the semicolon is dropped unchecked, whereas S3 checks each
            // chunk's signature against the one before it and rejects the upload on a mismatch.
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static JsonObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(readBody(exchange), StandardCharsets.UTF_8);
        return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** A null body sends the headers only (HEAD, 404 of HEAD). */
    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The access key id in "AWS4-HMAC-SHA256 Credential=AKID/...", or null. */
    static String accessKeyOf(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("AWS4-HMAC-SHA256")) {
            return null;
        }
        int start = authorization.indexOf("Credential=");
        int end = authorization.indexOf('/', start);
        return start < 0 || end < 0 ? null : authorization.substring(start + "Credential=".length(), end);
    }
}
