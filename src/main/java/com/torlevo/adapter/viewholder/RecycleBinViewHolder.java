/*
 * Shows the recycle-bin tile: a gradient background behind a centred bin icon, the file count and
 * the name, all taken from a summary item.
 */
package com.torlevo.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.CoverItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.SummaryMetaDataItem;

/**
 * 回收站
 */
public class RecycleBinViewHolder extends BindingViewHolder<MetaDataItem, CoverItemBinding> {


    public RecycleBinViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_tima_directory_recyclerbin);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindRecycleBin(item, position);
    }

    public void bindRecycleBin(MetaDataItem item, int position) {
        // Any item that is not a SummaryMetaDataItem fails here with ClassCastException.
        SummaryMetaDataItem summaryMetaDataItem = (SummaryMetaDataItem) item;
        binding.profileImage.setBackgroundResource(R.drawable.gradual_gv_cover_default);
        binding.profileImage.setImageResource(R.mipmap.ic_recyclerbin);
        // CENTER keeps the icon at its own size over the gradient background instead of stretching
        // it.
        binding.profileImage.setScaleType(ImageView.ScaleType.CENTER);
        binding.countText.setText("" + summaryMetaDataItem.fileCount);
        binding.nameText.setText(summaryMetaDataItem.name);
    }
}
