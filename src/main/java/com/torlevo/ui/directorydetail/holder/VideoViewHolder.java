/*
 * Binds a video item into a square grid cell. It sizes the cell height to the column width,
 * center-crops the cover loaded at that size, and shows the selection marker only in selection
 * mode, with its selected state taken from the item.
 */
package com.torlevo.ui.directorydetail.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.SelectableCoverBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class VideoViewHolder extends GridViewHolder<VideoMetaDataItem, SelectableCoverBinding> {

    public VideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_grid_video);
    }

    @Override
    public void bind(VideoMetaDataItem item, int position) {

        ViewGroup.LayoutParams params = binding.parentLayout.getLayoutParams();

        // The cell is square: the video's own width and height are logged below but never used for
        // sizing.
        params.height = columnWidth;
        Log.d("VideoViewHolder", String.format("W:%d,H:%d", item.width, item.height));
        if (params.height <= 0) {
            params.height = columnWidth;
        }
        Log.d("VideoViewHolder", String.format("width:%d,height:%d", columnWidth, params.height));

        binding.parentLayout.setLayoutParams(params);

        binding.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is requested at exactly the cell's pixel size.
        PicassoUtils.loadCached(item.getPathId(), binding.coverImage, columnWidth, params.height);
        binding.selectFlagLayout.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.selectFlagImage.setSelected(item.selected);
    }

    /**
     * Changes the marker alone, leaving the loaded cover and layout untouched.
     */
    public void setChecked(boolean isChecked) {
        binding.selectFlagImage.setSelected(isChecked);
    }
}
