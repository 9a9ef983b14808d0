/*
 * Binds a layout with a ConstraintLayout root, an ImageView with id imgViewGift and a TextView
 * with id txtViewTime. mapBindings fills three slots from the static id table. The private
 * constructor passes slots 1 and 2 to the base as giftView and timeView, and keeps slot 0 as its
 * own rootLayout. Because setVariable and onFieldChange return false, a rebind comes only from
 * invalidateAll, which sets mDirtyFlags and calls requestRebind; executeBindings then clears the
 * flag.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class GiftTimeBinding extends GiftTimeBindingBase {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.imgViewGift, 1);
        sViewsWithIds.put(R.id.txtViewTime, 2);
    }

    /**
     * Starts at -1, every bit set, though the constructor's invalidateAll replaces it with 1
     * before any other call.
     */
    private long mDirtyFlags = -1L;

@NonNull
private final ConstraintLayout rootLayout;

    public GiftTimeBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private GiftTimeBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[1]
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
        // Any nonzero value, such as the 1 set by invalidateAll, counts as pending.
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
