/*
 * Finds all twenty named views of activity_cloud_sync plus the tagged root in a single mapBindings
 * walk, casts each to its widget type and passes them to CloudSyncSettingsBaseBinding, keeping
 * only the root itself. There are no bound variables or observed fields, so the remaining methods
 * run an empty rebind cycle driven by one dirty flag: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

/**
 * Binds activity_cloud_sync: the root carries the tag "layout/activity_cloud_sync_0", every other
 * view is found by its id.
 */
public class CloudSyncSettingsBinding extends CloudSyncSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 20 in the order the superclass constructor takes its view
        // arguments; slot 0 is the root, so mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mUploadProgress, 1);
        sViewsWithIds.put(R.id.mBackButton, 2);
        sViewsWithIds.put(R.id.mIconImage1, 3);
        sViewsWithIds.put(R.id.mIconImage2, 4);
        sViewsWithIds.put(R.id.mIconImage3, 5);
        sViewsWithIds.put(R.id.mIconImage4, 6);
        sViewsWithIds.put(R.id.mIconImage5, 7);
        sViewsWithIds.put(R.id.mItemLayout1, 8);
        sViewsWithIds.put(R.id.mItemLayout2, 9);
        sViewsWithIds.put(R.id.mItemLayout3, 10);
        sViewsWithIds.put(R.id.mSettingItem1, 11);
        sViewsWithIds.put(R.id.mSettingItem2, 12);
        sViewsWithIds.put(R.id.mToolbar, 13);
        sViewsWithIds.put(R.id.mLabelText1, 14);
        sViewsWithIds.put(R.id.mLabelText2, 15);
        sViewsWithIds.put(R.id.mLabelText3, 16);
        sViewsWithIds.put(R.id.mLabelText4, 17);
        sViewsWithIds.put(R.id.mLabelText5, 18);
        // mDownloadProgress at 19 and mUploadProgress at 1 are cast to the same view type, so
        // swapping their indices still casts and builds but wires each field to the other view.
        sViewsWithIds.put(R.id.mDownloadProgress, 19);
        sViewsWithIds.put(R.id.mLoadingProgress, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CloudSyncSettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CloudSyncSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs once at construction; a layout view of a different class under one of
        // these ids throws ClassCastException here. The cast to the support Toolbar means the view
        // under mToolbar must be of that class.
        super(bindingComponent, root, 0
            , (com.torlevo.ui.cloudsync.widget.WidgetDownloadUploadProgressView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.torlevo.widget.SettingItemView) bindings[11]
            , (com.torlevo.widget.SettingItemView) bindings[12]
            , (android.support.v7.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.torlevo.ui.cloudsync.widget.WidgetDownloadUploadProgressView) bindings[19]
            , (com.torlevo.ui.cloudsync.widget.CustomProgressView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that mapBindings matched on; setRootTag then stores the binding on
        // the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id; there are no variables to hold.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll keeps a set from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound: no variables, no expressions
    }
}
