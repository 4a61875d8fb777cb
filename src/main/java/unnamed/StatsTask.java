/*
 * A Runnable that does one of two jobs, chosen by taskId. Task 0 builds a StreamStats snapshot
 * from several sources: BroadcastManager's shared static state, the stream client's frame
 * counters, battery and thermal readings taken through the DeviceMonitor, and details of the
 * current camera input. It stores the snapshot in BroadcastManager.latestStats, hands it to every
 * registered listener, and then reposts itself on the main handler. Any other taskId loads the
 * emoji font through EmojiFontLoader inside a trace section and does not repost.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Trace;

import com.pedro.encoder.input.sources.video.VideoSource;
import com.pedro.library.base.StreamBase;
import com.pedro.library.generic.GenericStream;
import com.pedro.library.util.streamclient.GenericStreamClient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class StatsTask implements Runnable {
    /**
     * Selects the job: 0 runs the repeating stats snapshot, and any other value runs the emoji
     * font load.
     */
    public final int taskId;

    public StatsTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                BroadcastSettings s = BroadcastManager.settings;
                GenericStream genericStream = BroadcastManager.stream;
                // This is null when no stream exists, and the frame counters below then read 0.
                GenericStreamClient genericStreamClient = genericStream != null ? genericStream.getStreamClient() : null;

                boolean isLive = BroadcastManager.state == BroadcastState.LIVE;

                // Measured against SystemClock.elapsedRealtime, so startTime must come from the
                // same clock. For example, a start at 5000 with the clock now at 65000 gives 60000
                // ms. A startTime of 0 or less gives 0.
                long uptimeMs = BroadcastManager.startTime > 0 ? SystemClock.elapsedRealtime() - BroadcastManager.startTime : 0;
                String url;
                // With no settings or no URL, the scheme shows a dash and the host stays null.
                String scheme = s != null && (url = s.url) != null ? StreamUrls.getScheme2(url) : "—";
                String host = s != null && (url = s.url) != null ? StreamUrls.getHost2(url) : null;
                int reconnectAttempts = BroadcastManager.isActive() ? BroadcastManager.reconnectAttempts : 0;
                // While the broadcast is active, the live bitrate is divided by 1000, so 2500000
                // becomes 2500. Otherwise the configured target in kbps is shown, or 0 if there
                // are no settings.
                int videoBitrateKbps = BroadcastManager.isActive() ? BroadcastManager.getVideoBitrate() / 1000 : s != null ? s.videoKbps : 0;
                int targetVideoKbps = s != null ? s.videoKbps : 0;
                int lastSignalLevel = BroadcastManager.signalLevel;
                int targetFps = s != null ? s.fps : 0;
                // The frame counts need both an active broadcast and a stream client; otherwise
                // they read 0.
                long droppedVideoFrames = BroadcastManager.isActive() && genericStreamClient != null ? genericStreamClient.getDroppedVideoFrames() : 0L;
                long videoFramesSent = BroadcastManager.isActive() && genericStreamClient != null ? genericStreamClient.getSentVideoFrames() : 0L;
                float lastStableSignalQuality = BroadcastManager.isActive() ? BroadcastManager.signalQuality : 0.0f;
                long lastUpdateTime = BroadcastManager.isActive() ? BroadcastManager.lastUpdateTime : 0L;
                int wsRetryCount = BroadcastManager.retryCount;
                String resolution;
                if (s != null) {
                    // The resolution follows the current orientation flag and is written as width,
                    // "x", height, for example 1280x720.
                    Pair orientedResolution = s.getOrientedResolution(BroadcastManager.isPortrait);
                    Object width = orientedResolution.first;
                    Object height = orientedResolution.second;
                    resolution = width + "x" + height;
                } else {
                    resolution = "—";
                }

                PingResult lastPing = BroadcastManager.pingMonitor.result;
                DeviceMonitor deviceMonitor = BroadcastManager.deviceMonitor;
                // A null deviceMonitor ends the run with an exception, so the monitor must be set
                // before the first stats tick.
                if (deviceMonitor == null) {
                    KotlinChecks.throwUninitialized("deviceMonitor");
                    throw null;
                }
                NetworkInfo networkInfo = deviceMonitor.networkInfo;

                // The monitor is read again here and gets the same null check.
                DeviceMonitor deviceMonitor2 = BroadcastManager.deviceMonitor;
                if (deviceMonitor2 == null) {
                    KotlinChecks.throwUninitialized("deviceMonitor");
                    throw null;
                }
                PowerManager powerManager = deviceMonitor2.powerManager;
                // Registering a null receiver for the sticky battery-changed broadcast returns its
                // last Intent without subscribing. That Intent can be null, so each extra below
                // falls back to a default.
                Intent rawBattery = deviceMonitor2.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                int battLevel = rawBattery != null ? rawBattery.getIntExtra("level", -1) : -1;
                int battScale = rawBattery != null ? rawBattery.getIntExtra("scale", 100) : 100;
                int battStatus = rawBattery != null ? rawBattery.getIntExtra("status", -1) : -1;
                // Integer.MIN_VALUE marks a missing temperature and is turned into null on the
                // next line.
                Integer battTempExtra = rawBattery != null ? rawBattery.getIntExtra("temperature", Integer.MIN_VALUE) : null;
                Integer battTempDecideg = (battTempExtra == null || battTempExtra.intValue() != Integer.MIN_VALUE) ? battTempExtra : null;
                // getCurrentThermalStatus needs API 29. On older devices, or when there is no
                // PowerManager, the status reads 0, which is the "none" level.
                int thermalState = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || powerManager == null) ? 0 : powerManager.getCurrentThermalStatus();
                Float thermalHeadroom = null;
                // Thermal headroom needs API 30. A NaN reading means unavailable and leaves the
                // headroom null.
                Float headroomReading = (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || powerManager == null) ? null : Float.valueOf(ThermalHelper.thermalHeadroom(powerManager));
                if (headroomReading != null) {
                    if (!Float.isNaN(headroomReading.floatValue())) {
                        thermalHeadroom = headroomReading;
                    }
                }
                BatteryManager batteryManager = deviceMonitor2.batteryManager;
                Integer currentNow = batteryManager != null ? Integer.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)) : null;
                if (currentNow != null) {
                    int intValue = currentNow.intValue();
                    // BatteryManager returns Integer.MIN_VALUE when the property is unsupported,
                    // and 0 is treated the same way, so the current becomes null.
                    if (intValue == Integer.MIN_VALUE || intValue == 0) {
                        currentNow = null;
                    }
                }
                // Magnitudes above 20000 are divided by 1000 with sign kept, e.g. -450000 becomes
                // -450.
                // Some devices report the current in microamperes instead of milliamperes
                Integer chargeCurrentMa = currentNow != null ? Integer.valueOf(Math.abs(currentNow.intValue()) > 20000 ? currentNow.intValue() / 1000 : currentNow.intValue()) : null;
                // The percentage comes from level and scale: level 45 of scale 50 gives 90. A
                // negative level or a non-positive scale gives -1, which also avoids dividing by
                // zero.
                int batteryLevel = (battLevel < 0 || battScale <= 0) ? -1 : (battLevel * 100) / battScale;
                // A full battery is reported as charging as well.
                boolean isCharging = battStatus == BatteryManager.BATTERY_STATUS_CHARGING || battStatus == BatteryManager.BATTERY_STATUS_FULL;
                // The broadcast gives battery temperature in tenths of a degree, so 315 becomes
                // 31.5 °C.
                Float battTempCelsius = battTempDecideg != null ? Float.valueOf(battTempDecideg.intValue() / 10.0f) : null;

                // Each thermal status maps to an Indonesian label, from Normal up to Darurat.
                // EMERGENCY and SHUTDOWN both give Darurat, and any other value shows a dash.
                DeviceStatus deviceStatus = new DeviceStatus(batteryLevel, isCharging, battTempCelsius, thermalState != PowerManager.THERMAL_STATUS_NONE ? thermalState != PowerManager.THERMAL_STATUS_LIGHT ? thermalState != PowerManager.THERMAL_STATUS_MODERATE ? thermalState != PowerManager.THERMAL_STATUS_SEVERE ? thermalState != PowerManager.THERMAL_STATUS_CRITICAL ? thermalState != PowerManager.THERMAL_STATUS_EMERGENCY ? thermalState != PowerManager.THERMAL_STATUS_SHUTDOWN ? "—" : "Darurat" : "Darurat" : "Kritis" : "Sangat panas" : "Panas" : "Hangat" : "Normal", thermalHeadroom, chargeCurrentMa);

                InputSource inputSource = BroadcastManager.currentInput;
                // Describes the configured target as the resolution label followed by the frame
                // rate, for example " @ 30 fps".
                String targetDesc = s != null ? s.resolution.label + " @ " + s.fps + " fps" : "—";

                CameraDetails cameraDetails;
                if (inputSource instanceof UsbInput) {
                    String name = ((UsbInput) inputSource).name;
                    StreamBase streamBase = BroadcastManager.stream;
                    VideoSource videoSource = streamBase != null ? streamBase.getVideoSource() : null;
                    // The USB status text comes from the USB camera source's message if there is
                    // one. If not, it comes from cameraInfo's toString, and otherwise it stays a
                    // dash.
                    UsbCameraSource usbSource = videoSource instanceof UsbCameraSource ? (UsbCameraSource) videoSource : null;
                    String status = "—";
                    String statusMessage;
                    if (usbSource != null && (statusMessage = usbSource.statusMessage) != null) {
                        status = statusMessage;
                    } else {
                        CameraInfo cameraInfo = BroadcastManager.cameraInfo;
                        if (cameraInfo != null) {
                            status = cameraInfo.toString();
                        }
                    }
                    cameraDetails = new CameraDetails(name, "USB UVC", status);
                } else if (inputSource instanceof CameraInput) {
                    CameraInput cameraInput = (CameraInput) inputSource;
                    String name = cameraInput.name;
                    // Only the EXTERNAL facing is labelled as an external Camera2 device; every
                    // other facing counts as the phone's own camera.
                    String facing = cameraInput.facing == CameraFacing.EXTERNAL ? "Camera2 eksternal" : "Kamera HP";
                    Integer cameraOrientation = BroadcastManager.cameraOrientation;
                    Long usbId = BroadcastManager.usbDeviceId;
                    Float zoom = BroadcastManager.getZoom();

                    // Sensor orientations are cached per camera key. A failed lookup stores null,
                    // which looks the same as a miss, so that camera is queried again on the next
                    // tick.
                    HashMap map = BroadcastManager.sensorOrientations;
                    String key = cameraInput.getKey();
                    Object sensorOrientation = map.get(key);
                    if (sensorOrientation == null) {
                        Object result;
                        try {
                            Context context = BroadcastManager.appContext;
                            if (context == null) {
                                KotlinChecks.throwUninitialized("appContext");
                                throw null;
                            }
                            CameraManager cameraManager = context.getSystemService(CameraManager.class);
                            String physicalId = cameraInput.physicalId;
                            // The physical camera id is used when present; otherwise the logical
                            // cameraId is used.
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(physicalId == null ? cameraInput.cameraId : physicalId);
                            result = CameraQueries.readSensorOrientation(characteristics);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        sensorOrientation = (Integer) (result instanceof FailureResult ? null : result);
                        map.put(key, sensorOrientation);
                    }
                    cameraDetails = new CameraDetails(name, facing, targetDesc, cameraOrientation, usbId, zoom, (Integer) sensorOrientation, s != null && s.isStabilized, BroadcastManager.pendingInputSwitch);
                } else {
                    // An input that is neither USB nor camera calls Fail.fail and returns before
                    // the repost below, so no further ticks are scheduled from this run.
                    if (inputSource != null) {
                        Fail.fail();
                        return;
                    }
                    // With no input selected, the camera details are placeholders plus the target
                    // description.
                    cameraDetails = new CameraDetails("—", "—", targetDesc);
                }

                SignalStats signalStats = new SignalStats(BroadcastManager.peakSignalDb, BroadcastManager.lastSignalDb, BroadcastManager.micMuted, s != null ? s.audioKbps : 0);
                // The peak is reset to the latest level, so each snapshot reports the peak reached
                // since the previous tick.
                BroadcastManager.peakSignalDb = BroadcastManager.lastSignalDb;

                PreviewHandle previewHandle = BroadcastManager.preview;
                Collection collection = previewHandle != null ? previewHandle.states.values() : null;
                // Without a preview handle, the preview-state count in the snapshot is 0.
                if (collection == null) collection = EmptyList.INSTANCE;
                // The snapshot is stored in latestStats before any listener is called, so
                // listeners reading latestStats see this same object.
                StreamStats stats = BroadcastManager.latestStats = new StreamStats(isLive, uptimeMs, scheme, host, reconnectAttempts, videoBitrateKbps, targetVideoKbps, lastSignalLevel, targetFps, droppedVideoFrames, videoFramesSent, lastStableSignalQuality, lastUpdateTime, wsRetryCount, resolution, lastPing, networkInfo, deviceStatus, cameraDetails, signalStats, collection.size());

                Iterator snapshot = ListExtensions.toList(BroadcastManager.listeners).iterator();
                while (snapshot.hasNext()) {
                    ((BroadcastListener) snapshot.next()).onStats(stats);
                }
                // Reposts this same task after 1000 ms, which repeats the snapshot about once per
                // second.
                BroadcastManager.mainHandler.postDelayed(this, 1000L);
                return;
            default:
                try {
                    int traceFlag = TraceSupport.flag;
                    // The finally block closes the trace section even if loading throws, so the
                    // begin and end calls stay paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The font load is skipped while no loader instance exists.
                    if (EmojiFontLoader.instance != null) {
                        EmojiFontLoader.getInstance().load();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
