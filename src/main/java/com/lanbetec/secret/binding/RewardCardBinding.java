/*
 * Binds a layout with a ConstraintLayout root and seven mapped views: an icon ImageView, title and
 * description TextViews, a LinearLayout, a RelativeLayout with id btnRewardedVideo and two
 * Buttons. The static block assigns ids to slots 1 through 7, and mapBindings fills an eight-slot
 * array. The private constructor hands seven slots to AbstractPromptDialogBinding and keeps slot 0
 * as its own rootLayout. It binds no variables and only tracks a pending-rebind flag in
 * mDirtyFlags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class RewardCardBinding extends AbstractPromptDialogBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgViewIcon, 1);
        sViewsWithIds.put(R.id.txtViewTitle, 2);
        sViewsWithIds.put(R.id.txtViewDescription, 3);
        sViewsWithIds.put(R.id.llBtn, 4);
        sViewsWithIds.put(R.id.btnRewardedVideo, 5);
        sViewsWithIds.put(R.id.btnBuy, 6);
        sViewsWithIds.put(R.id.btnUnLock1Item, 7);
    }

    private long mDirtyFlags = -1L;

@NonNull
private final ConstraintLayout rootLayout;

    public RewardCardBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        // Eight slots: 0 for the root plus 1 through 7 from the static block.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private RewardCardBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        // Slots go to the superclass in the order 6, 5, 7, 1, 4, 3, 2, that is btnBuy,
        // btnRewardedVideo, btnUnLock1Item, imgViewIcon, llBtn, txtViewDescription, txtViewTitle;
        // each cast must match the view's type in the layout.
        super(component, root, 0
                , (Button) bindings[6]
                , (RelativeLayout) bindings[5]
                , (Button) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );


        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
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
