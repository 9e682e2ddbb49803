package realtime;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ClientInfo;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Command;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.ConnectResult;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Error;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Publication;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.PublishResult;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Push;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Reply;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.SubscribeResult;
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.UnsubscribeResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;

/**
 * Stands in for the Centrifugo realtime server of the calls, which can't be had here: a WebSocket server on 127.0.0.1
 * (Java-WebSocket) speaking the client protocol of centrifuge-java, in its protobuf form and with its own Protocol
 * classes. A connection first connects with a realtime token: an HS256 JWT whose subject is the user, signed with the
 * secret that the replacement backend shares (realtime_secret in stubs/server/backend-data.json, as Centrifugo's
 * HMAC secret key); the backend issues them at sign-in. Any other token is refused: the connection is closed with
 * code 3500 ("invalid token"). Then it subscribes to channels, unsubscribes, and publishes to a channel's other
 * subscribers, who get the data pushed with the publisher's client info.
 *
 * For tests (Robolectric or plain JUnit):
 *   Realtime.start()          // serves (once) on the port of the system property realtime.port, which the pom reserves
 *                             // for each test run, else on a free one; sets the system property realtime.url, which
 *                             // the app reads
 *   realtime.subscribers(ch)  // the users subscribed to channel ch
 *   Realtime.token(user)      // a realtime token for user, as the backend issues them
 * By hand: java -cp ... realtime.Realtime [port] prints "realtime: <url>" and logs each refused token.
 */
public final class Realtime {
    public static final String URL_PROPERTY = "realtime.url";
    private static Realtime instance;

    private final Map<String, Set<WebSocket>> channels = new HashMap<>();
    private WebSocketServer server;
    private int port;

    /** A connection's client: its user once connected, and its channels. */
    private static final class Client {
        final String id = UUID.randomUUID().toString();
        final Set<String> channels = new HashSet<>();
        String user;
    }

    public static synchronized Realtime start() {
        if (instance == null) {
            instance = new Realtime();
            instance.port = Integer.getInteger("realtime.port", 0);
        }
        if (instance.server == null) instance.serve();
        System.setProperty(URL_PROPERTY, instance.url());
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) {
            instance = new Realtime();
            instance.port = Integer.parseInt(args[0]);
        }
        System.out.println("realtime: " + start().url());
        Thread.currentThread().join();
    }

    public String url() {
        return "ws://127.0.0.1:" + port + "/connection/websocket?format=protobuf";
    }

    public synchronized List<String> subscribers(String channel) {
        List<String> users = new ArrayList<>();
        for (WebSocket socket : channels.getOrDefault(channel, Collections.emptySet())) users.add(((Client) socket.getAttachment()).user);
        return users;
    }

    /** A realtime token for user: an HS256 JWT signed with the shared secret. */
    public static String token(String user) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user);
        String signed = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + base64(hmac(signed));
    }

    /** The user of a token that the shared secret signed, else null. */
    static String user(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(signature, hmac(parts[0] + "." + parts[1]))) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.has("sub") ? claims.get("sub").getAsString() : null;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] hmac(String signed) {
        try {
            String file = System.getProperty("backend.data", "stubs/server/backend-data.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.get("realtime_secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(signed.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("realtime secret: " + e, e);
        }
    }

    private void serve() {
        CompletableFuture<Void> started = new CompletableFuture<>();
        server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
                Collections.singletonList(new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("centrifuge-protobuf"))))) {
            @Override
            public void onStart() {
                started.complete(null);
            }

            @Override
            public void onOpen(WebSocket socket, ClientHandshake handshake) {
                socket.setAttachment(new Client());
            }

            @Override
            public void onMessage(WebSocket socket, ByteBuffer frame) {
                byte[] bytes = new byte[frame.remaining()];
                frame.get(bytes);
                ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    while (in.available() > 0 && socket.isOpen()) {
                        Reply reply = handle(socket, Command.parseDelimitedFrom(in));
                        if (reply != null) reply.writeDelimitedTo(out);
                    }
                } catch (IOException e) {
                    socket.close(3501, "bad request");
                    return;
                }
                if (out.size() > 0 && socket.isOpen()) socket.send(out.toByteArray());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                // only the protobuf form of the protocol is spoken here
                socket.close(3501, "bad request");
            }

            @Override
            public void onClose(WebSocket socket, int code, String reason, boolean remote) {
                Client client = socket.getAttachment();
                synchronized (Realtime.this) {
                    for (String channel : client.channels) channels.get(channel).remove(socket);
                }
            }

            @Override
            public void onError(WebSocket socket, Exception e) {
                if (socket == null) started.completeExceptionally(e);
            }
        };
        server.setDaemon(true);
        server.setReuseAddr(true);
        server.start();
        try {
            started.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // the reserved port is taken by another Robolectric sandbox's server: this one takes a free port
            if (!(e.getCause() instanceof BindException) || port == 0) throw new IllegalStateException("realtime: " + e.getCause(), e.getCause());
            port = 0;
            serve();
            return;
        } catch (Exception e) {
            throw new IllegalStateException("realtime: " + e, e);
        }
        port = server.getPort();
    }

    /** One command's reply, or null when it has none (a pong); a refused connect closes the connection. */
    private synchronized Reply handle(WebSocket socket, Command command) {
        Client client = socket.getAttachment();
        Reply.Builder reply = Reply.newBuilder().setId(command.getId());
        if (client.user == null) {
            String user = command.hasConnect() ? user(command.getConnect().getToken()) : null;
            if (user == null) {
                System.out.println("realtime: refused " + (command.hasConnect() ? "token " + command.getConnect().getToken() : "a command before connect"));
                socket.close(3500, "invalid token");
                return null;
            }
            client.user = user;
            return reply.setConnect(ConnectResult.newBuilder().setClient(client.id).setVersion("stand-in")).build();
        }
        if (command.hasSubscribe()) {
            String channel = command.getSubscribe().getChannel();
            if (!client.channels.add(channel)) return reply.setError(error(105, "already subscribed")).build();
            channels.computeIfAbsent(channel, c -> new HashSet<>()).add(socket);
            return reply.setSubscribe(SubscribeResult.getDefaultInstance()).build();
        }
        if (command.hasUnsubscribe()) {
            String channel = command.getUnsubscribe().getChannel();
            if (client.channels.remove(channel)) channels.get(channel).remove(socket);
            return reply.setUnsubscribe(UnsubscribeResult.getDefaultInstance()).build();
        }
        if (command.hasPublish()) {
            String channel = command.getPublish().getChannel();
            Publication publication = Publication.newBuilder().setData(command.getPublish().getData())
                    .setInfo(ClientInfo.newBuilder().setUser(client.user).setClient(client.id)).build();
            ByteArrayOutputStream push = new ByteArrayOutputStream();
            try {
                Reply.newBuilder().setPush(Push.newBuilder().setChannel(channel).setPub(publication)).build().writeDelimitedTo(push);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (WebSocket other : channels.getOrDefault(channel, Collections.emptySet())) {
                if (other != socket && other.isOpen()) other.send(push.toByteArray());
            }
            return reply.setPublish(PublishResult.getDefaultInstance()).build();
        }
        if (command.getId() == 0) return null;
        return reply.setError(error(104, "method not found")).build();
    }

    private static Error error(int code, String message) {
        return Error.newBuilder().setCode(code).setMessage(message).build();
    }
}
