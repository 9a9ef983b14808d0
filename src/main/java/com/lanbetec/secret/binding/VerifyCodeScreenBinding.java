/*
 * Binds a RelativeLayout verification-code screen to VerifyCodeBaseBinding. The public constructor
 * has mapBindings fill an eight-slot array, with the root in slot 0 and the seven views listed in
 * the static table in slots 1 to 7. The private constructor casts each slot and passes it in the
 * base class's parameter order, which runs almost in reverse of slot order. Since no variables are
 * bound, the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.login.widget.CodeInputWidget;
import com.torlevo.ui.login.widget.EmailDisplayWidget;

public class VerifyCodeScreenBinding extends VerifyCodeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indexes drive the casts below. For example, btnNext maps to 7, so bindings[7] is
        // cast to Button and becomes the first view argument.
        sViewsWithIds.put(R.id.flClose, 1);
        sViewsWithIds.put(R.id.imgViewClose, 2);
        sViewsWithIds.put(R.id.txtViewTitle, 3);
        sViewsWithIds.put(R.id.flContent, 4);
        sViewsWithIds.put(R.id.emailDisplayWidget, 5);
        sViewsWithIds.put(R.id.codeInputWidget, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    public VerifyCodeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus seven ids, so the largest index is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VerifyCodeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 7, 6, 5, 1, 4, 2 and 3, matching the base parameters from btnNext
        // to txtViewTitle.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (CodeInputWidget) bindings[6]
            , (EmailDisplayWidget) bindings[5]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears any tag the layout gave the root view after it has been located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the screen starts with one pending pass.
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
    protected void executeBindings() {
        // the layout has no bound variables, so only the dirty flags are cleared
        long dirtyFlags;
        // Reads and zeroes the flag in one locked step, so it cannot interleave with
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
