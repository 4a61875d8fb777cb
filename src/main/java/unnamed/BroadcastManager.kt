/*
 * Holds one shared broadcast state in the companion object and drives it from connection
 * callbacks, input switches, stop and release. Each ConnectChecker callback that reports anything
 * wraps its event in a task and hands it to runOnMain, so that work happens on the main thread.
 * switchInput swaps the stream's video source between Camera2 and USB and records the chosen
 * input, while usbFailure falls back to a back camera. updateNetworkMonitoring starts or stops the
 * connectivity callback, the stats poll and the ping executor. appContext and deviceMonitor must
 * be assigned before any method that reads them runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.pedro.common.ConnectChecker
import com.pedro.common.StreamingStatsReport
import com.pedro.encoder.input.audio.CustomAudioEffect
import com.pedro.encoder.input.sources.video.Camera2Source
import com.pedro.library.generic.GenericStream
import com.pedro.library.util.QueueAwareBitrateAdapter
import galrotor.live.broadcast.BroadcastService
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so INSTANCE is the only instance; all mutable state lives in the
 * companion and is shared across callers.
 */
class BroadcastManager private constructor() : ConnectChecker {

    // ConnectChecker callbacks are all marshalled to the main thread
    override fun onConnectionStarted(url: String) = runOnMain(BroadcastTask(1))

    override fun onConnectionFailed(reason: String) = runOnMain(BroadcastEventTask(3, reason))

    override fun onConnectionSuccess() = runOnMain(BroadcastTask(5))

    override fun onDisconnect() {}

    override fun onAuthError() = runOnMain(BroadcastTask(2))

    override fun onAuthSuccess() {}

    override fun onStreamingStats(stats: StreamingStatsReport) = runOnMain(BroadcastEventTask(2, stats))

    /**
     * Ignores failures from a USB input that is no longer current. Listeners get the message
     * whether or not a fallback camera was found.
     */
    fun usbFailure(input: UsbInput, msg: String) {
        if (currentInput?.key != input.key) return
        Log.w("Broadcaster", msg)
        // Only a logical back camera (physicalId null) qualifies; if none exists the stream keeps
        // its failed source.
        val back = CameraListProvider.get(appContext).firstOrNull { it.facing == CameraFacing.BACK && it.physicalId == null }
        if (back != null) switchInput(back)
        for (l in listeners.toList()) l.onInputChanged(msg)
    }

    fun switchInput(input: InputSource) {
        val s = stream ?: return
        // Captured before currentInput is overwritten, so the code can tell whether a physical
        // sub-camera was open and must be reset.
        val previous = currentInput
        when (input) {
            is CameraInput -> {
                // A fresh Camera2Source is built only when the current source is not one, and
                // stale cameraInfo is cleared with it.
                if (s.videoSource !is Camera2Source) {
                    cameraInfo = null
                    s.changeVideoSource(Camera2Source(appContext))
                }
                // Read after the source change; if it is still not Camera2 the method returns
                // without updating currentInput or notifying listeners.
                val cameraSource = camera2Source ?: return
                // Open errors are only logged, so currentInput is still set to the requested
                // camera.
                runCatching {
                    if (cameraSource.currentCameraId != input.key) cameraSource.openCameraId(input.key)
                    val prevPhysical = (previous as? CameraInput)?.physicalId
                    // Physical cameras need API 28; passing a null physicalId when only the
                    // previous input had one returns to the logical camera.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (input.physicalId != null || prevPhysical != null)) {
                        cameraSource.openPhysicalCamera(input.physicalId)
                    }
                    cameraSource.setZoom(1f)
                }.exceptionOrNull()?.let { e -> Log.w("Broadcaster", "Could not open $input", e) }
                // The deferred task runs 500 ms later, after the camera has had time to open.
                mainHandler.postDelayed(DeferredTask(1), 500L)
            }
            is UsbInput -> {
                cameraInfo = null
                cameraOrientation = null
                usbDeviceId = null
                // The USB mode is stored per input under "usbMode:<key>" and is null when none was
                // saved.
                val savedMode = appContext.getSharedPreferences("broadcaster", Context.MODE_PRIVATE)
                    .getString("usbMode:${input.key}", null)
                s.changeVideoSource(UsbCameraSource(input, this, savedMode))
            }
        }
        currentInput = input
        pendingInputSwitch = false
        saveInput(input)
        // Iterates a copy so listeners may register or unregister inside the callback; a null
        // message marks a normal switch.
        for (l in listeners.toList()) l.onInputChanged(null)
    }

    companion object {
        /**
         * Must be set before use; only updateNetworkMonitoring checks it and returns early if it
         * is unset.
         */
        lateinit var appContext: Context
        @JvmField val INSTANCE = BroadcastManager()

        @JvmField val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Keeps registration order and ignores duplicate registrations.
         */
        @JvmField val listeners = LinkedHashSet<BroadcastListener>()
        @JvmField val pingMonitor = PingMonitor()

        @JvmField var retryCount = 0
        @JvmField var micMuted = false
        @JvmField var isPortrait = false
        @JvmField var session: StreamSession? = null
        @JvmField var cameraInfo: CameraInfo? = null
        /**
         * These fields are volatile so values written on other threads are visible to readers.
         */
        @JvmField @Volatile var signalLevel: Int = 0
        @JvmField @Volatile var reconnectAttempts: Int = 0
        @JvmField @Volatile var signalQuality: Float = 0f
        @JvmField @Volatile var lastUpdateTime: Long = 0L
        @JvmField @Volatile var cameraOrientation: Int? = null
        @JvmField @Volatile var usbDeviceId: Long? = null
        @JvmField @Volatile var peakSignalDb: Float = -90f
        @JvmField @Volatile var lastSignalDb: Float = -90f

        // Each microphone buffer (16-bit PCM) sets the level in dBFS, floor -90; the peak holds the
        // loudest level until the stats read it.
        @JvmField val audioLevel = object : CustomAudioEffect() {
            override fun process(pcmBuffer: ByteArray): ByteArray {
                var peak = 0
                // Samples are little-endian: the low byte is masked to 0..255 and the signed high
                // byte supplies the sign. Bytes 0x00,0x40 give 16384, so the level is
                // 20·log10(0.5) ≈ −6 dB. An odd trailing byte is skipped.
                for (i in 0 until pcmBuffer.size - 1 step 2) peak = max(peak, abs(pcmBuffer[i].toInt() and 0xFF or (pcmBuffer[i + 1].toInt() shl 8)))
                // A silent buffer gives log10(0) = −Infinity, which max clamps to −90.
                lastSignalDb = max(-90f, 20 * log10(peak / 32768f))
                peakSignalDb = max(peakSignalDb, lastSignalDb)
                return pcmBuffer
            }
        }
        @JvmField var networkMonitoring = false

        @JvmField var stream: GenericStream? = null
        @JvmField var bitrateAdapter: QueueAwareBitrateAdapter? = null
        @JvmField var preview: PreviewHandle? = null
        @JvmField var settings: BroadcastSettings? = null
        @JvmField var bitrateScale = 1f

        @JvmField var isPreviewing = false

        @JvmField val retryAction = BroadcastTask(3)

        /**
         * The same instance is reused so removeCallbacks in updateNetworkMonitoring can cancel the
         * posted poll.
         */
        @JvmField val pollAction = StatsTask(0)

        /**
         * Without settings nothing changes. A non-positive bitrate resets the override to the
         * settings rate, and getVideoBitrate still caps the result.
         */
        @JvmStatic fun setVideoBitrateOverride(bitrate: Int) {
            val base = (settings?.videoKbps ?: return) * 1_000
            overrideBitrate = if (bitrate > 0) bitrate else base
            stream?.setVideoBitrateOnFly(getVideoBitrate())
        }

        @JvmField val sensorOrientations = HashMap<String, Any>()

        /**
         * State and message are stored before notifying, so listeners that read them see the new
         * values.
         */
        @JvmStatic fun setState(newState: BroadcastState, message: String?) {
            state = newState
            statusMessage = message
            for (l in listeners.toList()) l.onStateChanged(newState, message)
        }

        /**
         * The value is clamped to the camera's range, so 10 with a range of 1..8 sets 8. Errors
         * are ignored.
         */
        @JvmStatic fun setZoom(value: Float) {
            val range = getZoomRange() ?: return
            val source = camera2Source ?: return
            try {
                source.setZoom(value.coerceIn(range))
            } catch (e: Throwable) {
            }
        }

        @JvmStatic val usbVideoSource
            get() = stream?.videoSource as? UsbCameraSource
        @JvmField var currentInput: InputSource? = null

        /**
         * The preview surface is released only when no preview is running.
         */
        @JvmStatic fun stop(reason: String?) {
            stream?.also { s ->
                if (s.isStreaming) s.stopStream()
                if (!s.isOnPreview) preview?.release()
            }
            settings?.also {
                // Resets the encoder to the plain settings rate, without the scale or the floor
                // used by getVideoBitrate.
                stream?.setVideoBitrateOnFly(it.videoKbps * 1_000)
            }
            bitrateAdapter = null
            startTime = 0L
            reconnectAttempts = 0
            retryCount = 0
            signalLevel = 0
            lastUpdateTime = 0L
            // IDLE is set first, so isActive is false when updateNetworkMonitoring decides whether
            // to stop monitoring.
            setState(BroadcastState.IDLE, reason)
            updateNetworkMonitoring()
            appContext.stopService(Intent(appContext, BroadcastService::class.java))
        }

        @JvmField var startTime = 0L

        @JvmField var overrideBitrate = 0

        @JvmField var pendingInputSwitch = false

        // Latest stats snapshot (StatsTask), sent-frame count at the last stats report, torch as last set
        @JvmField @Volatile var latestStats: StreamStats? = null
        @JvmField var lastSentFrames = 0L
        @JvmField var torchEnabled = false

        /**
         * The override can only lower the rate. With videoKbps 2500 and scale 0.5, min(2 500 000,
         * 1 250 000) gives 1 250 000. Without settings the base is 0, and the result rises to the
         * 300 000 floor.
         */
        @JvmStatic fun getVideoBitrate(): Int {
            val defaultBitrate = (settings?.videoKbps ?: 0) * 1000
            val target = if (overrideBitrate > 0) overrideBitrate else defaultBitrate
            return min(target, (defaultBitrate * bitrateScale).toInt()).coerceAtLeast(300_000)
        }

        @JvmStatic val camera2Source get() = stream?.videoSource as? Camera2Source

        /**
         * Returns the logical camera entry matching the open id, or null if there is no Camera2
         * source or the id cannot be read.
         */
        @JvmStatic fun findCurrentCameraInfo(): CameraInput? {
            val source = camera2Source ?: return null
            val cameraId = runCatching { source.currentCameraId }.getOrNull() ?: return null
            return CameraListProvider.get(appContext).firstOrNull { it.key == cameraId && it.physicalId == null }
        }

        @JvmStatic val isActive get() = state != BroadcastState.IDLE

        @JvmStatic fun saveInput(input: InputSource) {
            appContext.getSharedPreferences("broadcaster", Context.MODE_PRIVATE).edit().putString("input", input.key).apply()
        }

        @JvmStatic fun getZoom(): Float {
            val source = camera2Source ?: return 1f
            // A failed read or a non-positive zoom reports 1.
            return runCatching { source.zoom }.getOrNull()?.takeIf { it > 0f } ?: 1f
        }

        /**
         * Null when there is no Camera2 source or the range cannot be read, which makes setZoom do
         * nothing.
         */
        @JvmStatic fun getZoomRange(): ClosedFloatingPointRange<Float>? {
            val source = camera2Source ?: return null
            val range = runCatching { source.zoomRange }.getOrNull() ?: return null
            return range.lower.toFloat()..range.upper.toFloat()
        }

        @JvmStatic fun stopPreviewIfNotStreaming() {
            val s = stream
            if (s != null && s.isOnPreview) {
                s.stopPreview()
                // The preview surface stays held while streaming continues.
                if (!s.isStreaming) preview?.release()
            }
        }

        // Network monitoring and server pinging run while anyone listens or a broadcast is active.
        @JvmStatic fun updateNetworkMonitoring() {
            if (!::appContext.isInitialized) return
            val alive = listeners.isNotEmpty() || isActive
            // Acts only on a change in aliveness; networkMonitoring prevents registering the
            // callback or posting pollAction twice.
            if (alive && !networkMonitoring) {
                networkMonitoring = true
                val monitor = deviceMonitor
                if (!monitor.isRegistered) {
                    monitor.isRegistered = true
                    val cm = monitor.connectivityManager
                    if (cm != null) {
                        // Seeds networkInfo from the current network so it is filled before the
                        // callback first fires.
                        val activeNetwork: Network? = cm.activeNetwork
                        if (activeNetwork != null) {
                            val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(activeNetwork)
                            if (capabilities != null) {
                                monitor.networkInfo = DeviceMonitor.typeOf(capabilities)
                            }
                        }
                    }
                    try {
                        monitor.connectivityManager?.registerDefaultNetworkCallback(monitor.networkCallback)
                    } catch (e: Throwable) {
                    }
                }
                mainHandler.post(pollAction)
            } else if (!alive && networkMonitoring) {
                networkMonitoring = false
                val monitor = deviceMonitor
                if (monitor.isRegistered) {
                    monitor.isRegistered = false
                    try {
                        monitor.connectivityManager?.unregisterNetworkCallback(monitor.networkCallback)
                    } catch (e: Throwable) {
                    }
                }
                mainHandler.removeCallbacks(pollAction)
            }
            // The ping part runs on every call, not just on transitions.
            val url = settings?.url
            val host = if (url != null) StreamUrls.getHost2(url) else null
            // Pinging needs a parsed host and a non-multicast URL.
            if (alive && url != null && host != null && StreamUrls.multicastAddress(url) == null) {
                val port = StreamUrls.getDefaultPort(url)
                // TCP is used unless the scheme is SRT.
                val useTcp = StreamUrls.getScheme2(url) != "SRT"
                val intervalMs = settings?.power?.pingIntervalMs ?: 3_000L
                synchronized(pingMonitor) {
                    // The executor restarts only when none exists or the host or port changed; a
                    // new interval alone keeps the running one.
                    if (pingMonitor.executor == null || host != pingMonitor.host || port != pingMonitor.port) {
                        pingMonitor.stop()
                        pingMonitor.host = host
                        pingMonitor.port = port
                        pingMonitor.useTcp = useTcp
                        pingMonitor.method = PingMethod.ICMP
                        pingMonitor.failureCount = 0
                        synchronized(pingMonitor.samples) { pingMonitor.samples.clear() }
                        pingMonitor.result = PingResult(pingMonitor.method, null, null, null, null, null, 0f, 0)
                        val service = Executors.newSingleThreadScheduledExecutor(PingThreadFactory())
                        // The first ping runs immediately, then each run follows the previous one
                        // after intervalMs.
                        service.scheduleWithFixedDelay(RetryTask(15, pingMonitor), 0L, intervalMs, TimeUnit.MILLISECONDS)
                        pingMonitor.executor = service
                    }
                }
            } else {
                pingMonitor.stop()
            }
        }

        /**
         * Clearing settings afterwards makes setVideoBitrateOverride return early and
         * getVideoBitrate fall to its 300 000 floor.
         */
        @JvmStatic fun release() {
            preview?.release()
            preview = null
            stream?.also {
                if (it.isOnPreview) it.stopPreview()
                it.release()
            }
            stream = null
            settings = null
        }

        @JvmField var statusMessage: String? = null

        @JvmField var state = BroadcastState.IDLE

        lateinit var deviceMonitor: DeviceMonitor

        /**
         * On the main thread the action runs at once; from any other thread it is queued on
         * mainHandler.
         */
        @JvmStatic fun runOnMain(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
        }
    }
}
