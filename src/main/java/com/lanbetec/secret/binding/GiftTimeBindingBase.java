/*
 * Holds the gift ImageView and the time TextView for GiftTimeBinding as public final fields. Each
 * is set once, after the component, root and local field count go to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GiftTimeBindingBase extends ViewDataBinding {

@NonNull
public final ImageView giftView;
@NonNull
public final TextView timeView;


    protected GiftTimeBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   ImageView giftView, TextView timeView) {
        super(component, root, localFieldCount);

        this.giftView = giftView;
        this.timeView = timeView;
    }
}
