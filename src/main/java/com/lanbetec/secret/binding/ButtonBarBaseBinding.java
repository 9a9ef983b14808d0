package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Views of widget_pause_and_play that the callers read, as final fields set once by the
 * constructor of ButtonBarBinding.
 */
public abstract class ButtonBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final RelativeLayout continueLayout;

    protected ButtonBarBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout closeLayout, RelativeLayout continueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayout = closeLayout;
        this.continueLayout = continueLayout;
    }
}
