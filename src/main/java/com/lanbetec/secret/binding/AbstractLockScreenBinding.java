/*
 * Abstract binding for a lock screen that exposes ten views as final public fields, among them a
 * PasswordInputView, a RecyclerView and three text views. A concrete subclass resolves the views
 * under the root and passes them to the constructor, which stores them unchanged and forwards the
 * component, root and observable-field count to ViewDataBinding.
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
import android.widget.TextView;

import com.torlevo.widget.PasswordInputView;

public abstract class AbstractLockScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final PasswordInputView passwordInput;
    /**
     * Held as a plain RecyclerView; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View divider;

    /**
     * Argument order follows field order; the two ConstraintLayouts and the three TextViews share
     * types, so only their positions tell them apart.
     */
    protected AbstractLockScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView iconImage, LinearLayout buttonBar, PasswordInputView passwordInput, RecyclerView recyclerList, TextView titleText, TextView hintText, TextView errorText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.buttonBar = buttonBar;
        this.passwordInput = passwordInput;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.divider = divider;
    }
}
