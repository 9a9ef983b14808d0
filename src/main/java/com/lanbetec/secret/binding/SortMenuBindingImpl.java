/*
 * Binds a menu layout with a LinearLayout root holding three rows, each a ConstraintLayout with an
 * icon and a text. The public constructor collects the root and nine named views into ten slots,
 * and the private one casts them, passes them to the base class, tags the root and schedules a
 * first rebind. One dirty-flag field, guarded by the object's lock, ties invalidateAll,
 * hasPendingBindings and executeBindings together. The layout declares no variables or observed
 * fields, so setVariable and onFieldChange return false.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

public class SortMenuBindingImpl extends SortMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootView;

    static {
        // Rows take consecutive slots, each container, then icon, then text: sort at 1 to 3,
        // recycle bin at 4 to 6, help at 7 to 9; slot 0 is the root, so 10 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSort, 1);
        sViewsWithIds.put(R.id.ivOptIcon, 2);
        sViewsWithIds.put(R.id.tvOpt, 3);
        sViewsWithIds.put(R.id.clRecycleBin, 4);
        sViewsWithIds.put(R.id.ivOptRecycleBin, 5);
        sViewsWithIds.put(R.id.tvOptRecycleBin, 6);
        sViewsWithIds.put(R.id.clHelp, 7);
        sViewsWithIds.put(R.id.ivOptHelp, 8);
        sViewsWithIds.put(R.id.tvOptHelp, 9);
    }

    public SortMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sBindingIncludes, sViewsWithIds));
    }

    private SortMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order lists the rows in reverse: slot 7 (clHelp) becomes helpLayout, slot 4
        // recycleBinLayout and slot 1 sortLayout, and icons and texts are matched the same way.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
        );
        // All bits set keeps the binding pending until invalidateAll sets the single used bit.
        this.mDirtyFlags = -1L;
        // The root here is a LinearLayout, so this cast must change if the layout's top view does;
        // its tag is cleared before setRootTag stores this binding on it.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it now, so repeated
        // invalidations share one pass.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock keeps a concurrent invalidation from being
            // lost between the two steps.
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
