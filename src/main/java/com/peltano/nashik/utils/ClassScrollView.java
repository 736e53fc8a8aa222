/*
 * ScrollView that passes each scroll position change on to a second ClassScrollView set through
 * setScrollViewListener.
 */
package com.peltano.nashik.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ClassScrollView extends ScrollView {

    /**
     * Null until set; while null, scrolling works as in a plain ScrollView.
     */
    private ClassScrollView scrollViewListener = null;

    public ClassScrollView(Context context) {
        super(context);
    }

    public ClassScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ClassScrollView scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Calls the target's onScrollChanged with the same positions, so the target runs this same
        // forwarding too.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }


}
