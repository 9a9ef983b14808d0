/*
 * Builds a StatsItemBinding from an inflated view rooted at a ConstraintLayout. mapBindings fills
 * a four-slot array; slots 1 to 3 go to the parent and slot 0 is kept as a private root. The
 * layout binds no variables, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class StatsItemBindingImpl extends StatsItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_number, 1);
		sViewsWithIds.put(R.id.ivIcon, 2);
		sViewsWithIds.put(R.id.tv_sub_info, 3);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public StatsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
		}

		private StatsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Slot 1 is tv_number, but the parent takes the icon first, so slot 2 (ivIcon) leads,
			// then slots 1 and 3.
			super(bindingComponent, root, 0,
			(android.widget.ImageView) bindings[2],
			(android.widget.TextView) bindings[1],
			(android.widget.TextView) bindings[3]
		);
		this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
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

	/**
	 * Copies and zeroes the flags under the lock, so hasPendingBindings reads false afterwards
	 * until the next invalidateAll; there are no views to update.
	 */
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
