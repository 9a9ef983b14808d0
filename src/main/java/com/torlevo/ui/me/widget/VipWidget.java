/*
 * Inflates a fixed layout into itself and holds no state, listeners or setters, so each of the
 * three constructors ends in the same single inflation.
 */
package com.torlevo.ui.me.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;

public class VipWidget extends FrameLayout{
    public VipWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public VipWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VipWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from each constructor after super, so getContext() is already set. Inflating with
     * attach true adds the layout's root as a child of this frame. The returned binding is
     * discarded.
     */
    private void init(){
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_get_pro, this, true);
    }
}
