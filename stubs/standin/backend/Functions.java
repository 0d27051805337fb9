// Part of the stand-in for AWS (Cognito, Lambda, AppSync, S3) used to run the app on this machine: the Lambda functions the app invokes by name.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * POST /2015-03-31/functions/{name}/invocations with the request as JSON; the caller's credentials (the access key in
 * the Authorization header) must come from the identity pool, and from a signed-in user except for
 * SubmitIssueFunction. A function error answers 200 with X-Amz-Function-Error.
 */
final class Functions {
    static final String PATH = "/2015-03-31/functions/";

    /** A function error: errorType and errorMessage of the answer. */
    private static final class Failure extends Exception {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    private final Store store;
    private final UserPool userPool;

    Functions(StandInBackend backend) {
        this.store = backend.store;
        this.userPool = backend.userPool;
    }

    void handle(HttpExchange exchange, String rest) throws IOException {
        String name = rest.replaceFirst("/invocations$", "");
        JsonObject request = StandInBackend.readJson(exchange);
        // Every invocation runs under the store's lock, so calls are served one at a time, whereas
        // Lambda runs concurrent invocations side by side.
        synchronized (store) {
            // Only the access key is looked up; the request's Signature Version 4 signature is
            // never verified, unlike AWS, which checks it before invoking a function.
            JsonObject caller = userPool.caller(StandInBackend.accessKeyOf(exchange));
            if (caller == null) {
                deny(exchange, "UnrecognizedClientException", "The security token included in the request is invalid.");
                return;
            }
            // Permission depends only on whether the identity has a signed-in user (a non-empty
            // sub) and on the function name, not on the IAM role policies AWS would apply.
            if (caller.get("sub").getAsString().isEmpty() && !name.equals("SubmitIssueFunction")) {
                deny(exchange, "AccessDeniedException", "Unauthenticated identity " + caller.get("identityId").getAsString()
                    + " is not authorized to perform: lambda:InvokeFunction on " + name);
                return;
            }
            JsonObject call = new JsonObject();
            call.addProperty("function", name);
            call.add("request", request.deepCopy());
            call.addProperty("identityId", caller.get("identityId").getAsString());
            store.received("lambda").add(call);
            JsonElement result;
            try {
                result = call(name, request);
            } catch (Failure failure) {
                JsonObject error = new JsonObject();
                error.addProperty("errorMessage", failure.getMessage());
                error.addProperty("errorType", failure.type);
                exchange.getResponseHeaders().set("X-Amz-Function-Error", "Unhandled");
                StandInBackend.sendJson(exchange, 200, error);
                return;
            }
            if (result == null) {
                deny(exchange, "ResourceNotFoundException", "Function not found: " + name);
                return;
            }
            StandInBackend.sendJson(exchange, 200, result);
        }
    }

    private static void deny(HttpExchange exchange, String type, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("__type", type);
        error.addProperty("message", message);
        exchange.getResponseHeaders().set("x-amzn-ErrorType", type);
        StandInBackend.sendJson(exchange, type.equals("ResourceNotFoundException") ? 404 : 403, error);
    }

    private JsonElement call(String name, JsonObject request) throws Failure {
        switch (name) {
            case "LoadUsersByIdsFunction":
                return loadUsersByIds(request);
            case "SearchCasesFunction":
                return searchCases(request);
            case "RouteAndEventsForDayLoaderFunction":
                return routeAndEventsForDay(request);
            case "UpdateOfficerDeviceInfoFunction":
                return updateOfficerDeviceInfo(request);
            case "SendNotificationFunction":
                return sendNotification(request);
            case "RequestLocateNowFunction":
                return requestLocateNow(request);
            case "LoadCasesToSubscribeForChatFunction":
                return loadCasesToSubscribeForChat(request);
            case "EventFilterFunction":
                return eventFilter(request);
            case "LoadLastEventsByTypeFunction":
                return loadLastEventsByType(request);
            case "ParticipantJobsByCaseFunction":
                return participantJobsByCase(request);
            case "VideoConferenceAction":
                return videoConferenceAction(request);
            case "CloseDeviceFailureFunction":
                return closeDeviceFailure(request);
            case "PrepareVideoConferenceFunction":
                return prepareVideoConference(request);
            case "SubmitIssueFunction":
                return submitIssue(request);
            default:
                return null;
        }
    }

    /** ids → the officers among them (OfficerDO). */
    private JsonElement loadUsersByIds(JsonObject request) {
        JsonArray officers = new JsonArray();
        for (JsonElement id : request.getAsJsonArray("ids")) {
            JsonObject officer = store.officerDO(id.getAsString());
            if (officer != null) {
                officers.add(officer);
            }
        }
        return officers;
    }

    /** The cases the viewing officer (or an officer they manage) holds, filtered by active and agencyId: {content, total}. */
    private JsonElement searchCases(JsonObject request) {
        String viewer = request.get("viewingUserId").getAsString();
        JsonObject officer = store.officers.get(viewer);
        Set<String> holders = new HashSet<>();
        holders.add(viewer);
        if (officer != null && officer.has("managedUserIds")) {
            officer.getAsJsonArray("managedUserIds").forEach(id -> holders.add(id.getAsString()));
        }
        JsonElement active = request.get("active");
        String agencyId = Store.string(request, "agencyId");
        boolean attachLastCheckIns = request.has("attachLastCheckins") && request.get("attachLastCheckins").getAsBoolean();
        JsonArray content = new JsonArray();
        for (JsonObject theCase : store.cases.values()) {
            if (holders.contains(Store.string(theCase, "currentOfficerId"))
                && (active == null || active.isJsonNull() || active.getAsBoolean() == theCase.get("active").getAsBoolean())
                && (agencyId == null || agencyId.equals(Store.string(theCase, "agencyId")))) {
                content.add(store.caseDO(theCase, attachLastCheckIns));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("content", content);
        answer.addProperty("total", content.size());
        return answer;
    }

    /** One day (yyyy-MM-dd in this machine's zone) of a case: its routes (Path, Visit) and its events of eventTypes. */
    private JsonElement routeAndEventsForDay(JsonObject request) throws Failure {
        JsonObject theCase = theCase(request.get("caseId").getAsString());
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.parse(request.get("date").getAsString());
        long start = day.atStartOfDay(zone).toEpochSecond();
        long end = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
        List<String> types = strings(request.getAsJsonArray("eventTypes"));
        boolean rootOnly = flag(request, "loadRootEventsOnly", true);
        boolean join = flag(request, "joinAgencyAppointmentType", true);
        Predicate<JsonObject> route = e -> e.has("start");
        JsonArray routes = new JsonArray();
        JsonArray events = new JsonArray();
        eventsOf(theCase).filter(e -> e.get("time").getAsDouble() >= start && e.get("time").getAsDouble() < end).forEach(e -> {
            if (route.test(e)) {
                routes.add(store.eventDO(e, join));
            } else if ((types.isEmpty() || types.contains(Store.string(e, "type"))) && (!rootOnly || !e.has("parentEventId"))) {
                events.add(store.eventDO(e, join));
            }
        });
        JsonObject answer = new JsonObject();
        answer.add("events", events);
        answer.add("routes", routes);
        return answer;
    }

    private JsonElement updateOfficerDeviceInfo(JsonObject request) throws Failure {
        String officerId = request.get("officerId").getAsString();
        if (!store.officers.containsKey(officerId)) {
            throw new Failure("OfficerNotFound", "No officer " + officerId);
        }
        store.officerDevices.put(officerId, request.getAsJsonObject("deviceInfo").deepCopy());
        return new JsonPrimitive(true);
    }

    /** A push to the participant's phones; answers its id. */
    private JsonElement sendNotification(JsonObject request) throws Failure {
        JsonObject theCase = theCase(request.get("caseId").getAsString());
        JsonObject participant = theCase.getAsJsonObject("participant");
        if (!participant.get("id").getAsString().equals(Store.string(request, "participantId"))) {
            throw new Failure("InvalidRequest", "Participant " + Store.string(request, "participantId") + " is not on case " + Store.string(theCase, "caseId"));
        }
        JsonObject push = push(theCase, request.get("category").getAsString(), request.get("createdByOfficerId").getAsString());
        push.add("title", request.get("title"));
        push.add("body", request.get("body"));
        return push.get("id");
    }

    /** A LocateNowContainer event waiting for the phone's answer, and a push asking for it; answers the event id. */
    private JsonElement requestLocateNow(JsonObject request) throws Failure {
        JsonObject theCase = theCase(request.get("caseId").getAsString());
        JsonObject push = push(theCase, "LocateNow", request.get("authorId").getAsString());
        JsonObject container = new JsonObject();
        container.addProperty("id", UUID.randomUUID().toString());
        container.addProperty("caseId", theCase.get("caseId").getAsString());
        container.addProperty("agencyId", theCase.get("agencyId").getAsString());
        container.addProperty("offenderId", theCase.getAsJsonObject("participant").get("id").getAsString());
        container.addProperty("type", "LocateNowContainer");
        container.addProperty("time", System.currentTimeMillis() / 1000);
        container.addProperty("locateNowRequestStatus", "RequestSent");
        store.events.add(container);
        push.add("eventId", container.get("id"));
        return container.get("id");
    }

    /** The cases of the officer that have a chat channel (CaseDO). */
    private JsonElement loadCasesToSubscribeForChat(JsonObject request) {
        String officerId = request.get("targetUserId").getAsString();
        JsonArray cases = new JsonArray();
        for (JsonObject theCase : store.cases.values()) {
            if (officerId.equals(Store.string(theCase, "currentOfficerId")) && Store.string(theCase, "chatChannelId") != null) {
                cases.add(store.caseDO(theCase, false));
            }
        }
        return cases;
    }

    /**
     * Events matching every filter criterion (field name, then value, in the order the criterion lists them), of
     * eventTypes, with time in [timeWindow.start, timeWindow.end), oldest first.
     */
    private JsonElement eventFilter(JsonObject request) {
        List<String[]> criteria = new ArrayList<>();
        for (JsonElement criterion : request.getAsJsonArray("filterCriteria")) {
            List<String> pair = criterion.getAsJsonObject().entrySet().stream().map(e -> e.getValue().getAsString()).collect(Collectors.toList());
            criteria.add(new String[]{pair.get(0), pair.get(1)});
        }
        List<String> types = strings(request.getAsJsonArray("eventTypes"));
        JsonObject window = request.getAsJsonObject("timeWindow");
        double start = window.get("start").getAsDouble();
        double end = window.get("end").getAsDouble();
        boolean rootOnly = flag(request, "loadRootEventsOnly", false);
        boolean join = flag(request, "joinAgencyAppointmentType", true);
        JsonArray events = new JsonArray();
        store.events.stream()
            .filter(e -> criteria.stream().allMatch(c -> c[1].equals(Store.string(e, c[0]))))
            .filter(e -> types.isEmpty() || types.contains(Store.string(e, "type")))
            .filter(e -> e.get("time").getAsDouble() >= start && e.get("time").getAsDouble() < end)
            .filter(e -> !rootOnly || !e.has("parentEventId"))
            .sorted(Comparator.comparingDouble(e -> e.get("time").getAsDouble()))
            .forEach(e -> events.add(store.eventDO(e, join)));
        return events;
    }

    /** The newest events of a case of eventTypes, newest first, at most limit. */
    private JsonElement loadLastEventsByType(JsonObject request) throws Failure {
        JsonObject theCase = theCase(request.get("caseId").getAsString());
        List<String> types = strings(request.getAsJsonArray("eventTypes"));
        JsonElement limit = request.get("limit");
        JsonArray events = new JsonArray();
        eventsOf(theCase)
            .filter(e -> types.isEmpty() || types.contains(Store.string(e, "type")))
            .sorted(Comparator.comparingDouble((JsonObject e) -> e.get("time").getAsDouble()).reversed())
            .limit(limit == null || limit.isJsonNull() ? Long.MAX_VALUE : limit.getAsLong())
            .forEach(e -> events.add(store.eventDO(e, false)));
        return events;
    }

    /** The jobs of a case (ParticipantJobsDO), only active or inactive ones if activeFilter says so, only tracked ones if trackedOnly. */
    private JsonElement participantJobsByCase(JsonObject request) throws Failure {
        String caseId = theCase(request.get("caseId").getAsString()).get("caseId").getAsString();
        JsonElement active = request.get("activeFilter");
        boolean trackedOnly = flag(request, "trackedOnly", true);
        JsonArray jobs = new JsonArray();
        for (JsonObject job : store.jobs) {
            if (caseId.equals(Store.string(job, "caseId"))
                && (active == null || active.isJsonNull() || active.getAsBoolean() == job.get("active").getAsBoolean())
                && (!trackedOnly || job.get("tracked").getAsBoolean())) {
                jobs.add(job.deepCopy());
            }
        }
        return jobs;
    }

    /** A party joined or left a conference; the conference ends once everyone who joined has left. */
    private JsonElement videoConferenceAction(JsonObject request) throws Failure {
        String conferenceId = request.get("conferenceId").getAsString();
        JsonObject conference = store.conferences.get(conferenceId);
        if (conference == null) {
            throw new Failure("ConferenceNotFound", "No conference " + conferenceId);
        }
        JsonObject party = request.getAsJsonObject("partyId");
        if (!conference.getAsJsonArray("parties").contains(party)) {
            throw new Failure("NotInConference", "Party " + party + " is not in conference " + conferenceId);
        }
        JsonArray joined = conference.getAsJsonArray("joined");
        if (request.get("action").getAsString().equals("joined")) {
            if (!joined.contains(party)) {
                joined.add(party);
            }
        } else {
            joined.remove(party);
            conference.addProperty("ended", joined.size() == 0);
        }
        return new JsonObject();
    }

    /** The open conference of exactly these parties, or a new one: {channel, conferenceId, role}. */
    private JsonElement prepareVideoConference(JsonObject request) {
        JsonObject initiator = request.getAsJsonObject("initiator");
        Set<JsonElement> parties = new HashSet<>();
        parties.add(initiator);
        request.getAsJsonArray("invitedParties").forEach(parties::add);
        JsonObject conference = null;
        for (JsonObject open : store.conferences.values()) {
            Set<JsonElement> its = new HashSet<>();
            open.getAsJsonArray("parties").forEach(its::add);
            if (!open.get("ended").getAsBoolean() && its.equals(parties)) {
                conference = open;
            }
        }
        if (conference == null) {
            conference = new JsonObject();
            String id = UUID.randomUUID().toString();
            conference.addProperty("conferenceId", id);
            conference.addProperty("channel", "conference-" + id.substring(0, 8));
            conference.add("initiator", initiator);
            JsonArray all = new JsonArray();
            parties.forEach(all::add);
            conference.add("parties", all);
            conference.add("joined", new JsonArray());
            conference.addProperty("ended", false);
            conference.add("conferenceType", request.get("conferenceType"));
            store.conferences.put(id, conference);
        }
        JsonObject answer = new JsonObject();
        answer.add("channel", conference.get("channel"));
        answer.add("conferenceId", conference.get("conferenceId"));
        answer.addProperty("role", conference.get("initiator").equals(initiator) ? "Initiator" : "JoinedMember");
        return answer;
    }

    /** Closes the open device-failure issues of the party for the feature; answers how many it closed. */
    private JsonElement closeDeviceFailure(JsonObject request) {
        String partyId = request.getAsJsonObject("partyId").get("partyId").getAsString();
        String feature = Store.string(request, "feature");
        int closed = 0;
        for (JsonElement element : store.received("issue")) {
            JsonObject issue = element.getAsJsonObject();
            if (partyId.equals(Store.string(issue, "identifier")) && "DeviceFailure".equals(Store.string(issue, "issueType"))
                && feature != null && feature.equals(Store.string(issue, "failedDeviceFeature")) && !issue.has("closedAt")) {
                issue.add("closedAt", request.get("time"));
                closed++;
            }
        }
        return new JsonPrimitive(String.valueOf(closed));
    }

    /** Stores the issue (once per request id); its logs must already be in S3. Answers {issueId}. */
    private JsonElement submitIssue(JsonObject request) throws Failure {
        String logs = Store.string(request, "attachedLogsS3Key");
        if (logs != null && !store.objects.containsKey(logs)) {
            throw new Failure("LogsNotFound", "No object " + logs + " in bucket " + store.bucket());
        }
        JsonObject issue = null;
        for (JsonElement element : store.received("issue")) {
            if (request.get("id").equals(element.getAsJsonObject().get("id"))) {
                issue = element.getAsJsonObject();
            }
        }
        if (issue == null) {
            issue = request.deepCopy();
            issue.addProperty("issueId", UUID.randomUUID().toString());
            store.received("issue").add(issue);
        }
        JsonObject answer = new JsonObject();
        answer.add("issueId", issue.get("issueId"));
        return answer;
    }

    /** Records a push to the phones of the case's participant, who must have one. */
    private JsonObject push(JsonObject theCase, String category, String from) throws Failure {
        JsonObject participant = theCase.getAsJsonObject("participant");
        JsonArray devices = participant.getAsJsonArray("devicesInfo");
        if (devices == null || devices.size() == 0) {
            throw new Failure("NoRegisteredDevices", "Participant " + participant.get("id").getAsString() + " has no registered phone");
        }
        JsonArray tokens = new JsonArray();
        devices.forEach(device -> tokens.add(device.getAsJsonObject().get("token")));
        JsonObject push = new JsonObject();
        push.addProperty("id", UUID.randomUUID().toString());
        push.addProperty("participantId", participant.get("id").getAsString());
        push.addProperty("caseId", theCase.get("caseId").getAsString());
        push.addProperty("category", category);
        push.addProperty("from", from);
        push.addProperty("time", System.currentTimeMillis() / 1000);
        push.add("tokens", tokens);
        store.received("push").add(push);
        return push;
    }

    private JsonObject theCase(String caseId) throws Failure {
        JsonObject theCase = store.cases.get(caseId);
        if (theCase == null) {
            throw new Failure("CaseNotFound", "No case " + caseId);
        }
        return theCase;
    }

    private Stream<JsonObject> eventsOf(JsonObject theCase) {
        String caseId = theCase.get("caseId").getAsString();
        return store.events.stream().filter(e -> caseId.equals(Store.string(e, "caseId")));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static boolean flag(JsonObject request, String name, boolean otherwise) {
        JsonElement value = request.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsBoolean();
    }
}
