/*
 * Creates a SelectableDirectoryItemBinding from an inflated item view. mapBindings fills a
 * ten-slot array with the root at slot 0 and nine ids at slots 1 to 9. The private constructor
 * casts each slot into the parent's fields, including the root as rootLayout, then schedules a
 * first bind. No variables are bound, so the flag methods only record and clear a pending rebind.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class SelectableDirectoryItemBindingImpl extends SelectableDirectoryItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 1 to 9 for the listed ids, with slot 0 reserved for the root by mapBindings, giving
	 * the array size of 10 below.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewTopSpace, 1);
		sViewsWithIds.put(R.id.clContent, 2);
		sViewsWithIds.put(R.id.ivSelector, 3);
		sViewsWithIds.put(R.id.cv_cover, 4);
		sViewsWithIds.put(R.id.iv_directory_cover, 5);
		sViewsWithIds.put(R.id.tv_directory_name, 6);
		sViewsWithIds.put(R.id.tvFileSize, 7);
		sViewsWithIds.put(R.id.tvFileCreateTime, 8);
		sViewsWithIds.put(R.id.viewLine, 9);
	}

	private long dirtyFlags = -1L;

	public SelectableDirectoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
		}

		private SelectableDirectoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Parent order differs from slot order: slot 3 (ivSelector) comes after slot 5 as
			// selectorIcon, and slot 8 (tvFileCreateTime) precedes slot 7 (tvFileSize) to match
			// createTimeText then fileSizeText.
			super(bindingComponent, root, 0,
			(android.support.constraint.ConstraintLayout) bindings[2],
			(android.support.v7.widget.CardView) bindings[4],
			(android.widget.ImageView) bindings[5],
			(android.widget.ImageView) bindings[3],
			(android.widget.LinearLayout) bindings[0],
			(android.widget.TextView) bindings[6],
			(android.widget.TextView) bindings[8],
			(android.widget.TextView) bindings[7],
			(android.view.View) bindings[9],
			(android.view.View) bindings[1]
		);
		// rootLayout was filled by super from slot 0; its tag is cleared, then setRootTag links
		// this binding to the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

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
