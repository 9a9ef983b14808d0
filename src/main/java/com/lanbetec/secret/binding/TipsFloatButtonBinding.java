/*
 * Binds a layout with seven mapped views and passes all of them to AbstractMainScreenBinding: a
 * FrameLayout, a FloatingActionButton, two RelativeLayouts, a TextView, a Button and an ImageView.
 * The static block puts six ids in slots 1 to 6, and mapBindings fills a seven-slot array. The
 * private constructor casts every slot, including the root in slot 0, into the superclass
 * constructor. It then clears the tag of the inherited topPanel field, tags the root and calls
 * invalidateAll; executeBindings afterwards only resets mDirtyFlags.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class TipsFloatButtonBinding extends AbstractMainScreenBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // end view ids
static {
        sViewsWithIds.put(R.id.fBtnContainer, 1);
        sViewsWithIds.put(R.id.imgViewFloatButton, 2);
        sViewsWithIds.put(R.id.rlTips, 3);
        sViewsWithIds.put(R.id.txtViewTips, 4);
        sViewsWithIds.put(R.id.btnStart, 5);
        sViewsWithIds.put(R.id.imgViewArrow, 6);
    }

    private long mDirtyFlags = -1L;

    public TipsFloatButtonBinding(@Nullable android.databinding.DataBindingComponent component,
                          @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private TipsFloatButtonBinding(android.databinding.DataBindingComponent component,
                           View root,
                           Object[] bindings) {
        // Slots go in as 5, 1, 6, 2, 0, 3, 4, that is btnStart, fBtnContainer, imgViewArrow,
        // imgViewFloatButton, the root, rlTips and txtViewTips; imgViewFloatButton must be a
        // FloatingActionButton in the layout.
        super(component, root, 0
                , (Button) bindings[5]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[6]
                , (FloatingActionButton) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
        );


        topPanel.setTag(null);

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
            // Done under the lock, so a concurrent invalidateAll either lands before the clear or
            // leaves the flag set afterwards.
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
