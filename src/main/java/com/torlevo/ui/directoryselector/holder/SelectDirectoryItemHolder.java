/*
 * Fills one row of the directory picker from a DirectoryMetaDataItem. It sets the two text fields
 * and chooses a cover: either a cached thumbnail of the directory or a built-in placeholder picked
 * by how the directory was created.
 */
package com.torlevo.ui.directoryselector.holder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.AbstractDirectoryItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.torlevo.util.DisplayUtils;

public class SelectDirectoryItemHolder extends BindingViewHolder {
    public SelectDirectoryItemHolder(ViewGroup vg) {
        super(vg, R.layout.item_new_select_directory);
    }

    @Override
    public void bind(Object o, int pos) {
        // The generic bind path casts, so callers must pass a DirectoryMetaDataItem.
        bindDirectory((DirectoryMetaDataItem) o, pos);
    }

    public void bindDirectory(DirectoryMetaDataItem dir, int position) {
        ((AbstractDirectoryItemBinding) binding).countText.setText(dir.name);
        ((AbstractDirectoryItemBinding) binding).nameText.setText(""+dir.getItemTotal());

        Log.d("SelectDirectoryItemView", "File Count:"+dir.getTotalCount());

        // A directory with at least one file gets a thumbnail keyed on its path id, sized to a
        // square one third of the screen width (360x360 on a 1080px-wide screen); an empty one
        // gets a placeholder.
        if(dir.getTotalCount()>0) {
            ((AbstractDirectoryItemBinding) binding).coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtils.loadCached(dir.getPathId(), ((AbstractDirectoryItemBinding) binding).coverImage,
                    DisplayUtils.getScreenWidth(context)/3,
                    DisplayUtils.getScreenWidth(context) / 3);
        }else{

            ((AbstractDirectoryItemBinding) binding).coverImage.setScaleType(ImageView.ScaleType.FIT_XY);// 设置ImageView的属性
            // creator is stored as an int, so it is compared with enum ordinals. Video and card
            // creators get their own placeholders, and every other value falls back to the photo
            // one.
            if (dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO.ordinal()) {
                ((AbstractDirectoryItemBinding) binding).coverImage.setImageResource(R.mipmap.bg2_video);
            } else if (dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_CARD.ordinal()) {
                ((AbstractDirectoryItemBinding) binding).coverImage.setImageResource(R.mipmap.bg2_card);
            } else {
                ((AbstractDirectoryItemBinding) binding).coverImage.setImageResource(R.mipmap.bg2_photo);
            }
        }
    }

}
