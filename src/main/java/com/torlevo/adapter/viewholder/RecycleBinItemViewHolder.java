/*
 * Inflates the recycle-bin grid item layout; binding does nothing, so whatever file item and
 * position are passed leaves the row exactly as the layout defines it.
 */
package com.torlevo.adapter.viewholder;

import com.lanbetec.secret.binding.AbstractRecyclerItemBinding;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.FileMetaDataItem;

public class RecycleBinItemViewHolder extends BindingViewHolder<FileMetaDataItem,
        AbstractRecyclerItemBinding> {

    public RecycleBinItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_recycler_bin_grid_item);
    }

    @Override
    public void bind(FileMetaDataItem item, int position) {
        bindNone(item, position);
    }

    public void bindNone(FileMetaDataItem fileMetaDataItem, int position) {
    }

}
