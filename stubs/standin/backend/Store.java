// Part of the stand-in for AWS (Cognito, Lambda, AppSync, S3) used to run the app on this machine: the data, loaded from seed.json and kept in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * In seed.json a string "@-2d 09:30" is a time (two days ago at 09:30 in this machine's time zone; "@-45m", "@-3h",
 * "@+1d 10:00", "@1988-04-12" likewise), stored as epoch seconds (a case's startDate and endDate as yyyy-MM-dd); a
 * string "#name" is a copy of places.name.
 * Callers hold the lock of this object while they read or change it.
 */
final class Store {
    private static final Pattern TIME = Pattern.compile("@([+-])(\\d+)([mhd])(?: (\\d{1,2}):(\\d{2}))?");
    /** Event types whose children (events naming them as parentEventId) the app reads as relatedEvents. */
    private static final List<String> CONTAINERS = Arrays.asList("CheckInContainer", "LocateNowContainer", "courtDateAttendance", "NotRelocated");

    static final class S3Object {
        final byte[] bytes;
        final String contentType;
        final String etag;
        final String lastModified;

        S3Object(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = md5(bytes);
            this.lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        }
    }

    private final String bucket;
    JsonObject userPool;
    final Map<String, JsonObject> agencies = new LinkedHashMap<>();
    final Map<String, JsonObject> officers = new LinkedHashMap<>();
    final Map<String, JsonObject> cases = new LinkedHashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> jobs = new ArrayList<>();
    final Map<String, JsonObject> chatUsers = new LinkedHashMap<>();
    final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    /** One per user and conversation: conversationId, userId, notificationEnabled, lastReadMessageTime (ms), createdAt (ms). */
    final List<JsonObject> members = new ArrayList<>();
    /** id, conversationId, authorId, content, type, createdAt (ms). */
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, JsonObject> conferences = new HashMap<>();
    final Map<String, JsonObject> officerDevices = new HashMap<>();
    final Map<String, S3Object> objects = new HashMap<>();
    private final Map<String, JsonArray> received = new HashMap<>();

    Store(String bucket) {
        this.bucket = bucket;
        load();
    }

    /**
     * Each call clears every collection, including objects put since the last load and the
     * received lists, and rebuilds them from seed.json alone, so nothing written survives a
     * reload, unlike AWS, where stored S3 objects and data stay until deleted.
     */
    void load() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json of the stand-in backend is missing", e);
        }
        seed = resolve(seed, seed.getAsJsonObject("places")).getAsJsonObject();
        for (Map<String, ?> map : Arrays.asList(agencies, officers, cases, chatUsers, conversations, conferences, officerDevices, objects, received)) {
            map.clear();
        }
        events.clear();
        jobs.clear();
        members.clear();
        messages.clear();

        userPool = seed.getAsJsonObject("userPool");
        for (JsonElement agency : seed.getAsJsonArray("agencies")) {
            agencies.put(agency.getAsJsonObject().get("id").getAsString(), agency.getAsJsonObject());
        }
        for (JsonElement officer : seed.getAsJsonArray("officers")) {
            officers.put(officer.getAsJsonObject().get("id").getAsString(), officer.getAsJsonObject());
        }
        int colour = 0;
        for (JsonElement element : seed.getAsJsonArray("cases")) {
            JsonObject theCase = element.getAsJsonObject();
            for (String date : new String[]{"startDate", "endDate"}) {
                if (theCase.has(date)) {
                    theCase.addProperty(date, Instant.ofEpochSecond(theCase.get(date).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString());
                }
            }
            cases.put(theCase.get("caseId").getAsString(), theCase);
            String participantId = theCase.getAsJsonObject("participant").get("id").getAsString();
            put("images/" + participantId + ".png", png(colour++, true), "image/png");
        }
        for (JsonElement element : seed.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            JsonObject theCase = cases.get(event.get("caseId").getAsString());
            event.addProperty("agencyId", theCase.get("agencyId").getAsString());
            event.addProperty(event.has("start") ? "participantId" : "offenderId", string(theCase.getAsJsonObject("participant"), "id"));
            if (!event.has("time")) {
                event.add("time", event.get("start"));
            }
            events.add(event);
            if (event.get("type").getAsString().startsWith("CheckIn_") || event.get("type").getAsString().equals("CheckIn")) {
                put("checkins/" + event.get("id").getAsString() + ".png", png(colour++, false), "image/png");
            }
        }
        for (JsonElement job : seed.getAsJsonArray("jobs")) {
            jobs.add(job.getAsJsonObject());
        }
        JsonObject chat = seed.getAsJsonObject("chat");
        for (JsonElement user : chat.getAsJsonArray("users")) {
            chatUsers.put(user.getAsJsonObject().get("id").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement element : chat.getAsJsonArray("conversations")) {
            JsonObject conversation = element.getAsJsonObject();
            String id = conversation.get("id").getAsString();
            for (JsonElement member : conversation.remove("members").getAsJsonArray()) {
                JsonObject m = member.getAsJsonObject();
                m.addProperty("conversationId", id);
                m.addProperty("lastReadMessageTime", m.get("lastReadMessageTime").getAsLong() * 1000);
                m.addProperty("createdAt", conversation.get("createdAt").getAsLong() * 1000);
                members.add(m);
            }
            for (JsonElement message : conversation.remove("messages").getAsJsonArray()) {
                JsonObject m = message.getAsJsonObject();
                m.addProperty("conversationId", id);
                m.addProperty("createdAt", m.get("createdAt").getAsLong() * 1000);
                messages.add(m);
            }
            conversation.addProperty("createdAt", conversation.get("createdAt").getAsLong() * 1000);
            conversations.put(id, conversation);
        }
    }

    JsonArray received(String kind) {
        return received.computeIfAbsent(kind, k -> new JsonArray());
    }

    S3Object put(String key, byte[] bytes, String contentType) {
        S3Object object = new S3Object(bytes, contentType);
        objects.put(key, object);
        return object;
    }

    String bucket() {
        return bucket;
    }

    /** An officer as LoadUsersByIdsFunction returns it (OfficerDO). */
    JsonObject officerDO(String id) {
        JsonObject officer = officers.get(id);
        return officer == null ? null : officer.deepCopy();
    }

    /** A case as the case functions return it (CaseDO, with its participant and officer). */
    JsonObject caseDO(JsonObject theCase, boolean attachLastCheckIn) {
        JsonObject out = theCase.deepCopy();
        String officerId = string(theCase, "currentOfficerId");
        if (officerId != null && officers.containsKey(officerId)) {
            out.add("currentOfficer", officerDO(officerId));
        }
        if (attachLastCheckIn) {
            events.stream()
                .filter(e -> theCase.get("caseId").getAsString().equals(string(e, "caseId")) && "CheckIn".equals(string(e, "type")))
                .max(Comparator.comparingDouble(e -> e.get("time").getAsDouble()))
                .ifPresent(e -> out.add("lastCheckIn", eventDO(e, false)));
        }
        return out;
    }

    /** An event as the event functions return it (EventsDO): containers carry their children as relatedEvents. */
    JsonObject eventDO(JsonObject event, boolean joinAppointmentType) {
        JsonObject out = event.deepCopy();
        String id = event.get("id").getAsString();
        if (CONTAINERS.contains(string(event, "type"))) {
            JsonArray related = new JsonArray();
            events.stream()
                .filter(e -> id.equals(string(e, "parentEventId")))
                .sorted(Comparator.comparingDouble(e -> e.get("time").getAsDouble()))
                .forEach(e -> related.add(eventDO(e, joinAppointmentType)));
            out.add("relatedEvents", related);
        }
        JsonElement typeId = out.remove("appointmentTypeId");
        if (joinAppointmentType && typeId != null) {
            for (JsonElement type : agencies.get(string(event, "agencyId")).getAsJsonArray("appointmentTypes")) {
                if (type.getAsJsonObject().get("id").equals(typeId)) {
                    JsonObject resolved = type.getAsJsonObject().deepCopy();
                    resolved.addProperty("agencyId", string(event, "agencyId"));
                    resolved.addProperty("active", true);
                    out.add("resolvedAppointmentType", resolved);
                }
            }
        }
        return out;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonElement resolve(JsonElement element, JsonObject places) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            if (text.startsWith("@")) {
                return new JsonPrimitive(time(text));
            }
            if (text.startsWith("#")) {
                return places.get(text.substring(1)).deepCopy();
            }
        } else if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), resolve(entry.getValue(), places));
            }
            return object;
        } else if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add(resolve(item, places));
            }
            return array;
        }
        return element;
    }

    private static long time(String text) {
        ZoneId zone = ZoneId.systemDefault();
        Matcher m = TIME.matcher(text);
        if (!m.matches()) {
            return LocalDate.parse(text.substring(1)).atStartOfDay(zone).toEpochSecond();
        }
        long amount = Long.parseLong(m.group(2)) * (m.group(1).equals("-") ? -1 : 1);
        if (m.group(4) != null) {
            LocalTime at = LocalTime.of(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)));
            return LocalDate.now(zone).plusDays(amount).atTime(at).atZone(zone).toEpochSecond();
        }
        long unit = m.group(3).equals("m") ? 60 : m.group(3).equals("h") ? 3600 : 86400;
        return Instant.now().getEpochSecond() + amount * unit;
    }

    /** A 96 x 96 PNG holding one solid shape, a circle or a square, in the colour numbered index. */
    private static byte[] png(int index, boolean circle) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((index * 0.618034f) % 1f, 0.7f, 0.85f));
        if (circle) {
            graphics.fillOval(8, 8, 80, 80);
        } else {
            graphics.fillRect(16, 16, 64, 64);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
