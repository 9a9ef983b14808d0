/*
 * Exposes ten views as public final fields so callers can read them directly: a close icon, two
 * parallel groups of checkbox, container, tips view and label, and a final text view.
 * PathSettingsBindingImpl supplies them, in constructor-parameter order, from its mapped bindings
 * array.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of layout_widget_new_unhideattention that the callers read, as final fields set once by
 * the constructor of PathSettingsBindingImpl.
 */
public abstract class PathSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final CheckBox defaultPathCheckBox;
    @NonNull
    public final RelativeLayout defaultPathLayout;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View defaultPathTipsView;
    @NonNull
    public final TextView defaultPathView;
    @NonNull
    public final CheckBox originPathCheckBox;
    @NonNull
    public final RelativeLayout originPathLayout;
    @NonNull
    public final View originPathTipsView;
    @NonNull
    public final TextView originPathView;
    @NonNull
    public final TextView unhideButton;

    /**
     * Parameters arrive in the order of bindings slots 1 to 10 in PathSettingsBindingImpl;
     * swapping two of the same type, such as the two checkboxes, would compile yet point the
     * fields at the wrong views.
     */
    protected PathSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, CheckBox defaultPathCheckBox, RelativeLayout defaultPathLayout, View defaultPathTipsView, TextView defaultPathView, CheckBox originPathCheckBox, RelativeLayout originPathLayout, View originPathTipsView, TextView originPathView, TextView unhideButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.defaultPathCheckBox = defaultPathCheckBox;
        this.defaultPathLayout = defaultPathLayout;
        this.defaultPathTipsView = defaultPathTipsView;
        this.defaultPathView = defaultPathView;
        this.originPathCheckBox = originPathCheckBox;
        this.originPathLayout = originPathLayout;
        this.originPathTipsView = originPathTipsView;
        this.originPathView = originPathView;
        this.unhideButton = unhideButton;
    }
}
