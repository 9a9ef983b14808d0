/*
 * Fills one list row for a directory with its name, item count and cover image. Empty directories
 * get an icon picked by creator type, with the image background cleared. Other directories load a
 * cached cover through PicassoUtils from the path id, sized to a third of the screen width in each
 * direction.
 */
package com.torlevo.ui.index.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbetec.secret.binding.TitleCardBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.torlevo.util.DisplayUtils;

public class DirectoryLinearHolder extends BindingViewHolder {
    public DirectoryLinearHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_directory_linear);
    }

    @Override
    public void bind(Object o, int position) {
        bind((DirectoryMetaDataItem) o, position);
    }

    public void bind(DirectoryMetaDataItem dir, int position) {
        ((TitleCardBaseBinding) binding).countText.setText(dir.name);
        ((TitleCardBaseBinding) binding).titleText.setText("" + dir.getItemTotal());
        // The scale type is reset on every bind because recycled holders keep the previous one.
        if(dir.getTotalCount() <= 0) {
            ((TitleCardBaseBinding) binding).coverImage.setBackground(null);
            ((TitleCardBaseBinding) binding).coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Video and card creators get the same icon; every other creator gets the default
            // icon.
            if(dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO.ordinal()){
                ((TitleCardBaseBinding) binding).coverImage.setImageResource(R.mipmap.ic3_directory_video);
            }else if(dir.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_CARD.ordinal()){
                ((TitleCardBaseBinding) binding).coverImage.setImageResource(R.mipmap.ic3_directory_video);
            }else{
                ((TitleCardBaseBinding) binding).coverImage.setImageResource(R.mipmap.ic3_directory_default);
            }
        }else {
            ((TitleCardBaseBinding) binding).coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            PicassoUtils.loadCached(dir.getPathId(), ((TitleCardBaseBinding) binding).coverImage, DisplayUtils.getScreenWidth(this.context) / 3, DisplayUtils.getScreenWidth(this.context) / 3);
        }
    }
}
