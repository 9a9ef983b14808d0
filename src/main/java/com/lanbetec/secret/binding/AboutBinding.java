/*
 * Turns an inflated layout into typed view references. The public constructor has the data binding
 * library gather views into an 11-slot array, using the id-to-slot table filled in the static
 * block. The private constructor then casts each slot into the matching AboutBindingBase field.
 * With no variables or observed fields, the remaining overrides only set, test and clear one dirty
 * bit.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.SettingItemView;

public class AboutBinding extends AboutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L, all bits set, which already counts as pending; the constructor's
     * invalidateAll narrows it to 1L, the only bit used.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: slot 0 holds the root, and slots 1 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AboutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes must match the static table: R.id.ivAppIcon maps to 4, so bindings[4] is
        // the ImageView stored as appIconView, and slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (SettingItemView) bindings[7], (SettingItemView) bindings[8], (SettingItemView) bindings[10], (SettingItemView) bindings[9], (TextView) bindings[5], (TextView) bindings[6]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopContent, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.ivAppIcon, 4);
        sViewsWithIds.put(R.id.tvAppName, 5);
        sViewsWithIds.put(R.id.tvVersion, 6);
        sViewsWithIds.put(R.id.sivCheckVersion, 7);
        sViewsWithIds.put(R.id.sivFeedBack, 8);
        sViewsWithIds.put(R.id.sivPrivacy, 9);
        sViewsWithIds.put(R.id.sivGuide, 10);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
