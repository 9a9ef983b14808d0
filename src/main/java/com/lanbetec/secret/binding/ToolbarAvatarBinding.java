/*
 * Exposes three views of an avatar screen as public final fields, which a subclass constructor
 * fills once after looking the views up.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of activity_user_setavator that the callers read, as final fields set once by the
 * constructor of ToolbarAvatarBindingImpl.
 */
public abstract class ToolbarAvatarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final RelativeLayout moreLayout;

    protected ToolbarAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, RelativeLayout backLayout, RelativeLayout moreLayout) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed, so a view missing from the layout arrives here as null
        // despite @NonNull.
        this.avatarView = avatarView;
        this.backLayout = backLayout;
        this.moreLayout = moreLayout;
    }
}
