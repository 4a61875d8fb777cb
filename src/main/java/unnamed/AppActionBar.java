package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

/** The window's action bar: its container, content and the action mode waiting to be destroyed. */
public class AppActionBar {
    public boolean animateContent;
    public View contentView;
    public ActionBarContainer container;
    public AnimationSet currentAnimation;
    public CompositeCallback deferredCallback;
    public Object deferredMode;
    public ActionBarOverlayLayout overlayLayout;
}
