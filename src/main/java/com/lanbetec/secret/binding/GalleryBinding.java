/*
 * Turns an inflated screen layout into typed view references. The public constructor has
 * mapBindings walk the view tree into a 17-slot array. The private constructor casts slots 1 to 16
 * into the fields of GalleryBindingBase and keeps slot 0 as the root ConstraintLayout. With no
 * layout variables or observed fields, the only mutable state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears under the object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class GalleryBinding extends GalleryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its bindings slot. A slot number here must match the index cast in
     * the private constructor: R.id.rvContent is 16, and slot 16 is cast to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.txtViewTitle, 2);
        sViewsWithIds.put(R.id.flMore, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.flCamera, 5);
        sViewsWithIds.put(R.id.ivCamera, 6);
        sViewsWithIds.put(R.id.flFaq, 7);
        sViewsWithIds.put(R.id.ivFaq, 8);
        sViewsWithIds.put(R.id.flGiftView, 9);
        sViewsWithIds.put(R.id.giftView, 10);
        sViewsWithIds.put(R.id.nsvContainer, 11);
        sViewsWithIds.put(R.id.frLoading, 12);
        sViewsWithIds.put(R.id.lottieAnimationView, 13);
        sViewsWithIds.put(R.id.flAlert, 14);
        sViewsWithIds.put(R.id.flExtra, 15);
        sViewsWithIds.put(R.id.rvContent, 16);
    }
    /**
     * -1L sets every bit, so the binding already counts as dirty before the constructor's
     * invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public GalleryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is localFieldCount. The casts follow the base constructor's parameter order, not
        // slot order, so flAlert takes slot 14 before flCamera takes slot 5.
        super(bindingComponent, root, 0
            , (com.torlevo.ui.index.widget.CustomConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (com.torlevo.ui.index.widget.GiftView2) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because invalidateAll may be called from another thread
        // while executeBindings runs on the UI thread.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen in one locked step, so an invalidation that arrives
            // afterwards sets fresh bits instead of being wiped.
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
