/*
 * Binds a layout whose one mapped view is a LottieAnimationView, exposed as the inherited
 * animationView field. The public constructor has mapBindings fill a one-slot array from the
 * roots. The private one casts slot 0 into the base class, clears that view's tag, tags the roots
 * and calls invalidateAll. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class AnimationBinding extends AnimationBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = null;
    // end view ids



    private long mDirtyFlags = -1L;



    public AnimationBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View[] roots) {
        // One slot and no id table, so bindings[0] is the only entry; a view of another type there
        // makes the cast below throw ClassCastException.
        this(component, roots, mapBindings(component, roots, 1, sIncludes, sViewsWithIds));
    }

    private AnimationBinding(android.databinding.DataBindingComponent component,
                           View[] roots,
                           Object[] bindings) {
        super(component, roots[0], 0
                , (LottieAnimationView) bindings[0]
        );


        animationView.setTag(null);

        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag here makes hasPendingBindings return false until the next
            // invalidateAll.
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
