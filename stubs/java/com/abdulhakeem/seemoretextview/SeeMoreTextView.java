/*
 * Stand-in for com.abdulhakeem.seemoretextview.SeeMoreTextView (no registry here serves it). The
 * app only declares a field of this type, so a plain TextView stands in for it.
 */
package com.abdulhakeem.seemoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SeeMoreTextView extends AppCompatTextView {
    public SeeMoreTextView(Context context) {
        super(context);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
