/*
 * Concrete binding for a password setup screen whose root is a ConstraintLayout. The public
 * constructor maps the inflated tree into eleven slots. The private one casts ten of them into the
 * base class's fields and keeps the root itself, then tags the root and requests a first rebind.
 * No variables or observed fields are declared, so setVariable and onFieldChange return false and
 * a rebind only clears the dirty flags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.PasswordInputView;

public class PasswordSetupBindingImpl2 extends AbstractLockScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten view ids get slots 1 to 10, and the private constructor reads each view back by the
        // same number, so the two lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clConfirmPassword, 1);
        sViewsWithIds.put(R.id.passwordInputView, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvContinue, 4);
        sViewsWithIds.put(R.id.clNewPassword, 5);
        sViewsWithIds.put(R.id.tvTipEnterPwd, 6);
        sViewsWithIds.put(R.id.ll_input_status, 7);
        sViewsWithIds.put(R.id.ivOperationDelete, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
    }
    /**
     * Every bit starts set, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // ==================================== Constructors =====================================================================
    public PasswordSetupBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PasswordSetupBindingImpl2(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order is the base constructor's, not slot order: the two ConstraintLayouts from
        // slots 1 and 5 come first and the plain view from slot 9 comes last.
        super(bindingComponent, root, 0 // variables
        ,(ConstraintLayout) bindings[1],(ConstraintLayout) bindings[5], (ImageView) bindings[8], (LinearLayout) bindings[7], (PasswordInputView) bindings[2], (RecyclerView) bindings[10],
            (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[9]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag mapBindings used, then setRootTag(root) links the root view to
        // this binding.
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
            // After this, hasPendingBindings() is false until invalidateAll() sets a bit again.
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
