/*
 * Binds a ConstraintLayout login screen to LoginBaseBinding. The public constructor has
 * mapBindings fill a nine-slot array, with the root in slot 0 and the views whose ids the static
 * table lists in slots 1 to 8. The private constructor casts each slot and passes it in the base
 * class's parameter order, which differs from slot order. No variables or observable fields are
 * bound, so the only state is the dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.torlevo.keepsafe.R;

public class LoginScreenBinding extends LoginBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indexes fix the casts below. For example, btnLoginEmail maps to 5, so bindings[5]
        // is cast to Button and becomes the first view argument. Changing an index without
        // changing the cast leads to a ClassCastException or a wrong field.
        sViewsWithIds.put(R.id.flCloseContainer, 1);
        sViewsWithIds.put(R.id.imgViewLogo, 2);
        sViewsWithIds.put(R.id.txtViewAppName, 3);
        sViewsWithIds.put(R.id.txtViewSlogan, 4);
        sViewsWithIds.put(R.id.btnLoginEmail, 5);
        sViewsWithIds.put(R.id.clOrContainer, 6);
        sViewsWithIds.put(R.id.txtViewOr, 7);
        sViewsWithIds.put(R.id.fbLoginButton, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public LoginScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus the eight ids above, so the count must stay above the largest
        // index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameters, so the slots read as 5, 6, 8, 1,
        // 2, 3, 7 and 4.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LoginButton) bindings[8]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root view once mapBindings has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding stays pending until its first
        // executeBindings.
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
        // Reads and zeroes the flag in one locked step, so an invalidateAll from another thread is
        // either seen here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
