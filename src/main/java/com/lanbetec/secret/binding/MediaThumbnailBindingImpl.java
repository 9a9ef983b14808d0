/*
 * Creates a MediaThumbnailBinding from an inflated view rooted at a CardView. mapBindings fills a
 * six-slot array, which the private constructor casts into the parent's fields before scheduling a
 * first bind. The layout has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torlevo.keepsafe.R;

public class MediaThumbnailBindingImpl extends MediaThumbnailBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Keys are view ids and values are array slots; mapBindings reserves slot 0 for the root, so
	 * the size passed below is one more than the five entries.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_content, 1);
		sViewsWithIds.put(R.id.rl_file_selector, 2);
		sViewsWithIds.put(R.id.iv_selected, 3);
		sViewsWithIds.put(R.id.iv_pic_preview, 4);
		sViewsWithIds.put(R.id.iv_medial_play, 5);
	}

	private long dirtyFlags = -1L;

	public MediaThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
		}

		private MediaThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Order follows the parent's parameters: after slot 0 (root) and slot 1 (content
			// image) come slots 5, 4, 3 and 2, so the last four run in reverse slot order.
			super(bindingComponent, root, 0,
			(android.support.v7.widget.CardView) bindings[0],
			(android.widget.ImageView) bindings[1],
			(android.widget.ImageView) bindings[5],
			(android.widget.ImageView) bindings[4],
			(android.widget.ImageView) bindings[3],
			(android.widget.RelativeLayout) bindings[2]
		);
		this.rootCard.setTag(null);
		setRootTag(root);

		// Sets the flag to 0x1 and requests a rebind, so the first executeBindings is scheduled;
		// that pass only clears the flag again.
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
