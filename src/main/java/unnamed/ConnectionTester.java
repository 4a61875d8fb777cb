package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import galrotor.live.R;
import galrotor.live.ui.SettingsActivity;

/**
 * Probes the stream server on a worker thread: a TCP connect, or for SRT a handshake induction
 * packet over UDP that the server must answer. The result is shown on the main thread, where the
 * test button gets its label back.
 */
public final class ConnectionTester implements Runnable {
    private static final int TIMEOUT_MS = 5000;

    public final String host;
    public final boolean useTcp;
    public final Handler mainHandler;
    public final int port;
    public final SettingsActivity activity;

    public ConnectionTester(String host, boolean useTcp, Handler mainHandler, int port, SettingsActivity activity) {
        this.host = host;
        this.useTcp = useTcp;
        this.mainHandler = mainHandler;
        this.port = port;
        this.activity = activity;
    }

    @Override
    public void run() {
        long start = SystemClock.elapsedRealtime();
        String message;
        try {
            if (useTcp) {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                }
            } else {
                probeSrt();
            }
            long ms = SystemClock.elapsedRealtime() - start;
            message = activity.getString(R.string.test_ok, host + ":" + port, ms);
        } catch (Exception e) {
            String reason = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            message = activity.getString(R.string.test_failed, host + ":" + port, reason);
        }
        final String result = message;
        mainHandler.post(() -> {
            activity.testButton.setText(activity.getString(R.string.test_connection));
            activity.updateUrlState();
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
        });
    }

    /** Sends an SRT (UDT v4) induction handshake and waits for any reply. */
    private void probeSrt() throws Exception {
        byte[] packet = srtInduction();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(host);
            socket.connect(address, port);
            socket.send(new DatagramPacket(packet, packet.length));
            socket.receive(new DatagramPacket(new byte[1500], 1500));
        }
    }

    /** The SRT (UDT v4) induction handshake request. */
    public static byte[] srtInduction() {
        ByteBuffer packet = ByteBuffer.allocate(64);
        packet.putInt(0x80000000); // control packet, type 0 = handshake
        packet.putInt(0).putInt(0).putInt(0); // type-specific, timestamp, destination socket 0
        packet.putInt(4).putInt(2); // UDT version 4, socket type DGRAM
        packet.putInt((int) (Math.random() * 0x7fffffff)); // initial sequence number
        packet.putInt(1500).putInt(8192); // MTU, flow window
        packet.putInt(1); // handshake type: induction
        packet.putInt((int) (Math.random() * 0x7fffffff)); // our socket id
        packet.putInt(0); // SYN cookie
        return packet.array();
    }
}
