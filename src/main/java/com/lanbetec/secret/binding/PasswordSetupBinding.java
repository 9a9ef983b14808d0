/*
 * Holds typed references to the views of a password setup screen, such as a logo, an app-name
 * label, an input-status row and a content list. A subclass supplies each view through the
 * protected constructor, which passes the binding component, root and field count to
 * ViewDataBinding and then fixes the views in final fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PasswordSetupBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout newPasswordLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout inputStatusContainer;
    @NonNull
    public final RelativeLayout topMiddleContainer;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView enterPasswordTipText;
    @NonNull
    public final View dividerLine;
    /**
     * dividerLine is typed as a plain View, so any view can fill that slot. newPasswordLayout is a
     * ConstraintLayout nested inside the screen; the root itself is not among these parameters.
     */
    protected PasswordSetupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout newPasswordLayout, ImageView logoImage, LinearLayout inputStatusContainer, RelativeLayout topMiddleContainer, RecyclerView contentList, TextView appNameText, TextView enterPasswordTipText, View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newPasswordLayout = newPasswordLayout;
        this.logoImage = logoImage;
        this.inputStatusContainer = inputStatusContainer;
        this.topMiddleContainer = topMiddleContainer;
        this.contentList = contentList;
        this.appNameText = appNameText;
        this.enterPasswordTipText = enterPasswordTipText;
        this.dividerLine = dividerLine;
    }
}
