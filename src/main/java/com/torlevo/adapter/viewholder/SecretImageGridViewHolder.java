/*
 * Shows a GIF grid cell. The constructor makes the card as tall as half the screen width, and
 * binding loads a cached image at about two thirds of that and toggles the selection overlay.
 */
package com.torlevo.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractMediaGridItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;

public class SecretImageGridViewHolder extends BindingViewHolder<GifMetaDataItem,
        AbstractMediaGridItemBinding> {
    /**
     * Half the screen width in pixels, fixed when the holder is created.
     */
    private final int halfWidth;

    public SecretImageGridViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_secret_photo);
        halfWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        ViewGroup.LayoutParams params = binding.cardContainer.getLayoutParams();
        // Only the height is set; the width stays as the layout gives it.
        params.height = halfWidth;
        binding.cardContainer.setLayoutParams(params);
    }

    @Override
    public void bind(GifMetaDataItem item, int position) {
        bindImage(item, position);
    }

    public void bindImage(GifMetaDataItem gifMetaDataItem, int position) {
        // Example: on a 1080-pixel screen halfWidth is 540 and the image decodes at 361x361.
        PicassoUtils.loadCached(gifMetaDataItem.getPathId(),
                binding.contentImage, (int) (halfWidth * 0.67f), (int) (halfWidth * 0.67f));
        // The selection overlay follows the item's selected flag.
        binding.fileSelectorLayout.setVisibility(gifMetaDataItem.selected ? View.VISIBLE : View.GONE);
    }
}
