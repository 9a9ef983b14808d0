/*
 * Exposes one image and three text views of item_alert_photo_viewholder as public final fields.
 * MediaCardBindingImpl resolves them from the inflated tree and passes them in; the protected
 * constructor forwards the remaining arguments to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of item_alert_photo_viewholder that the callers read, as final fields set once by the
 * constructor of MediaCardBindingImpl.
 */
public abstract class MediaCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView newText;
    @NonNull
    public final TextView timeText;

    /**
     * Fields are assigned by position, so the order image, date, new, time must match the slots 1
     * to 4 cast in MediaCardBindingImpl.
     */
    protected MediaCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView contentImage, TextView dateText, TextView newText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImage = contentImage;
        this.dateText = dateText;
        this.newText = newText;
        this.timeText = timeText;
    }
}
