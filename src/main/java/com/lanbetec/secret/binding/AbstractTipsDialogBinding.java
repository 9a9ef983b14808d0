/*
 * Holds the password tips dialog's confirm button, close image and tips text. The constructor
 * passes the binding component, root and field count to ViewDataBinding and stores each view.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of widget_alert_photokeeper_password that the callers read, as final fields set once by
 * the constructor of TipsDialogBinding.
 */
public abstract class AbstractTipsDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView txtViewTips;

    /**
     * Each argument has its own type here, so a reordered call fails to compile rather than
     * binding the wrong view.
     */
    protected AbstractTipsDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView ivClose, TextView txtViewTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.txtViewTips = txtViewTips;
    }
}
