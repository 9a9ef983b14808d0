/*
 * Exposes seventeen settings views as public finals. They are one FrameLayout, four LinearLayouts,
 * the ScrollView, eight SettingItemView rows, and the LoginWidget, UserWidget and VipWidget. The
 * protected constructor stores each once from values SettingsBinding casts out of its bindings
 * array. ViewDataBinding receives bindingComponent, root and localFieldCount before any field is
 * set.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SettingsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.LinearLayout cloudSyncLayout;
    @NonNull
    public final android.widget.LinearLayout fakeSettingLayout;
    @NonNull
    public final android.widget.LinearLayout settingContentLayout;
    @NonNull
    public final android.widget.LinearLayout settingTopLayout;
    @NonNull
    public final com.torlevo.ui.index.widget.LoginWidget loginWidget;
    /**
     * scrollView is filled from slot 0, the view SettingsBinding treats as the layout root and
     * whose tag it clears.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.torlevo.widget.SettingItemView aboutUsItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView breakAlertItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView changeFakePasswordItem;
    /**
     * cloudSyncItem (slot 6, stvCloudSync) is a separate view from cloudSyncLayout (slot 5,
     * llCloudSync).
     */
    @NonNull
    public final com.torlevo.widget.SettingItemView cloudSyncItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView fakePasswordItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView iconDisguiseItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView settingsItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView themeItem;
    @NonNull
    public final com.torlevo.ui.index.widget.UserWidget userWidget;
    @NonNull
    public final com.torlevo.ui.me.widget.VipWidget vipWidget;

    /**
     * Parameters mirror the field order, which groups by type rather than by slot. Eight
     * consecutive SettingItemView parameters mean a swapped pair would compile yet bind the wrong
     * rows.
     */
    protected SettingsBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.LinearLayout cloudSyncLayout
        , android.widget.LinearLayout fakeSettingLayout
        , android.widget.LinearLayout settingContentLayout
        , android.widget.LinearLayout settingTopLayout
        , com.torlevo.ui.index.widget.LoginWidget loginWidget
        , android.widget.ScrollView scrollView
        , com.torlevo.widget.SettingItemView aboutUsItem
        , com.torlevo.widget.SettingItemView breakAlertItem
        , com.torlevo.widget.SettingItemView changeFakePasswordItem
        , com.torlevo.widget.SettingItemView cloudSyncItem
        , com.torlevo.widget.SettingItemView fakePasswordItem
        , com.torlevo.widget.SettingItemView iconDisguiseItem
        , com.torlevo.widget.SettingItemView settingsItem
        , com.torlevo.widget.SettingItemView themeItem
        , com.torlevo.ui.index.widget.UserWidget userWidget
        , com.torlevo.ui.me.widget.VipWidget vipWidget
        ) {
        // ViewDataBinding is set up with the root before the views are stored; localFieldCount is
        // 0 from SettingsBinding.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.cloudSyncLayout = cloudSyncLayout;
        this.fakeSettingLayout = fakeSettingLayout;
        this.settingContentLayout = settingContentLayout;
        this.settingTopLayout = settingTopLayout;
        this.loginWidget = loginWidget;
        // Storing scrollView here is what lets SettingsBinding clear its tag right after super
        // returns.
        this.scrollView = scrollView;
        this.aboutUsItem = aboutUsItem;
        this.breakAlertItem = breakAlertItem;
        this.changeFakePasswordItem = changeFakePasswordItem;
        this.cloudSyncItem = cloudSyncItem;
        this.fakePasswordItem = fakePasswordItem;
        this.iconDisguiseItem = iconDisguiseItem;
        this.settingsItem = settingsItem;
        this.themeItem = themeItem;
        this.userWidget = userWidget;
        this.vipWidget = vipWidget;
    }

}
