/*
 * Exposes the toolbar, its back button and container, the title and the content frame of a
 * toolbar-with-content layout as public final fields, each assigned once from the constructor's
 * arguments.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ToolbarFrameBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout backContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * The subclass follows this parameter order (content frame first, then back button, container,
     * toolbar and title) when casting its bindings slots.
     */
    protected ToolbarFrameBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, ImageButton backButton, RelativeLayout backContainer, Toolbar toolbar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.backButton = backButton;
        this.backContainer = backContainer;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
