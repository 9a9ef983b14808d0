/*
 * Inflates the add-folder row layout; binding is a no-op, so the row's look comes entirely from
 * the layout, whichever item or position arrives.
 */
package com.torlevo.adapter.viewholder;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.MetaDataItem;

public class AddFolderViewHolder extends BindingViewHolder<MetaDataItem, ViewDataBinding> {

    public AddFolderViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tima_directory_add_folder);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindNone(item, position);
    }

    public void bindNone(MetaDataItem folderInfo, int position) {

    }
}
