/*
 * Subclasses must handle view removal and state changes, while attachment defaults to doing
 * nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public void onViewAttached(View view) {
    }

    public abstract void onViewRemoved(View view);

    public abstract void onViewStateChanged(View view, int newState);
}
