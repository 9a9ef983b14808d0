/*
 * Declares five views for activity_cover_selector as public final fields: a list, a toggle switch,
 * two text views and a container layout. A subclass must pass all five, already cast, to the
 * constructor, which stores each of them once.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Views of activity_cover_selector, in the order SwitchItemBinding passes them. The callers read
 * rlContent as recyclerView, switchStatus as switchToggle, tvTitle as txtViewTitle and viewCover as
 * rlContainer.
 */
public abstract class SettingsBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Switch switchToggle;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView txtViewTitle;
    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged, which reserves that many
     * observed-field slots.
     */
    protected SettingsBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Switch switchToggle, TextView tvSave, TextView txtViewTitle, RelativeLayout rlContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.switchToggle = switchToggle;
        this.tvSave = tvSave;
        this.txtViewTitle = txtViewTitle;
        this.rlContainer = rlContainer;
    }
}
