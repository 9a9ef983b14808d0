/*
 * Exposes five views of a header bar, including a support-library Toolbar, as public final fields
 * that a subclass constructor fills once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of base_header_title_bar that the callers read, as final fields set once by the
 * constructor of ToolbarSortBindingImpl.
 */
public abstract class ToolbarSortBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    protected ToolbarSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addButton, ImageView backIcon, RelativeLayout backLayout, TextView titleText, Toolbar toolbar) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        // The views below are stored as passed, so one missing from the layout is held as null
        // despite @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
