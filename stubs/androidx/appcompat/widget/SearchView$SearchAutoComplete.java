// Stand-in for AppCompat's SearchView.SearchAutoComplete (the query field of a SearchView), under the
// flattened name MultiTaskRunnable imports; hasPendingShowSoftInputRequest asks for
// the keyboard once shown.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean hasPendingShowSoftInputRequest;

    public SearchView$SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
