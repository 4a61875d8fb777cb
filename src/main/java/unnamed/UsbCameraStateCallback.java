/*
 * Drives a UVC camera through the helper's lifecycle callbacks for one UsbCameraSource, checking
 * attach, device-open, cancel, detach and error events against source.matchesDevice. onAttach
 * selects the device, onDeviceOpen picks a capture mode and opens the camera, and onCameraOpen
 * starts the preview, records the format and notifies the source. Follow-up work is posted to
 * source.handler as UsbCameraTask or DispatchTask objects. statusMessage, currentFormat, sizes,
 * supportedSizes and hasDevice are written here for the source to read.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.Surface;

import com.herohan.uvcapp.CameraException;
import com.herohan.uvcapp.ICameraHelper;
import com.serenegiant.usb.Size;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * UVC state callback that opens, configures and reports the camera of a [source].
 */
public final class UsbCameraStateCallback implements ICameraHelper.StateCallback {
	public final UsbCameraSource source;

	public UsbCameraStateCallback(UsbCameraSource source) {
		this.source = source;
	}

	@Override
	public final void onAttach(UsbDevice device) {
		// Throws on a null device before doing anything else, as each callback here does.
		device.getClass();
		if (this.source.matchesDevice(device)) {
			UsbCameraSource source1 = this.source;
			// A recorded currentFormat means the camera is already open, so a repeated attach is
			// ignored.
			if (source1.currentFormat == null) {
				source1.handler.removeCallbacks(source1.retryRunnable);
				this.source.statusMessage = "Menunggu izin USB…";
				ICameraHelper cameraHelper = this.source.cameraHelper;
				if (cameraHelper != null) {
					cameraHelper.selectDevice(device);
				}
			}
		}
	}

	@Override
	public final void onCameraClose(UsbDevice device) {
		device.getClass();
	}

	@Override
	public final void onCameraOpen(UsbDevice device) {
		device.getClass();
		ICameraHelper helper = this.source.cameraHelper;
		if (helper == null) {
			return;
		}
		helper.startPreview();
		Object previewSize;
		try {
			previewSize = helper.getPreviewSize();
		} catch (Throwable t) {
			previewSize = new FailureResult(t);
		}
		// A failing getPreviewSize becomes null, so the texture is left unchanged and the format
		// below reads 0×0 at 0 fps.
		Size actual = (Size) (previewSize instanceof FailureResult ? null : previewSize);
		if (actual != null) {
			SurfaceTexture texture = this.source.getSurfaceTexture();
			if (texture != null) {
				// The texture buffer is sized to the preview before the surface is added to the
				// helper.
				texture.setDefaultBufferSize(actual.width, actual.height);
			}
		}
		Surface surface = this.source.surface;
		if (surface != null) {
			helper.addSurface(surface, false);
		}
		UsbVideoConfig fmt = new UsbVideoConfig(actual != null ? actual.width : 0, actual != null ? actual.height : 0, actual != null ? actual.fps : 0);
		UsbCameraSource source2 = this.source;
		source2.currentFormat = fmt;
		source2.statusMessage = fmt.toString();
		Log.i("UsbCameraSource", this.source.deviceFilter.name + " open at " + fmt);
		this.source.handler.post(new DispatchTask(18, this.source, fmt));
		UsbCameraSource source3 = this.source;
		// attachListener runs 4000 ms later, after the format task posted just above.
		source3.handler.postDelayed(source3.attachListener, 4000L);
	}

	@Override
	public final void onCancel(UsbDevice device) {
		device.getClass();
		UsbCameraSource source1 = this.source;
		if (source1.matchesDevice(device)) {
			source1.handler.post(new UsbCameraTask(source1, 1));
		}
	}

	@Override
	public final void onDetach(UsbDevice device) {
		device.getClass();
		UsbCameraSource source1 = this.source;
		// Detach is acted on only while the source is running.
		if (source1.matchesDevice(device) && source1.running) {
			source1.handler.post(new UsbCameraTask(source1, 4));
		}
	}

	@Override
	public final void onDeviceClose(UsbDevice device) {
		device.getClass();
	}

	@Override
	public final void onDeviceOpen(UsbDevice device, boolean isFirstOpen) {
		List emptyList = EmptyList.INSTANCE;
		device.getClass();
		if (this.source.matchesDevice(device)) {
			UsbCameraSource source1 = this.source;
			ICameraHelper helper = source1.cameraHelper;
			if (helper != null) {
				source1.statusMessage = "Membuka kamera…";
				UsbCameraSource source2 = this.source;
				Object supportedSizeList;
				try {
					supportedSizeList = helper.getSupportedSizeList();
				} catch (Throwable t) {
					supportedSizeList = new FailureResult(t);
				}
				// A failed size query is treated like an empty list.
				source2.sizes = supportedSizeList instanceof FailureResult ? null : (List) supportedSizeList;
				if (this.source.sizes == null) {
					UsbCameraSource source3 = this.source;
					source3.sizes = emptyList;
				}
				UsbCameraSource source4 = this.source;
				Log.i("UsbCameraSource", source4.deviceFilter.name + " modes: " + ListExtensions.joinToString(source4.sizes, null, new SwitchingTransform(11), 31));
				final UsbCameraSource source5 = this.source;
				List list = source5.sizes;
				list.getClass();
				// Every (size, frame rate) combination the camera reports.
				ArrayList matchingSizes = new ArrayList();
				// Example: a 640×480 size with fpsList [15, 30] yields 640×480@15 and 640×480@30;
				// a size with no frame rates contributes one entry at its own fps.
				for (Object element : (Iterable<? extends Size>) list) {
					List list2 = ((Size) element).fpsList;
					if (list2 == null) {
						list2 = emptyList;
					}
					if (list2.isEmpty()) {
						list2 = ListBuilders.singletonOf(((Size) element).fps);
					}
					ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(list2));
					for (Object obj : list2) {
						Integer fps = (Integer) obj;

						arrayList.add(new UsbVideoConfig(((Size) element).width, ((Size) element).height, fps.intValue()));
					}
					matchingSizes.addAll(arrayList);
				}
				// The LinkedHashSet drops repeated configs and keeps first-seen order before
				// sorting.
				List allRates = ListExtensions.toList(new LinkedHashSet(matchingSizes));
				SwitchingSelector selector = new SwitchingSelector(2);
				final SelectorComparator comparator = new SelectorComparator(selector, 0);
				source5.supportedSizes = ListExtensions.sortedWith(allRates, comparator);
				UsbCameraSource source6 = this.source;
				String tag = source6.tag;
				Size requested;
				// A tag that parses as a Size is used as it is; without one, the closest reported
				// size is chosen below.
				if (tag == null || (requested = source6.parseSize(tag)) == null) {
					// No usable requested mode: pick the closest size and frame rate.
					UsbCameraSource source7 = this.source;
					List sizes = source7.sizes;
					int width = source7.getWidth();
					int height = this.source.getHeight();
					int fps = this.source.getFps();
					sizes.getClass();
					Size best = null;
					if (!sizes.isEmpty()) {
						// Comparing the long side to width and the short side to height lets a
						// portrait request match a landscape mode: 720×1280 asks for width ≥ 1280
						// and height ≥ 720.
						int longSide = Math.max(width, height);
						int shortSide = Math.min(width, height);
						ArrayList largeEnough = new ArrayList();
						for (Object element : sizes) {
							Size candidate = (Size) element;
							if (candidate.width >= longSide && candidate.height >= shortSide) {
								largeEnough.add(element);
							}
						}
						// If no size is large enough, every reported size competes.
						List pool = !largeEnough.isEmpty() ? largeEnough : sizes;
						SelectorComparator byFps = new SelectorComparator(new FpsSelector(fps), 1);
						best = ((Size) ListExtensions.first(ListExtensions.sortedWith(pool, new SizeMatchComparator(byFps, largeEnough)))).clone();
						best.getClass();
						List<Integer> fpsList = best.fpsList;
						List rates = fpsList != null ? fpsList : emptyList;
						if (rates.isEmpty()) {
							rates = ListBuilders.singletonOf(best.fps);
						}
						// An unsupported rate drops to the last listed rate not above the request,
						// or else to the highest rate. With rates [15, 30, 60], a request of 25
						// gives 15 and a request of 10 gives 60.
						if (!rates.contains(fps)) {
							ArrayList lower = new ArrayList();
							for (Object rate : rates) {
								if (((Integer) rate).intValue() <= fps) {
									lower.add(rate);
								}
							}
							Integer closest = (Integer) ListExtensions.lastOrNull(lower);
							if (closest != null) {
								fps = closest;
							} else {
								Comparable highest = ListExtensions.maxOrNull(rates);
								highest.getClass();
								fps = ((Number) highest).intValue();
							}
						}
						best.fps = fps;
					}
					requested = best;
				}
				// A mode that opens without throwing ends the callback. A failure, or having no
				// mode at all because sizes is empty, falls through to the helper's default open.
				if (requested != null) {
					Object openResult;
					try {
						helper.openCamera(requested);
						openResult = kotlin.Unit.INSTANCE;
					} catch (Throwable t) {
						openResult = new FailureResult(t);
					}
					if (!(openResult instanceof FailureResult)) {
						return;
					}
				}
				// hasDevice records that the default open was tried, and onError reads it so the
				// retry is not posted twice.
				this.source.hasDevice = true;
				helper.openCamera();
			}
		}
	}

	@Override
	public final void onError(UsbDevice device, CameraException err) {
		device.getClass();
		err.getClass();
		// The error is logged before the device check, so errors from other devices are logged
		// too.
		Log.w("UsbCameraSource", "UVC error on " + this.source.deviceFilter.name, err);
		if (!this.source.matchesDevice(device)) {
			return;
		} else if (!this.source.hasDevice && this.source.currentFormat == null) {
			this.source.hasDevice = true;
			UsbCameraSource source1 = this.source;
			source1.statusMessage = "Mencoba mode bawaan…";
			source1.handler.post(new UsbCameraTask(this, source1));
		} else {
			this.source.statusMessage = "Gagal dibuka";
			UsbCameraSource source2 = this.source;
			source2.handler.post(new UsbCameraTask(source2, 3));
		}
	}
}
