// Stand-in for WebRTC's PeerConnection (the Android WebRTC library's native media engine can't load here). It runs
// the signalling as the real one does, on its own signalling thread, and moves no media: a remote description's
// streams (Plan B: its a=msid:<stream> <track> lines) arrive at the observer after it is set; an answer is made from
// the remote offer, each media section answered in the direction that the offer and the local streams allow; a
// host ICE candidate (a UDP socket on 127.0.0.1) follows the local description, one per transport.
package org.webrtc;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the offer/answer signalling on one daemon thread and, unlike WebRTC's native connection,
 * moves no media and gathers only loopback host candidates; the description and candidate
 * callbacks come in the order their calls were queued.
 */
public class PeerConnection {
    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        public final String url;
        public final String username;
        public final String password;

        IceServer(String url, String username, String password) {
            this.url = url;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(url);
        }

        public static class Builder {
            private final String url;
            private String username = "";
            private String password = "";

            Builder(String url) {
                this.url = url;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(url, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration config;
    private final Observer observer;
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        return t;
    });
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription remoteDescription;
    private SessionDescription localDescription;
    private DatagramSocket socket;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        if (config.sdpSemantics != SdpSemantics.PLAN_B) throw new IllegalStateException("addStream is only available with Plan B");
        return call(() -> localStreams.add(stream));
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            remoteDescription = sdp;
            // Any description is accepted and reported through onSetSuccess without being parsed,
            // whereas WebRTC reports a malformed one through onSetFailure.
            sdpObserver.onSetSuccess();
            Map<String, MediaStream> streams = new LinkedHashMap<>();
            String kind = "";
            for (String line : sdp.description.split("\r\n")) {
                if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
                if (!line.startsWith("a=msid:")) continue;
                String[] ids = line.substring("a=msid:".length()).split(" ");
                MediaStream stream = streams.computeIfAbsent(ids[0], MediaStream::new);
                if (kind.equals("video")) stream.addTrack(new VideoTrack(ids[1]));
                else stream.addTrack(new AudioTrack(ids[1]));
            }
            for (MediaStream stream : streams.values()) observer.onAddStream(stream);
        });
    }

    /**
     * The constraints argument is ignored here, whereas WebRTC passes it on when it builds the
     * answer.
     */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("no remote offer to answer");
                return;
            }
            StringBuilder answer = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
            String kind = "";
            for (String line : remoteDescription.description.split("\r\n")) {
                if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
                if (line.startsWith("a=group:") || line.startsWith("m=") || line.startsWith("c=") || line.startsWith("a=mid:")
                        || line.startsWith("a=rtpmap:") || line.startsWith("a=rtcp-mux")) {
                    answer.append(line).append("\r\n");
                } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive")) {
                    MediaStreamTrack sent = localTrack(kind);
                    boolean send = sent != null && (line.equals("a=sendrecv") || line.equals("a=recvonly"));
                    boolean receive = line.equals("a=sendrecv") || line.equals("a=sendonly");
                    answer.append(send ? (receive ? "a=sendrecv" : "a=sendonly") : (receive ? "a=recvonly" : "a=inactive")).append("\r\n");
                    if (send) answer.append("a=msid:").append(localStreams.get(0).getId()).append(' ').append(sent.id()).append("\r\n");
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answer.toString()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            try {
                // The configured ICE servers and TCP policy are ignored: one UDP socket on the
                // loopback address gives the only candidates, where WebRTC would also gather from
                // STUN and TURN servers. If the socket cannot be opened, no candidate comes and no
                // failure is reported.
                if (socket == null) socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            } catch (SocketException e) {
                return;
            }
            int index = -1;
            for (String line : sdp.description.split("\r\n")) {
                if (line.startsWith("m=")) index++;
                if (!line.startsWith("a=mid:")) continue;
                observer.onIceCandidate(new IceCandidate(line.substring("a=mid:".length()), index,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + socket.getLocalPort() + " typ host"));
                // a bundled session has one transport: the first section's
                if (config.bundlePolicy == BundlePolicy.MAXBUNDLE && sdp.description.contains("a=group:BUNDLE")) break;
            }
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return call(() -> remoteDescription != null && remoteCandidates.add(candidate));
    }

    public void close() {
        signaling.shutdownNow();
        if (socket != null) socket.close();
    }

    private MediaStreamTrack localTrack(String kind) {
        for (MediaStream stream : localStreams) {
            if (kind.equals("audio") && !stream.audioTracks.isEmpty()) return stream.audioTracks.get(0);
            if (kind.equals("video") && !stream.videoTracks.isEmpty()) return stream.videoTracks.get(0);
        }
        return null;
    }

    /** Runs on the signalling thread, after what was queued before, as the real one's blocking calls do. */
    private boolean call(java.util.concurrent.Callable<Boolean> task) {
        try {
            return signaling.submit(task).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
