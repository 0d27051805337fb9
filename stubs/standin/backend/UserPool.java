// Part of the stand-in for AWS (Cognito, Lambda, AppSync, S3) used to run the app on this machine: the Cognito user pool and identity pool.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The users are those of seed.json; each has a password and a "challenge" (none, SMS_MFA, CUSTOM_CHALLENGE or
 * NEW_PASSWORD_REQUIRED) that follows a right password. Codes are random and go to the "outbox" list. Tokens are
 * JWTs signed with a key made at start; identities and their credentials are kept until the JVM ends.
 */
final class UserPool {
    private static final String IDP = "AWSCognitoIdentityProviderService.";
    private static final String IDENTITY = "AWSCognitoIdentityService.";
    private static final long SESSION_SECONDS = 180;
    private static final long CODE_SECONDS = 3600;
    private static final long CREDENTIAL_SECONDS = 3600;
    private static final String SYMBOLS = "^$*.[]{}()?\"!@#%&/\\,><':;|_~`=+- ";

    /** A failed call: the exception name the SDK maps to its exception class, and the message. */
    static final class Failure extends Exception {
        final String type;

        Failure(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final String poolId;
    private final String clientId;
    private final String issuer;
    private final String loginsKey;
    private final String[] identityPools;
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Challenge sessions: username, challenge, code, expires. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Forgot-password codes by username: code, expires. */
    private final Map<String, JsonObject> resetCodes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Identity id to the sub of its user, or "" for an unauthenticated identity. */
    private final Map<String, String> identities = new HashMap<>();
    /** Access key id to identityId, sub ("" when unauthenticated) and expires. */
    private final Map<String, JsonObject> credentials = new HashMap<>();

    UserPool(StandInBackend backend) {
        this.store = backend.store;
        random.nextBytes(signingKey);
        JsonObject pool = backend.section("CognitoUserPool");
        poolId = pool.get("PoolId").getAsString();
        clientId = pool.get("AppClientId").getAsString();
        issuer = "https://cognito-idp." + pool.get("Region").getAsString() + ".amazonaws.com/" + poolId;
        loginsKey = "cognito-idp." + pool.get("Region").getAsString() + ".amazonaws.com/" + poolId;
        JsonObject providers = backend.config.getAsJsonObject("CredentialsProvider");
        identityPools = new String[]{
            providers.getAsJsonObject("CognitoIdentity").getAsJsonObject("Default").get("PoolId").getAsString(),
            providers.getAsJsonObject("UnauthenticatedCognitoIdentity").getAsJsonObject("Default").get("PoolId").getAsString()};
        load();
    }

    void load() {
        users.clear();
        sessions.clear();
        resetCodes.clear();
        for (JsonElement user : store.userPool.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject().deepCopy());
        }
    }

    void handle(HttpExchange exchange, String target, JsonObject request) throws IOException {
        JsonObject answer;
        try {
            synchronized (store) {
                answer = answer(target, request);
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("__type", failure.type);
            error.addProperty("message", failure.getMessage());
            StandInBackend.send(exchange, 400, "application/x-amz-json-1.1", StandInBackend.GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StandInBackend.send(exchange, 200, "application/x-amz-json-1.1", StandInBackend.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String target, JsonObject request) throws Failure {
        switch (target) {
            case IDP + "InitiateAuth":
                return initiateAuth(request);
            case IDP + "RespondToAuthChallenge":
                return respondToAuthChallenge(request);
            case IDP + "GetUser":
                return getUser(request);
            case IDP + "ForgotPassword":
                return forgotPassword(request);
            case IDP + "ConfirmForgotPassword":
                return confirmForgotPassword(request);
            case IDENTITY + "GetId":
                return getId(request);
            case IDENTITY + "GetCredentialsForIdentity":
                return getCredentialsForIdentity(request);
            default:
                throw new Failure("UnknownOperationException", "Unknown operation " + target);
        }
    }

    private JsonObject initiateAuth(JsonObject request) throws Failure {
        checkClient(request);
        JsonObject parameters = request.getAsJsonObject("AuthParameters");
        String flow = request.get("AuthFlow").getAsString();
        if (flow.equals("REFRESH_TOKEN_AUTH") || flow.equals("REFRESH_TOKEN")) {
            String username = refreshTokens.get(Store.string(parameters, "REFRESH_TOKEN"));
            if (username == null || !users.containsKey(username)) {
                throw new Failure("NotAuthorizedException", "Invalid Refresh Token");
            }
            JsonObject answer = new JsonObject();
            answer.add("ChallengeParameters", new JsonObject());
            answer.add("AuthenticationResult", tokens(users.get(username), false));
            return answer;
        }
        if (!flow.equals("USER_PASSWORD_AUTH")) {
            throw new Failure("InvalidParameterException", "Auth flow not enabled for this client: " + flow);
        }
        JsonObject user = user(Store.string(parameters, "USERNAME"));
        if (!user.get("password").getAsString().equals(Store.string(parameters, "PASSWORD"))) {
            throw new Failure("NotAuthorizedException", "Incorrect username or password.");
        }
        String challenge = Store.string(user, "challenge");
        if (challenge == null) {
            return signedIn(user);
        }
        JsonObject session = new JsonObject();
        session.addProperty("username", user.get("username").getAsString());
        session.addProperty("challenge", challenge);
        JsonObject parametersOut = new JsonObject();
        parametersOut.addProperty("USER_ID_FOR_SRP", user.get("username").getAsString());
        if (challenge.equals("SMS_MFA")) {
            String phone = attribute(user, "phone_number");
            session.addProperty("code", send(user, "SMS", phone, "SMS_MFA"));
            parametersOut.addProperty("CODE_DELIVERY_DELIVERY_MEDIUM", "SMS");
            parametersOut.addProperty("CODE_DELIVERY_DESTINATION", mask(phone));
        } else if (challenge.equals("CUSTOM_CHALLENGE")) {
            String email = attribute(user, "email");
            session.addProperty("code", send(user, "EMAIL", email, "CUSTOM_CHALLENGE"));
            parametersOut.addProperty("CODE_DELIVERY_DELIVERY_MEDIUM", "EMAIL");
            parametersOut.addProperty("CODE_DELIVERY_DESTINATION", mask(email));
        } else {
            JsonObject attributes = user.getAsJsonObject("attributes").deepCopy();
            attributes.remove("custom:id");
            parametersOut.addProperty("userAttributes", attributes.toString());
            parametersOut.addProperty("requiredAttributes", "[]");
        }
        return challenge(challenge, session, parametersOut);
    }

    private JsonObject respondToAuthChallenge(JsonObject request) throws Failure {
        checkClient(request);
        String sessionId = Store.string(request, "Session");
        JsonObject session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null || session.get("expires").getAsLong() < now()) {
            throw new Failure("NotAuthorizedException", "Invalid session for the user, session is expired.");
        }
        String challenge = session.get("challenge").getAsString();
        if (!challenge.equals(Store.string(request, "ChallengeName"))) {
            throw new Failure("InvalidParameterException", "Invalid challenge name for this session: " + Store.string(request, "ChallengeName"));
        }
        JsonObject responses = request.getAsJsonObject("ChallengeResponses");
        JsonObject user = user(session.get("username").getAsString());
        switch (challenge) {
            case "SMS_MFA":
                if (!session.get("code").getAsString().equals(Store.string(responses, "SMS_MFA_CODE"))) {
                    throw new Failure("CodeMismatchException", "Invalid code or auth state for the user.");
                }
                break;
            case "CUSTOM_CHALLENGE":
                if (!session.get("code").getAsString().equals(Store.string(responses, "ANSWER"))) {
                    sessions.remove(sessionId);
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("USER_ID_FOR_SRP", user.get("username").getAsString());
                    parameters.addProperty("CODE_DELIVERY_DELIVERY_MEDIUM", "EMAIL");
                    parameters.addProperty("CODE_DELIVERY_DESTINATION", mask(attribute(user, "email")));
                    return challenge(challenge, session, parameters);
                }
                break;
            default:
                String password = Store.string(responses, "NEW_PASSWORD");
                checkPolicy(password);
                user.addProperty("password", password);
                user.remove("challenge");
        }
        sessions.remove(sessionId);
        return signedIn(user);
    }

    private JsonObject getUser(JsonObject request) throws Failure {
        JsonObject claims = verify(Store.string(request, "AccessToken"), "access");
        if (claims == null) {
            throw new Failure("NotAuthorizedException", "Invalid Access Token");
        }
        if (claims.get("exp").getAsLong() <= now()) {
            throw new Failure("NotAuthorizedException", "Access Token has expired");
        }
        JsonObject user = user(claims.get("username").getAsString());
        JsonArray attributes = new JsonArray();
        attributes.add(nameValue("sub", user.get("sub").getAsString()));
        for (Map.Entry<String, JsonElement> attribute : user.getAsJsonObject("attributes").entrySet()) {
            attributes.add(nameValue(attribute.getKey(), attribute.getValue().getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Username", user.get("username").getAsString());
        answer.add("UserAttributes", attributes);
        return answer;
    }

    private JsonObject forgotPassword(JsonObject request) throws Failure {
        checkClient(request);
        JsonObject user = user(Store.string(request, "Username"));
        String email = attribute(user, "email");
        JsonObject code = new JsonObject();
        // The reset code here always goes by email, while Cognito can deliver it by SMS instead,
        // depending on the pool's account recovery setting.
        code.addProperty("code", send(user, "EMAIL", email, "FORGOT_PASSWORD"));
        code.addProperty("expires", now() + CODE_SECONDS);
        resetCodes.put(user.get("username").getAsString(), code);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("Destination", mask(email));
        delivery.addProperty("DeliveryMedium", "EMAIL");
        delivery.addProperty("AttributeName", "email");
        JsonObject answer = new JsonObject();
        answer.add("CodeDeliveryDetails", delivery);
        return answer;
    }

    private JsonObject confirmForgotPassword(JsonObject request) throws Failure {
        checkClient(request);
        JsonObject user = user(Store.string(request, "Username"));
        JsonObject code = resetCodes.get(user.get("username").getAsString());
        if (code == null || !code.get("code").getAsString().equals(Store.string(request, "ConfirmationCode"))) {
            throw new Failure("CodeMismatchException", "Invalid verification code provided, please try again.");
        }
        if (code.get("expires").getAsLong() < now()) {
            throw new Failure("ExpiredCodeException", "Invalid code provided, please request a code again.");
        }
        String password = Store.string(request, "Password");
        checkPolicy(password);
        user.addProperty("password", password);
        resetCodes.remove(user.get("username").getAsString());
        return new JsonObject();
    }

    private JsonObject getId(JsonObject request) throws Failure {
        checkIdentityPool(request);
        String sub = loginSub(request);
        String identityId = null;
        if (sub != null) {
            for (Map.Entry<String, String> identity : identities.entrySet()) {
                if (identity.getValue().equals(sub)) {
                    identityId = identity.getKey();
                }
            }
        }
        if (identityId == null) {
            // The identity id always starts with us-east-1, whatever region the config names,
            // while Cognito prefixes an identity id with the region of its identity pool.
            identityId = "us-east-1:" + UUID.randomUUID();
            identities.put(identityId, sub == null ? "" : sub);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("IdentityId", identityId);
        return answer;
    }

    private JsonObject getCredentialsForIdentity(JsonObject request) throws Failure {
        String identityId = Store.string(request, "IdentityId");
        String owner = identityId == null ? null : identities.get(identityId);
        if (owner == null) {
            throw new Failure("ResourceNotFoundException", "Identity '" + identityId + "' not found.");
        }
        String sub = loginSub(request);
        if (sub == null && !owner.isEmpty()) {
            throw new Failure("NotAuthorizedException", "Logins don't match. Please include at least one valid login for this identity or identity pool.");
        }
        if (sub != null && !owner.equals(sub)) {
            if (!owner.isEmpty()) {
                throw new Failure("NotAuthorizedException", "Logins don't match. Please include at least one valid login for this identity or identity pool.");
            }
            identities.put(identityId, sub);
        }
        String accessKey = "ASIA" + token(12).replaceAll("[^A-Za-z0-9]", "X").toUpperCase();
        JsonObject credential = new JsonObject();
        credential.addProperty("identityId", identityId);
        credential.addProperty("sub", sub == null ? "" : sub);
        credential.addProperty("expires", now() + CREDENTIAL_SECONDS);
        credentials.put(accessKey, credential);
        JsonObject issued = new JsonObject();
        issued.addProperty("AccessKeyId", accessKey);
        issued.addProperty("SecretKey", token(30));
        issued.addProperty("SessionToken", token(96));
        issued.addProperty("Expiration", credential.get("expires").getAsLong());
        JsonObject answer = new JsonObject();
        answer.addProperty("IdentityId", identityId);
        answer.add("Credentials", issued);
        return answer;
    }

    /** The identity behind credentials this pool issued and that have not expired, or null: identityId and sub ("" when unauthenticated). */
    JsonObject caller(String accessKey) {
        JsonObject credential = accessKey == null ? null : credentials.get(accessKey);
        return credential == null || credential.get("expires").getAsLong() < now() ? null : credential;
    }

    /** The claims of an id token this pool issued and that has not expired, or null. */
    JsonObject idTokenClaims(String token) {
        JsonObject claims = verify(token, "id");
        return claims == null || claims.get("exp").getAsLong() <= now() ? null : claims;
    }

    private String loginSub(JsonObject request) throws Failure {
        JsonObject logins = request.getAsJsonObject("Logins");
        if (logins == null || logins.size() == 0) {
            return null;
        }
        JsonObject claims = idTokenClaims(Store.string(logins, loginsKey));
        if (claims == null) {
            throw new Failure("NotAuthorizedException", "Invalid login token. Not a valid, unexpired id token of " + loginsKey + ".");
        }
        return claims.get("sub").getAsString();
    }

    private JsonObject signedIn(JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.add("ChallengeParameters", new JsonObject());
        answer.add("AuthenticationResult", tokens(user, true));
        return answer;
    }

    private JsonObject challenge(String name, JsonObject session, JsonObject parameters) {
        String id = token(48);
        session.addProperty("expires", now() + SESSION_SECONDS);
        sessions.put(id, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("ChallengeName", name);
        answer.addProperty("Session", id);
        answer.add("ChallengeParameters", parameters);
        return answer;
    }

    private JsonObject tokens(JsonObject user, boolean withRefreshToken) {
        long now = now();
        long expires = now + store.userPool.get("tokenValiditySeconds").getAsLong();
        String username = user.get("username").getAsString();
        JsonObject id = new JsonObject();
        id.addProperty("sub", user.get("sub").getAsString());
        for (Map.Entry<String, JsonElement> attribute : user.getAsJsonObject("attributes").entrySet()) {
            id.add(attribute.getKey(), attribute.getValue());
        }
        id.addProperty("iss", issuer);
        id.addProperty("cognito:username", username);
        id.addProperty("aud", clientId);
        id.addProperty("token_use", "id");
        id.addProperty("auth_time", now);
        id.addProperty("iat", now);
        id.addProperty("exp", expires);
        JsonObject access = new JsonObject();
        access.addProperty("sub", user.get("sub").getAsString());
        access.addProperty("iss", issuer);
        access.addProperty("client_id", clientId);
        access.addProperty("token_use", "access");
        access.addProperty("scope", "aws.cognito.signin.user.admin");
        access.addProperty("auth_time", now);
        access.addProperty("iat", now);
        access.addProperty("exp", expires);
        access.addProperty("jti", UUID.randomUUID().toString());
        access.addProperty("username", username);
        JsonObject result = new JsonObject();
        result.addProperty("AccessToken", jwt(access));
        result.addProperty("ExpiresIn", expires - now);
        result.addProperty("IdToken", jwt(id));
        result.addProperty("TokenType", "Bearer");
        if (withRefreshToken) {
            String refreshToken = token(96);
            refreshTokens.put(refreshToken, username);
            result.addProperty("RefreshToken", refreshToken);
        }
        return result;
    }

    /**
     * Tokens are signed with HS256 under a random key made for this run, and the kid names no
     * published key. Cognito signs its id and access tokens with RS256 keys listed in the pool's
     * JWKS, so a client that checks signatures against those keys would reject tokens from this
     * stub.
     */
    private String jwt(JsonObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String signed = base64.encodeToString("{\"kid\":\"standin\",\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8))
            + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + base64.encodeToString(sign(signed));
    }

    /** The claims of a token this pool signed, with this token_use, or null; expiry is left to the caller. */
    private JsonObject verify(String token, String use) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        try {
            if (parts.length != 3 || !MessageDigest.isEqual(Base64.getUrlDecoder().decode(parts[2]), sign(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return use.equals(Store.string(claims, "token_use")) ? claims : null;
        } catch (RuntimeException notOurs) {
            return null;
        }
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkClient(JsonObject request) throws Failure {
        if (!clientId.equals(Store.string(request, "ClientId"))) {
            throw new Failure("ResourceNotFoundException", "User pool client " + Store.string(request, "ClientId") + " does not exist.");
        }
    }

    private void checkIdentityPool(JsonObject request) throws Failure {
        String pool = Store.string(request, "IdentityPoolId");
        if (!identityPools[0].equals(pool) && !identityPools[1].equals(pool)) {
            throw new Failure("ResourceNotFoundException", "IdentityPool '" + pool + "' not found.");
        }
    }

    private void checkPolicy(String password) throws Failure {
        JsonObject policy = store.userPool.getAsJsonObject("passwordPolicy");
        String broken = null;
        if (password == null || password.length() < policy.get("MinimumLength").getAsInt()) {
            broken = "Password not long enough";
        } else if (policy.get("RequireUppercase").getAsBoolean() && password.chars().noneMatch(Character::isUpperCase)) {
            broken = "Password must have uppercase characters";
        } else if (policy.get("RequireLowercase").getAsBoolean() && password.chars().noneMatch(Character::isLowerCase)) {
            broken = "Password must have lowercase characters";
        } else if (policy.get("RequireNumbers").getAsBoolean() && password.chars().noneMatch(Character::isDigit)) {
            broken = "Password must have numeric characters";
        } else if (policy.get("RequireSymbols").getAsBoolean() && password.chars().noneMatch(c -> SYMBOLS.indexOf(c) >= 0)) {
            broken = "Password must have symbol characters";
        }
        if (broken != null) {
            throw new Failure("InvalidPasswordException", "Password does not conform to policy: " + broken);
        }
    }

    private JsonObject user(String username) throws Failure {
        JsonObject user = username == null ? null : users.get(username);
        if (user == null) {
            throw new Failure("UserNotFoundException", "User does not exist.");
        }
        return user;
    }

    /** Puts a new six-digit code in the outbox, addressed to the destination, and returns it. */
    private String send(JsonObject user, String medium, String destination, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject message = new JsonObject();
        message.addProperty("username", user.get("username").getAsString());
        message.addProperty("medium", medium);
        message.addProperty("destination", destination);
        message.addProperty("purpose", purpose);
        message.addProperty("code", code);
        store.received("outbox").add(message);
        return code;
    }

    private static String attribute(JsonObject user, String name) {
        return Store.string(user.getAsJsonObject("attributes"), name);
    }

    /** "+15550100102" as "+*******0102", "priya@example.org" as "p***@e***". */
    private static String mask(String destination) {
        int at = destination.indexOf('@');
        if (at < 0) {
            return "+*******" + destination.substring(destination.length() - 4);
        }
        return destination.charAt(0) + "***@" + destination.charAt(at + 1) + "***";
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("Name", name);
        attribute.addProperty("Value", value);
        return attribute;
    }

    private String token(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
