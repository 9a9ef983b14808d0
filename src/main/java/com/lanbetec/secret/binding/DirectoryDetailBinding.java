/*
 * Connects a directory-detail screen's inflated views to typed fields. The public constructor has
 * mapBindings walk the root view and fill a 19-slot array. Slot 0 is the root layout, and slots 1
 * to 18 come from the ID table below. The private constructor casts each slot and passes it to
 * DirectoryDetailBindingBase. One dirty-flag word, guarded by synchronized(this), links three
 * methods: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. No
 * variables or observed fields are accepted.
 */
package com.lanbetec.secret.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlevo.keepsafe.R;

public class DirectoryDetailBinding extends com.lanbetec.secret.binding.DirectoryDetailBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view ID to its slot in the bindings array. For example, R.id.recyclerView goes
        // to slot 15, which the private constructor casts to RecyclerView and passes on as
        // recyclerView. Every slot number must be unique and below the array size of 19 given to
        // mapBindings.
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.rlBack, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.frRightContainer, 5);
        sViewsWithIds.put(R.id.frRight, 6);
        sViewsWithIds.put(R.id.ivEditMode, 7);
        sViewsWithIds.put(R.id.ivSelectAll, 8);
        sViewsWithIds.put(R.id.frStyle, 9);
        sViewsWithIds.put(R.id.ivWaterfall, 10);
        sViewsWithIds.put(R.id.ivGrid, 11);
        sViewsWithIds.put(R.id.flBottomParent, 12);
        sViewsWithIds.put(R.id.bottomActionViewContainer, 13);
        sViewsWithIds.put(R.id.frAdContainer, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.rlEmptyView, 16);
        sViewsWithIds.put(R.id.imgViewEmptyBox, 17);
        sViewsWithIds.put(R.id.ivAdd, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Size 19 covers slot 0 for the root plus slots 1 to 18 from sViewsWithIds. sIncludes is null,
     * so no included layout bindings are created.
     */
    public DirectoryDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not the slot order. Slot 13 comes
     * first because the base takes the bottom action container first. The 0 is the number of
     * observed local fields.
     */
    private DirectoryDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torlevo.ui.directorydetail.widget.BottomActionViewContainer) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (com.torlevo.widget.AdContainerFrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root of the inflated tree. The cast throws ClassCastException if that
        // root is not a ConstraintLayout.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root layout. setRootTag then stores this binding on root, so
        // the binding can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the same lock executeBindings takes, then has the base
     * class schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, where mDirtyFlags starts at -1, and again after invalidateAll. False
     * once executeBindings has reset the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and clears the flags in one locked step. No view is written here, so a rebind only
     * resets the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable ID is handled, so every call returns false to report that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Every field-change notification returns false, so none of them triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
