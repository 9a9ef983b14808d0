/*
 * Binds the confirmation card layout by finding its six named views plus the CardView root,
 * casting them and handing them to the base class. The public constructor asks mapBindings for
 * seven slots, and the private one reads them, tags the root and schedules a first rebind. A
 * single dirty flag, guarded by the object's lock, links invalidateAll, hasPendingBindings and
 * executeBindings. No variables or observed fields exist, so setVariable and onFieldChange return
 * false.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class FacebookSuccessBindingImpl extends FacebookSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final CardView mRootView;

    static {
        // Six IDs fill slots 1 to 6; slot 0 holds the root, which is why mapBindings is asked for
        // 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clClose, 1);
        sViewsWithIds.put(R.id.txtViewSuccessTips, 2);
        sViewsWithIds.put(R.id.imgViewSuccess, 3);
        sViewsWithIds.put(R.id.txtViewFacebookTips, 4);
        sViewsWithIds.put(R.id.flFacebook, 5);
        sViewsWithIds.put(R.id.imgViewFacebook, 6);
    }

    public FacebookSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBindingIncludes, sViewsWithIds));
    }

    private FacebookSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 1 as the ConstraintLayout, slot 5 as the
        // FrameLayout, slots 6 then 3 as the two images, slots 4 then 2 as the two texts.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Starting at -1L sets every bit; invalidateAll then narrows it to 0x1, and either way
        // hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.mRootView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag mapBindings used on the root, then setRootTag stores this binding on the
        // root view so it can be found from there.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it immediately,
        // letting repeated invalidations share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a pass is still due, including the -1L value set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one locked block keeps an invalidation from
            // another thread from slipping between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
