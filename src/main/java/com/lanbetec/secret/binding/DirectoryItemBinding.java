/*
 * Holds two text views and two image views as public final fields, each set once by the
 * constructor and never reassigned.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of item_directory that the callers read, as final fields set once by the constructor of
 * DirectoryItemBindingImpl.
 */
public abstract class DirectoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView directoryNameText;
    @NonNull
    public final TextView fileCountText;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView profileImage;

    /**
     * directoryNameText and fileCountText share TextView, and menuImage and profileImage share
     * ImageView, so a swap within either pair compiles without error; the argument order must be
     * kept exactly.
     */
    protected DirectoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView directoryNameText, TextView fileCountText, ImageView menuImage, ImageView profileImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directoryNameText = directoryNameText;
        this.fileCountText = fileCountText;
        this.menuImage = menuImage;
        this.profileImage = profileImage;
    }
}
