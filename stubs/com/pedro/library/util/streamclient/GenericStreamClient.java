// Stand-in for RootEncoder's GenericStreamClient. Plain stand-in, no encoding and no wire protocol:
// connect(url) opens a socket to the URL's host and port on a worker thread (TCP; UDP for srt:// and
// udp://) and reports onConnectionStarted, then onConnectionSuccess or onConnectionFailed with the
// socket error. While connected it queues one filler "frame" per frame interval sized by the stream's
// bitrates and writes it out (a full queue drops the frame), and once a second reports
// onStreamingStats from the bytes and frames it really sent.
package com.pedro.library.util.streamclient;

import android.net.Uri;

import com.pedro.common.ConnectChecker;
import com.pedro.common.StreamingStatsReport;
import com.pedro.library.base.StreamBase;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class GenericStreamClient {
    private static final int QUEUE_FRAMES = 120;
    private static final int UDP_PAYLOAD = 1316;

    private final StreamBase stream;
    private final ConnectChecker checker;
    private volatile Connection connection;
    private final AtomicLong sentVideoFrames = new AtomicLong();
    private final AtomicLong droppedVideoFrames = new AtomicLong();

    public GenericStreamClient(StreamBase stream, ConnectChecker checker) {
        this.stream = stream;
        this.checker = checker;
    }

    public void connect(String url) {
        open(url, 0);
    }

    private synchronized void open(String target, long delayMs) {
        Connection old = connection;
        if (old != null) old.close();
        Connection c = new Connection(target, delayMs);
        connection = c;
        c.start();
    }

    public void disconnect() {
        Connection c;
        synchronized (this) {
            c = connection;
            connection = null;
        }
        if (c != null) {
            c.close();
            checker.onDisconnect();
        }
    }

    public boolean isConnected() {
        Connection c = connection;
        return c != null && c.connected;
    }

    public long getSentVideoFrames() { return sentVideoFrames.get(); }
    public long getDroppedVideoFrames() { return droppedVideoFrames.get(); }
    public void resetSentVideoFrames() { sentVideoFrames.set(0); }
    public void resetDroppedVideoFrames() { droppedVideoFrames.set(0); }

    private static String errorText(Throwable e) {
        String m = e.getMessage();
        return m != null ? m : e.getClass().getSimpleName();
    }

    private final class Connection {
        final String target;
        final long delayMs;
        final ArrayBlockingQueue<Integer> queue = new ArrayBlockingQueue<>(QUEUE_FRAMES);
        final AtomicLong queuedBytes = new AtomicLong();
        final AtomicLong secondBytes = new AtomicLong();
        volatile long totalBytes;
        long smoothed = -1;
        volatile boolean closed;
        volatile boolean connected;
        Socket socket;
        DatagramSocket udp;
        Thread ticker, writer;

        Connection(String target, long delayMs) {
            this.target = target;
            this.delayMs = delayMs;
        }

        void start() {
            ticker = new Thread(this::run, "GenericStreamClient");
            ticker.setDaemon(true);
            ticker.start();
        }

        void close() {
            closed = true;
            connected = false;
            try {
                if (socket != null) socket.close();
                if (udp != null) udp.close();
            } catch (IOException ignored) {
            }
            if (ticker != null) ticker.interrupt();
            if (writer != null) writer.interrupt();
        }

        void fail(String reason) {
            if (closed) return;
            close();
            checker.onConnectionFailed(reason);
        }

        void run() {
            try {
                if (delayMs > 0) Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                return;
            }
            if (closed) return;
            checker.onConnectionStarted(target);
            try {
                Uri uri = Uri.parse(target);
                String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
                String host = uri.getHost();
                if (host == null || host.isEmpty()) throw new IOException("Invalid url: " + target);
                int port = uri.getPort();
                if (port < 0) port = defaultPort(scheme);
                InetSocketAddress address = new InetSocketAddress(host, port);
                if (address.isUnresolved()) throw new IOException("Unable to resolve host \"" + host + "\"");
                if (scheme.equals("srt") || scheme.equals("udp")) {
                    DatagramSocket s = new DatagramSocket();
                    udp = s;
                    s.connect(address);
                } else {
                    Socket s = new Socket();
                    socket = s;
                    s.connect(address, 5000);
                }
            } catch (Exception e) {
                fail(errorText(e));
                return;
            }
            if (closed) return;
            connected = true;
            checker.onConnectionSuccess();
            writer = new Thread(this::write, "GenericStreamClient-writer");
            writer.setDaemon(true);
            writer.start();
            tick();
        }

        int defaultPort(String scheme) {
            switch (scheme) {
                case "rtmps": return 443;
                case "rtsp": return 554;
                case "rtsps": return 322;
                case "srt": return 8888;
                case "udp": return 8000;
                default: return 1935;
            }
        }

        void tick() {
            long start = System.nanoTime();
            long nextStats = start + TimeUnit.SECONDS.toNanos(1);
            long nextFrame = start;
            while (!closed) {
                int fps = Math.max(1, stream.getFps());
                int frameBytes = Math.max(1, (stream.getVideoBitrate() + stream.getAudioBitrate()) / 8 / fps);
                if (queue.offer(frameBytes)) queuedBytes.addAndGet(frameBytes);
                else droppedVideoFrames.incrementAndGet();
                nextFrame += TimeUnit.SECONDS.toNanos(1) / fps;
                long now = System.nanoTime();
                if (now >= nextStats) {
                    nextStats += TimeUnit.SECONDS.toNanos(1);
                    long perSecond = secondBytes.getAndSet(0);
                    long throughput = perSecond * 8;
                    smoothed = smoothed < 0 ? throughput : (smoothed * 7 + throughput * 3) / 10;
                    checker.onStreamingStats(new StreamingStatsReport(perSecond, queuedBytes.get(), totalBytes,
                            queue.size() * 100 / QUEUE_FRAMES, throughput,
                            stream.getVideoBitrate() + stream.getAudioBitrate(), smoothed));
                }
                long sleep = nextFrame - System.nanoTime();
                if (sleep > 0) {
                    try {
                        TimeUnit.NANOSECONDS.sleep(sleep);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        void write() {
            byte[] buffer = new byte[0];
            try {
                OutputStream out = socket != null ? socket.getOutputStream() : null;
                while (!closed) {
                    int size = queue.take();
                    if (buffer.length < size) buffer = new byte[size];
                    if (out != null) {
                        out.write(buffer, 0, size);
                        out.flush();
                    } else {
                        for (int off = 0; off < size; off += UDP_PAYLOAD) {
                            udp.send(new DatagramPacket(buffer, 0, Math.min(UDP_PAYLOAD, size - off)));
                        }
                    }
                    queuedBytes.addAndGet(-size);
                    secondBytes.addAndGet(size);
                    totalBytes += size;
                    sentVideoFrames.incrementAndGet();
                }
            } catch (InterruptedException ignored) {
            } catch (IOException e) {
                fail("Error send packet, " + errorText(e));
            }
        }
    }
}
