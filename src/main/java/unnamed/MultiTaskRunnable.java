/*
 * Packs several unrelated UI and device jobs into one Runnable. The type code given at
 * construction picks the job, and each case casts the target to the class it expects. Most cases
 * do one step and return: settling a bottom sheet, clearing a background, showing a dropdown or
 * the soft keyboard, clicking an end icon, dismissing toolbar popups, or resetting a drag state.
 * Case 0 reposts this same instance each animation frame to drive automatic list scrolling, and
 * case 7 reposts it every 500 ms while searching for a USB camera.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.herohan.uvcapp.ICameraHelper;

import java.util.Iterator;
import java.util.List;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 7 select the cases below, and any other value falls to the default, which resets
     * a DragHelper. A target of the wrong class throws ClassCastException when run.
     */
    public final int type;
    public final Object target;

    public MultiTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DragScroller dragScroller = (DragScroller) this.target;
                AutoScrollView autoScrollView = dragScroller.view;
                ScrollState scrollState = dragScroller.state;
                // Once running is false, this runnable returns without reposting, which ends the
                // frame loop.
                if (dragScroller.running) {
                    // On the first frame the scroll clock restarts at the current animation time
                    // with no stop time set, so elapsed time is measured from now.
                    if (dragScroller.firstFrame) {
                        dragScroller.firstFrame = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = currentAnimationTimeMillis;
                        scrollState.stopTime = -1L;
                        scrollState.lastTime = currentAnimationTimeMillis;
                        scrollState.factor = 0.5f;
                    }
                    // Scrolling continues only while canScroll agrees and either no stop time is
                    // set (stopTime <= 0) or stopTime plus duration has not yet passed. Otherwise
                    // running is cleared and the loop ends.
                    if ((scrollState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState.stopTime + scrollState.duration) && dragScroller.canScroll()) {
                        if (dragScroller.pendingCancel) {
                            dragScroller.pendingCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // An ACTION_CANCEL is sent once so the view drops the touch gesture
                            // in progress before scrolling is driven from code.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            autoScrollView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // Returning here does not repost, so no further frames run from this call.
                        if (scrollState.lastTime == 0) {
                            Logger.warn("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float interpolation = scrollState.getInterpolation(now);
                        long elapsed = now - scrollState.lastTime;
                        scrollState.lastTime = now;
                        // The interpolation i is shaped by 4i - 4i², which is 0 at i = 0 and i = 1
                        // and peaks at 1 when i = 0.5. It is then multiplied by the elapsed ms and
                        // by scale and truncated to int. For example, elapsed 16, i = 0.25 and
                        // scale 10 give 16 × 0.75 × 10 = 120.
                        dragScroller.listView.scrollListBy((int) (elapsed * ((interpolation * 4.0f) + ((-4.0f) * interpolation * interpolation)) * scrollState.scale));
                        // Reposting this same instance for the next animation frame keeps the loop
                        // going.
                        autoScrollView.postOnAnimation(this);
                        return;
                    }
                    dragScroller.running = false;
                    return;
                }
                return;
            case 1:
                BottomSheetSettler bottomSheetSettler = (BottomSheetSettler) this.target;
                // Cleared before anything else, so it is reset on every path below.
                bottomSheetSettler.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetSettler.sheet;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the helper still reports dragging, settle again toward the same target.
                // Otherwise the target state is applied only while the sheet is settling.
                if (dragHelper != null && dragHelper.isDragging()) {
                    bottomSheetSettler.settle(bottomSheetSettler.targetState);
                    return;
                } else {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        bottomSheetBehavior.setStateInternal(bottomSheetSettler.targetState);
                        return;
                    }
                    return;
                }
            case 2:
                AutoScrollView autoScrollView2 = (AutoScrollView) this.target;
                // drawableStateChanged makes the view refresh its drawable state once the
                // background reference is dropped.
                autoScrollView2.backgroundDrawable = null;
                autoScrollView2.drawableStateChanged();
                return;
            case 3:
                ((DropdownController) this.target).setShown(true);
                return;
            case 4:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the keyboard only if a request is pending, then clears it, so each request
                // shows it once.
                if (searchAutoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.hasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 5:
                View view = ((TextInputLayout) this.target).endLayout.endIconView;
                // jumpDrawablesToCurrentState makes the icon's drawables jump straight to the
                // state left by the click instead of animating to it.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 6:
                ActionMenuView actionMenuView = ((Toolbar) this.target).menuView;
                // The menu view and its presenter may each be null, and then nothing is dismissed.
                if (actionMenuView != null) {
                    ActionMenuPresenter presenter = actionMenuView.presenter;
                    if (presenter != null) {
                        presenter.dismissPopupMenus();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                UsbCameraSource usbCameraSource = (UsbCameraSource) this.target;
                // Searches only while the source is running and no format has been picked;
                // otherwise this run ends without rescheduling.
                if (!usbCameraSource.running || usbCameraSource.currentFormat != null) {
                    return;
                }
                Object obj;
                // A null helper or device list counts as not found. So does any Throwable thrown
                // during the search, since it is wrapped in FailureResult and then mapped to null.
                // The first device that matchesDevice accepts wins.
                try {
                    ICameraHelper iCameraHelper = usbCameraSource.cameraHelper;
                    if (iCameraHelper == null) {
                        obj = null;
                    } else {
                        List<UsbDevice> deviceList = iCameraHelper.getDeviceList();
                        if (deviceList == null) {
                            obj = null;
                        } else {
                            Iterator it = deviceList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                Object next = it.next();
                                UsbDevice candidate = (UsbDevice) next;
                                candidate.getClass();
                                if (usbCameraSource.matchesDevice(candidate)) {
                                    obj = next;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    obj = new FailureResult(th);
                }
                UsbDevice usbDevice = (UsbDevice) (!(obj instanceof FailureResult) ? obj : null);
                // On a match, the status message is set and the helper is asked to select the
                // device, and the search does not repeat.
                if (usbDevice != null) {
                    usbCameraSource.statusMessage = "Menunggu izin USB…";
                    ICameraHelper iCameraHelper2 = usbCameraSource.cameraHelper;
                    if (iCameraHelper2 != null) {
                        iCameraHelper2.selectDevice(usbDevice);
                    }
                    return;
                }
                // searchAttempts counts failed searches. Starting from 0, failures 1 to 11 each
                // retry after 500 ms. The 12th, about 5.5 s after the first search, sets the
                // failure status and reports usbFailure with a message built from the filter's
                // name.
                int attempts = usbCameraSource.searchAttempts + 1;
                usbCameraSource.searchAttempts = attempts;
                if (attempts < 12) {
                    usbCameraSource.handler.postDelayed(this, 500L);
                    return;
                } else {
                    usbCameraSource.statusMessage = "Perangkat tidak ditemukan";
                    usbCameraSource.callback.usbFailure(usbCameraSource.deviceFilter, usbCameraSource.deviceFilter.name.concat(" tidak ditemukan. Cabut lalu colok lagi."));
                    return;
                }
            default:
                ((DragHelper) this.target).setDragState(0);
                return;
        }
    }
}
