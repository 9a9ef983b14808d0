/*
 * Binds the password lock layout by having mapBindings fill an eight-slot array from the id map,
 * then casting each slot into the parent constructor's typed parameters. No variables or observed
 * fields exist, so a dirty flag is the only state. invalidateAll sets it and requests a rebind,
 * executeBindings consumes it, and hasPendingBindings reports it.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class PasswordLockBindingImpl extends PasswordLockBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7 and slot 0 is the root, which is why mapBindings is asked
        // for 8 slots. Adding a view means growing both this map and that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.flSkip, 2);
        sViewsWithIds.put(R.id.txtViewSkip, 3);
        sViewsWithIds.put(R.id.locker, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Initialised to -1 so the binding reads as pending until the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    public PasswordLockBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PasswordLockBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tipsText takes slot 6
        // (tvTips), titleText takes slot 7 (tvTitle) and skipText takes slot 3 (txtViewSkip). All
        // three are TextViews, so a wrong slot here would not fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.torlevo.widget.keyboard.WidgetPasswordIndicator) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.torlevo.widget.keyboard.WidgetKeyboardInLocker) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root's own view sits in slot 0 and is kept in a private field, separate from the
        // parent's public fields.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flag is copied and zeroed under the lock, so after this call hasPendingBindings
        // returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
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
