/*
 * Holds the OK Button and content ImageView for ContentOkAltBinding as public final fields. Each
 * is assigned once, after the component, root and local field count reach ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class ContentOkAltBindingBase extends ViewDataBinding {

@NonNull
public final Button okButton;
@NonNull
public final ImageView contentView;


    protected ContentOkAltBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   Button okButton, ImageView contentView) {
        super(component, root, localFieldCount);

        this.okButton = okButton;
        this.contentView = contentView;
    }
}
