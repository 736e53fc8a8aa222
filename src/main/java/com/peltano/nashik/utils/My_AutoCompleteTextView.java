/*
 * Auto-complete field that filters and can show suggestions with any amount of typed text,
 * including none.
 */
package com.peltano.nashik.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class My_AutoCompleteTextView extends AutoCompleteTextView {

    public My_AutoCompleteTextView(Context context) {
        super(context);
    }

    public My_AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public My_AutoCompleteTextView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(text, keyCode);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true skips the usual minimum-character threshold, so an empty field still runs
        // the filter.
        return true;
    }
}
