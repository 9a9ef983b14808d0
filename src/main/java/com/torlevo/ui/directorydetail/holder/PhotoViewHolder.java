/*
 * Binds a photo item into a square grid cell. The cell height is set to the column width, the
 * cover is center-cropped and loaded at that size, and the selection marker's visibility follows
 * the holder's selection mode while its state follows the item's selected flag.
 */
package com.torlevo.ui.directorydetail.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.SelectableItemBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;

public class PhotoViewHolder extends GridViewHolder<GifMetaDataItem, SelectableItemBinding> {

    public PhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_grid_photo);
    }

    @Override
    public void bind(GifMetaDataItem item, int position) {

        ViewGroup.LayoutParams params = binding.parentLayout.getLayoutParams();
        // Height equals width, so every cell is square whatever the image's aspect ratio.
        params.height = columnWidth;
        Log.d("PhotoViewHolder", String.format("width:%d,height:%d", columnWidth, params.height));
        binding.parentLayout.setLayoutParams(params);

        binding.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The requested size matches the cell, so the loaded bitmap fits the square without extra
        // scaling.
        PicassoUtils.loadCached(item.getPathId(), binding.coverImage, columnWidth, params.height);
        binding.selectFlagLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.selectFlagImage.setSelected(item.selected);
    }

    /**
     * Updates only the marker, without reloading the image or resizing the cell.
     */
    public void setChecked(boolean isChecked) {
        binding.selectFlagImage.setSelected(isChecked);
    }
}
