/*
 * Draws one directory row: its first media item as the cover, the item count in parentheses and
 * the directory name.
 */
package com.torlevo.ui.mediaselector.holder;

import android.view.ViewGroup;

import com.lanbetec.secret.binding.FlowBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.torlevo.util.DisplayUtils;

public class DirectoryViewHolder extends BindingViewHolder<MediaDirectory, FlowBaseBinding> {
    public DirectoryViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_local_directory);
    }

    @Override
    public void bind(MediaDirectory item, int position) {
        // With no items, the cover and count are cleared so nothing from a recycled view remains.
        if (item.items != null && item.items.size() > 0) {
            // The first item serves as the cover; photos load from a local file and anything else
            // through the http loader, both at half the screen width in each dimension.
            final MediaInfo mediaItem = item.items.get(0);
            if (mediaItem instanceof AndroidPhotoInfo) {
                PicassoUtils.loadFile(mediaItem.path, binding.coverImage, DisplayUtils.getScreenWidth(context) / 2, DisplayUtils.getScreenWidth(context) / 2);
            } else {
                PicassoUtils.loadHttp(mediaItem.path, binding.coverImage, DisplayUtils.getScreenWidth(context) / 2, DisplayUtils.getScreenWidth(context) / 2);
            }
            // nameText receives the count, e.g. 12 items shows "(12)", while countText below
            // receives the name.
            binding.nameText.setText("(" + item.items.size() + ")");
        } else {
            binding.coverImage.setImageDrawable(null);
            binding.nameText.setText("");
        }

        // Set outside the branch, so the name shows even for an empty directory.
        binding.countText.setText(item.name);
    }

    public void setImageHeight(int height) {

    }
}
