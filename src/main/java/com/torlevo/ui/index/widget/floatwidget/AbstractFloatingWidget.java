/*
 * Base class for floating menu views. It stores one action listener for subclasses to call and
 * declares show and an animated hide. hide takes an optional callback for when its animation ends.
 */
package com.torlevo.ui.index.widget.floatwidget;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbstractFloatingWidget extends FrameLayout {

    /**
     * Set through setOnActionListener and may stay null, so it must be checked before each call.
     */
    protected FloatingWidgetListener listener;

    public AbstractFloatingWidget(Context context) {
        super(context);
    }

    public AbstractFloatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnActionListener(FloatingWidgetListener listener) {
        this.listener = listener;
    }

    public abstract void show();

    /**
     * Takes an adapter to notify when the exit animation ends, or null for none.
     */
    public abstract void hide(AnimatorListenerAdapter animatorListener);

    public interface FloatingWidgetListener {
        void onItemBottomTap();

        void onItemLeftTap();

        void onItemMiddleTap();

        void onItemRightTap();

        void onMenuOpened();

        void onDismiss();
    }
}
