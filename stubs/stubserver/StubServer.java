package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST backend and for its sign-in service (AWS Cognito user pools), on
 * localhost, with in-memory state. REST paths are those of the app's Retrofit interfaces
 * (com.jalromex.sleepstories.networking.restapi.*Api); the sign-in calls are POST /auth/&lt;op&gt;
 * as written down in the auth wire protocol of the Cognito stand-in
 * (com.amazonaws.mobileconnectors.cognitoidentityprovider.StubAuthClient). The catalogue and the
 * fixed screens come from stub-data.json beside this file.
 * Port: system property stub.server.port (default 8089; 0 picks a free port).
 */
public final class StubServer {

    private static final long TOKEN_SECONDS = 3600;
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private static HttpServer server;
    private static String baseUrl;
    private static long startMillis;
    private static Map<String, Object> data;
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Token> tokens = new HashMap<>();
    private static final Set<String> validPurchases = new HashSet<>();
    /** The backend's feature toggles (featureToggles of the app config), by feature name. */
    private static final Map<String, Boolean> featureToggles = new LinkedHashMap<>();

    private StubServer() {
    }

    /** Starts the server (fresh state) unless it runs; sets stub.server.url; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        int port = Integer.getInteger("stub.server.port", 8089);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        startMillis = System.currentTimeMillis();
        accounts.clear();
        tokens.clear();
        validPurchases.clear();
        featureToggles.clear();
        String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        data = map(norm(JSON.fromJson(text.replace("{base}", baseUrl))));
        server.createContext("/", StubServer::handle);
        server.start();
        System.setProperty("stub.server.url", baseUrl);
        return baseUrl;
    }

    /** Stops outside the lock: stop waits for a request in hand, and its handler needs the lock. */
    public static void stop() {
        HttpServer running;
        synchronized (StubServer.class) {
            if (server == null) return;
            running = server;
            server = null;
        }
        running.stop(0);
    }

    /** For tests only: the store has accepted this purchase token, so validating it succeeds. */
    public static synchronized void addValidPurchase(String purchaseToken) {
        validPurchases.add(purchaseToken);
    }

    /** For tests only: the backend turns feature [name] on or off for every account. */
    public static synchronized void setFeatureToggle(String name, boolean active) {
        featureToggles.put(name, active);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at " + start());
    }

    private static File dataFile() {
        String path = System.getProperty("stub.server.data");
        if (path != null) return new File(path);
        File file = new File("stubs/stubserver/stub-data.json");
        return file.exists() ? file : new File("../../stubs/stubserver/stub-data.json");
    }

    // ---- state ----

    private static final class Account {
        final String id = UUID.randomUUID().toString();
        String email;
        String password;
        String resetCode;
        String pendingToken;
        long changed = System.currentTimeMillis();
        final Map<String, Object> user = new LinkedHashMap<>();
        final Map<String, Object> sub = new LinkedHashMap<>();
        final List<Map<String, Object>> devices = new ArrayList<>();
        final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
        final Map<String, Set<String>> favorites = new HashMap<>();
        /** The stories each profile started (the app's story events), newest first. */
        final Map<String, List<String>> played = new HashMap<>();
        final Map<String, Map<String, Map<String, Object>>> playlists = new HashMap<>();
        final Set<String> rented = new HashSet<>();
    }

    private static final class Token {
        final Account account;
        final String kind;
        final long expires;

        Token(Account account, String kind, long expires) {
            this.account = account;
            this.kind = kind;
            this.expires = expires;
        }
    }

    /** An error reply: {"message", "code"}, read by the app's ApiErrorMapper and the Cognito stand-in. */
    private static final class Reply extends RuntimeException {
        final int status;
        final String code;

        Reply(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static Account newAccount(String email, String password) {
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.user.put("username", account.id);
        account.user.put("email", email);
        account.user.put("analyticsOptIn", false);
        account.user.put("registrationCompleted", false);
        account.sub.put("subscriptionValid", false);
        account.sub.put("subscriptionType", "neverSubscribed");
        accounts.put(email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    private static Map<String, Object> issueTokens(Account account, String refreshToken) {
        long now = System.currentTimeMillis();
        // The id and access tokens here are random strings, valid only as keys into the tokens
        // map. Cognito's are signed JWTs that carry claims, so nothing can be decoded from the
        // tokens in this stub.
        String idToken = "id-" + UUID.randomUUID();
        String accessToken = "access-" + UUID.randomUUID();
        tokens.put(idToken, new Token(account, "id", now + TOKEN_SECONDS * 1000));
        tokens.put(accessToken, new Token(account, "access", now + TOKEN_SECONDS * 1000));
        if (refreshToken == null) {
            refreshToken = "refresh-" + UUID.randomUUID();
            // A refresh token issued here never expires. In Cognito, a refresh token lasts only as
            // long as the user pool's configured refresh-token validity.
            tokens.put(refreshToken, new Token(account, "refresh", Long.MAX_VALUE));
        }
        return obj("username", account.email, "idToken", idToken, "accessToken", accessToken,
                "refreshToken", refreshToken, "expiresIn", TOKEN_SECONDS);
    }

    private static Account tokenOwner(String token, String kind) {
        Token t = token == null ? null : tokens.get(token);
        if (t == null || !t.kind.equals(kind) || t.expires < System.currentTimeMillis()) return null;
        return t.account;
    }

    private static void revokeTokens(Account account) {
        tokens.values().removeIf(t -> t.account == account);
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] audio = audio(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        if (audio != null) {
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
            return;
        }
        int status = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("interactives/assets-archives/")) {
                sendArchive(exchange, path.substring(29));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> in = text.isBlank() ? new LinkedHashMap<>() : map(norm(JSON.fromJson(text)));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            synchronized (StubServer.class) {
                body = path.startsWith("auth/")
                        ? auth(path.substring(5), in, query)
                        : rest(exchange.getRequestMethod() + " " + path, in, query, bearer);
            }
        } catch (Reply reply) {
            status = reply.status;
            body = obj("code", reply.code, "message", reply.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = obj("code", "BadRequest", "message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The asset archive of the interactives whose assetsArchiveId is [id] (or the shared archive): a
     * zip holding, for each image those interactives name, a placeholder (one solid square); other
     * files (sounds) are left out. 404 for an archive no interactive names.
     */
    private static void sendArchive(HttpExchange exchange, String id) throws IOException {
        Set<String> images = new LinkedHashSet<>();
        synchronized (StubServer.class) {
            Map<String, Object> interactives = map(map(data.get("fixed")).get("interactives"));
            for (Object game : list(interactives.get("activitiesData"))) {
                if (id.equals(map(game).get("assetsArchiveId"))) imageNames(game, images);
                // The shared archive holds the colouring patterns of every game.
                if (id.equals(interactives.get("sharedAssetsArchiveId"))) imageNames(map(game).get("patterns"), images);
            }
        }
        if (images.isEmpty()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (String name : images) {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new java.awt.Color(0x6070B0 + (name.hashCode() & 0x3F3F3F)));
                g.fillRect(0, 0, 64, 64);
                g.dispose();
                zip.putNextEntry(new java.util.zip.ZipEntry(name));
                javax.imageio.ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private static void imageNames(Object value, Set<String> names) {
        if (value instanceof Map) for (Object v : map(value).values()) imageNames(v, names);
        else if (value instanceof List) for (Object v : list(value)) imageNames(v, names);
        else if (value instanceof String && ((String) value).matches("[\\w./-]+\\.(png|jpg|webp)")) names.add((String) value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    // ---- audio files ----

    /**
     * The audio file of a story the catalogue lists, at the address the app builds for it
     * (storiesBaseUrl/id/audioUrl): a sound the server makes, AUDIO_SECONDS of a soft tone (a
     * pitch of its own for each story) as 16-bit mono PCM WAV. Null for any other request.
     */
    private static synchronized byte[] audio(String method, String path) {
        String prefix = java.net.URI.create(str(data.get("storiesBaseUrl"))).getPath() + "/";
        if (!method.equals("GET") || !path.startsWith(prefix)) return null;
        String[] parts = path.substring(prefix.length()).split("/");
        List<Object> stories = list(data.get("stories"));
        for (int i = 0; i < stories.size(); i++) {
            Map<String, Object> story = map(stories.get(i));
            if (parts.length == 2 && parts[0].equals(story.get("id")) && parts[1].equals(story.get("audioUrl"))) {
                return wav(220.0 * (i + 2) / 2);
            }
        }
        return null;
    }

    // Shorter than the stories' durations: the tone (960 kB) stays within the 1 MB that media3
    // loads in one step, so the player never waits for more (the player reads the story's
    // length from the catalogue, not from the file).
    private static final int AUDIO_SECONDS = 60;
    private static final int SAMPLE_RATE = 8000;

    private static byte[] wav(double pitch) {
        int samples = AUDIO_SECONDS * SAMPLE_RATE;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int n = 0; n < samples; n++) {
            wav.putShort((short) (4000 * Math.sin(2 * Math.PI * pitch * n / SAMPLE_RATE)));
        }
        return wav.array();
    }

    // ---- /auth/* (sign-in) ----

    private static Object auth(String op, Map<String, Object> in, Map<String, String> query) {
        String username = str(in.get("username"));
        Account account = username == null ? null : accounts.get(username.toLowerCase(Locale.ROOT));
        // Each operation here is a plain JSON POST to /auth/<op>. Cognito's own API is different:
        // every call is a POST to a single endpoint, and an X-Amz-Target header names the action
        // (InitiateAuth, SignUp and so on).
        switch (op) {
            case "signIn": {
                if (account == null) throw new Reply(400, "UserNotFoundException", "User does not exist.");
                if (!account.password.equals(in.get("password"))) {
                    throw new Reply(400, "NotAuthorizedException", "Incorrect username or password.");
                }
                Map<String, Object> device = obj("deviceKey", "eu-west-1_" + UUID.randomUUID(),
                        "name", "Android device", "createDate", System.currentTimeMillis());
                account.devices.add(device);
                Map<String, Object> result = issueTokens(account, null);
                result.put("device", device);
                return result;
            }
            case "refresh": {
                Account owner = tokenOwner(str(in.get("refreshToken")), "refresh");
                if (owner == null || owner != account) {
                    throw new Reply(400, "NotAuthorizedException", "Invalid Refresh Token");
                }
                return issueTokens(owner, str(in.get("refreshToken")));
            }
            case "signUp": {
                String password = str(in.get("password"));
                if (username == null || username.isEmpty() || password == null) {
                    throw new Reply(400, "InvalidParameterException", "Username and password are required.");
                }
                if (account != null) throw new Reply(400, "UsernameExistsException", "An account with the given email already exists.");
                checkPassword(password);
                // Every sign-up comes back confirmed, with no confirmation code step. Cognito does
                // this only when the user pool confirms users automatically; otherwise the user
                // must confirm with a code before signing in.
                return obj("userSub", newAccount(username, password).id, "userConfirmed", true);
            }
            case "forgotPassword": {
                if (account == null) throw new Reply(400, "UserNotFoundException", "User does not exist.");
                // The reset code is only stored here, for test/lastCode to read back, and it stays
                // valid until it is used or replaced. Cognito sends the code to the user's email
                // address, and the code lapses after an hour.
                account.resetCode = String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000));
                return obj("destination", account.email.charAt(0) + "***" + account.email.substring(account.email.indexOf('@')),
                        "deliveryMedium", "EMAIL", "attributeName", "email");
            }
            case "confirmPassword": {
                if (account == null) throw new Reply(400, "UserNotFoundException", "User does not exist.");
                if (account.resetCode == null) throw new Reply(400, "ExpiredCodeException", "Invalid code provided, please request a code again.");
                if (!account.resetCode.equals(in.get("code"))) throw new Reply(400, "CodeMismatchException", "Invalid verification code provided, please try again.");
                String password = str(in.get("newPassword"));
                checkPassword(password);
                account.password = password;
                account.resetCode = null;
                return obj();
            }
            case "globalSignOut":
            case "listDevices":
            case "forgetDevice": {
                Account owner = tokenOwner(str(in.get("accessToken")), "access");
                // This answers with HTTP 401. Cognito reports NotAuthorizedException with HTTP
                // 400.
                if (owner == null) throw new Reply(401, "NotAuthorizedException", "Access Token has been revoked");
                if (op.equals("globalSignOut")) revokeTokens(owner);
                if (op.equals("listDevices")) return obj("devices", owner.devices);
                if (op.equals("forgetDevice")) owner.devices.removeIf(d -> d.get("deviceKey").equals(in.get("deviceKey")));
                return obj();
            }
            // This operation has no counterpart in Cognito. It returns the account's pending reset
            // code (null when there is none), so a test can finish the password-reset flow without
            // reading an email.
            case "test/lastCode": {
                Account owner = accounts.get(String.valueOf(query.get("username")).toLowerCase(Locale.ROOT));
                if (owner == null) throw new Reply(404, "UserNotFoundException", "User does not exist.");
                return obj("code", owner.resetCode);
            }
            default:
                throw new Reply(404, "NotFound", "Unknown operation " + op);
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new Reply(400, "InvalidPasswordException", "Password must have at least 6 characters.");
        }
    }

    // ---- REST ----

    private static Object rest(String call, Map<String, Object> in, Map<String, String> query, String bearer) {
        Object fixed = map(data.get("fixed")).get(call.substring(call.indexOf(' ') + 1));
        switch (call) {
            case "POST user/auto-create-account": {
                String email = "guest-" + UUID.randomUUID().toString().substring(0, 8) + "@users.stub.example";
                String password = UUID.randomUUID().toString();
                newAccount(email, password).user.put("onBoardingId", in.get("onBoardingId"));
                return obj("email", email, "password", password);
            }
            case "GET version":
                return appConfig(null);
            case "GET user-profiles/on-boarding/ab-group":
            case "GET user-profiles/edit-settings":
            case "GET content/pop-up-screens":
            case "GET content/search/filters":
            case "GET subscription/cancel-instructions":
            case "GET subscription/refund-instructions":
            case "GET subscription/exit-survey":
                return fixed;
            case "GET interactives": {
                // A game that is not free stays locked unless the signed-in account subscribes.
                Account account = tokenOwner(bearer, "id");
                boolean subscribed = account != null && Boolean.TRUE.equals(account.sub.get("subscriptionValid"));
                Map<String, Object> interactives = new LinkedHashMap<>(map(fixed));
                List<Object> games = new ArrayList<>();
                for (Object game : list(interactives.get("activitiesData"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(map(game));
                    copy.put("isLocked", !subscribed && !Boolean.TRUE.equals(copy.get("isFree")));
                    games.add(copy);
                }
                interactives.put("activitiesData", games);
                return interactives;
            }
            case "GET subscription/mobile/plan-details/auth": {
                Map<String, Object> plans = new LinkedHashMap<>(map(fixed));
                if (query.get("subscriptionScreenType") != null) plans.put("subscriptionScreenType", query.get("subscriptionScreenType"));
                return plans;
            }
            case "GET content/static":
                return obj("storiesBaseUrl", data.get("storiesBaseUrl"), "storyData", data.get("stories"),
                        "avatars", data.get("avatars"), "locations", data.get("locations"),
                        "collectionsData", data.get("collectionsData"), "recommendedPlaylists", data.get("recommendedPlaylists"),
                        "playlistGroups", data.get("playlistGroups"), "myDayData", new ArrayList<>(), "seriesData", data.get("seriesData"));
            case "GET content/playlists/recommended":
                return obj("recommendedPlaylists", data.get("recommendedPlaylists"), "playlistGroups", data.get("playlistGroups"));
            case "GET user-profiles/icons":
                return data.get("profileIcons");
            case "GET content/search":
            case "GET content/playlists/custom/search":
                return search(str(query.get("query")), query.get("filterId"));
            case "POST promo/validate": {
                Map<String, Object> promo = promo(in);
                return obj("redeemType", promo.get("redeemType"), "subscriptionScreenType", promo.get("subscriptionScreenType"));
            }
            case "POST content/search/analytics":
            case "POST interactives/activity-summary":
                return obj();
            default:
                if (call.startsWith("GET cdn/")) throw new Reply(404, "NotFound", "This stand-in serves no asset files.");
                return user(call, in, query, bearer, fixed);
        }
    }

    /** Calls that need a signed-in account (Authorization: Bearer idToken). */
    private static Object user(String call, Map<String, Object> in, Map<String, String> query, String bearer, Object fixed) {
        Account account = tokenOwner(bearer, "id");
        if (account == null) throw new Reply(401, "Unauthorized", "The session has expired. Please log in again.");
        String profileKey = query.getOrDefault("userProfileId", "");
        Set<String> favorites = account.favorites.computeIfAbsent(profileKey, k -> new LinkedHashSet<>());
        Map<String, Map<String, Object>> playlists = account.playlists.computeIfAbsent(profileKey, k -> new LinkedHashMap<>());
        String path = call.substring(call.indexOf(' ') + 1);
        if (path.startsWith("user-profiles/") && path.indexOf('/', 14) < 0 && !fixedPath(path)) {
            return profile(account, call.substring(0, call.indexOf(' ')), path.substring(14), in);
        }
        if (!call.startsWith("GET ")) account.changed = System.currentTimeMillis();
        switch (call) {
            case "GET version/auth":
                return appConfig(account);
            case "GET user/current-user":
                return accountJson(account);
            case "PUT user/current-user": {
                for (String key : List.of("name", "lastName", "appVersion", "twilightUpdateOptIn", "analyticsOptIn",
                        "partnerUpdateOptIn", "optOutOfSale", "iterableEmailId", "isQuestionnaireCompleted", "playSleepTimer",
                        "hasSeenGalneZa", "hasSeenEndOfDemoPopUp", "demoActive", "demoEndTimeMillis", "registrationCompleted")) {
                    if (in.containsKey(key)) account.user.put(key, in.get(key));
                }
                if (in.containsKey("clientIpAddress")) account.user.put("latestClientIpAddress", in.get("clientIpAddress"));
                if (in.get("email") != null && !in.get("email").equals(account.email)) changeEmail(account, str(in.get("email")));
                return accountJson(account);
            }
            case "DELETE user/current-user":
                accounts.values().remove(account);
                revokeTokens(account);
                return obj();
            case "PUT user/delayed-client-signup": {
                String email = str(in.get("email"));
                String password = str(in.get("password"));
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Reply(400, "InvalidParameterException", "Please enter a valid email address.");
                }
                if (password == null || password.length() < 6) {
                    throw new Reply(400, "InvalidPasswordException", "Password must have at least 6 characters.");
                }
                changeEmail(account, email);
                account.password = password;
                for (String key : List.of("analyticsOptIn", "partnerUpdateOptIn", "twilightUpdateOptIn")) {
                    if (in.containsKey(key)) account.user.put(key, in.get(key));
                }
                account.user.put("registrationCompleted", true);
                return obj();
            }
            case "PUT user/current-user/subscription": {
                String token = str(in.get("latestToken"));
                if (token != null && validPurchases.contains(token)) {
                    Account holder = subscriptionHolder(token);
                    if (holder != null && holder != account) {
                        account.pendingToken = token;
                        throw new Reply(503, "SubscriptionLinkedToAnotherAccount", "This subscription is already linked to another account.");
                    }
                    long now = System.currentTimeMillis();
                    account.sub.putAll(obj("subscriptionValid", true, "subscriptionId", in.get("subscriptionId"),
                            "platform", in.get("platform"), "purchaseId", in.get("purchaseId"), "latestToken", token,
                            "subscriptionType", "subscription", "providerString", in.get("platform"), "isCancelled", false,
                            "startTimeMillis", now, "renewalTimeMillis", now + 30L * 24 * 3600 * 1000,
                            "registeredUserEmail", account.email, "trialUsed", true));
                }
                return obj("SubscriptionData", subscriptionJson(account));
            }
            case "POST user/current-user/check-dup-sub": {
                String token = str(in.get("latestToken"));
                Account holder = subscriptionHolder(token);
                if (holder != null && holder != account) account.pendingToken = token;
                return obj("hasDuplicateSub", holder != null && holder != account);
            }
            case "PUT user/current-user/transfer-subscription": {
                Account holder = subscriptionHolder(account.pendingToken);
                if (holder == null || holder == account) throw new Reply(400, "NoSubscriptionToTransfer", "There is no subscription to transfer.");
                account.sub.clear();
                account.sub.putAll(holder.sub);
                account.sub.put("registeredUserEmail", account.email);
                holder.sub.clear();
                holder.sub.putAll(obj("subscriptionValid", false, "subscriptionType", "neverSubscribed"));
                holder.changed = account.changed;
                return obj();
            }
            case "PUT user/current-user/play-sleep-timer":
                account.user.put("playSleepTimer", in);
                return obj();
            case "GET user/current-user/devices": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> d : account.devices) {
                    list.add(obj("DeviceKey", d.get("deviceKey"), "DeviceName", d.get("name"), "DeviceStatus", "valid",
                            "DeviceCreateDate", d.get("createDate"), "DeviceLastModifiedDate", d.get("createDate"),
                            "LastAuthenticatedDate", d.get("createDate"), "LastIpUsed", "127.0.0.1"));
                }
                return obj("DeviceList", list);
            }
            case "POST promo/redeem": {
                Map<String, Object> promo = promo(in);
                if (!"free-access-code".equals(promo.get("redeemType"))) {
                    throw new Reply(400, "PromoNotRedeemable", "This code can only be used on the subscription screen.");
                }
                if (Boolean.TRUE.equals(account.sub.get("subscriptionValid"))) {
                    throw new Reply(400, "AlreadySubscribed", "You already have an active subscription.");
                }
                long now = System.currentTimeMillis();
                long days = ((Number) promo.get("days")).longValue();
                account.sub.putAll(obj("subscriptionValid", true, "subscriptionType", "promo", "code", promo.get("code"),
                        "codeRedeemed", promo.get("code"), "platform", null, "startTimeMillis", now,
                        "renewalTimeMillis", now + days * 24 * 3600 * 1000, "isCancelled", false));
                return obj("promoCodeSubscriptionData", subscriptionJson(account));
            }
            case "GET user-profiles":
                return profile(account, "GET", null, in);
            case "POST user-profiles/new": {
                Object profile = profile(account, "POST", null, in);
                // The app makes a child at the end of the questionnaire, with its answers (name,
                // birth, goals, place): the account's questionnaire counts as answered.
                account.user.put("isQuestionnaireCompleted", true);
                return profile;
            }
            case "GET user-profiles/on-boarding": {
                Map<String, Object> onboarding = new LinkedHashMap<>(map(fixed));
                onboarding.put("showOnBoarding", account.profiles.isEmpty());
                if (!account.profiles.isEmpty()) onboarding.put("userProfileId", account.profiles.keySet().iterator().next());
                return onboarding;
            }
            case "POST user-profiles/on-boarding": {
                if (in.get("childName") != null || in.get("yearOfBirth") != null) {
                    profile(account, "POST", null, obj("firstName", in.get("childName"), "yearOfBirth", in.get("yearOfBirth"),
                            "monthOfBirth", in.get("monthOfBirth"), "avatarId", in.get("avatarId"), "locationId", in.get("locationId"),
                            "interests", in.get("mainInterests"), "subInterests", in.get("subInterests")));
                }
                account.user.put("isQuestionnaireCompleted", true);
                return obj();
            }
            case "POST user-profiles/on-boarding/completed":
                account.user.put("isQuestionnaireCompleted", true);
                return obj();
            case "POST user-profiles/story-event-reg": {
                List<String> played = account.played.computeIfAbsent(profileKey, k -> new ArrayList<>());
                for (Object event : list(in.get("storyEvents"))) {
                    if (!"storyStarted".equals(map(event).get("eventType"))) continue;
                    played.remove(str(map(event).get("storyId")));
                    played.add(0, str(map(event).get("storyId")));
                }
                return obj();
            }
            case "GET content/dynamic/v2":
                return dynamic(account, favorites, account.played.getOrDefault(profileKey, List.of()));
            case "GET content/favorites":
                return obj("storyIds", new ArrayList<>(favorites));
            case "PUT content/favorites": {
                String storyId = str(in.get("storyId"));
                story(storyId);
                if (!favorites.remove(storyId)) favorites.add(storyId);
                return obj("storyIds", new ArrayList<>(favorites));
            }
            case "GET content/playlists/custom":
                return obj("playlists", new ArrayList<>(playlists.values()));
            case "POST content/playlists/custom":
            case "PUT content/playlists/custom": {
                String name = str(in.get("name"));
                if (name == null || name.isBlank()) throw new Reply(400, "InvalidParameterException", "Please give the playlist a name.");
                String id = call.startsWith("POST") ? UUID.randomUUID().toString() : str(in.get("id"));
                if (!playlists.containsKey(id) && call.startsWith("PUT")) throw new Reply(404, "PlaylistNotFound", "This playlist no longer exists.");
                List<Object> storyIds = in.get("storyIds") == null ? new ArrayList<>() : new ArrayList<>(list(in.get("storyIds")));
                for (Object storyId : storyIds) story(str(storyId));
                Map<String, Object> playlist = obj("id", id, "name", name.trim(), "storyIds", storyIds);
                playlists.put(id, playlist);
                return playlist;
            }
            case "DELETE content/playlists/custom":
                if (playlists.remove(query.get("id")) == null) throw new Reply(404, "PlaylistNotFound", "This playlist no longer exists.");
                return obj();
            case "GET content/playlists/custom/suggestions": {
                Set<Object> used = new HashSet<>();
                for (Map<String, Object> p : playlists.values()) used.addAll(list(p.get("storyIds")));
                List<Object> ids = new ArrayList<>();
                for (Object s : list(data.get("stories"))) if (!used.contains(map(s).get("id"))) ids.add(map(s).get("id"));
                return obj("storyIds", ids);
            }
            case "PUT user/current-user/purchase-product": {
                String token = str(in.get("latestToken"));
                if (token == null || !validPurchases.contains(token)) throw new Reply(400, "PurchaseNotVerified", "The purchase could not be verified.");
                account.rented.add(in.get("storyId") != null ? str(in.get("storyId")) : str(in.get("playlistId")));
                return obj();
            }
            case "PUT user/current-user/purchase-product/validate":
                if (in.get("storyId") != null) story(str(in.get("storyId")));
                return obj();
            case "PUT braintree/update-subscription/cancel":
            case "PUT braintree/update-subscription/refund":
            case "POST subscription/cancel":
                if (!Boolean.TRUE.equals(account.sub.get("subscriptionValid"))) {
                    throw new Reply(400, "NoActiveSubscription", "There is no active subscription.");
                }
                account.sub.put("isCancelled", true);
                if (call.endsWith("refund")) account.sub.put("subscriptionValid", false);
                return obj();
            case "POST user/current-user/daily-sub-seen":
            case "POST user/current-user/code-redeemed-popup-viewed":
            case "POST user/current-user/android-order-history":
            case "POST user-profiles/bed-reminder-event/auth":
                return obj();
            default:
                throw new Reply(404, "NotFound", "No such endpoint: " + call);
        }
    }

    private static boolean fixedPath(String path) {
        return path.equals("user-profiles/icons") || path.equals("user-profiles/new") || path.equals("user-profiles/on-boarding")
                || path.equals("user-profiles/edit-settings") || path.equals("user-profiles/story-event-reg");
    }

    private static void changeEmail(Account account, String email) {
        Account other = accounts.get(email.toLowerCase(Locale.ROOT));
        if (other != null && other != account) {
            throw new Reply(400, "UsernameExistsException", "An account with this email already exists.");
        }
        accounts.values().remove(account);
        account.email = email;
        account.user.put("email", email);
        accounts.put(email.toLowerCase(Locale.ROOT), account);
    }

    private static Account subscriptionHolder(String token) {
        if (token == null) return null;
        for (Account a : accounts.values()) {
            if (token.equals(a.sub.get("latestToken")) && Boolean.TRUE.equals(a.sub.get("subscriptionValid"))) return a;
        }
        return null;
    }

    private static Map<String, Object> promo(Map<String, Object> in) {
        String code = str(in.get("promoCode"));
        for (Object p : list(data.get("promoCodes"))) {
            if (code != null && code.trim().equalsIgnoreCase(str(map(p).get("code")))) return map(p);
        }
        throw new Reply(400, "InvalidPromoCode", "This code is not valid.");
    }

    private static Map<String, Object> story(String id) {
        for (Object s : list(data.get("stories"))) if (map(s).get("id").equals(id)) return map(s);
        throw new Reply(404, "StoryNotFound", "This story does not exist.");
    }

    private static Object profile(Account account, String method, String id, Map<String, Object> in) {
        Map<String, Object> profile = id == null ? null : account.profiles.get(id);
        if (id != null && profile == null) throw new Reply(404, "ProfileNotFound", "This profile does not exist.");
        int max = ((Number) data.get("maxProfiles")).intValue();
        if (method.equals("GET") && id == null) {
            List<Object> shortList = new ArrayList<>();
            for (Map<String, Object> p : account.profiles.values()) {
                shortList.add(obj("userProfileId", p.get("userProfileId"), "firstName", p.get("firstName"),
                        "profileIconUrl", p.get("profileIconUrl"), "avatarId", p.get("avatarId")));
            }
            return obj("userProfilesAmountLeft", max - account.profiles.size(), "userProfiles", shortList);
        }
        if (method.equals("GET")) return profile;
        account.changed = System.currentTimeMillis();
        if (method.equals("DELETE")) {
            account.profiles.remove(id);
            account.user.put("userProfileIds", new ArrayList<>(account.profiles.keySet()));
            return obj();
        }
        if (profile == null) {
            if (account.profiles.size() >= max) throw new Reply(400, "ProfileLimitReached", "You cannot add more profiles.");
            String firstName = str(in.get("firstName"));
            if (firstName == null || firstName.isBlank()) throw new Reply(400, "InvalidParameterException", "Please enter a name.");
            profile = obj("userProfileId", UUID.randomUUID().toString(), "firstName", firstName, "monthOfBirth", 0L, "yearOfBirth", 0L,
                    "avatarId", map(list(data.get("avatars")).get(0)).get("id"), "locationId", null,
                    "interestsList", new ArrayList<>(), "subInterestsList", new ArrayList<>());
            account.profiles.put(str(profile.get("userProfileId")), profile);
            account.user.put("userProfileIds", new ArrayList<>(account.profiles.keySet()));
        }
        for (String[] keys : new String[][]{{"firstName", "firstName"}, {"monthOfBirth", "monthOfBirth"}, {"yearOfBirth", "yearOfBirth"},
                {"avatarId", "avatarId"}, {"characterId", "avatarId"}, {"locationId", "locationId"},
                {"interests", "interestsList"}, {"subInterests", "subInterestsList"}}) {
            if (in.get(keys[0]) != null) profile.put(keys[1], in.get(keys[0]));
        }
        profile.put("profileIconUrl", null);
        for (Object icon : list(data.get("profileIcons"))) {
            if (map(icon).get("characterId").equals(profile.get("avatarId"))) profile.put("profileIconUrl", map(icon).get("profileIconUrl"));
        }
        if (profile.get("profileIconUrl") == null) profile.put("profileIconUrl", map(list(data.get("profileIcons")).get(0)).get("profileIconUrl"));
        return profile;
    }

    private static Map<String, Object> appConfig(Account account) {
        long user = account == null ? startMillis : Math.max(startMillis, account.changed);
        return obj("forceUpdate", false, "lastUpdatedContentMillis", startMillis, "lastUpdatedStaticContentMillis", startMillis,
                "lastUpdatedDynamicContentMillis", user, "lastUpdatedRecommendedPlaylistsMillis", startMillis,
                "lastUpdatedFavoritesMillis", user, "lastUpdatedCustomPlaylistsMillis", user,
                "lastUpdatedSubscriptionPlansMillis", startMillis, "lastUpdatedCurrentUserProfileMillis", user,
                "lastUpdatedAllUserProfilesMillis", user, "lastUpdatedInteractivesMillis", startMillis,
                "featureToggles", toggles(), "showSubScreenTrigger", obj("showSubScreen", false),
                "showRegistrationScreenTrigger", obj("showRegistrationScreen", false), "showCrossAppsPromotion", false);
    }

    private static List<Object> toggles() {
        List<Object> toggles = new ArrayList<>();
        featureToggles.forEach((name, active) -> toggles.add(obj("featureName", name, "isActive", active)));
        return toggles;
    }

    private static Map<String, Object> accountJson(Account account) {
        return obj("UserData", account.user, "SubscriptionData", subscriptionJson(account),
                "ReferralData", obj("referralCode", account.id.substring(0, 8).toUpperCase(Locale.ROOT)));
    }

    private static Map<String, Object> subscriptionJson(Account account) {
        Map<String, Object> sub = new LinkedHashMap<>(account.sub);
        sub.remove("latestToken");
        // What the manage-subscription screen shows of a store subscription, from its state now.
        if (Boolean.TRUE.equals(sub.get("subscriptionValid")) && sub.get("subscriptionId") != null) {
            boolean cancelled = Boolean.TRUE.equals(sub.get("isCancelled"));
            sub.put("subscriptionDisplay", obj("subscriptionStatusDetails", cancelled ? "Cancelled" : "Active",
                    "provider", sub.get("platform"), "type", sub.get("subscriptionId"),
                    "renewalDateLabel", cancelled ? "Ends on" : "Renews on", "showRenewalDate", !cancelled));
        }
        return sub;
    }

    private static Map<String, Object> dynamic(Account account, Set<String> favorites, List<String> played) {
        boolean subscribed = Boolean.TRUE.equals(account.sub.get("subscriptionValid"));
        // The rentable playlists (those with rental terms): a rented one is open, with its stories.
        List<Object> playlistData = new ArrayList<>();
        Set<String> rentedStories = new HashSet<>();
        for (Object p : list(data.get("recommendedPlaylists"))) {
            Object rental = map(p).get("rental");
            if (rental == null) continue;
            String id = str(map(p).get("id"));
            boolean rented = account.rented.contains(id);
            if (rented) for (Object storyId : list(map(p).get("storyIds"))) rentedStories.add(str(storyId));
            playlistData.add(obj("id", id, "isRentable", true, "isRented", rented, "isLocked", !(subscribed || rented),
                    "rentalDurationInDays", map(rental).get("rentalDurationInDays"), "productId", map(rental).get("productId")));
        }
        List<Object> storyData = new ArrayList<>();
        for (Object s : list(data.get("stories"))) {
            String id = str(map(s).get("id"));
            boolean rented = account.rented.contains(id) || rentedStories.contains(id);
            storyData.add(obj("id", id, "isLocked", !(subscribed || rented || Boolean.TRUE.equals(map(s).get("isFree"))),
                    "isInFavorites", favorites.contains(id), "isRented", rented, "isRentable", false));
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Object c : list(data.get("categories"))) {
            Map<String, Object> category = map(c);
            Map<String, Object> group = groups.computeIfAbsent(str(category.get("group")), g -> obj("id", g,
                    "name", category.get("groupName"), "quickAccessfilters", new ArrayList<>(), "filteredScreens", new ArrayList<>()));
            Map<String, Object> grid = obj("name", category.get("name"), "layout", "grid_view", "storyIds", category.get("storyIds"));
            Map<String, Object> row = obj("name", category.get("name"), "layout", "horizontal_view",
                    "storyGroups", List.of(obj("id", category.get("id"), "name", category.get("name"), "storyIds", category.get("storyIds"))));
            list(group.get("filteredScreens")).add(obj("id", category.get("id"), "name", category.get("name"),
                    "type", category.get("type"), "screenViews", List.of(grid, row)));
            list(group.get("quickAccessfilters")).add(obj("id", category.get("id"), "name", category.get("name"),
                    "storyIds", category.get("storyIds")));
        }
        // Each group's recently played page: the stories of its categories that the profile started.
        for (Map<String, Object> group : groups.values()) {
            List<Object> storyIds = new ArrayList<>();
            for (Object c : list(data.get("categories"))) {
                if (!str(map(c).get("group")).equals(group.get("id"))) continue;
                for (String id : played) if (list(map(c).get("storyIds")).contains(id) && !storyIds.contains(id)) storyIds.add(id);
            }
            list(group.get("quickAccessfilters")).add(obj("id", "last_played", "name", "Recently played", "storyIds", storyIds));
        }
        Map<String, Object> home = obj("homeTilesGroups", data.get("homeTilesGroups"), "avatarRecommendationData", data.get("avatarRecommendationData"));
        return obj("storyData", storyData, "playlistData", playlistData, "filterData", new ArrayList<>(groups.values()),
                "homeData", home, "disabledActivitiesHomeData", home);
    }

    private static Map<String, Object> search(String text, String filterId) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        Set<Object> allowed = null;
        for (Object c : list(data.get("categories"))) {
            if (map(c).get("id").equals(filterId)) allowed = new HashSet<>(list(map(c).get("storyIds")));
        }
        List<Object> storyIds = new ArrayList<>();
        for (Object s : list(data.get("stories"))) {
            Map<String, Object> story = map(s);
            if (!q.isEmpty() && str(story.get("name")).toLowerCase(Locale.ROOT).contains(q)
                    && (allowed == null || allowed.contains(story.get("id")))) storyIds.add(story.get("id"));
        }
        List<Object> playlistIds = new ArrayList<>();
        for (Object p : list(data.get("recommendedPlaylists"))) {
            if (!q.isEmpty() && str(map(p).get("name")).toLowerCase(Locale.ROOT).contains(q)) playlistIds.add(map(p).get("id"));
        }
        boolean found = !storyIds.isEmpty() || !playlistIds.isEmpty();
        return obj("resultsFound", found, "storyIdsResults", storyIds, "playlistIdsResults", playlistIds,
                "noResultMessage", found ? null : "No stories match \"" + text + "\".", "noResultsSuggestions", new ArrayList<>(),
                "userQuery", text, "filterId", filterId, "queryBasePart", text, "suggestedWords", new ArrayList<>());
    }

    // ---- JSON helpers ----

    /** Turns whole numbers read as Double back into Long, so they are written without ".0". */
    private static Object norm(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) result.put(String.valueOf(e.getKey()), norm(e.getValue()));
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object o : (List<?>) value) result.add(norm(o));
            return result;
        }
        return value;
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) result.put((String) pairs[i], pairs[i + 1]);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
