/*
 * Tracks the current network as a NetworkInfo snapshot, which a ConnectivityManager callback
 * updates. It also holds the connectivity, power and battery services, looked up once from the
 * application context. The snapshot starts as OFFLINE and is replaced as a whole on each
 * capability change or loss.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

/** Keeps the current network reading and the system services the stats read. */
public final class DeviceMonitor {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final PowerManager powerManager;
    public final BatteryManager batteryManager;
    public boolean isRegistered;
    /**
     * Volatile so that a write made on the callback's thread is seen by readers on other threads.
     */
    public volatile NetworkInfo networkInfo = NetworkInfo.OFFLINE;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            networkInfo = typeOf(capabilities);
        }

        @Override
        public void onLost(Network network) {
            networkInfo = NetworkInfo.OFFLINE;
        }
    };

    public DeviceMonitor(Context context) {
        // Prefers the application context, so holding it does not keep an activity alive. It falls
        // back to the given context if getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connectivityManager = this.context.getSystemService(ConnectivityManager.class);
        this.powerManager = this.context.getSystemService(PowerManager.class);
        this.batteryManager = this.context.getSystemService(BatteryManager.class);
    }

    public static NetworkInfo typeOf(NetworkCapabilities caps) {
        // Transports are checked in a fixed order, so a network with several, such as Wi-Fi plus
        // VPN, is labeled by the first match. The labels are display strings as written, and any
        // other transport gets the last one.
        String transport = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "Wi-Fi"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "Seluler"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "Ethernet"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? "VPN" : "Lainnya";
        // Signal strength needs API 29. Below that, or when the platform reports MIN_VALUE for an
        // unspecified strength, the value ends up null.
        int signal = Build.VERSION.SDK_INT >= 29 ? caps.getSignalStrength() : Integer.MIN_VALUE;
        // Metered is the negation of NOT_METERED, and the two bandwidths are the link estimates in
        // kbps.
        return new NetworkInfo(transport,
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                caps.getLinkUpstreamBandwidthKbps(), caps.getLinkDownstreamBandwidthKbps(),
                signal == Integer.MIN_VALUE ? null : signal);
    }
}
