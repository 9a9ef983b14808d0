/*
 * Builds an AlbumItemBinding from an inflated root view. The public constructor has mapBindings
 * fill a six-slot array from the view tree. The private constructor then casts each slot into the
 * parent's fields, keeps the FrameLayout root, and schedules a first bind. The layout binds no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty bit, and setVariable and onFieldChange accept nothing.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.torlevo.keepsafe.R;

public class AlbumItemBindingImpl extends AlbumItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array; mapBindings keeps slot 0 for the root,
	 * so ids start at 1 and the array size passed below is 6.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.clParent, 1);
		sViewsWithIds.put(R.id.imgViewDirectory, 2);
		sViewsWithIds.put(R.id.ivSelect, 3);
		sViewsWithIds.put(R.id.txtViewName, 4);
		sViewsWithIds.put(R.id.txtViewDate, 5);
	}

	@NonNull
	private final FrameLayout rootFrame;

	/**
	 * Starts with every bit set, so hasPendingBindings already reports true before the
	 * constructor's invalidateAll runs.
	 */
	private long dirtyFlags = -1L;

	public AlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
		}

		private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Slots are passed in the parent's parameter order, not numeric order: slot 5
			// (txtViewDate) fills dateText and slot 4 (txtViewName) fills nameText.
			super(bindingComponent, root, 0,
			(android.support.constraint.ConstraintLayout) bindings[1],
			(android.widget.ImageView) bindings[2],
			(android.widget.ImageView) bindings[3],
			(android.widget.TextView) bindings[5],
			(android.widget.TextView) bindings[4]
		);
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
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
