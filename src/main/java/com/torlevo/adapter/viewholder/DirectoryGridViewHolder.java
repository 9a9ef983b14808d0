/*
 * Renders a folder row in a vertically grouped list. The generic bind does nothing, so callers use
 * bindDirectoryItem or bindFolder, and both end in bindFolderDetails. That method fills count and
 * name, picks a rounded background from the row's position within the adapter's item count, and
 * loads either a cached thumbnail or a fixed cover picked by the folder's creator type.
 */
package com.torlevo.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.DirectoryGridBinding;
import com.torlevo.adapter.FileAdapter;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.util.DisplayUtils;

public class DirectoryGridViewHolder extends BindingViewHolder<MetaDataItem,
        DirectoryGridBinding> {
    public DirectoryGridViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_gv_directory_selector);
    }

    @Override
    public void bind(MetaDataItem item, int position) {
        bindNone(item, position);
    }

    /**
     * Intentionally empty; the adapter drives binding through the methods below.
     */
    public void bindNone(MetaDataItem dirItem, int position) {
    }

    /**
     * Items that are not DirectoryMetaDataItem are left unbound.
     */
    public void bindDirectoryItem(MetaDataItem item, int position, FileAdapter adapter) {
        if (item instanceof DirectoryMetaDataItem) {
            bindFolderDetails((DirectoryMetaDataItem) item, position, adapter.getItemCount());
        }
    }

    /**
     * Wires the menu image to the adapter's listener, reporting this row's position, and makes the
     * menu image visible.
     */
    public void bindFolder(final DirectoryMetaDataItem folderInfo, final int position,
                           final MultiTypeAdapter adapter) {
        binding.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.clickListener != null) {
                    adapter.clickListener.onAddFolderClick(position);
                }
            }
        });
        binding.menuImage.setVisibility(View.VISIBLE);
        bindFolderDetails(folderInfo, position, adapter.getItemCount());
    }

    /**
     * 文件夹内容
     */
    private void bindFolderDetails(DirectoryMetaDataItem folderInfo, int position, int itemCount) {
        // Concatenating with "" passes a String; setText(int) would treat the count as a string
        // resource id.
        binding.fileCountText.setText("" + folderInfo.getTotalCount());
        binding.directoryNameText.setText(folderInfo.name);
        binding.directoryCoverImage.setScaleType(folderInfo.getTotalCount() <= 0 ? ImageView.ScaleType.CENTER
                : ImageView.ScaleType.CENTER_CROP);
        // Example with itemCount 5: position 0 gets top corners, 4 gets bottom corners, 1 to 3
        // stay square; a single row is rounded all round.
        int bgLayoutRes = itemCount == 1 ? R.drawable.shape_corner_white_8 :
                position == 0 ? R.drawable.shape_corner_white_top_8
                        : position == itemCount - 1 ? R.drawable.shape_corner_white_bottom_8
                        : R.drawable.shape_white;
        binding.contentLayout.setBackgroundResource(bgLayoutRes);
        // With files, a cached thumbnail is decoded at a third of the screen width, for example
        // 360x360 on a 1080-pixel screen.
        if (folderInfo.getTotalCount() > 0) {
            binding.directoryCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtils.loadCached(folderInfo.getPathId(), binding.directoryCoverImage, DisplayUtils.getScreenWidth(context) / 3,
                    DisplayUtils.getScreenWidth(context) / 3);
        } else {
            binding.directoryCoverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // creator holds an enum ordinal, so it is compared against CreatorType ordinals; any
            // other creator falls back to the photo cover.
            if (folderInfo.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO.ordinal()) {
                binding.directoryCoverImage.setImageResource(R.mipmap.bg2_video);
            } else if (folderInfo.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_CARD.ordinal()) {
                binding.directoryCoverImage.setImageResource(R.mipmap.bg2_card);
            } else {
                binding.directoryCoverImage.setImageResource(R.mipmap.bg2_photo);
            }
        }
        // The divider is hidden under the last row and the top spacer appears only above the
        // first.
        binding.lineView.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
        binding.topSpaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
