/*
 * Stores the back ImageView, the ConstraintLayout root and the title TextView as public final
 * references. Each is set once in the constructor, after ViewDataBinding's own constructor has
 * received the component, root and local field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BackTitleBindingBase extends ViewDataBinding {

@NonNull
public final ImageView backView;
@NonNull
public final ConstraintLayout rootLayout;
@NonNull
public final TextView titleView;


    protected BackTitleBindingBase(android.databinding.DataBindingComponent component,
                                   View root, int localFieldCount,
                                   ImageView backView, ConstraintLayout rootLayout,
                                   TextView titleView) {
        super(component, root, localFieldCount);

        this.backView = backView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
