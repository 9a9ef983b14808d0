/*
 * Creates a DirectoryItemBinding2 from an inflated item view. mapBindings fills a nine-slot array,
 * with the root at slot 0 and the eight listed ids at slots 1 to 8. The private constructor casts
 * each slot into the parent's fields; the root lands in the parent's rootLayout field, so no
 * private root reference is kept. No variables are bound, and the flag methods only track whether
 * a rebind was requested.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class DirectoryItemBindingImpl2 extends DirectoryItemBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewTopSpace, 1);
		sViewsWithIds.put(R.id.clContent, 2);
		sViewsWithIds.put(R.id.cv_cover, 3);
		sViewsWithIds.put(R.id.iv_directory_cover, 4);
		sViewsWithIds.put(R.id.tv_directory_name, 5);
		sViewsWithIds.put(R.id.tv_file_count, 6);
		sViewsWithIds.put(R.id.ivSort, 7);
		sViewsWithIds.put(R.id.viewLine, 8);
	}

	private long dirtyFlags = -1L;

	public DirectoryItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
		}

		private DirectoryItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Arguments follow the parent's parameter order: slot 0, the root, is fifth as
			// rootLayout, and slot 1 (viewTopSpace) is last as topSpaceView.
			super(bindingComponent, root, 0,
			(android.support.constraint.ConstraintLayout) bindings[2],
			(android.support.v7.widget.CardView) bindings[3],
			(android.widget.ImageView) bindings[4],
			(android.widget.ImageView) bindings[7],
			(android.widget.LinearLayout) bindings[0],
			(android.widget.TextView) bindings[5],
			(android.widget.TextView) bindings[6],
			(android.view.View) bindings[8],
			(android.view.View) bindings[1]
		);
		// This relies on super having already stored slot 0 in rootLayout. Clearing its tag and
		// then calling setRootTag lets this binding be found from the root view.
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
