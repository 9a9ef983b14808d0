package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

/**
 * Views of layout_widget_code_input that the callers read, as final fields set once by the
 * constructor of CodeInputBinding.
 */
public abstract class CodeInputBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final View lineView;

    protected CodeInputBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText codeInput, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.lineView = lineView;
    }
}
