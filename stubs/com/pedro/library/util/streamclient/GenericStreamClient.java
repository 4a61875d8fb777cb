// Stand-in for RootEncoder's GenericStreamClient. Plain stand-in, no encoding and no wire protocol:
// connect(url) opens a socket to the URL's host and port (StreamUrls.getDefaultPort) on a worker thread
// and reports onConnectionStarted, then onConnectionSuccess once the server has answered (TCP connect;
// for srt:// a reply to ConnectionTester's SRT induction request over UDP), or onConnectionFailed with
// the socket error or timeout. While connected it queues one filler "frame" per frame interval sized by
// the stream's bitrates and writes it out (a full queue drops the frame), and once a second reports
// onStreamingStats from its queue and the bytes it really sent.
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

import unnamed.ConnectionTester;
import unnamed.StreamUrls;

/**
 * Each connect makes a fresh connection with two daemon threads, one that connects and paces
 * frames and one that writes them, while the sent and dropped totals survive reconnects; the
 * library's client forwards to the protocol client for the URL instead of opening sockets itself.
 */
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

    public synchronized void connect(String url) {
        Connection old = connection;
        if (old != null) old.close();
        Connection c = new Connection(url);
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
        final ArrayBlockingQueue<Integer> queue = new ArrayBlockingQueue<>(QUEUE_FRAMES);
        final AtomicLong secondBytes = new AtomicLong();
        volatile boolean closed;
        Socket socket;
        DatagramSocket udp;
        Thread ticker, writer;

        Connection(String target) {
            this.target = target;
        }

        void start() {
            ticker = new Thread(this::run, "GenericStreamClient");
            ticker.setDaemon(true);
            ticker.start();
        }

        void close() {
            closed = true;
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
            if (closed) return;
            checker.onConnectionStarted(target);
            try {
                Uri uri = Uri.parse(target);
                String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
                String host = uri.getHost();
                if (host == null || host.isEmpty()) throw new IOException("Invalid url: " + target);
                InetSocketAddress address = new InetSocketAddress(host, StreamUrls.getDefaultPort(target));
                if (address.isUnresolved()) throw new IOException("Unable to resolve host \"" + host + "\"");
                if (scheme.equals("srt")) {
                    DatagramSocket s = new DatagramSocket();
                    udp = s;
                    s.setSoTimeout(5000);
                    s.connect(address);
                    byte[] request = ConnectionTester.srtInduction();
                    s.send(new DatagramPacket(request, request.length));
                    // Any reply datagram counts as the server's answer; a real SRT handshake goes
                    // on to a conclusion exchange before data flows, which this stub skips.
                    s.receive(new DatagramPacket(new byte[1500], 1500));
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
            checker.onConnectionSuccess();
            writer = new Thread(this::write, "GenericStreamClient-writer");
            writer.setDaemon(true);
            writer.start();
            tick();
        }

        void tick() {
            long start = System.nanoTime();
            long nextStats = start + TimeUnit.SECONDS.toNanos(1);
            long nextFrame = start;
            while (!closed) {
                int fps = Math.max(1, stream.getFps());
                int frameBytes = Math.max(1, (stream.getVideoBitrate() + stream.getAudioBitrate()) / 8 / fps);
                if (!queue.offer(frameBytes)) droppedVideoFrames.incrementAndGet();
                nextFrame += TimeUnit.SECONDS.toNanos(1) / fps;
                long now = System.nanoTime();
                if (now >= nextStats) {
                    nextStats += TimeUnit.SECONDS.toNanos(1);
                    checker.onStreamingStats(new StreamingStatsReport(queue.size() * 100 / QUEUE_FRAMES,
                            secondBytes.getAndSet(0) * 8));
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
                    // Buffers are new zeroed arrays, so every byte sent is zero, where the library
                    // sends the encoded frames.
                    if (buffer.length < size) buffer = new byte[size];
                    if (out != null) {
                        out.write(buffer, 0, size);
                        out.flush();
                    } else {
                        for (int off = 0; off < size; off += UDP_PAYLOAD) {
                            udp.send(new DatagramPacket(buffer, 0, Math.min(UDP_PAYLOAD, size - off)));
                        }
                    }
                    secondBytes.addAndGet(size);
                    sentVideoFrames.incrementAndGet();
                }
            } catch (InterruptedException ignored) {
            } catch (IOException e) {
                fail("Error send packet, " + errorText(e));
            }
        }
    }
}
