/*
 * Abstract binding for the main settings screen, exposing its root and top ConstraintLayouts,
 * three ImageViews, three SettingItemView rows and two TextViews as public final fields. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then
 * stores each view under the field of the same name.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SettingsMainBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView appIconView;
    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.widget.ImageView backButton;
    /**
     * rootLayout is the layout's root itself: SettingsMainBindingImpl passes slot 0 here and keeps
     * no separate root field.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout topContent;
    @NonNull
    public final com.torlevo.widget.SettingItemView allowTrackItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView privacyControlItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView termOfServiceItem;
    @NonNull
    public final android.widget.TextView versionText;

    /**
     * Parameters are grouped by view type rather than by field order, and the subclass passes
     * slots positionally in this order.
     */
    protected SettingsMainBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout, android.support.constraint.ConstraintLayout topContent, android.widget.ImageView appIconView, android.widget.ImageView backButton, android.widget.ImageView shareButton, com.torlevo.widget.SettingItemView allowTrackItem, com.torlevo.widget.SettingItemView privacyControlItem, com.torlevo.widget.SettingItemView termOfServiceItem, android.widget.TextView appNameText, android.widget.TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topContent = topContent;
        this.appIconView = appIconView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.allowTrackItem = allowTrackItem;
        this.privacyControlItem = privacyControlItem;
        this.termOfServiceItem = termOfServiceItem;
        this.appNameText = appNameText;
        this.versionText = versionText;
    }
}
