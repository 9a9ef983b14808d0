/*
 * Keeps an alert's icon, close icon, action text and tips text as public final fields for callers,
 * filled once by a subclass through the protected constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_setpassword that the callers read, as final fields set once by the
 * constructor of AlertBindingImpl.
 */
public abstract class AlertBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView goSetView;
    @NonNull
    public final TextView tipsView;

    /**
     * Two ImageViews come first, then two TextViews; swapping within a pair compiles but stores
     * views in the wrong fields.
     */
    protected AlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView alertIcon, ImageView closeIcon, TextView goSetView, TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.closeIcon = closeIcon;
        this.goSetView = goSetView;
        this.tipsView = tipsView;
    }
}
