/*
 * Holds four public final view references, a ConstraintLayout and three ImageViews, assigned in
 * the constructor after ViewDataBinding receives the component, root and local field count. The
 * parameter order is rootLayout, exportView, deleteView, shareView. This differs from slot order,
 * so ExportShareDeleteBinding passes slots 0, 1, 3 and 2 in that order.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class ExportShareDeleteBindingBase extends ViewDataBinding {

@NonNull
public final ConstraintLayout rootLayout;
@NonNull
public final ImageView exportView;
@NonNull
public final ImageView deleteView;
@NonNull
public final ImageView shareView;


    protected ExportShareDeleteBindingBase(android.databinding.DataBindingComponent component,
                                           View root, int localFieldCount,
                                           ConstraintLayout rootLayout, ImageView exportView,
                                           ImageView deleteView, ImageView shareView) {
        super(component, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.exportView = exportView;
        this.deleteView = deleteView;
        this.shareView = shareView;
    }
}
