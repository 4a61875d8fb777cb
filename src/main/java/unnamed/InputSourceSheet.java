/*
 * Builds and fills a bottom-sheet dialog that lists phone and USB camera inputs and, when the
 * current input is USB, that camera's video modes. The constructor inflates the layout, caches the
 * list containers and the empty hint, and opens the sheet expanded with collapsing skipped. It
 * also attaches refresh, show and dismiss listeners. reloadSources fetches both camera lists and
 * fills each one through populateList. It then sets the hint and the mode chips from
 * BroadcastManager's current input and USB source. Every row and chip gets a click listener that
 * holds this sheet.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import galrotor.live.R;
import galrotor.live.ui.StudioActivity;

public final class InputSourceSheet
{
    /**
     * The fields are declared as Object, so each use casts them back to the types set by the
     * two-argument constructor.
     */
    public final Object activity;
    public final Object owner;
    public final Object dialog;
    public final Object contentView;
    public final Object phoneList;
    public final Object usbList;
    public final Object usbEmpty;
    public final Object populateCallback;
    
    public InputSourceSheet(final StudioActivity activity, final ErrorListener owner) {
        this.activity = activity;
        this.owner = owner;
        this.dialog = new BottomSheetDialog(activity);
        // Inflated with no parent; the dialog takes this view as its content a few lines below.
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.sheet_input, null);
        this.phoneList = (LinearLayout)((View)this.contentView).findViewById(R.id.phone_list);
        this.usbList = (LinearLayout)((View)this.contentView).findViewById(R.id.usb_list);
        this.usbEmpty = ((View)this.contentView).findViewById(R.id.usb_empty);
        this.populateCallback = new UsbChangeReceiver(this);
        ((BottomSheetDialog)this.dialog).setContentView((View)this.contentView);
        // behavior is created by ensureContainerAndBehavior() when absent, so it is checked before each use.
        if (((BottomSheetDialog)this.dialog).behavior == null) {
            ((BottomSheetDialog)this.dialog).ensureContainerAndBehavior();
        }
        ((BottomSheetDialog)this.dialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (((BottomSheetDialog)this.dialog).behavior == null) {
            ((BottomSheetDialog)this.dialog).ensureContainerAndBehavior();
        }
        ((BottomSheetDialog)this.dialog).behavior.skipCollapsed = true;
        ((View)this.contentView).findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
        ((Dialog)this.dialog).setOnShowListener(new InputSheetShowListener(this));
        ((Dialog)this.dialog).setOnDismissListener(new InputSheetDismissListener(this));
    }
    
    public final void reloadSources() {
        final List phoneCameras = CameraListProvider.get((StudioActivity)this.activity);
        final List usbCameras = CameraListProvider.getUsbCameras((StudioActivity)this.activity);
        // Each container is rebuilt from scratch, because populateList removes its old rows first.
        this.populateList((LinearLayout)this.phoneList, phoneCameras);
        this.populateList((LinearLayout)this.usbList, usbCameras);
        final View usbEmpty = (View)this.usbEmpty;
        // The USB hint is shown only when neither a USB nor an external camera is available.
        int emptyVisibility = View.GONE;
        // Example: with no USB cameras and phone cameras facing BACK and FRONT, the hint is shown.
        // Adding one EXTERNAL camera hides it.
        if (usbCameras.isEmpty()) {
            boolean hasExternal = false;
            final Iterator iterator = phoneCameras.iterator();
            while (iterator.hasNext()) {
                if (((CameraInput)iterator.next()).facing == CameraFacing.EXTERNAL) {
                    hasExternal = true;
                    break;
                }
            }
            if (!hasExternal) {
                emptyVisibility = View.VISIBLE;
            }
        }
        usbEmpty.setVisibility(emptyVisibility);
        // Falls back to the empty list unless the current input is USB and its source reports modes. A null
        // source or a null mode list keeps the fallback.
        List modes = Collections.emptyList();
        if (BroadcastManager.currentInput instanceof UsbInput) {
            final UsbCameraSource usbVideoSource = BroadcastManager.getUsbVideoSource();
            final List supportedModes;
            if (usbVideoSource != null) {
                supportedModes = usbVideoSource.supportedSizes;
            }
            else {
                supportedModes = null;
            }
            if (supportedModes != null) {
                modes = supportedModes;
            }
        }
        final ViewGroup usbModeChipGroup = (ChipGroup)((View)this.contentView).findViewById(R.id.usb_modes);
        // The mode title, the chip group and the power note share this one visibility, and they
        // appear only when at least one mode is listed.
        int visibility2 = View.GONE;
        if (!modes.isEmpty()) {
            visibility2 = View.VISIBLE;
        }
        final Iterator iterator2 = Arrays.asList(R.id.usb_modes_title, R.id.usb_modes, R.id.usb_power_note).iterator();
        while (iterator2.hasNext()) {
            ((View)this.contentView).findViewById(((Number)iterator2.next()).intValue()).setVisibility(visibility2);
        }
        // Old chips are removed first, so repeated reloads do not stack duplicate chips.
        usbModeChipGroup.removeAllViews();
        // The source is fetched again here even for a non-USB input, but then modes is empty and
        // no chip is built.
        final UsbCameraSource usbVideoSource2 = BroadcastManager.getUsbVideoSource();
        UsbVideoConfig currentMode = null;
        if (usbVideoSource2 != null) {
            currentMode = usbVideoSource2.currentFormat;
        }
        final Iterator iterator3 = modes.iterator();
        while (iterator3.hasNext()) {
            final UsbVideoConfig usbVideoConfig = (UsbVideoConfig)iterator3.next();
            final Chip chip = new Chip((StudioActivity)this.activity);
            // Label example: width 1920, height 1080 and fps 30 give "1920×1080 · 30".
            final StringBuilder sb = new StringBuilder();
            sb.append(usbVideoConfig.width);
            sb.append('\u00d7');
            sb.append(usbVideoConfig.height);
            sb.append(" \u00b7 ");
            sb.append(usbVideoConfig.fps);
            chip.setText(sb.toString());
            chip.setCheckable(true);
            // Each chip is compared by equals against the source's current format. When that
            // format is null, no chip is checked.
            chip.setChecked(usbVideoConfig.equals(currentMode));
            chip.setOnClickListener(new UsbModeClickListener(usbVideoConfig, this));
            usbModeChipGroup.addView(chip);
        }
    }
    
    public final void populateList(final LinearLayout linearLayout, final List<? extends InputSource> list) {
        // The container is cleared first, so a reload replaces the rows instead of appending to
        // them.
        linearLayout.removeAllViews();
        final LayoutInflater from = LayoutInflater.from((StudioActivity)this.activity);
        for (final InputSource inputSource : list) {
            // attachToRoot is false so the row gets the container's layout params; the row is
            // added explicitly at the end of the loop.
            final View inflate = from.inflate(R.layout.item_option, linearLayout, false);
            final InputSource input = BroadcastManager.currentInput;
            // Compares keys through KotlinChecks.areEqual. When no input is current, null is passed as the first
            // key.
            final boolean selected = KotlinChecks.areEqual(input != null ? input.getKey() : null, inputSource.getKey());
            final ImageView imageView = (ImageView)inflate.findViewById(R.id.icon);
            // USB inputs and EXTERNAL cameras share the USB icon. Other cameras get the lens icon
            // when lens is non-null and the camcorder icon otherwise. Any input that is not a
            // UsbInput must be a CameraInput for the cast.
            if (inputSource instanceof UsbInput) {
                imageView.setImageResource(R.drawable.ic_usb);
            }
            else {
                final CameraInput cameraInput = (CameraInput)inputSource;
                if (cameraInput.facing == CameraFacing.EXTERNAL) {
                    imageView.setImageResource(R.drawable.ic_usb);
                }
                else if (cameraInput.lens != null) {
                    imageView.setImageResource(R.drawable.ic_lens);
                }
                else {
                    imageView.setImageResource(R.drawable.ic_videocam);
                }
            }
            final TextView textView = (TextView)inflate.findViewById(R.id.title);
            textView.setText(inputSource.getTitle());
            final TextView textView2 = (TextView)inflate.findViewById(R.id.detail);
            textView2.setText(inputSource.getDetail());
            // A detail that is empty or only whitespace hides the detail line.
            textView2.setVisibility(StringsKt.isBlank(inputSource.getDetail()) ? View.GONE : View.VISIBLE);
            final View view = inflate.findViewById(R.id.selected);
            int visibility;
            // Unselected rows use INVISIBLE rather than GONE, so the marker still takes up its
            // space in the row.
            if (selected) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.INVISIBLE;
            }
            view.setVisibility(visibility);
            inflate.setSelected(selected);
            inflate.setOnClickListener(new InputRowClickListener(this, selected, inputSource));
            linearLayout.addView(inflate);
        }
    }

    public InputSourceSheet() {
        this.activity = new int[16];
        this.owner = new int[16];
        this.dialog = new int[16];
        this.contentView = new int[16];
        this.phoneList = new int[16];
        this.usbList = new int[16];
        this.usbEmpty = new int[16];
        this.populateCallback = new int[16];
    }
}
