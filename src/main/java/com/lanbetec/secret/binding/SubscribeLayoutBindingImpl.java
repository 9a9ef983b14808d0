/*
 * Builds the subscription binding from an inflated layout with a ConstraintLayout root. The static
 * table assigns fifteen view ids to slots 1 to 15. mapBindings fills a sixteen-slot array with the
 * root at 0. The private constructor casts each slot to its view type and passes them to the
 * parent in the parent's parameter order, which does not follow slot order. It then clears the
 * root's lookup tag, tags the root and schedules a bind that has no variables to apply.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.subscribe.widget.MedalItemView;
import com.torlevo.ui.subscribe.widget.VIPButton;
import com.torlevo.ui.subscribe.widget.VIPItemsView;
import com.torlevo.widget.FixTouchEventExceptionViewPager;

public class SubscribeLayoutBindingImpl extends SubscribeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are what the private constructor reads. Adding a view needs a new slot
        // in this table, a larger count in the public constructor and a new argument in the super
        // call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvRestore, 5);
        sViewsWithIds.put(R.id.flContent, 6);
        sViewsWithIds.put(R.id.topContainer, 7);
        sViewsWithIds.put(R.id.topContentContainer, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.imgPageIndicator, 10);
        sViewsWithIds.put(R.id.topErrorContainer, 11);
        sViewsWithIds.put(R.id.medalItemView, 12);
        sViewsWithIds.put(R.id.vipBtnContainer, 13);
        sViewsWithIds.put(R.id.vipButton, 14);
        sViewsWithIds.put(R.id.vipItemsView, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;

    private long mDirtyFlags = -1L;
    public SubscribeLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root at 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SubscribeLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.topContainer is slot 7, so bindings[7] becomes rlContainer, the first view
        // argument. bindings[12], the medal view, is fourth.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[10]
            , (MedalItemView) bindings[12]
            , (RelativeLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (FixTouchEventExceptionViewPager) bindings[9]
            , (FrameLayout) bindings[13]
            , (VIPButton) bindings[14]
            , (VIPItemsView) bindings[15]
            );
        this.clRoot = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag so the view's tag is available again.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is all this binding uses, since it has no expressions to track
                // separately.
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
            // Taking and resetting the flags in one locked step keeps a concurrent invalidateAll
            // from being overwritten.
            dirtyFlags = mDirtyFlags;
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
