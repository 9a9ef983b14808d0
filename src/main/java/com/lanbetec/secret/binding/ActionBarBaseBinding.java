/*
 * Holds the five icons of the photo preview bottom bar (info, move, play, trash, unlock) that
 * callers use. The constructor passes the binding component, root and field count to
 * ViewDataBinding and keeps each icon.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of widget_photo_preview_bottom that the callers read, as final fields set once by the
 * constructor of ActionBarBinding.
 */
public abstract class ActionBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView moveIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView trashIcon;
    @NonNull
    public final ImageView unlockIcon;

    /**
     * All five arguments are ImageViews, so only their order in the subclass's call maps each icon
     * to its field; a swap compiles and attaches the wrong action.
     */
    protected ActionBarBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView infoIcon, ImageView moveIcon, ImageView playIcon, ImageView trashIcon, ImageView unlockIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoIcon = infoIcon;
        this.moveIcon = moveIcon;
        this.playIcon = playIcon;
        this.trashIcon = trashIcon;
        this.unlockIcon = unlockIcon;
    }
}
