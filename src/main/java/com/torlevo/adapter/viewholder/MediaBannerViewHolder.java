/*
 * Renders a media row with name, cover, size and date inside a grouped list. The generic bind does
 * nothing; bindMedia reads the adapter's compact flag and item count to decide selector
 * visibility, corner shape, divider and top spacing, then loads a cached cover at half the screen
 * width.
 */
package com.torlevo.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.SelectableDirectoryItemBinding;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.MediaUtil;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.utils.DateUtils;
import com.torlevo.util.DisplayUtils;

import java.util.Date;

public class MediaBannerViewHolder extends BindingViewHolder<MetaDataItem, SelectableDirectoryItemBinding> {


    public MediaBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_gv_media_banner);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindNone(item, position);
    }

    /**
     * Intentionally empty; the adapter calls bindMedia instead.
     */
    public void bindNone(MetaDataItem dirItem, int position) {
    }


    public void bindMedia(MetaDataItem mediaInfo, final int position, final MultiTypeAdapter adapter) {
        // The selection marker appears only in the adapter's compact mode.
        int visibility = adapter.compact ? View.VISIBLE : View.GONE;
        binding.selectorIcon.setVisibility(visibility);
        int itemCount = adapter.getItemCount();
        binding.directoryNameText.setText(mediaInfo.name);

        // Example with itemCount 3: position 0 rounds the top, 2 the bottom, 1 stays square; a
        // lone row is rounded everywhere.
        int bgLayoutRes = itemCount == 1 ? R.drawable.shape_corner_white_8 :
                position == 0 ? R.drawable.shape_corner_white_top_8
                        : position == itemCount - 1 ? R.drawable.shape_corner_white_bottom_8
                        : R.drawable.shape_white;
        binding.contentLayout.setBackgroundResource(bgLayoutRes);
        binding.selectorIcon.setSelected(mediaInfo.selected);
        binding.lineView.setVisibility(position == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
        binding.topSpaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Half the screen width, for example 540 pixels on a 1080-pixel screen, used as both
        // decode dimensions.
        int width = DisplayUtils.getScreenWidth(context) / 2;
        PicassoUtils.loadCached(mediaInfo.getPathId(), binding.coverImage, width, width);
        // Size and date exist only on file items; for other items these two texts are left as they
        // were.
        if (mediaInfo instanceof FileMetaDataItem) {
            binding.fileSizeText.setText(MediaUtil.formatSize(((FileMetaDataItem) mediaInfo).fileSize));
            String createTime = DateUtils.format(new Date(((FileMetaDataItem) mediaInfo).lastModifyAt), DateUtils.DATE_PATTERN_SLASH);
            binding.createTimeText.setText(createTime);
        }
    }
}
