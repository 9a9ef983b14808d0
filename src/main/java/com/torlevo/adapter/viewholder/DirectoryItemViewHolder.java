/*
 * Renders a folder tile. The generic bind does nothing; bindFolder wires the menu image to the
 * adapter's listener with this position, sets count and name, and chooses the cover. Empty folders
 * get a style from CoverStyler, others a cached thumbnail at a third of the screen width.
 */
package com.torlevo.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.DirectoryItemBinding;
import com.torlevo.adapter.CoverStyler;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.media.Logger2;
import com.torlevo.util.DisplayUtils;

public class DirectoryItemViewHolder extends BindingViewHolder<DirectoryMetaDataItem,
        DirectoryItemBinding> {

    /**
     * Logger tagged for this holder; bindFolder writes each bound folder to it.
     */
    private Logger2.TaggedLogger tracker = Logger2.forTag("GVDirectoryItemVH");

    public DirectoryItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_directory);
    }

    @Override
    public void bind(DirectoryMetaDataItem item, int position) {
        bindNone(item, position);
    }

    /**
     * Intentionally empty; real binding happens in bindFolder.
     */
    public void bindNone(DirectoryMetaDataItem f, int position) {

    }

    public void bindFolder(final DirectoryMetaDataItem folderInfo, final int position, final MultiTypeAdapter adapter) {
        binding.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.clickListener != null) {
                    adapter.clickListener.onAddFolderClick(position);
                }
            }
        });
        // Prefixing "" avoids setText(int), which would read the count as a resource id.
        binding.fileCountText.setText("" + folderInfo.getTotalCount());
        binding.directoryNameText.setText(folderInfo.name);
        binding.profileImage.setScaleType(folderInfo.getTotalCount() <= 0 ? ImageView.ScaleType.CENTER
                : ImageView.ScaleType.CENTER_CROP);
        // A count of zero or less counts as empty; the image is then centred rather than cropped.
        if (folderInfo.getTotalCount() <= 0) {
            CoverStyler.applyCoverStyle(folderInfo, binding.profileImage);
        } else {
            PicassoUtils.loadCached(folderInfo.getPathId(), binding.profileImage, DisplayUtils.getScreenWidth(context) / 3,
                    DisplayUtils.getScreenWidth(context) / 3);
        }
        // Logs the item plus its hash code so repeated binds of the same object can be told apart.
        tracker.debug(folderInfo.toString()+folderInfo.hashCode());
    }
}
