// Stand-in for AndroidX's CoordinatorLayout: a frame-like layout whose children are placed by
// layout_gravity and margins, or by their behavior (app:layout_behavior, a class name) when it has one;
// a behavior's dependencies are the siblings it says it depends on.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the AndroidX CoordinatorLayout, which orders its children so each one is measured and
 * laid out after the views it depends on, this stub walks children in plain child order. It also
 * has no anchors, keylines or nested scrolling.
 */
public class CoordinatorLayout extends ViewGroup {
    /** A child's custom measure/layout inside a CoordinatorLayout. */
    public abstract static class Behavior {
        /** Whether child's layout follows dependency. */
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return false;
        }

        /** Measures child; false lets the parent measure it. */
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
            return false;
        }

        /** Lays child out; false lets the parent lay it out. */
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            return false;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;
        public Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(MATCH_PARENT, MATCH_PARENT);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_width,
                    android.R.attr.layout_height, android.R.attr.layout_gravity, android.R.attr.layout_margin,
                    android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
                    android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom});
            width = a.getLayoutDimension(0, WRAP_CONTENT);
            height = a.getLayoutDimension(1, WRAP_CONTENT);
            gravity = a.getInt(2, 0);
            int margin = a.getDimensionPixelSize(3, 0);
            leftMargin = a.getDimensionPixelSize(4, margin);
            topMargin = a.getDimensionPixelSize(5, margin);
            rightMargin = a.getDimensionPixelSize(6, margin);
            bottomMargin = a.getDimensionPixelSize(7, margin);
            a.recycle();
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                // Matches the attribute by name in any namespace and parses its raw string, where
                // AndroidX reads app:layout_behavior through a TypedArray.
                if ("layout_behavior".equals(attrs.getAttributeName(i))) behavior = parseBehavior(context, attrs, attrs.getAttributeValue(i));
            }
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) return null;
        if (name.startsWith("@")) name = context.getString(Integer.parseInt(name.substring(1)));
        if (name.startsWith(".")) name = context.getPackageName() + name;
        try {
            Class<?> c = Class.forName(name, false, context.getClassLoader());
            try {
                return (Behavior) c.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (NoSuchMethodException e) {
                // Falls back to a no-argument constructor; AndroidX needs the (Context,
                // AttributeSet) constructor and throws without it.
                return (Behavior) c.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
        }
    }

    private WindowInsetsCompat lastInsets;
    private final Rect container = new Rect();
    private final Rect out = new Rect();

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        lastInsets = new WindowInsetsCompat(insets);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).dispatchApplyWindowInsets(insets);
        return insets;
    }

    public WindowInsetsCompat getLastWindowInsets() { return lastInsets; }

    /** The siblings child's behavior depends on. */
    public List<View> getDependencies(View child) {
        List<View> result = new ArrayList<>();
        Behavior behavior = ((LayoutParams) child.getLayoutParams()).behavior;
        if (behavior == null) return result;
        for (int i = 0; i < getChildCount(); i++) {
            View other = getChildAt(i);
            if (other != child && behavior.layoutDependsOn(this, child, other)) result.add(other);
        }
        return result;
    }

    /** Measures child with its margins (no height used). */
    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, 0);
    }

    /** Lays child out by its gravity inside the padding and its margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        container.set(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        int gravity = lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), container, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.behavior == null || !lp.behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec)) {
                onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec);
            }
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxW += getPaddingLeft() + getPaddingRight();
        maxH += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxW, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxH, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int direction = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.behavior == null || !lp.behavior.onLayoutChild(this, child, direction)) onLayoutChild(child, direction);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
