/*
 * Every touch goes to the ScaleGestureDetector, which sets the view's own scale. A move with no
 * pinch in progress becomes translation, but only while zoomed in. lastX and lastY hold the
 * previous event's raw screen position, so a drag moves by the difference between consecutive
 * events.
 */
package com.peltano.nashik.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom with two fingers (1x to 4x) and drag while zoomed. It scales and
 * moves the view itself, so the parent layout clips the zoomed picture.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1x–4x: 3.5 × 1.4 = 4.9 gives 4, and 1.1 × 0.8 = 0.88 gives 1.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                // Back at 1x, the offset is cleared so the picture returns to its place.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Raw coordinates are used because translating the view would shift coordinates measured
        // inside it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && getScaleX() > 1f) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored on every event, including the first touch, so the first move does not jump.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
