/*
 * Holds typed references to nine views of a menu: three ConstraintLayout rows, each paired with an
 * icon and a text. A subclass locates the views and passes them to this constructor, which sets up
 * ViewDataBinding first and then stores each in a final field. Callers read these fields directly;
 * the menu's own root is not among them.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SortMenuBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout helpLayout;

    @NonNull
    public final ConstraintLayout recycleBinLayout;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ImageView optIcon;

    @NonNull
    public final ImageView recycleBinIcon;

    @NonNull
    public final TextView optText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView recycleBinText;

    protected SortMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout helpLayout
            , ConstraintLayout recycleBinLayout
            , ConstraintLayout sortLayout
            , ImageView helpIcon
            , ImageView optIcon
            , ImageView recycleBinIcon
            , TextView optText
            , TextView helpText
            , TextView recycleBinText
    ) {
        // Runs before the field assignments; localFieldCount sizes the base class's observed-field
        // table, and the subclass passes zero.
        super(bindingComponent, root, localFieldCount);
        this.helpLayout = helpLayout;
        this.recycleBinLayout = recycleBinLayout;
        this.sortLayout = sortLayout;
        this.helpIcon = helpIcon;
        this.optIcon = optIcon;
        this.recycleBinIcon = recycleBinIcon;
        this.optText = optText;
        this.helpText = helpText;
        this.recycleBinText = recycleBinText;
    }

}
