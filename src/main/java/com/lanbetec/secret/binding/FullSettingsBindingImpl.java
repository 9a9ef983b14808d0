/*
 * Binds the full settings screen: a static id map gives each of twenty-four view ids a slot from 1
 * to 24, mapBindings fills a twenty-five-slot array with slot 0 as the ScrollView root, and the
 * private constructor casts each slot into the matching FullSettingsBinding parameter. It then
 * clears the root's tag, attaches itself to the root and marks itself dirty. The layout has no
 * variables or observed fields, so rebinding only resets the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class FullSettingsBindingImpl extends FullSettingsBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stvHideIcon, 1);
        sViewsWithIds.put(R.id.stvShareTo, 2);
        sViewsWithIds.put(R.id.stvRecyclerBin, 3);
        sViewsWithIds.put(R.id.stvShakeClose, 4);
        sViewsWithIds.put(R.id.stvChangePassword, 5);
        sViewsWithIds.put(R.id.stvSecurityEmail, 6);
        sViewsWithIds.put(R.id.stvEncryptionSetting, 7);
        sViewsWithIds.put(R.id.stvPushSetting, 8);
        sViewsWithIds.put(R.id.stvUnlockWithFingerprint, 9);
        sViewsWithIds.put(R.id.stvRandomPasswordKeyboard, 10);
        sViewsWithIds.put(R.id.stvScreenLockAction, 11);
        sViewsWithIds.put(R.id.stvFolderLock, 12);
        sViewsWithIds.put(R.id.stvUnHideAll, 13);
        sViewsWithIds.put(R.id.stvExportAll, 14);
        sViewsWithIds.put(R.id.stvVideoPlayerSettings, 15);
        sViewsWithIds.put(R.id.stvDefaultOpenApps, 16);
        sViewsWithIds.put(R.id.stvChangeLanguage, 17);
        sViewsWithIds.put(R.id.stvFileAntiLossNote, 18);
        sViewsWithIds.put(R.id.stvFindLossFiles, 19);
        sViewsWithIds.put(R.id.stvBackupAndRestore, 20);
        sViewsWithIds.put(R.id.stvFaqAndFeedback, 21);
        sViewsWithIds.put(R.id.stvAboutUs, 22);
        sViewsWithIds.put(R.id.stvFeedback, 23);
        sViewsWithIds.put(R.id.flAdContainer, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public FullSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: slot 0 for the root plus one for each of the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FullSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot whose id matches the parameter: the second argument,
        // aboutUsItem, takes slot 22, which the map assigns to stvAboutUs, and the first,
        // adContainer, takes slot 24 from flAdContainer. A view of a different class at a slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (com.torlevo.widget.SettingItemView) bindings[22]
            , (com.torlevo.widget.SettingItemView) bindings[20]
            , (com.torlevo.widget.SettingItemView) bindings[17]
            , (com.torlevo.widget.SettingItemView) bindings[5]
            , (com.torlevo.widget.SettingItemView) bindings[16]
            , (com.torlevo.widget.SettingItemView) bindings[7]
            , (com.torlevo.widget.SettingItemView) bindings[14]
            , (com.torlevo.widget.SettingItemView) bindings[21]
            , (com.torlevo.widget.SettingItemView) bindings[23]
            , (com.torlevo.widget.SettingItemView) bindings[18]
            , (com.torlevo.widget.SettingItemView) bindings[19]
            , (com.torlevo.widget.SettingItemView) bindings[12]
            , (com.torlevo.widget.SettingItemView) bindings[1]
            , (com.torlevo.widget.SettingItemView) bindings[8]
            , (com.torlevo.widget.SettingItemView) bindings[10]
            , (com.torlevo.widget.SettingItemView) bindings[3]
            , (com.torlevo.widget.SettingItemView) bindings[11]
            , (com.torlevo.widget.SettingItemView) bindings[6]
            , (com.torlevo.widget.SettingItemView) bindings[4]
            , (com.torlevo.widget.SettingItemView) bindings[2]
            , (com.torlevo.widget.SettingItemView) bindings[13]
            , (com.torlevo.widget.SettingItemView) bindings[9]
            , (com.torlevo.widget.SettingItemView) bindings[15]
            );
        // The root ScrollView sits in slot 0 and is kept only privately.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Setting the dirty flag and requesting a rebind from the constructor leaves
        // hasPendingBindings true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flags under the lock, because no view in this layout has a bound expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
