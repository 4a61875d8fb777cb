// Stand-in for AppCompat's SearchView.SearchAutoComplete (the query field of a SearchView), under the
// flattened name MultiTaskRunnable imports; e0 asks for the keyboard once shown.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean e0;

    public SearchView$SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
