package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torlevo.widget2.CircleProgressWidget;

/**
 * Views of layout_widget_secreting that the callers read, as final fields set once by the
 * constructor of ProgressBindingImpl.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentView;
    @NonNull
    public final CircleProgressWidget progressWidget;

    protected ProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView currentView, CircleProgressWidget progressWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentView = currentView;
        this.progressWidget = progressWidget;
    }
}
