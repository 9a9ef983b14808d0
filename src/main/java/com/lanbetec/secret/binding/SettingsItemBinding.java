package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of item_faq that the callers read, as final fields set once by the constructor of
 * SettingsItemBindingImpl.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final View gapView;
    @NonNull
    public final TextView titleText;

    protected SettingsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View gapView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gapView = gapView;
        this.titleText = titleText;
    }
}
