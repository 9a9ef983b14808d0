/*
 * Gathers the views of a settings layout into typed fields. mapBindings fills a 20-slot array
 * using the id-to-slot table from the static block, and the private constructor casts nineteen
 * slots into AppLaunchSettingsBindingBase's fields while keeping slot 0, the root, privately.
 * Because setVariable and onFieldChange accept nothing, rebinding never writes to a view; the
 * dirty bit only tracks whether a rebind is still owed.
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

public class AppLaunchSettingsBinding extends AppLaunchSettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AppLaunchSettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private AppLaunchSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the static table: R.id.ivLaunchBrowser maps to 12, so bindings[12]
        // is the first argument, launchBrowserIcon; slot 19, R.id.viewGapLine, is cast only to
        // View.
        super(bindingComponent, root, 0, (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[7], (ImageView) bindings[8], (SettingItemView) bindings[1], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[15], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[6], (View) bindings[19]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once the view has been collected; setRootTag then records this
        // binding on the root so it can be retrieved from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag writes and the read-and-clear in executeBindings share this object's lock, so a
            // new invalidation cannot be lost between the read and the clear.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock; requestRebind asks the library to run executeBindings later
        // rather than binding right away.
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
        sViewsWithIds.put(R.id.sivSwitchHideIcon, 1);
        sViewsWithIds.put(R.id.tvLaunchDialer, 2);
        sViewsWithIds.put(R.id.ivLaunchDialer, 3);
        sViewsWithIds.put(R.id.ivLaunchDialerStatus, 4);
        sViewsWithIds.put(R.id.tvOptLaunchDialer, 5);
        sViewsWithIds.put(R.id.tvSmartAppLock, 6);
        sViewsWithIds.put(R.id.ivSmartAppLock, 7);
        sViewsWithIds.put(R.id.ivSmartAppLockStatus, 8);
        sViewsWithIds.put(R.id.tvOptSmartAppLock, 9);
        sViewsWithIds.put(R.id.tvLaunchBrowser, 10);
        sViewsWithIds.put(R.id.tvLaunchBrowserDesc, 11);
        sViewsWithIds.put(R.id.ivLaunchBrowser, 12);
        sViewsWithIds.put(R.id.ivLaunchBrowserStatus, 13);
        sViewsWithIds.put(R.id.tvOptLaunchBrowser, 14);
        sViewsWithIds.put(R.id.tvLaunchSpaceButton, 15);
        sViewsWithIds.put(R.id.ivLaunchSpaceButton, 16);
        sViewsWithIds.put(R.id.ivLaunchSpaceButtonStatus, 17);
        sViewsWithIds.put(R.id.tvOptLaunchSpaceButton, 18);
        sViewsWithIds.put(R.id.viewGapLine, 19);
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
