/*
 * Styles a directory cover ImageView according to the item's creator code, which is matched
 * against CreatorType ordinals. Each recognised creator sets a gradient background, a small
 * centred icon and CENTER scaling. An unmatched creator leaves the view untouched, so a recycled
 * view keeps its previous styling.
 */
package com.torlevo.adapter;

import android.widget.ImageView;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

public class CoverStyler {

    public static void applyCoverStyle(DirectoryMetaDataItem item, ImageView backgroundView) {
        // creator is an int compared with ordinals, so reordering the CreatorType constants would
        // change which style each stored value receives.
        if (item.creator == DirectoryMetaDataItem.CreatorType.CREAT_BY_MYPHOTO.ordinal()) {
            backgroundView.setBackgroundResource(R.drawable.gradual_gv_cover_blue);
            backgroundView.setImageResource(R.drawable.icon_photo_s_cover);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        } else if (item.creator == DirectoryMetaDataItem.CreatorType.CREAT_BY_MYVIDEO.ordinal()) {
            backgroundView.setBackgroundResource(R.drawable.gradual_gv_cover_cyan);
            backgroundView.setImageResource(R.drawable.icon_video_s_cover);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        } else if (item.creator == DirectoryMetaDataItem.CreatorType.CREAT_BY_MYCARD.ordinal()) {
            backgroundView.setBackgroundResource(R.drawable.gradual_gv_cover_red);
            backgroundView.setImageResource(R.drawable.icon_card_s_cover);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        } else if (item.creator == DirectoryMetaDataItem.CreatorType.CREAT_BY_USER.ordinal()) {
            // User and album covers look the same: a cyan gradient with the photo icon. The video
            // cover shares the cyan gradient but uses the video icon, while the photo cover is
            // blue.
            backgroundView.setBackgroundResource(R.drawable.gradual_gv_cover_cyan);
            backgroundView.setImageResource(R.drawable.icon_photo_s_cover);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        } else if (item.creator == DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_ALBUM.ordinal()) {
            backgroundView.setBackgroundResource(R.drawable.gradual_gv_cover_cyan);
            backgroundView.setImageResource(R.drawable.icon_photo_s_cover);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER);
        }
    }
}
