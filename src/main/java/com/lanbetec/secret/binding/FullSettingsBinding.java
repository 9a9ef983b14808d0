/*
 * Abstract binding for the full settings screen, exposing a FrameLayout ad container and
 * twenty-three SettingItemView rows as public final fields. The only constructor receives every
 * view positionally, forwards the component, root and observed-field count to ViewDataBinding, and
 * stores each view into the field of the same name. FullSettingsBindingImpl finds the views and
 * must pass them in this exact parameter order.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FullSettingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout adContainer;
    /**
     * Each SettingItemView field below holds one row of the settings list; they are final, so a
     * binding keeps the same row views for its whole life.
     */
    @NonNull
    public final com.torlevo.widget.SettingItemView aboutUsItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView backupAndRestoreItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView changeLanguageItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView changePasswordItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView defaultOpenAppsItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView encryptionSettingItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView exportAllItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView faqAndFeedbackItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView feedbackItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView fileAntiLossNoteItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView findLossFilesItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView folderLockItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView hideIconItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView pushSettingItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView randomPasswordKeyboardItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView recyclerBinItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView screenLockActionItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView securityEmailItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView shakeCloseItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView shareToItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView unHideAllItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView unlockWithFingerprintItem;
    @NonNull
    public final com.torlevo.widget.SettingItemView videoPlayerSettingsItem;

    /**
     * After the ad container, parameters come in alphabetical order of field name, which is not
     * the order of the views' slots in the binding array; the subclass maps each slot to its
     * parameter, so inserting or reordering a parameter means updating that call too.
     */
    protected FullSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout adContainer, com.torlevo.widget.SettingItemView aboutUsItem, com.torlevo.widget.SettingItemView backupAndRestoreItem, com.torlevo.widget.SettingItemView changeLanguageItem, com.torlevo.widget.SettingItemView changePasswordItem, com.torlevo.widget.SettingItemView defaultOpenAppsItem, com.torlevo.widget.SettingItemView encryptionSettingItem, com.torlevo.widget.SettingItemView exportAllItem, com.torlevo.widget.SettingItemView faqAndFeedbackItem, com.torlevo.widget.SettingItemView feedbackItem, com.torlevo.widget.SettingItemView fileAntiLossNoteItem, com.torlevo.widget.SettingItemView findLossFilesItem, com.torlevo.widget.SettingItemView folderLockItem, com.torlevo.widget.SettingItemView hideIconItem, com.torlevo.widget.SettingItemView pushSettingItem, com.torlevo.widget.SettingItemView randomPasswordKeyboardItem, com.torlevo.widget.SettingItemView recyclerBinItem, com.torlevo.widget.SettingItemView screenLockActionItem, com.torlevo.widget.SettingItemView securityEmailItem, com.torlevo.widget.SettingItemView shakeCloseItem, com.torlevo.widget.SettingItemView shareToItem, com.torlevo.widget.SettingItemView unHideAllItem, com.torlevo.widget.SettingItemView unlockWithFingerprintItem, com.torlevo.widget.SettingItemView videoPlayerSettingsItem) {
        // Only the component, root and observed-field count go to ViewDataBinding; the views are
        // kept solely in this class's fields.
        super(bindingComponent, root, localFieldCount);
        // The ad container is the only non-row view stored here.
        this.adContainer = adContainer;
        this.aboutUsItem = aboutUsItem;
        this.backupAndRestoreItem = backupAndRestoreItem;
        this.changeLanguageItem = changeLanguageItem;
        this.changePasswordItem = changePasswordItem;
        this.defaultOpenAppsItem = defaultOpenAppsItem;
        this.encryptionSettingItem = encryptionSettingItem;
        this.exportAllItem = exportAllItem;
        this.faqAndFeedbackItem = faqAndFeedbackItem;
        this.feedbackItem = feedbackItem;
        this.fileAntiLossNoteItem = fileAntiLossNoteItem;
        this.findLossFilesItem = findLossFilesItem;
        this.folderLockItem = folderLockItem;
        this.hideIconItem = hideIconItem;
        this.pushSettingItem = pushSettingItem;
        this.randomPasswordKeyboardItem = randomPasswordKeyboardItem;
        this.screenLockActionItem = screenLockActionItem;
        this.securityEmailItem = securityEmailItem;
        this.shakeCloseItem = shakeCloseItem;
        this.unHideAllItem = unHideAllItem;
        this.unlockWithFingerprintItem = unlockWithFingerprintItem;
        this.videoPlayerSettingsItem = videoPlayerSettingsItem;
        // The recycler bin and share rows are assigned after the other rows, but each assignment
        // targets a distinct final field, so the order has no effect.
        this.recyclerBinItem = recyclerBinItem;
        this.shareToItem = shareToItem;
    }
}
