/*
 * Builds an OptionItemBinding from an inflated view whose root is a ConstraintLayout. mapBindings
 * fills a three-slot array; the private constructor passes slots 1 and 2 to the parent and keeps
 * slot 0, the root, in its own field. With no variables or observed fields, the remaining methods
 * only set, test and clear one dirty flag.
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

public class OptionItemBindingImpl extends OptionItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivOptIcon, 1);
		sViewsWithIds.put(R.id.tvOpt, 2);
	}

	/**
	 * Kept here because the parent exposes only the icon and label; it is cast from slot 0 before
	 * its tag is cleared.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
		}

		private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0,
			(android.widget.ImageView) bindings[1],
			(android.widget.TextView) bindings[2]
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The layout binds no variables, so only the dirty flags are cleared.
	}

    /**
     * Returns false for every id because the layout declares no variables, which tells callers the
     * value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
