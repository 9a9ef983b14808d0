/*
 * Holds two text views and an image view as public final fields, which DirectoryItemBinding4 fills
 * once from slots 1 to 3 of its bindings array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of widget_tima_directory_indicator that the callers read, as final fields set once by the
 * constructor of DirectoryItemBinding4.
 */
public abstract class DirectoryItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView directoryNameText;
    @NonNull
    public final ImageView openIcon;
    @NonNull
    public final TextView tipsText;

    /**
     * directoryNameText and tipsText are both TextView, so reversing them compiles but swaps the
     * two fields.
     */
    protected DirectoryItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView directoryNameText, ImageView openIcon, TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directoryNameText = directoryNameText;
        this.openIcon = openIcon;
        this.tipsText = tipsText;
    }
}
