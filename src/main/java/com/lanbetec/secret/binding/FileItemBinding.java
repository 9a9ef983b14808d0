/*
 * Binds the file item layout, whose root is a ConstraintLayout, to the seven views of
 * FileItemBaseBinding. mapBindings gathers 8 slots from the root, and the private constructor
 * casts them into the parent's fields. A single flag word, set by invalidateAll and cleared by
 * executeBindings under the instance lock, is all the runtime state this binding has. No variables
 * are bound.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torlevo.keepsafe.R;

public class FileItemBinding extends FileItemBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Slots 1 to 7 follow the ids in this order. The private constructor reads them by these
        // same numbers.
        sViewsWithIds.put(R.id.txtViewTitle, 1);
        sViewsWithIds.put(R.id.flDescriptionContainer, 2);
        sViewsWithIds.put(R.id.txtViewDescription, 3);
        sViewsWithIds.put(R.id.imgViewNext, 4);
        sViewsWithIds.put(R.id.cvIconContainer, 5);
        sViewsWithIds.put(R.id.imgViewIcon, 6);
        sViewsWithIds.put(R.id.viewDivide, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public FileItemBinding(
            @Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots are needed: slot 0 for the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FileItemBinding(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts run in the base constructor's order. For example, cvIconContainer is read from
        // slot 5 and viewDivide from slot 7, which is cast only to View.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag by which mapBindings identified the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with flag 0x1 and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also take.
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word means a rebind is due. There is no child binding to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags together, so an invalidation arriving afterwards is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
                  }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the method always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never cause a rebind.
        return false;
    }
}
