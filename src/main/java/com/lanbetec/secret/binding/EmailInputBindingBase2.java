package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

/**
 * Views of layout_widget_email_input that the callers read, as final fields set once by the
 * constructor of EmailInputBinding2.
 */
public abstract class EmailInputBindingBase2 extends ViewDataBinding {
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final View lineView;

    protected EmailInputBindingBase2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText emailInput, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.lineView = lineView;
    }
}
