/*
 * Edits the position and width of overlay shapes inside a letterboxed preview of a canvasWidth ×
 * canvasHeight output frame. Shapes are kept in canvas percentages; toScreenRect maps them into
 * contentRect, which onDraw recomputes on every frame. A touch down picks the selected shape's
 * resize handle, or else the topmost shape under the finger. Moves change a working copy in
 * draggedShape through commitShape, which also pushes it to the running broadcast's preview
 * source. Touch up normalizes the copy and saves it through the studio screen only if it differs
 * from the stored list. draggedShape, dragMode and the snap guides last for one gesture only.
 */
package galrotor.live.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import galrotor.live.R;

import unnamed.BroadcastManager;
import unnamed.BrowserSourceState;
import unnamed.BrowserSourceStore;
import unnamed.DragMode;
import unnamed.EditorCallback;
import unnamed.EmptyList;
import unnamed.FontCompat;
import unnamed.MathUtil;
import unnamed.BrowserSource;
import unnamed.PreviewHandle;
import unnamed.ScaleListener;
import unnamed.StudioEditorCallback;
import unnamed.Pair;

/**
 * Canvas for positioning overlay shape previews. It draws each preview's bounds
 * over the output frame and lets the user:
 * <ul>
 *   <li>drag the position</li>
 *   <li>drag the bottom-right handle to resize</li>
 *   <li>snap to edges, insets and the center, and show a guide line when a snap lands</li>
 * </ul>
 */
public final class OverlayEditorView extends View {

    /**
     * Snap distance in dp; ACTION_MOVE turns it into a percentage of the content size.
     */
    private static final float SNAP_PX = 10f;
    /**
     * Handle size in dp. The handle is drawn with this side length, but the hit test accepts
     * handleSize on each side of the corner, so the touch zone is twice as wide.
     */
    private static final float HANDLE_PX = 22f;

    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedFillPaint = new Paint();
    public final Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelBgPaint = new Paint();
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF contentRect = new RectF();

    public EditorCallback callback;
    /**
     * Starts as an empty list; onDraw and hit testing iterate it directly, so it must never be
     * null.
     */
    public List<BrowserSource> shapes = (List) EmptyList.INSTANCE;
    /**
     * Default frame size; its aspect ratio drives the letterboxing and shapeHeight.
     */
    public int canvasWidth = 1920;
    public int canvasHeight = 1080;

    public String selectedId;

    /** When off, every shape is drawn with the dashed border. */
    public boolean highlightOn = true;

    // Interaction state.
    public DragMode dragMode = DragMode.NONE;

    /**
     * Working copy during a gesture; onDraw draws it in place of the list entry with the same id,
     * and it is null between gestures.
     */
    public BrowserSource draggedShape;

    /**
     * Screen-space x of the vertical guide line, or null when no horizontal snap has landed;
     * snapGuideY works the same way for y.
     */
    public Float snapGuideX;
    public Float snapGuideY;

    /**
     * Field initializers run before the constructor body, so density is already set when the
     * paints are configured.
     */
    public final float density = getResources().getDisplayMetrics().density;

    public OverlayEditorView(Context context) {
        this(context, null);
    }

    public OverlayEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int signal = context.getColor(R.color.signal);
        int paper = context.getColor(R.color.paper);

        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f * density);
        gridPaint.setColor(0x66F4F5F3);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{6f * density, 6f * density}, 0f));

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.5f * density);
        borderPaint.setColor(0xB3F4F5F3);

        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(2f * density);
        selectedPaint.setColor(signal);

        selectedFillPaint.setColor(0x1A6FBF95);

        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(1.5f * density);
        dashedPaint.setColor(0xB3F4F5F3);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{4f * density, 4f * density}, 0f));

        handlePaint.setColor(signal);

        guidePaint.setStrokeWidth(1f * density);
        guidePaint.setColor(signal);

        labelBgPaint.setColor(0xE60A0B0A);

        labelPaint.setColor(paper);
        labelPaint.setTextSize(11f * getResources().getDisplayMetrics().scaledDensity);
        // Restricted contexts fall back to the default typeface, passed as null.
        labelPaint.setTypeface(context.isRestricted() ? null
                : FontCompat.loadFont(context, R.font.geist_mono_medium, new TypedValue(), 0, null, false, false));

        // scaleDetector is declared further down but assigned here; as a final field it must be
        // set on every constructor path, which the delegating one-argument constructor ensures.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 0));
    }

    /**
     * Applies a shape to the live preview while it is being edited; it is saved
     * when the touch ends.
     */
    public void commitShape(BrowserSource shape) {
        // Rounded to one decimal.
        shape = BrowserSource.copyWith(shape, null, null, false, 0, 0,
                Math.round(shape.x * 10f) / 10f,
                Math.round(shape.y * 10f) / 10f,
                Math.round(shape.width * 10f) / 10f,
                0f, false, null, false, false, 15935);
        // Only the in-memory working copy changes here; nothing is persisted until ACTION_UP.
        draggedShape = shape;

        // The live source is updated only when a callback is set, a preview handle exists, and
        // that handle holds a source under this shape's id.
        if (callback != null) {
            PreviewHandle handle = BroadcastManager.preview;
            BrowserSourceState live = handle != null ? (BrowserSourceState) handle.states.get(shape.id) : null;
            if (live != null) live.updateConfig(shape, true);
        }
        invalidate();
    }

    /** Height as a percentage of the canvas, which the position/size model is expressed in. */
    public float shapeHeight(BrowserSource shape) {
        // Example: on 1920×1080 (aspect 1.778), a shape 50 wide with a 1280×720 source gives 50 ×
        // 720 / 1280 = 28.125, times 1.778, which is 50.
        float canvasAspect = (float) canvasWidth / canvasHeight;
        return (shape.width * shape.canvasHeight / shape.canvasWidth) * canvasAspect;
    }

    /** With keepCenter the shape grows or shrinks around its center; otherwise its top-left corner stays put. */
    public void resizeShape(BrowserSource shape, float requestedWidth,
                            boolean keepCenter) {
        // Width is kept between 8 and 100 percent; a request of 120 becomes 100.
        float newWidth = MathUtil.coerceIn(requestedWidth, 8f, 100f);
        // Without keepCenter, only the width changes and x and y stay as they were.
        if (!keepCenter) {
            commitShape(BrowserSource.copyWith(shape, null, null, false, 0, 0, 0f, 0f, newWidth, 0f,
                    false, null, false, false, 16127));
            return;
        }

        float oldHeight = shapeHeight(shape);
        BrowserSource resized = BrowserSource.copyWith(
                shape, null, null, false, 0, 0, 0f, 0f, newWidth, 0f, false, null, false, false, 16127);
        float newHeight = shapeHeight(resized);

        // Example: x 10, width 40, new width 20 gives x = 10 + (40 − 20) / 2 = 20; y moves by half
        // the change in height the same way.
        commitShape(BrowserSource.copyWith(resized, null, null, false, 0, 0,
                shape.x + (shape.width - newWidth) / 2f,
                shape.y + (oldHeight - newHeight) / 2f, 0f, 0f, false, null, false, false, 16191));
    }

    public EditorCallback getCallback() {
        return callback;
    }

    public void setCallback(EditorCallback callback) {
        this.callback = callback;
    }

    /**
     * Linear search by id; returns null when nothing is selected or the selected id is no longer
     * in the list.
     */
    public BrowserSource getSelected() {
        for (BrowserSource p : shapes) {
            if (Objects.equals(p.id, selectedId)) return p;
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fit the canvas inside the view, letterboxed.
        float canvasAspect = (float) canvasWidth / canvasHeight;
        float viewAspect = (float) getWidth() / getHeight();

        // A frame wider than the view fills the width with bars above and below. Example: a
        // 1000×1000 view with a 16:9 frame gives h = 562.5 and a top of 218.75.
        if (canvasAspect > viewAspect) {
            float h = getWidth() / canvasAspect;
            contentRect.set(0, (getHeight() - h) / 2f, getWidth(), (getHeight() + h) / 2f);
        } else {
            float w = getHeight() * canvasAspect;
            contentRect.set((getWidth() - w) / 2f, 0, (getWidth() + w) / 2f, getHeight());
        }

        canvas.drawRect(contentRect, gridPaint);

        RectF shapeRect = new RectF();
        float handleSize = HANDLE_PX * density;

        for (BrowserSource preview : shapes) {
            // During a drag, the working copy is drawn instead of the stored entry, so the shape
            // follows the finger before anything is saved.
            BrowserSource drawn =
                    Objects.equals(preview.id, draggedShape != null ? draggedShape.id : null)
                            ? draggedShape
                            : preview;
            toScreenRect(drawn, shapeRect);

            boolean isSelected = Objects.equals(drawn.id, selectedId);

            if (isSelected) canvas.drawRect(shapeRect, selectedFillPaint);

            // The suffix is added only when the shape is drawn without its highlight, either on
            // its own or because highlightOn is off.
            boolean grayBorder = !drawn.inStream || !highlightOn;
            Paint strokePaint = isSelected
                    ? selectedPaint
                    : grayBorder ? dashedPaint : borderPaint;
            canvas.drawRect(shapeRect, strokePaint);

            String rawName = drawn.displayName();
            // Names are cut to 24 characters before the suffix is added.
            String name = rawName.substring(0, Math.min(rawName.length(), 24))
                    + (grayBorder ? " · HP" : "");

            float pad = 5f * density;
            float labelW = labelPaint.measureText(name);
            // The label background is clipped to the shape's right and bottom edges, so it never
            // spills outside a small shape.
            float labelBottom = labelPaint.getTextSize() + shapeRect.top + pad * 2f;
            canvas.drawRect(shapeRect.left, shapeRect.top,
                    Math.min(shapeRect.right, shapeRect.left + labelW + pad * 2f),
                    Math.min(shapeRect.bottom, labelBottom), labelBgPaint);
            canvas.save();
            // The text is clipped to the shape as well; save and restore limit the clip to this
            // one label.
            canvas.clipRect(shapeRect);
            canvas.drawText(name, shapeRect.left + pad, shapeRect.top + pad + labelPaint.getTextSize() * 0.85f, labelPaint);
            canvas.restore();

            if (isSelected) {
                // The handle square is centered on the bottom-right corner, the point the resize
                // hit test measures from.
                float hx = shapeRect.right;
                float hy = shapeRect.bottom;
                canvas.drawRect(hx - handleSize / 2f, hy - handleSize / 2f,
                        hx + handleSize / 2f, hy + handleSize / 2f, handlePaint);
            }
        }

        // Snap guide lines.
        if (snapGuideX != null) {
            float sx = snapGuideX;
            canvas.drawLine(sx, contentRect.top, sx, contentRect.bottom, guidePaint);
        }
        if (snapGuideY != null) {
            float sy = snapGuideY;
            canvas.drawLine(contentRect.left, sy, contentRect.right, sy, guidePaint);
        }
    }

    public void toScreenRect(BrowserSource preview, RectF out) {
        // Example: contentRect left 0 and width 1000 with x = 25 gives a left edge of 250 px.
        float left = contentRect.left + contentRect.width() * preview.x / 100f;
        float top = contentRect.top + contentRect.height() * preview.y / 100f;
        float w = contentRect.width() * preview.width / 100f;
        float h = contentRect.height() * shapeHeight(preview) / 100f;
        out.set(left, top, left + w, top + h);
    }

    public float lastTouchX, lastTouchY;

    public final ScaleGestureDetector scaleDetector;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so it can follow a pinch while the switch below
        // handles single-finger drags.
        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                DragMode mode = DragMode.NONE;
                BrowserSource target = null;
                float tx = event.getX(), ty = event.getY();
                RectF shapeRect = new RectF();

                // Resize takes the handle first — otherwise a drag starting there moves.
                BrowserSource selected = getSelected();
                float handleSize = HANDLE_PX * density;
                // Checked before the shape list, so a touch on the handle resizes even where it
                // overlaps another shape.
                if (selected != null) {
                    toScreenRect(selected, shapeRect);
                    if (Math.abs(tx - shapeRect.right) < handleSize
                            && Math.abs(ty - shapeRect.bottom) < handleSize) {
                        target = selected;
                        mode = DragMode.RESIZE;
                    }
                }
                if (target == null) {
                    // Topmost shape first.
                    ListIterator iter = shapes.listIterator(shapes.size());
                    while (iter.hasPrevious()) {
                        BrowserSource p = (BrowserSource) iter.previous();
                        toScreenRect(p, shapeRect);
                        if (shapeRect.contains(tx, ty)) {
                            target = p;
                            mode = DragMode.MOVE;
                            break;
                        }
                    }
                }

                dragMode = mode;
                String targetId = target != null ? target.id : null;
                // A touch on empty space clears the selection; haptic feedback fires only when a
                // different shape becomes selected.
                if (!Objects.equals(targetId, selectedId)) {
                    selectedId = targetId;
                    if (target != null) performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK);
                }
                // Null when nothing was hit, which makes ACTION_MOVE ignore the rest of the
                // gesture.
                draggedShape = target;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE -> {
                if (draggedShape == null) return true;

                // Once two fingers are down this is a scale gesture.
                if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    return true;
                }

                float dx = event.getX() - lastTouchX;
                float dy = event.getY() - lastTouchY;
                // Deltas are measured from the previous event, not from the touch down, and turned
                // into canvas percentages.
                float dxPct = dx / contentRect.width() * 100f;
                float dyPct = dy / contentRect.height() * 100f;
                lastTouchX = event.getX();
                lastTouchY = event.getY();

                BrowserSource preview = draggedShape;
                switch (dragMode) {
                    // Resize follows horizontal motion only; the height then comes from
                    // shapeHeight.
                    case RESIZE -> resizeShape(preview, preview.width + dxPct, false);
                    case MOVE -> {
                        float h = shapeHeight(preview);
                        // At least 5 percent of the shape stays on the canvas: with width 30, x is
                        // limited to −25 through 95.
                        float targetX = MathUtil.coerceIn(preview.x + dxPct, -preview.width + 5f, 95f);
                        float targetY = MathUtil.coerceIn(preview.y + dyPct, -h + 5f, 95f);

                        // Example: density 2 and a 1000 px wide content area give snapPctX = 20 /
                        // 1000 × 100 = 2; with a height of 562.5, snapPctY = 1000 × 2 / 562.5 ≈
                        // 3.56.
                        float snapPctX = SNAP_PX * density / contentRect.width() * 100f;
                        float snapPctY = contentRect.width() * snapPctX / contentRect.height();
                        // The guides are cleared on every move, so they show only while a snap
                        // holds.
                        snapGuideX = null;
                        snapGuideY = null;

                        // first is the position to jump to; second is where the guide line goes,
                        // both in percent.
                        Pair<Float, Float> snapX = findNearestSnap(targetX, preview.width);
                        if (snapX != null && Math.abs(snapX.first - targetX) < snapPctX) {
                            targetX = snapX.first;
                            snapGuideX = contentRect.left + contentRect.width() * snapX.second / 100f;
                        }
                        Pair<Float, Float> snapY = findNearestSnap(targetY, h);
                        if (snapY != null && Math.abs(snapY.first - targetY) < snapPctY) {
                            targetY = snapY.first;
                            snapGuideY = contentRect.top + contentRect.height() * snapY.second / 100f;
                        }

                        // Live preview only; the change is saved when the touch ends.
                        commitShape(BrowserSource.copyWith(preview, null, null, false, 0, 0,
                                targetX, targetY, 0f, 0f, false, null, false, false, 16191));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down goes on from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(stays);
                lastTouchY = event.getY(stays);
                return true;
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                BrowserSource preview = draggedShape;
                if (preview != null) {
                    // The stored entry is found by id and compared with equals, so a tap that
                    // moved nothing does not save.
                    preview = preview.normalized((float) canvasWidth / canvasHeight);
                    BrowserSource existing = null;
                    for (BrowserSource p : shapes) {
                        if (Objects.equals(p.id, preview.id)) { existing = p; break; }
                    }
                    if (!Objects.equals(existing, preview) && callback != null) {
                        // The callback belongs to the studio screen: save there and let it refresh.
                        StudioActivity activity = (StudioActivity) ((StudioEditorCallback) callback).owner;
                        BrowserSourceStore.saveBrowserSource(activity, preview);
                        activity.refreshOverlays();
                    }
                }
                // Reset on both UP and CANCEL, even when no shape was grabbed, so a new gesture
                // starts clean.
                draggedShape = null;
                dragMode = DragMode.NONE;
                snapGuideX = null;
                snapGuideY = null;
                invalidate();
                return true;
            }
        }
        return true;
    }

    /**
     * Always returns a candidate, and the caller applies the distance threshold. Ties keep the
     * earlier entry because the comparison is strict. Example: pos 48 with size 10 gives
     * candidates 0, 2, 90, 88 and 45; the center wins at a distance of 3.
     */
    public static Pair<Float, Float> findNearestSnap(float pos, float size) {
        Pair<Float, Float>[] snaps = new Pair[]{
                new Pair<>(0f, 0f),               // start edge
                new Pair<>(2f, 2f),               // start inset
                new Pair<>(100f - size, 100f),    // end edge
                new Pair<>(98f - size, 98f),      // end inset
                new Pair<>(50f - size / 2f, 50f), // center
        };
        Pair<Float, Float> best = snaps[0];
        float bestDist = Math.abs(best.first - pos);
        for (int i = 1; i < snaps.length; i++) {
            float dist = Math.abs(snaps[i].first - pos);
            if (Float.compare(bestDist, dist) > 0) {
                bestDist = dist;
                best = snaps[i];
            }
        }
        return best;
    }
}
