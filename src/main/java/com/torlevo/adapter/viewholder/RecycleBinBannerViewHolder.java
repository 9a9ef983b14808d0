/*
 * Shows the recycle-bin banner: file count and name read from a summary item, plus a fixed bin
 * icon.
 */
package com.torlevo.adapter.viewholder;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.DirectoryCoverCountBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.SummaryMetaDataItem;

/**
 * 回收站
 */
public class RecycleBinBannerViewHolder extends BindingViewHolder<MetaDataItem, DirectoryCoverCountBinding> {


    public RecycleBinBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tima_directory_recyclerbin_banner);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindRecycleBin(item, position);
    }

    public void bindRecycleBin(MetaDataItem item, int position) {
        // The cast throws ClassCastException for anything other than a SummaryMetaDataItem.
        SummaryMetaDataItem summaryMetaDataItem = (SummaryMetaDataItem) item;
        // Prefixing "" keeps setText from treating the count as a resource id.
        binding.countText.setText("" + summaryMetaDataItem.fileCount);
        binding.nameText.setText(summaryMetaDataItem.name);
        binding.coverImage.setImageResource(R.mipmap.ic_recyclerbin);
    }
}
