/*
 * Holds the eleven views of one layout as public final fields, so callers use them directly
 * instead of searching by id. A subclass resolves each view and passes it to the constructor,
 * which stores it once. The localFieldCount it forwards to ViewDataBinding sets how many observed
 * fields the library tracks, and the subclass shown passes 0.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.widget.SettingItemView;

public abstract class AboutBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout topContent;
    @NonNull
    public final ImageView appIconView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final SettingItemView checkVersionItem;
    @NonNull
    public final SettingItemView feedbackItem;
    @NonNull
    public final SettingItemView guideItem;
    @NonNull
    public final SettingItemView privacyItem;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView versionText;

    /**
     * Parameter order is not slot order: guideItem precedes privacyItem here, while the subclass
     * table puts sivPrivacy in slot 9 and sivGuide in slot 10. Each argument is therefore matched
     * by its position in the call, not by its slot.
     */
    protected AboutBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout topContent, ImageView appIconView, ImageView backButton, ImageView shareButton, SettingItemView checkVersionItem, SettingItemView feedbackItem, SettingItemView guideItem, SettingItemView privacyItem, TextView appNameText, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topContent = topContent;
        this.appIconView = appIconView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.checkVersionItem = checkVersionItem;
        this.feedbackItem = feedbackItem;
        this.guideItem = guideItem;
        this.privacyItem = privacyItem;
        this.appNameText = appNameText;
        this.versionText = versionText;
    }
}
