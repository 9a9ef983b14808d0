/*
 * Holds a progress bar and two text views as public final fields, set once through the protected
 * constructor by a subclass that supplies them from its own view lookup.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torlevo.widget.BGAProgressBar;

/**
 * Views of dialog_title_process (ids pg_bar, tv_status, tv_title_tip), in the order
 * ProgressStatusBinding passes them.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
    @NonNull
    public final BGAProgressBar pgBar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTitleTip;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * by it.
     */
    protected ProgressDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BGAProgressBar pgBar, TextView tvStatus, TextView tvTitleTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pgBar = pgBar;
        this.tvStatus = tvStatus;
        this.tvTitleTip = tvTitleTip;
    }
}
