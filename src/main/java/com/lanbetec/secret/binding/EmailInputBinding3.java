/*
 * Holds the three views of the password input widget that its subclass looks up, storing them once
 * as public final fields so callers can read them without another lookup.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Views of layout_widget_password_input that the callers read, as final fields set once by the
 * constructor of EmailInputBindingImpl.
 */
public abstract class EmailInputBinding3 extends ViewDataBinding {
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final View lineView;
    @NonNull
    public final CheckBox showCheckBox;

    protected EmailInputBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText emailEdit, View lineView, CheckBox showCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdit = emailEdit;
        this.lineView = lineView;
        this.showCheckBox = showCheckBox;
    }
}
