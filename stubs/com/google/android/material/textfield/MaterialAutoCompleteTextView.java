// Stand-in for Material's MaterialAutoCompleteTextView (the exposed dropdown menu) on the framework
// AutoCompleteTextView: setSimpleItems fills the dropdown with all items whatever
// the text is, and a click opens it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSimpleItems(String[] items) {
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public Filter getFilter() {
                // Unlike Material's, whose ArrayAdapter filter keeps only items with a word
                // starting with the typed text, this filter returns every item for any constraint,
                // so the dropdown always lists all.
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.values = items;
                        results.count = items.length;
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        notifyDataSetChanged();
                    }
                };
            }
        });
    }

    @Override
    public boolean performClick() {
        if (getAdapter() != null && getAdapter().getCount() > 0) showDropDown();
        return super.performClick();
    }
}
