/*
 * Abstract binding for a settings row that exposes five views as final public fields: a Switch, a
 * go icon, a title text, a line view and a space view. A subclass finds them in the inflated tree
 * and passes them to the constructor once; the class keeps no other state.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public abstract class SwitchSettingBinding extends ViewDataBinding {

    // ==================================== Constructors =====================================================================
    protected SwitchSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                   int localFieldCount,Switch toggleSwitch, ImageView goIcon, TextView settingTitle, View lineView, View spaceView) {
        super(bindingComponent, root, localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.goIcon = goIcon;
        this.settingTitle = settingTitle;
        this.lineView = lineView;
        this.spaceView = spaceView;
    }

    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final ImageView goIcon;
    @NonNull
    public final TextView settingTitle;
    @NonNull
    public final View spaceView;
    @NonNull
    public final View lineView;
}
