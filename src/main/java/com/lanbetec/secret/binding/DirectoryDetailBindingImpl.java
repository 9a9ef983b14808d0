/*
 * Wraps a screen layout rooted at a CoordinatorLayout. The public constructor has mapBindings fill
 * a ten-slot array from the view tree. The private constructor hands nine of those views, each
 * cast to its widget type, to AlbumToolbarBinding in that class's parameter order, and keeps the
 * root in a private field. No variables or observable fields are bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings clears it.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class DirectoryDetailBindingImpl extends AlbumToolbarBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 1 to 9 hold the identified views; mapBindings puts the root at slot 0, which is why 10
	 * is passed as the array size.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appbar_layout, 1);
		sViewsWithIds.put(R.id.collapse_layout, 2);
		sViewsWithIds.put(R.id.iv_directory_cover, 3);
		sViewsWithIds.put(R.id.tv_directory_info, 4);
		sViewsWithIds.put(R.id.appbar_layout_toolbar, 5);
		sViewsWithIds.put(R.id.ivBack, 6);
		sViewsWithIds.put(R.id.rv_content, 7);
		sViewsWithIds.put(R.id.rlEmptyViewContainer, 8);
		sViewsWithIds.put(R.id.imgViewEmpty, 9);
	}

	@NonNull
	private final CoordinatorLayout rootLayout;

	private long dirtyFlags = -1L;

	public DirectoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
		}

		private DirectoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Arguments follow the superclass parameters rather than the slot numbers: slot 5 (the
			// toolbar) comes second and slot 9 (imgViewEmpty) fourth, so a reorder here must match
			// that constructor exactly.
			super(bindingComponent, root, 0,
			(android.support.design.widget.AppBarLayout) bindings[1],
			(android.support.v7.widget.Toolbar) bindings[5],
			(android.support.design.widget.CollapsingToolbarLayout) bindings[2],
			(android.widget.ImageView) bindings[9],
			(android.widget.ImageView) bindings[6],
			(android.widget.ImageView) bindings[3],
			(android.widget.RelativeLayout) bindings[8],
			(android.support.v7.widget.RecyclerView) bindings[7],
			(android.widget.TextView) bindings[4]
		);
		this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	/**
	 * Replaces whatever flags were set with the single bit 0x1 under the lock, then asks the
	 * library to schedule executeBindings.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The layout binds no variables, so only the dirty flags are cleared.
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
