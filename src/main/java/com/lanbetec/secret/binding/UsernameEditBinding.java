/*
 * Exposes three views of a name-editing screen, among them an EditText, as public final fields
 * that a subclass constructor fills once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_user_setname that the callers read, as final fields set once by the
 * constructor of UsernameEditBindingImpl.
 */
public abstract class UsernameEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText nameInput;

    protected UsernameEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout backLayout, TextView confirmButton, EditText nameInput) {
        // _localFieldCount tells the library how many observable objects the binding may watch.
        // Views are stored as passed, so one missing from the layout is held as null despite
        // @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
    }
}
