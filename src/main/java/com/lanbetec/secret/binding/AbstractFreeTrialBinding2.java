package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

/**
 * Views of layout_widget_trial_tips that the callers read, as final fields set once by the
 * constructor of FreeTrialBinding2.
 */
public abstract class AbstractFreeTrialBinding2 extends ViewDataBinding {
    @NonNull
    public final Button btnGetFreeTrial;

    protected AbstractFreeTrialBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnGetFreeTrial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetFreeTrial = btnGetFreeTrial;
    }
}
