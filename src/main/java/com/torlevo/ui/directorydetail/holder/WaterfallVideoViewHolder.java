/*
 * Binds a video into a waterfall cell whose height follows the video's aspect ratio at the column
 * width, falling back to a square when that ratio yields no positive height. The cover is
 * center-cropped and loaded at the final size, and the selection marker follows selection mode and
 * the item's flag.
 */
package com.torlevo.ui.directorydetail.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.SelectableItemBinding3;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class WaterfallVideoViewHolder extends GridViewHolder<VideoMetaDataItem, SelectableItemBinding3> {

    public WaterfallVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_waterfall_video);
    }

    @Override
    public void bind(VideoMetaDataItem item, int position) {

        ViewGroup.LayoutParams params = binding.parentLayout.getLayoutParams();
        // For columnWidth 300 and a 1920x1080 video, 300 * 0.5625 = 168.75 truncates to 168.
        params.height = (int) (columnWidth * ((item.height * 1.0f)/item.width));

        Log.d("VideoViewHolder", String.format("W:%d,H:%d", item.width, item.height));
        // A zero height, or the 0 the int cast gives for NaN when both dimensions are 0, falls
        // back to a square cell.
        if (params.height <= 0) {
            params.height = columnWidth;
        }
        Log.d("VideoViewHolder", String.format("width:%d,height:%d", columnWidth, params.height));

        binding.parentLayout.setLayoutParams(params);

        binding.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PicassoUtils.loadCached(item.getPathId(), binding.coverImage, columnWidth, params.height);
        binding.selectFlagLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.selectFlagImage.setSelected(item.selected);


    }

    /**
     * Flips the marker state only, leaving image and layout as they are.
     */
    public void setChecked(boolean isChecked) {

        binding.selectFlagImage.setSelected(isChecked);
    }
}
