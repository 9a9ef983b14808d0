/*
 * Abstract binding that publishes four views of a directory cell as final fields, so callers use
 * them directly instead of searching the view tree; a concrete subclass locates the views and
 * passes them in.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractDirectoryCellBinding extends ViewDataBinding {
    @NonNull
    public final ImageView directoryImage;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView directoryNameText;
    @NonNull
    public final View gapView;

    /**
     * Each view is assigned exactly once here; callers must pass non-null views of these types.
     */
    protected AbstractDirectoryCellBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView directoryImage, ImageView flagImage, TextView directoryNameText, View gapView) {
        super(bindingComponent, root_, localFieldCount);
        this.directoryImage = directoryImage;
        this.flagImage = flagImage;
        this.directoryNameText = directoryNameText;
        this.gapView = gapView;
    }
}
