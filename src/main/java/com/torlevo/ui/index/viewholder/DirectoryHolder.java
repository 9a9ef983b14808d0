/*
 * Fills one grid tile for a directory with a shortened name, an item count and a cover image.
 * Empty directories show a placeholder picked by the directory's creator. Other directories load a
 * cached cover through PicassoUtils using the directory's path id. The adapter sets the cover
 * frame height separately through setItemHeight.
 */
package com.torlevo.ui.index.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.AlbumFrameBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.torlevo.util.DisplayUtils;

public class DirectoryHolder extends BindingViewHolder {
    public DirectoryHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_directory);
    }

    @Override
    public void bind(Object o, int position) {
        bind((DirectoryMetaDataItem) o, position);
    }

    public void bind(DirectoryMetaDataItem dir, int position) {
        String name = dir.name;
        // Names longer than 8 characters keep their first 7 plus "...". For example, "Birthdays"
        // becomes "Birthda...".
        if(name.length() > 8){
            name = name.substring(0, 7) + "...";
        }
        ((AlbumFrameBaseBinding) binding).nameText.setText(name);
        ((AlbumFrameBaseBinding) binding).countText.setText("" + dir.getItemTotal());
        // The scale type is set in both branches because holders are recycled and would otherwise
        // keep the one used for the directory shown before.
        if(dir.getTotalCount() <= 0) {
            ((AlbumFrameBaseBinding) binding).coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // creator is compared with CreatorType ordinals, so it holds an int position in that
            // enum. Any creator other than video or card gets the photo placeholder.
            if(dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO.ordinal()){
                ((AlbumFrameBaseBinding) binding).coverImage.setImageResource(R.mipmap.bg3_video);
            }else if(dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_CARD.ordinal()){
                ((AlbumFrameBaseBinding) binding).coverImage.setImageResource(R.mipmap.bg2_card);
            }else{
                ((AlbumFrameBaseBinding) binding).coverImage.setImageResource(R.mipmap.bg3_photo);
            }
        }else {
            ((AlbumFrameBaseBinding) binding).coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is requested at a third of the screen width in both directions. On a
            // 1080-pixel-wide screen that is 360 × 360.
            PicassoUtils.loadCached(dir.getPathId(), ((AlbumFrameBaseBinding) binding).coverImage, DisplayUtils.getScreenWidth(this.context) / 3, DisplayUtils.getScreenWidth(this.context) / 3);
        }
    }

    /**
     * Changes only the cover frame's height. setLayoutParams makes the view lay out again with the
     * new value.
     */
    public void setItemHeight(int height){
        ViewGroup.LayoutParams params = ((AlbumFrameBaseBinding) binding).coverFrame.getLayoutParams();
        params.height = height;
        ((AlbumFrameBaseBinding) binding).coverFrame.setLayoutParams(params);
    }
}
