package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cameras.Cameras;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import panel.Panel;
import realtime.Realtime;

/**
 * Stands in for the intercom's mobile REST API (the app's base URL ".../mobile-api/"), which can't be had here.
 * It serves the calls of the app's api.service interfaces on 127.0.0.1, doing the work on in-memory state seeded
 * from stubs/server/backend-data.json (or the file named by the system property backend.data).
 *
 * For tests (Robolectric or plain JUnit):
 *   Backend backend = Backend.start();  // serves (once; later calls re-seed the state) on the port of the system
 *                                       // property backend.port, which the pom reserves for each test run, else on
 *                                       // a free one; it sets the property api.base.url, which the app's Retrofit
 *                                       // client reads once (the pom sets it for the whole test run too)
 *   backend.smsCode(phone)              // the SMS code last "sent" to phone, or null
 *   backend.linkCode()                  // the seeded apartment's link code (any other code is refused)
 *   backend.signIn(phone, linked)       // a signed-in user (linked to the apartment if asked): Session
 *                                       //   token, centrifugoToken, userId, panelId (master), apartmentId;
 *                                       //   centrifugoToken is a realtime token for the user (realtime.Realtime)
 *   backend.pushToken(phone)            // the push token sent with the phone's last sign-in, or null
 *   backend.ring(panelId)               // a call rung at the panel: the door-panel stand-in (panel.Panel) joins
 *                                       //   its channel on the realtime server of the system property realtime.url;
 *                                       //   returns the call push's data (callUuid, panelId)
 *   backend.panel(callUuid)             // the panel stand-in of a rung call
 *   backend.doorOpenings()              // "panelId/internalId" of each door opened, in order
 *   backend.callEvents()                // "callUuid EVENT" of each call event, in order
 *   Backend.stop()                      // stops serving (calls then find no server); start() serves again
 * The camera links it hands out ({host} in the data) point at the cameras' stand-in (stubs/server/cameras): the one
 * the system property cameras.host names, else the one Cameras.start() serves in this process (each start() here
 * clears its log).
 * By hand: java -cp ... backend.Backend [port] prints "backend: <base url>" and logs each SMS code it sends.
 */
public final class Backend {
    public static final String BASE_URL_PROPERTY = "api.base.url";
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");
    private static Backend instance;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int port;
    private boolean served;

    private JsonObject data;
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Long> users = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Set<Long>> links = new HashMap<>();
    private final Map<Long, Integer> linkFailures = new HashMap<>();
    private final List<String> doorOpenings = new ArrayList<>();
    private final List<String> callEvents = new ArrayList<>();
    private final Map<Long, String> pushTokens = new HashMap<>();
    private final Map<String, Panel> calls = new HashMap<>();
    private String camerasHost;

    /** A signed-in user, as the token call and the link call would have left it. */
    public static final class Session {
        public final String token;
        public final String centrifugoToken;
        public final long userId;
        public final long panelId;
        public final long apartmentId;

        Session(String token, String centrifugoToken, long userId, long panelId, long apartmentId) {
            this.token = token;
            this.centrifugoToken = centrifugoToken;
            this.userId = userId;
            this.panelId = panelId;
            this.apartmentId = apartmentId;
        }
    }

    private static final class Otp {
        String code;
        long expiresAt;
        int attempt;
        int wrong;
    }

    private static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend();
            instance.port = Integer.getInteger("backend.port", 0);
        }
        instance.reset();
        if (instance.server == null) instance.serve();
        System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null && instance.server != null) {
            instance.server.stop(0);
            instance.server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) {
            instance = new Backend();
            instance.port = Integer.parseInt(args[0]);
        }
        System.out.println("backend: " + start().baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/mobile-api/";
    }

    public synchronized String smsCode(String phone) {
        Otp otp = otps.get(phone);
        return otp == null ? null : otp.code;
    }

    public synchronized String linkCode() {
        return apartments().get(0).getAsJsonObject().get("link_code").getAsString();
    }

    public synchronized Session signIn(String phone, boolean linked) {
        long userId = users.computeIfAbsent(phone, p -> (long) users.size() + 1);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        JsonObject apartment = apartments().get(0).getAsJsonObject();
        if (linked) links.computeIfAbsent(userId, u -> new HashSet<>()).add(apartment.get("apartment_id").getAsLong());
        return new Session(token, Realtime.token(String.valueOf(userId)), userId, masterPanelId(apartment), apartment.get("apartment_id").getAsLong());
    }

    public synchronized String pushToken(String phone) {
        Long userId = users.get(phone);
        return userId == null ? null : pushTokens.get(userId);
    }

    public synchronized Map<String, String> ring(long panelId) {
        if (apartmentOfPanel(panelId) == null) throw new IllegalArgumentException("no panel " + panelId);
        String callUuid = UUID.randomUUID().toString();
        String url = System.getProperty(Realtime.URL_PROPERTY);
        if (url == null) throw new IllegalStateException("no realtime server: set " + Realtime.URL_PROPERTY);
        calls.put(callUuid, new Panel(url, Realtime.token("panel-" + panelId), callUuid, panelId));
        Map<String, String> push = new LinkedHashMap<>();
        push.put("callUuid", callUuid);
        push.put("panelId", String.valueOf(panelId));
        return push;
    }

    public synchronized Panel panel(String callUuid) {
        return calls.get(callUuid);
    }

    public synchronized List<String> doorOpenings() {
        return new ArrayList<>(doorOpenings);
    }

    public synchronized List<String> callEvents() {
        return new ArrayList<>(callEvents);
    }

    private synchronized void reset() {
        try {
            String file = System.getProperty("backend.data", "stubs/server/backend-data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data: " + e, e);
        }
        otps.clear();
        users.clear();
        tokens.clear();
        links.clear();
        linkFailures.clear();
        doorOpenings.clear();
        callEvents.clear();
        pushTokens.clear();
        for (Panel panel : calls.values()) panel.leave();
        calls.clear();
        camerasHost = System.getProperty("cameras.host");
        if (camerasHost == null) camerasHost = Cameras.start().host();
    }

    private void serve() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // the reserved port is taken by another Robolectric sandbox's backend: this one takes a free port
            if (served || port == 0) throw new IllegalStateException("backend: " + e, e);
            port = 0;
            serve();
            return;
        } catch (IOException e) {
            throw new IllegalStateException("backend: " + e, e);
        }
        port = server.getAddress().getPort();
        served = true;
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/mobile-api/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().substring("/mobile-api/".length());
            JsonObject body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            reply = route(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Authorization"), body);
        } catch (RuntimeException e) {
            reply = error(400, "bad request: " + e.getMessage());
        }
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private synchronized Reply route(String method, String path, String token, JsonObject body) {
        Matcher m;
        if (method.equals("GET") && path.equals("files/hoa-logo.png")) return logo();
        if (method.equals("POST") && path.equals("auth/otp")) return requestOtp(body);
        if (method.equals("POST") && path.equals("auth/token")) return requestToken(body);
        Long userId = token == null ? null : tokens.get(token);
        if (userId == null) return error(401, "not signed in");
        if (method.equals("POST") && (m = match("users/(\\d+)/logout", path)) != null) {
            if (Long.parseLong(m.group(1)) != userId) return error(403, "another user");
            tokens.remove(token);
            return ok(null);
        }
        if (method.equals("POST") && (m = match("users/(\\d+)/link", path)) != null) {
            if (Long.parseLong(m.group(1)) != userId) return error(403, "another user");
            return link(userId, body);
        }
        if (method.equals("POST") && (m = match("calls/([^/]+)/events", path)) != null) {
            String event = body == null || !body.has("event") ? "" : body.get("event").getAsString();
            if (!event.equals("PICKUP") && !event.equals("UNMUTE") && !event.equals("FINISH")) return error(400, "unknown event " + event);
            callEvents.add(m.group(1) + " " + event);
            return ok(null);
        }
        if (method.equals("POST") && (m = match("apartments/(\\d+)/guest-door-code", path)) != null) {
            long apartmentId = Long.parseLong(m.group(1));
            JsonObject apartment = apartment(apartmentId);
            if (apartment == null) return error(404, "no apartment " + apartmentId);
            if (!linked(userId, apartmentId)) return error(403, "apartment not linked");
            String code;
            do code = String.format("%06d", random.nextInt(1000000)); while (code.equals(apartment.get("guest_door_code").getAsString()));
            apartment.addProperty("guest_door_code", code);
            JsonObject reply = new JsonObject();
            reply.addProperty("guest_door_code", code);
            return ok(reply);
        }
        if ((m = match("panels/(\\d+)/(.+)", path)) == null) return error(404, "no such call");
        long panelId = Long.parseLong(m.group(1));
        JsonObject apartment = apartmentOfPanel(panelId);
        if (apartment == null) return error(404, "no panel " + panelId);
        if (!linked(userId, apartment.get("apartment_id").getAsLong())) return error(403, "panel not linked");
        JsonObject panel = panel(apartment, panelId);
        String rest = m.group(2);
        if (method.equals("POST") && (rest.equals("open") || (m = match("locks/([^/]+)/open", rest)) != null)) {
            String internalId = rest.equals("open") ? null : m.group(1);
            for (JsonElement lock : panel.getAsJsonArray("locks")) {
                JsonObject l = lock.getAsJsonObject();
                if (internalId == null ? l.get("is_main_door").getAsBoolean() : l.get("internal_id").getAsString().equals(internalId)) {
                    doorOpenings.add(panelId + "/" + l.get("internal_id").getAsString());
                    return ok(null);
                }
            }
            return error(404, "no lock " + internalId);
        }
        if (!method.equals("GET")) return error(404, "no such call");
        switch (rest) {
            case "cameras":
                return ok(JsonParser.parseString(apartment.get("cameras").toString().replace("{host}", camerasHost)));
            case "link-info":
                JsonArray panels = new JsonArray();
                for (JsonElement p : apartment.getAsJsonArray("panels")) {
                    JsonObject full = p.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"door_code", "guest_door_code", "number", "apartment_id"}) full.add(key, apartment.get(key));
                    panels.add(full);
                }
                return ok(panels);
            case "features":
                return ok(apartment.get("features"));
            case "homeowners-association":
                JsonObject hoa = new JsonObject();
                hoa.add("homeowners_association", apartment.get("homeowners_association"));
                hoa.addProperty("logo", baseUrl() + apartment.get("logo").getAsString());
                return ok(hoa);
            default:
                return error(404, "no such call");
        }
    }

    private Reply requestOtp(JsonObject body) {
        String phone = body == null || !body.has("phone_number") ? "" : body.get("phone_number").getAsString();
        if (!PHONE.matcher(phone).matches()) return error(400, "invalid phone number");
        Otp otp = otps.computeIfAbsent(phone, p -> new Otp());
        if (otp.attempt >= data.get("otp_max_attempts").getAsInt()) return error(406, "too many codes requested");
        otp.attempt++;
        otp.wrong = 0;
        otp.code = String.format("%04d", random.nextInt(10000));
        int ttl = data.get("otp_ttl_seconds").getAsInt();
        otp.expiresAt = System.currentTimeMillis() + ttl * 1000L;
        // No SMS is sent here: the code only goes to standard output and stays in memory for
        // smsCode(phone), unlike the real service, which texts it to the phone.
        System.out.println("backend: SMS code for " + phone + " is " + otp.code);
        JsonObject reply = new JsonObject();
        reply.addProperty("ttl", ttl);
        reply.addProperty("attempt", otp.attempt);
        return ok(reply);
    }

    private Reply requestToken(JsonObject body) {
        String phone = body == null || !body.has("phone_number") ? "" : body.get("phone_number").getAsString();
        String code = body == null || !body.has("otp") ? "" : body.get("otp").getAsString();
        Otp otp = otps.get(phone);
        if (otp == null || otp.code == null || System.currentTimeMillis() > otp.expiresAt) return error(400, "no valid code sent");
        if (!otp.code.equals(code)) {
            if (++otp.wrong >= data.get("otp_max_attempts").getAsInt()) {
                otp.code = null;
                return error(406, "too many wrong codes");
            }
            return error(400, "wrong code");
        }
        otps.remove(phone);
        Session session = signIn(phone, false);
        if (body.has("push_token")) pushTokens.put(session.userId, body.get("push_token").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("token", session.token);
        reply.addProperty("centrifugo_token", session.centrifugoToken);
        reply.addProperty("user_id", session.userId);
        return ok(reply);
    }

    private Reply link(long userId, JsonObject body) {
        String code = body == null || !body.has("link_code") ? "" : body.get("link_code").getAsString().trim();
        if (linkFailures.getOrDefault(userId, 0) >= data.get("link_max_attempts").getAsInt()) return error(406, "too many wrong link codes");
        for (JsonElement a : apartments()) {
            JsonObject apartment = a.getAsJsonObject();
            if (!code.isEmpty() && apartment.get("link_code").getAsString().equalsIgnoreCase(code)) {
                links.computeIfAbsent(userId, u -> new HashSet<>()).add(apartment.get("apartment_id").getAsLong());
                linkFailures.remove(userId);
                JsonObject reply = new JsonObject();
                reply.addProperty("panel_id", masterPanelId(apartment));
                return ok(reply);
            }
        }
        linkFailures.merge(userId, 1, Integer::sum);
        return error(400, "unknown link code");
    }

    private Reply logo() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, new Color(0x2E7D32).getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return error(500, e.toString());
        }
        return new Reply(200, png.toByteArray(), "image/png");
    }

    private JsonArray apartments() {
        return data.getAsJsonArray("apartments");
    }

    private JsonObject apartment(long apartmentId) {
        for (JsonElement a : apartments()) if (a.getAsJsonObject().get("apartment_id").getAsLong() == apartmentId) return a.getAsJsonObject();
        return null;
    }

    private JsonObject apartmentOfPanel(long panelId) {
        for (JsonElement a : apartments()) if (panel(a.getAsJsonObject(), panelId) != null) return a.getAsJsonObject();
        return null;
    }

    private static JsonObject panel(JsonObject apartment, long panelId) {
        for (JsonElement p : apartment.getAsJsonArray("panels")) if (p.getAsJsonObject().get("panel_id").getAsLong() == panelId) return p.getAsJsonObject();
        return null;
    }

    private static long masterPanelId(JsonObject apartment) {
        for (JsonElement p : apartment.getAsJsonArray("panels")) {
            if (p.getAsJsonObject().get("panel_role").getAsString().equals("master")) return p.getAsJsonObject().get("panel_id").getAsLong();
        }
        throw new IllegalStateException("no master panel");
    }

    private boolean linked(long userId, long apartmentId) {
        return links.getOrDefault(userId, new HashSet<>()).contains(apartmentId);
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8), body == null ? null : "application/json");
    }

    private Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        body.add("errors", errors);
        return new Reply(code, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
