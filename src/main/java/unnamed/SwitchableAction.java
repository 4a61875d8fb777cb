/*
 * Runs one of twelve branches chosen by id, through Kotlin's Function0. Several branches read or
 * change BroadcastManager's static state: the bitrate adapter, stopping, the browser-source
 * filters on the preview, listener callbacks, the LIVE state and camera switching. The others
 * build values: a random int, H264 or H265 access unit delimiters, an ImmCleanup probe, a
 * RuntimeVersion parsed from java.version, and the current time. Branch 3 does the most work,
 * matching the preview's filter map against the stored source list.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import com.pedro.encoder.input.sources.video.Camera2Source;
import com.pedro.library.base.StreamBase;
import com.pedro.library.util.QueueAwareBitrateAdapter;
import com.pedro.library.view.GlStreamInterface;
import com.pedro.srt.mpeg2ts.packets.H264Packet;
import com.pedro.srt.mpeg2ts.packets.H265Packet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

/**
 * id selects one of several unrelated actions. Most of them return Unit.
 */
public final class SwitchableAction implements Function0<Object> {
    /**
     * Fixed at construction; any value outside 0..10 falls to the default branch, which returns
     * the current time.
     */
    public final int id;

    public SwitchableAction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object unit = kotlin.Unit.INSTANCE;
        int i = this.id;
        Object obj = null;
        switch (i) {
            case 0:
                // nextInt(2147418112) gives 0..2147418111, and adding 65536 makes the range
                // 65536..Integer.MAX_VALUE without overflow.
                return RandomNumbers.shared.nextInt(2147418112) + 65536;
            case 1:
                // With no adapter set, nothing is reset and Unit is still returned.
                QueueAwareBitrateAdapter queueAwareBitrateAdapter = BroadcastManager.bitrateAdapter;
                if (queueAwareBitrateAdapter != null) {
                    queueAwareBitrateAdapter.reset();
                }
                return unit;
            case 2:
                // Stops the broadcast with a fixed message string.
                BroadcastManager.stop("Server menolak autentikasi");
                return unit;
            case 3:
                StreamBase streamBase = BroadcastManager.stream;
                // The filters are matched only while a stream exists, its GL interface is running
                // and a preview is present; otherwise nothing changes.
                if (streamBase != null && streamBase.getGlInterface().isRunning()) {
                    PreviewHandle previewHandle = BroadcastManager.preview;
                    if (previewHandle != null) {
                        GlStreamInterface glInterface = previewHandle.glInterface;
                        Context context = BroadcastManager.appContext;
                        // An unset appContext throws through throwUninitialized.
                        if (context == null) {
                            KotlinChecks.throwUninitialized("appContext");
                            throw null;
                        }
                        List sources = BrowserSourceStore.getInStreamSources(context);
                        SwitchableAction onFiltersChanged = previewHandle.onFiltersChanged;
                        LinkedHashMap filters = previewHandle.states;
                        // collectSources narrows the stored sources, and ids keeps the order of
                        // that result.
                        ArrayList activeSources = PreviewHandle.collectSources(sources);
                        ArrayList ids = new ArrayList<>(CollectionSizes.sizeOf(activeSources));
                        for (Object source : activeSources) {
                            ids.add(((BrowserSource) source).id);
                        }
                        // The keys are copied to a list so that later removals from filters cannot
                        // upset this snapshot.
                        List existingIds = ListExtensions.toList(filters.keySet());
                        ArrayList newIds = new ArrayList<>();
                        for (Object id : ids) {
                            if (!filters.containsKey((String) id)) {
                                newIds.add(id);
                            }
                        }
                        ArrayList keptExistingIds = new ArrayList<>();
                        for (Object id : existingIds) {
                            if (ids.contains((String) id)) {
                                keptExistingIds.add(id);
                            }
                        }
                        ArrayList keptRequestedIds = new ArrayList<>();
                        for (Object id : ids) {
                            if (filters.containsKey((String) id)) {
                                keptRequestedIds.add(id);
                            }
                        }
                        // Compares the order of the ids found in both the map and the request.
                        // Example: existing [a,b] and requested [b,a,c] give [a,b] against [b,a],
                        // so the filters are rebuilt.
                        boolean sameOrder = keptExistingIds.equals(keptRequestedIds);
                        int newCount = newIds.size();
                        if (newCount >= 0) {
                            // The last newCount ids, to check that new sources were only appended
                            List lastIds;
                            // Example: ids [a,b,c] with newIds [c] give lastIds [c], which
                            // matches; ids [c,a,b] with newIds [c] give [b], which does not match.
                            if (newCount == 0) {
                                lastIds = EmptyList.INSTANCE;
                            } else {
                                int total = ids.size();
                                if (newCount >= total) {
                                    lastIds = ListExtensions.toList(ids);
                                } else if (newCount == 1) {
                                    if (ids.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    lastIds = ListBuilders.singletonOf(ids.get(ids.size() - 1));
                                } else {
                                    ArrayList tail = new ArrayList<>(newCount);
                                    for (int index = total - newCount; index < total; index++) {
                                        tail.add(ids.get(index));
                                    }
                                    lastIds = tail;
                                }
                            }
                            boolean appendedAtEnd = lastIds.equals(newIds);
                            // The map is updated in place only when the kept ids keep their order
                            // and every new id is at the end; any other change rebuilds
                            // everything.
                            if (sameOrder && appendedAtEnd) {
                                // Update in place: drop removed sources, refresh kept ones, add the new ones
                                ArrayList removedIds = new ArrayList<>();
                                for (Object id : existingIds) {
                                    if (!ids.contains((String) id)) {
                                        removedIds.add(id);
                                    }
                                }
                                // Each filter is removed from the map before its GL filter is
                                // removed. Errors from removeFilter are swallowed so that release
                                // still runs.
                                for (Object id : removedIds) {
                                    BrowserSourceState filter = (BrowserSourceState) filters.remove((String) id);
                                    if (filter != null) {
                                        try {
                                            glInterface.removeFilter(filter.filterRender);
                                        } catch (Throwable ignored) {
                                        }
                                        filter.release();
                                    }
                                }
                                for (Object item : activeSources) {
                                    BrowserSource source = (BrowserSource) item;
                                    BrowserSourceState filter = (BrowserSourceState) filters.get(source.id);
                                    if (filter != null) {
                                        // Filters that were kept get the latest source settings,
                                        // with false as the second argument.
                                        filter.updateConfig(source, false);
                                    }
                                }
                                ArrayList addedSources = new ArrayList<>();
                                for (Object item : activeSources) {
                                    if (newIds.contains(((BrowserSource) item).id)) {
                                        addedSources.add(item);
                                    }
                                }
                                // New sources are added in the order of activeSources, after the
                                // removals and refreshes.
                                for (Object item : addedSources) {
                                    previewHandle.addSource((BrowserSource) item);
                                }
                                // The callback runs only after the map matches the request again.
                                onFiltersChanged.invoke();
                            } else {
                                // Rebuild all filters from scratch
                                for (BrowserSourceState filter : (List<BrowserSourceState>) ListExtensions.toList(filters.values())) {
                                    try {
                                        glInterface.removeFilter(filter.filterRender);
                                    } catch (Throwable ignored) {
                                    }
                                    filter.release();
                                }
                                filters.clear();
                                // collectSources runs again on the same stored list to get the
                                // sources to add back.
                                ArrayList rebuiltSources = PreviewHandle.collectSources(sources);
                                for (Object item : rebuiltSources) {
                                    previewHandle.addSource((BrowserSource) item);
                                }
                                onFiltersChanged.invoke();
                            }
                        } else {
                            Failures.illegalArgument("Requested element count " + newCount + " is less than zero.");
                            unit = null;
                        }
                    }
                }
                return unit;
            case 4:
                // Iterates over a copy, so listeners added or removed during the callbacks do not
                // disturb the loop.
                Iterator it = ListExtensions.toList(BroadcastManager.listeners).iterator();
                while (it.hasNext()) {
                    ((BroadcastListener) it.next()).onOverlaysChanged();
                }
                return unit;
            case 5:
                // Nothing happens while IDLE. A startTime of 0 means unset, so only the first call
                // records the time and later calls keep it.
                if (BroadcastManager.state != BroadcastState.IDLE) {
                    if (BroadcastManager.startTime == 0) {
                        BroadcastManager.startTime = SystemClock.elapsedRealtime();
                    }
                    BroadcastManager.setState(BroadcastState.LIVE, null);
                }
                return unit;
            case 6:
                // Returns the H264 access unit delimiter built by H264Packet.
                return H264Packet.accessUnitDelimiter();
            case 7:
                // Same as the branch above, for H265.
                return H265Packet.accessUnitDelimiter();
            case 8:
                try {
                    // Looks up three private InputMethodManager fields by reflection. If any of
                    // them is missing, UNSUPPORTED is returned; only NoSuchFieldException is
                    // caught.
                    InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mH").setAccessible(true);
                    obj = new ImmCleanup();
                    return obj;
                } catch (NoSuchFieldException unused) {
                    return ImmCleanup.UNSUPPORTED;
                }
            case 9:
                RuntimeVersion unknownVersion = RuntimeVersion.UNKNOWN;
                String version = System.getProperty("java.version");
                try {
                    // Splits on '-' or '_'. Example: "abc-12" gives name "abc" and number 12, any
                    // other part count keeps the whole string with -1, and any thrown error gives
                    // UNKNOWN.
                    List parts = StringUtils.split(version, new char[]{'-', '_'});
                    if (parts.size() == 2) {
                        return new RuntimeVersion((String) parts.get(0), Integer.parseInt((String) parts.get(1)));
                    }
                    return new RuntimeVersion(version, -1);
                } catch (Throwable unused2) {
                    return unknownVersion;
                }
            case 10:
                StreamBase streamBase2 = BroadcastManager.stream;
                if (streamBase2 != null) {
                    Object videoSource = streamBase2.getVideoSource();
                    // With a Camera2 video source, the camera is switched on that source. If the
                    // current input had a physical id on API 28 or later, the physical camera is
                    // cleared first.
                    if (videoSource instanceof Camera2Source) {
                        Camera2Source camera2Source = BroadcastManager.getCamera2Source();
                        if (camera2Source != null) {
                            try {
                                Object obj2 = BroadcastManager.currentInput;
                                CameraInput cameraInput = obj2 instanceof CameraInput ? (CameraInput) obj2 : null;
                                if ((cameraInput != null ? cameraInput.physicalId : null) != null && Build.VERSION.SDK_INT >= 28) {
                                    camera2Source.openPhysicalCamera(null);
                                }
                                camera2Source.switchCamera();
                            } catch (Throwable unused3) {
                            }
                            // Whether or not switching threw, the pending flag is cleared and a
                            // follow-up BroadcastTask is posted 400 ms later.
                            BroadcastManager.pendingInputSwitch = false;
                            BroadcastManager.mainHandler.postDelayed(new BroadcastTask(0), 400L);
                        }
                    } else {
                        // With any other video source, the first back-facing camera that has no
                        // physical id is chosen from the list. If there is none, no switch
                        // happens.
                        Context context2 = BroadcastManager.appContext;
                        if (context2 == null) {
                            KotlinChecks.throwUninitialized("appContext");
                            throw null;
                        }
                        Iterator it2 = CameraListProvider.get(context2).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            Object next = it2.next();
                            CameraInput cameraInput2 = (CameraInput) next;
                            if (cameraInput2.facing == CameraFacing.BACK && cameraInput2.physicalId == null) {
                                obj = next;
                                break;
                            }
                        }
                        CameraInput cameraInput3 = (CameraInput) obj;
                        if (cameraInput3 != null) {
                            BroadcastManager.INSTANCE.switchInput(cameraInput3);
                        }
                    }
                }
                return unit;
            default:
                // The default branch returns the current wall-clock time in milliseconds as a
                // Long.
                int i2 = Timestamps.marker;
                return Long.valueOf(System.currentTimeMillis());
        }
    }
}
