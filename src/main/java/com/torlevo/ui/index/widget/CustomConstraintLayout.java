/*
 * A ConstraintLayout that lets one listener observe every touch event passing through it without
 * changing how the event is handled.
 */
package com.torlevo.ui.index.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomConstraintLayout extends ConstraintLayout {
    private OnCustomTouchListener touchListener;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event before the children do, including events a child goes on to
        // consume. Its call has no result, so it cannot stop or alter normal dispatch.
        if(touchListener != null){
            touchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only one listener is kept; passing null stops the notifications.
     */
    public void setOnCustomTouchListener(OnCustomTouchListener listener) {
        this.touchListener = listener;
    }

    public interface OnCustomTouchListener {
        void onTouch(MotionEvent ev);
    }
}
