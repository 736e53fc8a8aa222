/*
 * Stand-in for com.kofigyan.stateprogressbar.StateProgressBar (kofigyan StateProgressBar; no
 * registry here serves it). A small working replacement: one numbered circle per state
 * description, joined by a line, the states up to the current one filled, each description under
 * its circle. A tap on a state reaches the OnStateItemClickListener.
 */
package com.kofigyan.stateprogressbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StateProgressBar extends View {

    public enum StateNumber {
        /**
         * This stub has only ONE to THREE; the library's StateNumber goes up to FIVE, so code that
         * uses FOUR or FIVE will not compile against it.
         */
        ONE(1), TWO(2), THREE(3);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnStateItemClickListener {
        void onStateItemClick(StateProgressBar stateProgressBar, String stateDescription, int stateNumber, boolean isCurrentState);
    }

    private static final int DONE_COLOR = 0xFF1976D2;
    private static final int TODO_COLOR = 0xFFBDBDBD;
    private static final int TEXT_COLOR = 0xFF424242;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String[] descriptions = new String[0];
    private int currentState = 1;
    private OnStateItemClickListener listener;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStateDescriptionData(String[] descriptions) {
        this.descriptions = descriptions.clone();
        invalidate();
    }

    public void setCurrentStateNumber(StateNumber stateNumber) {
        currentState = stateNumber.getValue();
        invalidate();
    }

    public void setOnStateItemClickListener(OnStateItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (64 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = descriptions.length;
        if (count == 0) {
            return;
        }
        float cell = getWidth() / (float) count;
        float radius = 12 * density;
        float centerY = radius + 4 * density;
        paint.setStrokeWidth(3 * density);
        for (int i = 1; i < count; i++) {
            paint.setColor(i < currentState ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(cell * (i - 0.5f), centerY, cell * (i + 0.5f), centerY, paint);
        }
        for (int i = 0; i < count; i++) {
            float centerX = cell * (i + 0.5f);
            boolean done = i + 1 <= currentState;
            paint.setColor(done ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setTextSize(12 * density);
            paint.setColor(done ? Color.WHITE : TEXT_COLOR);
            canvas.drawText(String.valueOf(i + 1), centerX, centerY + 4 * density, paint);
            paint.setColor(TEXT_COLOR);
            canvas.drawText(descriptions[i], centerX, centerY + radius + 18 * density, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (descriptions.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            int index = Math.min(descriptions.length - 1, Math.max(0, (int) (event.getX() / (getWidth() / (float) descriptions.length))));
            listener.onStateItemClick(this, descriptions[index], index + 1, index + 1 == currentState);
        }
        return true;
    }
}
