package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Pings the stream server. ICMP is tried first; after three misses in a row it falls back to a TCP
 * connect to the server port, or for SRT to a UDP handshake probe. The last 20 samples (null = lost)
 * give RTT, jitter and loss.
 */
public final class PingMonitor {
    private static final int TIMEOUT_MS = 2000;
    private static final int WINDOW = 20;

    public ScheduledExecutorService executor;
    public String host;
    public int port;
    public boolean useTcp;
    public PingMethod method = PingMethod.ICMP;
    public int failureCount;
    public final List<Float> samples = new ArrayList<>();
    public volatile PingResult result = new PingResult(PingMethod.ICMP, null, null, null, null, null, 0f, 0);

    public synchronized void stop() {
        if (executor != null) executor.shutdownNow();
        executor = null;
    }

    /** One ping; runs on the executor thread. */
    public void ping() {
        Float rtt;
        try {
            InetAddress address = InetAddress.getByName(host);
            if (method == PingMethod.ICMP) {
                long start = System.nanoTime();
                rtt = address.isReachable(TIMEOUT_MS) ? (System.nanoTime() - start) / 1e6f : null;
                if (rtt == null && ++failureCount >= 3) {
                    // ICMP is often blocked: drop its misses and probe the service itself.
                    method = useTcp ? PingMethod.TCP : PingMethod.UDP;
                    synchronized (samples) { samples.clear(); }
                    return;
                }
                if (rtt != null) failureCount = 0;
            } else {
                rtt = method == PingMethod.TCP ? tcp(address) : udp(address);
            }
        } catch (Exception e) {
            rtt = null;
        }
        if (Thread.currentThread().isInterrupted()) return;
        synchronized (samples) {
            samples.add(rtt);
            if (samples.size() > WINDOW) samples.remove(0);
            result = summarize(method, samples);
        }
    }

    private Float tcp(InetAddress address) throws Exception {
        try (Socket socket = new Socket()) {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(address, port), TIMEOUT_MS);
            return (System.nanoTime() - start) / 1e6f;
        }
    }

    /** Sends an SRT induction handshake; any answer counts as a reply. */
    private Float udp(InetAddress address) throws Exception {
        byte[] hs = ConnectionTester.srtInduction();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            socket.connect(address, port);
            long start = System.nanoTime();
            socket.send(new DatagramPacket(hs, hs.length));
            socket.receive(new DatagramPacket(new byte[1500], 1500));
            return (System.nanoTime() - start) / 1e6f;
        }
    }

    static PingResult summarize(PingMethod method, List<Float> samples) {
        Float last = null, min = null, max = null, prev = null;
        float sum = 0f, jitter = 0f;
        int ok = 0, pairs = 0;
        for (Float s : samples) {
            if (s == null) continue;
            if (prev != null) { jitter += Math.abs(s - prev); pairs++; }
            prev = last = s;
            min = min == null ? s : Math.min(min, s);
            max = max == null ? s : Math.max(max, s);
            sum += s;
            ok++;
        }
        int n = samples.size();
        return new PingResult(method, last, ok > 0 ? sum / ok : null, min, max, pairs > 0 ? jitter / pairs : null,
                n > 0 ? (n - ok) * 100f / n : 0f, n);
    }
}
