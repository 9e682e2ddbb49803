package cameras;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for the building's cameras, devices that can't be had here: a plain RTSP 1.0 server on 127.0.0.1 that
 * answers, over TCP, OPTIONS, DESCRIBE (an SDP with one H.264 video track of the camera at the path), SETUP (RTP
 * interleaved on the same connection), PLAY and TEARDOWN for each path /cameras/<id>/<stream>. It sends no
 * pictures. Each request is logged with its path ("cameras: DESCRIBE /cameras/1/low").
 *
 * For tests (Robolectric or plain JUnit):
 *   Cameras cameras = Cameras.start();  // serves (once, on a free port; later calls clear the log)
 *   cameras.host()                      // "127.0.0.1:<port>": what the backend's camera links ({host}) point at
 *   cameras.requests()                  // "METHOD /path" of each request, in order
 * backend.Backend points its camera links at Cameras.start() unless the system property cameras.host names a host.
 * By hand: java -cp ... cameras.Cameras [port] prints "cameras: <host>".
 */
public final class Cameras {
    private static final Pattern CAMERA = Pattern.compile("/cameras/[^/]+/[^/]+");
    private static Cameras instance;

    private ServerSocket server;
    private final List<String> requests = new ArrayList<>();

    public static synchronized Cameras start() {
        if (instance == null) {
            instance = new Cameras();
            instance.serve(0);
        }
        instance.clear();
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        instance = new Cameras();
        instance.serve(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cameras: " + instance.host());
        Thread.currentThread().join();
    }

    public String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized void clear() {
        requests.clear();
    }

    private synchronized void log(String method, String path) {
        requests.add(method + " " + path);
        System.out.println("cameras: " + method + " " + path);
    }

    private void serve(int port) {
        try {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("cameras: " + e, e);
        }
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread session = new Thread(() -> session(socket), "cameras-session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "cameras");
        accept.setDaemon(true);
        accept.start();
    }

    /** One client connection: requests in, responses out, until TEARDOWN or the client leaves. */
    private void session(Socket socket) {
        String sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int first = in.read();
                if (first < 0) return;
                if (first == '$') {
                    // an interleaved RTP/RTCP frame from the client: channel, 16-bit length, data
                    in.read();
                    int length = (in.read() << 8) | in.read();
                    in.readNBytes(length);
                    continue;
                }
                String head = (char) first + readHead(in);
                String[] lines = head.split("\r\n");
                String[] requestLine = lines[0].split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (int i = 1; i < lines.length; i++) {
                    int colon = lines[i].indexOf(':');
                    if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
                in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                String method = requestLine[0];
                URI uri = URI.create(requestLine[1]);
                log(method, uri.getPath());
                out.write(respond(method, uri, headers, sessionId));
                out.flush();
                if (method.equals("TEARDOWN")) return;
            }
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            byte[] bytes = head.toByteArray();
            int n = bytes.length;
            if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') break;
        }
        return head.toString(StandardCharsets.UTF_8.name()).trim();
    }

    private static byte[] respond(String method, URI uri, Map<String, String> headers, String sessionId) {
        String cseq = headers.getOrDefault("cseq", "0");
        String path = uri.getPath();
        // SETUP names a track of the camera: <camera path>/<control>
        String camera = method.equals("SETUP") ? path.substring(0, Math.max(path.lastIndexOf('/'), 0)) : path;
        if (!method.equals("OPTIONS") && !CAMERA.matcher(camera).matches()) return reply(404, "Not Found", cseq, "", null, null);
        switch (method) {
            case "OPTIONS":
                return reply(200, "OK", cseq, "Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n", null, null);
            case "DESCRIBE":
                return reply(200, "OK", cseq, "Content-Base: " + uri + "/\r\n", "application/sdp", sdp(uri, camera));
            case "SETUP":
                String transport = headers.getOrDefault("transport", "");
                if (!transport.contains("TCP")) return reply(461, "Unsupported Transport", cseq, "", null, null);
                return reply(200, "OK", cseq, "Session: " + sessionId + ";timeout=60\r\nTransport: " + transport + "\r\n", null, null);
            case "PLAY":
                return reply(200, "OK", cseq, "Session: " + sessionId + "\r\nRange: npt=0.000-\r\nRTP-Info: url=" + uri + "/trackID=0;seq=0;rtptime=0\r\n", null, null);
            case "TEARDOWN":
                return reply(200, "OK", cseq, "Session: " + sessionId + "\r\n", null, null);
            default:
                return reply(405, "Method Not Allowed", cseq, "Allow: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n", null, null);
        }
    }

    private static byte[] reply(int code, String reason, String cseq, String headers, String type, String body) {
        byte[] content = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        String head = "RTSP/1.0 " + code + " " + reason + "\r\nCSeq: " + cseq + "\r\n" + headers
                + (type == null ? "" : "Content-Type: " + type + "\r\nContent-Length: " + content.length + "\r\n") + "\r\n";
        byte[] bytes = head.getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[bytes.length + content.length];
        System.arraycopy(bytes, 0, all, 0, bytes.length);
        System.arraycopy(content, 0, all, bytes.length, content.length);
        return all;
    }

    /** A live session of one H.264 (baseline) video track: 1280x720 for a "high" stream, else 640x360. */
    private static String sdp(URI uri, String camera) {
        boolean high = camera.endsWith("/high");
        int width = high ? 1280 : 640;
        int height = high ? 720 : 360;
        Base64.Encoder base64 = Base64.getEncoder();
        return "v=0\r\n"
                + "o=- 0 1 IN IP4 127.0.0.1\r\n"
                + "s=" + camera + "\r\n"
                + "c=IN IP4 127.0.0.1\r\n"
                + "t=0 0\r\n"
                + "a=range:npt=0-\r\n"
                + "a=control:*\r\n"
                + "m=video 0 RTP/AVP 96\r\n"
                + "a=rtpmap:96 H264/90000\r\n"
                + "a=fmtp:96 packetization-mode=1;profile-level-id=42C01F;sprop-parameter-sets="
                + base64.encodeToString(sps(width, height)) + "," + base64.encodeToString(pps()) + "\r\n"
                + "a=control:trackID=0\r\n";
    }

    /** The sequence parameter set (H.264 7.3.2.1) of a baseline stream of whole macroblocks. */
    private static byte[] sps(int width, int height) {
        Bits bits = new Bits();
        bits.u(8, 66).u(8, 0xC0).u(8, 31);  // profile_idc, constraint_set0/1, level_idc 3.1
        bits.ue(0).ue(0).ue(2).ue(1).u(1, 0);  // sps id, log2_max_frame_num-4, poc type 2, 1 ref frame, no gaps
        bits.ue(width / 16 - 1).ue(height / 16 - 1);  // size in macroblocks
        bits.u(1, 1).u(1, 1).u(1, 0).u(1, 0);  // frame_mbs_only, direct_8x8_inference, no cropping, no VUI
        return bits.nal(0x67);
    }

    /** The picture parameter set (H.264 7.3.2.2) that goes with sps(). */
    private static byte[] pps() {
        Bits bits = new Bits();
        bits.ue(0).ue(0).u(1, 0).u(1, 0).ue(0);  // pps id, sps id, CAVLC, no field order, one slice group
        bits.ue(0).ue(0).u(1, 0).u(2, 0);  // ref idx defaults, no weighted prediction
        bits.se(0).se(0).se(0);  // qp, qs, chroma qp offset
        bits.u(1, 1).u(1, 0).u(1, 0);  // deblocking control present, no constrained intra, no redundant pictures
        return bits.nal(0x68);
    }

    /** An RBSP bit writer (exp-Golomb codes) that packs a NAL unit with emulation prevention. */
    private static final class Bits {
        private final StringBuilder bits = new StringBuilder();

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) bits.append((value >> i) & 1);
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        byte[] nal(int header) {
            bits.append('1');  // rbsp_stop_one_bit
            while (bits.length() % 8 != 0) bits.append('0');
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(header);
            int zeros = 0;
            for (int i = 0; i < bits.length(); i += 8) {
                int b = Integer.parseInt(bits.substring(i, i + 8), 2);
                if (zeros == 2 && b <= 3) {
                    out.write(3);
                    zeros = 0;
                }
                out.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return out.toByteArray();
        }
    }
}
