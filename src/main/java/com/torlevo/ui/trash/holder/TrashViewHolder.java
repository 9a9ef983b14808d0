/*
 * Binds one trash grid cell: the thumbnail, a video marker and a selection marker. The adapter
 * must call setImageHeight and setSelectable before bind, because bind reads both fields.
 */
package com.torlevo.ui.trash.holder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractMediaThumbBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class TrashViewHolder extends BindingViewHolder<MetaDataItem, AbstractMediaThumbBinding> {

    private boolean selectable;
    private int mHeight;

    public TrashViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_trash_item);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        // The video marker is shown for video and hidden for GIF. Other types hide thirdImage as
        // well.
        if (item instanceof GifMetaDataItem) {
            binding.thirdImage.setVisibility(View.GONE);
        } else if (item instanceof VideoMetaDataItem) {
            binding.thirdImage.setVisibility(View.VISIBLE);
        } else {
            binding.thirdImage.setVisibility(View.GONE);
        }
        // The selection marker is visible only in selection mode and reflects the item's own
        // selected flag.
        binding.secondImage.setVisibility(selectable ? View.VISIBLE : View.GONE);
        binding.secondImage.setSelected(item.selected);
        // The height is reapplied on every bind because holders are reused across positions.
        ViewGroup.LayoutParams layoutParams = binding.firstImage.getLayoutParams();
        layoutParams.height = mHeight;
        binding.firstImage.setLayoutParams(layoutParams);
        PicassoUtils.loadCached(item.getPathId(), binding.firstImage, 200, 200);
    }

    public void setImageHeight(int height) {
        this.mHeight = height;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
