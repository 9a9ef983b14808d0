/*
 * Renders an album row in a grouped selector list. bind only casts to MediaGroup and calls an
 * empty method, so the adapter calls bindDirectory with the item count. That method sets name and
 * count, hides the divider on the last row, picks corners by position and loads a 65dp cover from
 * the group's first item.
 */
package com.torlevo.adapter.viewholder2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.DirectoryGridBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.model.MediaGroup;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.torlevo.util.DisplayUtils;

import java.io.File;

public class DirectorySelectorViewHolder extends BindingViewHolder<Object, DirectoryGridBinding> {

    public DirectorySelectorViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_gv_directory_selector);
    }

    @Override
    public void bind(Object item, int position) {
        // Non-MediaGroup items throw ClassCastException here.
        bindDirectorySimple((MediaGroup) item, position);
    }

    public void bindDirectory(MediaGroup directory, int postion, int itemCount) {
        binding.directoryNameText.setText(directory.name);
        // Prefixing "" makes setText take a String rather than a resource id.
        binding.fileCountText.setText("" + directory.items.size());
        binding.lineView.setVisibility(postion != itemCount - 1 ? View.VISIBLE : View.GONE);
        // Example with itemCount 4: position 0 rounds the top, 3 the bottom, 1 and 2 stay square;
        // itemCount 1 rounds all corners.
        int bgRes = itemCount == 1 ? R.drawable.shape_corner_white_8 :
                postion == 0 ? R.drawable.shape_corner_white_top_8 :
                        postion == itemCount - 1 ? R.drawable.shape_corner_white_bottom_8 : R.drawable.shape_white;
        binding.contentLayout.setBackgroundResource(bgRes);

        File f = null;
        // Empty groups leave the cover image untouched.
        if (directory.items != null && directory.items.size() > 0) {
            MediaInfo firstMediaInfo = directory.items.get(0);
            if (!TextUtils.isEmpty(firstMediaInfo.thumbnailPath)) {
                f = new File(firstMediaInfo.thumbnailPath);
            }

            // An existing thumbnail file wins; next a photo's own path; otherwise the item is
            // treated as a video and its path goes to loadHttp.
            if (f != null && f.exists()) {
                PicassoUtils.loadFile(firstMediaInfo.thumbnailPath, binding.directoryCoverImage,
                        DisplayUtils.dp2px(context, 65f), DisplayUtils.dp2px(context, 65f));
            } else {
                if (firstMediaInfo instanceof AndroidPhotoInfo) {
                    PicassoUtils.loadFile(((AndroidPhotoInfo) firstMediaInfo).path, binding.directoryCoverImage,
                            DisplayUtils.dp2px(context, 65f), DisplayUtils.dp2px(context, 65f));
                } else if (firstMediaInfo instanceof MediaInfo) {
                    PicassoUtils.loadHttp(((AndroidVideoInfo) firstMediaInfo).path, binding.directoryCoverImage,
                            DisplayUtils.dp2px(context, 65f), DisplayUtils.dp2px(context, 65f));
                }
            }
        }
    }

    /**
     * Intentionally empty; the adapter uses bindDirectory.
     */
    public void bindDirectorySimple(MediaGroup mediaGroup, int postion) {
    }
}
