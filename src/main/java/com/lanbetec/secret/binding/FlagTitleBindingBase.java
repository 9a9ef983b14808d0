package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of layout_widget_custom_checkbox that the callers read, as final fields set once by the
 * constructor of FlagTitleBinding.
 */
public abstract class FlagTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView titleText;

    protected FlagTitleBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView flagImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagImage = flagImage;
        this.titleText = titleText;
    }
}
