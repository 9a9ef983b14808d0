/*
 * Builds the password binding from an inflated layout with a ConstraintLayout root. Three view ids
 * are given slots 1 to 3. mapBindings fills a four-slot array with the root at 0. The private
 * constructor casts the slots and passes them to the parent, then clears the root's lookup tag,
 * tags the root with this binding and marks it dirty. No variables or observables are bound.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.keyboard.WidgetKeyboard;
import com.torlevo.widget.keyboard.WidgetPasswordIndicator;

public class PasswordLayoutBindingImpl extends PasswordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtViewTips, 1);
        sViewsWithIds.put(R.id.widgetPasswordIndicator, 2);
        sViewsWithIds.put(R.id.widgetKeyboard, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;

    private long mDirtyFlags = -1L;
    public PasswordLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the tips text at 1, the indicator at 2 and the keyboard at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PasswordLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: slot 3, the
        // keyboard, goes before slot 2, the indicator.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (WidgetKeyboard) bindings[3]
            , (WidgetPasswordIndicator) bindings[2]
            );
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag is what makes hasPendingBindings return true until
                // executeBindings clears it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here ends the pending state; there are no view updates to apply afterwards.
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
