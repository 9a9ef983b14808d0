/*
 * Holds typed references to the views of a create-folder screen, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass supplies each view to the protected
 * constructor. The constructor passes the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CreateFolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView createFolderIcon;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RecyclerView directoriesList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Each view parameter has a different type, so a subclass that passes them out of order fails
     * to compile rather than wiring a view to the wrong field.
     */
    protected CreateFolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageView createFolderIcon, RelativeLayout backLayout, RecyclerView directoriesList, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.createFolderIcon = createFolderIcon;
        this.backLayout = backLayout;
        this.directoriesList = directoriesList;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
