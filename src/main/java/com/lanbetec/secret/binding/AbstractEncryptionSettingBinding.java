package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Views of layout_encryption_settings_tips that the callers read, as final fields set once by the
 * constructor of EncryptionSettingBinding.
 */
public abstract class AbstractEncryptionSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView goToSetButton;

    protected AbstractEncryptionSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView goToSetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goToSetButton = goToSetButton;
    }
}
