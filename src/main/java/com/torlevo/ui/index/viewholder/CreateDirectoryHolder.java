/*
 * Holds the create-directory tile of the grid. It shows only what its layout defines and takes its
 * height from the adapter.
 */
package com.torlevo.ui.index.viewholder;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.EmptyViewBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.BaseMetaDataItem;

public class CreateDirectoryHolder extends BindingViewHolder {

    public CreateDirectoryHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_create_directory);
    }

    @Override
    public void bind(Object o, int position) {
        bind((BaseMetaDataItem) o, position);
    }

    /**
     * Sets the root's height directly so this tile matches the height the adapter computes for
     * directory tiles. setLayoutParams is needed for the new height to be laid out.
     */
    public void setItemHeight(int height){
        ViewGroup.LayoutParams params = ((EmptyViewBinding)binding).rootLayout.getLayoutParams();
        params.height = height;
        ((EmptyViewBinding)binding).rootLayout.setLayoutParams(params);
    }

    /**
     * Leaves the view unchanged, since this tile has no per-item content.
     */
    public void bind(BaseMetaDataItem dir, int position) {

    }
}
