/*
 * Abstract binding for a layout holding a RelativeLayout container, a FrameLayout ad slot and an
 * included toolbar layout with its own ToolbarSortBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FrameIncludeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final ToolbarSortBinding includedToolbar;

    protected FrameIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout containerLayout, android.widget.FrameLayout adContainer, ToolbarSortBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.adContainer = adContainer;
        this.includedToolbar = includedToolbar;
        // Registers the toolbar binding as contained in this one, so the library treats it as a
        // child of this layout's binding.
        setContainedBinding(this.includedToolbar);
    }
}
