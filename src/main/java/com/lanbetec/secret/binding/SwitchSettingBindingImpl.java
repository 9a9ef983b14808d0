/*
 * Concrete binding for a settings row whose root is a LinearLayout. Construction maps the inflated
 * tree into six slots, casts five of them into the base fields, keeps the root, tags it and
 * requests a first rebind. Nothing is bound, so a rebind only zeroes the dirty flags, and
 * setVariable and onFieldChange return false for any input.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SwitchSettingBindingImpl extends SwitchSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5, and the private constructor reads each view back by these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_space, 1);
        sViewsWithIds.put(R.id.iv_settings, 2);
        sViewsWithIds.put(R.id.tv_settings, 3);
        sViewsWithIds.put(R.id.iv_go, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() stays true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // ==================================== Constructors =====================================================================
    public SwitchSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 slots: the root at 0 plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwitchSettingBindingImpl(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts follow the base constructor's order: slot 4 becomes toggleSwitch, 2 goIcon, 3
        // settingTitle, 5 lineView and 1 spaceView.
        super(bindingComponent, root, 0 // variables
        , (Switch) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[5], (View) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // data binding update all
        invalidateAll();
    }

    /**
     * Flags all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock makes the 64-bit write atomic and visible to other threads; requestRebind()
            // follows once it is released.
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
    protected void executeBindings() {
        // Nothing is bound, so only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Afterwards hasPendingBindings() is false until invalidateAll() sets a bit again.
            mDirtyFlags = 0;
        }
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
