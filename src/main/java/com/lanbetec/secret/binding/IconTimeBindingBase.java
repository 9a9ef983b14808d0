/*
 * Holds the icon ImageView and the time TextView for IconTimeBinding as public final fields. Each
 * is assigned once, after ViewDataBinding receives the component, root and local field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTimeBindingBase extends ViewDataBinding {

@NonNull
public final ImageView iconView;
@NonNull
public final TextView timeView;


    protected IconTimeBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   ImageView iconView, TextView timeView) {
        super(component, root, localFieldCount);

        this.iconView = iconView;
        this.timeView = timeView;
    }
}
