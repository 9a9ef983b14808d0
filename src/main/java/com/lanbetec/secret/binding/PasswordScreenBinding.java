/*
 * Binds a ConstraintLayout password screen to PasswordBaseBinding. The public constructor has
 * mapBindings fill an eleven-slot array, with the root in slot 0 and the ten views listed in the
 * static table in slots 1 to 10. The private constructor casts each slot to the type the matching
 * base parameter expects and passes them in parameter order, which differs from slot order. With
 * no variables bound, the dirty flag is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.widget.keyboard.WidgetKeyboardInLocker;
import com.torlevo.widget.keyboard.WidgetPasswordIndicator;

public class PasswordScreenBinding extends PasswordBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indexes drive the casts below. For example, tv_pwd_tip maps to 2, so bindings[2]
        // is cast to TextView and becomes the tvPwdTip argument.
        sViewsWithIds.put(R.id.clPwdDash, 1);
        sViewsWithIds.put(R.id.tv_pwd_tip, 2);
        sViewsWithIds.put(R.id.widgetPasswordIndicator, 3);
        sViewsWithIds.put(R.id.widgetKeyboard, 4);
        sViewsWithIds.put(R.id.rlTopContainer, 5);
        sViewsWithIds.put(R.id.flForget, 6);
        sViewsWithIds.put(R.id.imgViewForgot, 7);
        sViewsWithIds.put(R.id.rlMiddleContainer, 8);
        sViewsWithIds.put(R.id.flAdContainer, 9);
        sViewsWithIds.put(R.id.cameraContainer, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 has all bits set, so the binding reports pending work until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1;

    public PasswordScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus ten ids, so the largest index is 10, the camera container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PasswordScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 10, 1, 9, 6, 7, 8, 5, 2, 4 and 3, the order of the base parameters
        // from cameraContainer to widgetPasswordIndicator.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (WidgetKeyboardInLocker) bindings[4]
            , (WidgetPasswordIndicator) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root view once it has been located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings has something to
        // clear.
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
        // Reads and resets the flag as one locked step, so a concurrent invalidateAll is never
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
