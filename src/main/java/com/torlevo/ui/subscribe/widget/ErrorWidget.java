/*
 * Shows a fixed error layout: each constructor calls init, which inflates layout_planerror into
 * this FrameLayout, and nothing changes it afterwards.
 */
package com.torlevo.ui.subscribe.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;

public class ErrorWidget extends FrameLayout {

    public ErrorWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public ErrorWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passing this as parent with attachToRoot true adds the inflated layout as a child here, so
     * no separate addView call is needed.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_planerror, this, true);
    }
}
