/*
 * Inflates the add-folder banner layout; binding does nothing, so the row shows only what the
 * layout declares, whatever item or position is passed.
 */
package com.torlevo.adapter.viewholder;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.MetaDataItem;

public class AddFolderBannerViewHolder extends BindingViewHolder<MetaDataItem, ViewDataBinding> {
    public AddFolderBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tima_directory_add_folder_banner);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindNone(item, position);
    }

    public void bindNone(MetaDataItem folderInfo, int position) {

    }
}
