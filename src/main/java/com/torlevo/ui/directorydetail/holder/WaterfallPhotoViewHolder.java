/*
 * Binds a photo into a waterfall cell whose height follows the image's aspect ratio at the current
 * column width. The center-cropped cover is loaded at that computed size, and the selection marker
 * shows only in selection mode, reflecting the item's selected flag.
 */
package com.torlevo.ui.directorydetail.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.SelectableCardBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.GifMetaDataItem;

public class WaterfallPhotoViewHolder extends GridViewHolder<GifMetaDataItem, SelectableCardBinding> {

    public WaterfallPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_waterfall_photo);
    }

    @Override
    public void bind(GifMetaDataItem item, int position) {

        ViewGroup.LayoutParams params = binding.parentLayout.getLayoutParams();
        // Scales height by height/width in float; for columnWidth 300 and an 800x600 item this
        // gives 300 * 0.75 = 225. If item.width is 0 the division yields infinity, or NaN when
        // height is also 0, which the int cast turns into Integer.MAX_VALUE or 0.
        params.height = (int) (columnWidth * ((item.height * 1.0f)/item.width));
        Log.d("PhotoViewHolder", String.format("width:%d,height:%d", columnWidth, params.height));

        binding.parentLayout.setLayoutParams(params);

        binding.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loading at the computed size keeps the bitmap in the same proportions as the cell.
        PicassoUtils.loadCached(item.getPathId(), binding.coverImage, columnWidth, params.height);
        binding.selectFlagLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.selectFlagImage.setSelected(item.selected);


    }

    /**
     * Toggles only the marker, without rebinding the item.
     */
    public void setChecked(boolean isChecked) {

        binding.selectFlagImage.setSelected(isChecked);
    }
}
