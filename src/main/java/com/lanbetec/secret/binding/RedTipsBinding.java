package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Views of widget_cunstom_float_action_button that the callers read, as final fields set once by
 * the constructor of RedTipsBindingImpl.
 */
public abstract class RedTipsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView txtViewRedTips;

    protected RedTipsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView txtViewRedTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.txtViewRedTips = txtViewRedTips;
    }
}
