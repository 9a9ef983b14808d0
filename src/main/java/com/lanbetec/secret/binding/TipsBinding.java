/*
 * Binds a layout with a LinearLayout root and five mapped views: two ImageViews, a TextView and
 * two Buttons, one of them with id txtViewCancel. mapBindings fills six slots from the static id
 * table. The private constructor passes slots 1 to 5 to TipsBindingBase in the base's parameter
 * order and keeps slot 0 as its own rootLayout. It then clears that view's tag, tags the root and
 * calls invalidateAll. mDirtyFlags is the only mutable state and is guarded by this object's lock.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class TipsBinding extends TipsBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgViewTips, 1);
        sViewsWithIds.put(R.id.imgViewIntruder, 2);
        sViewsWithIds.put(R.id.txtViewIntruderCountTips, 3);
        sViewsWithIds.put(R.id.btnCheckout, 4);
        sViewsWithIds.put(R.id.txtViewCancel, 5);
    }

    private long mDirtyFlags = -1L;

@NonNull
private final LinearLayout rootLayout;

    public TipsBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private TipsBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        // Slot order 4, 2, 1, 5, 3 follows the base parameters: btnCheckout becomes
        // checkoutButton, imgViewIntruder intruderView, imgViewTips tipsView, txtViewCancel
        // cancelButton and txtViewIntruderCountTips countTipsView.
        super(component, root, 0
                , (Button) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (Button) bindings[5]
                , (TextView) bindings[3]
        );


        rootLayout = (LinearLayout) bindings[0];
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
        // No variable id is accepted, so a call with any id returns false and changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
