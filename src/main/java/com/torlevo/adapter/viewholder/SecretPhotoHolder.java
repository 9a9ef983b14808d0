/*
 * Grid cell for a VideoMetaDataItem. The constructor sizes the card once from the screen width,
 * and bindItem shows the selection overlay only for selected items and loads a cached thumbnail
 * scaled to the cell.
 */
package com.torlevo.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractMediaGridItemBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class SecretPhotoHolder extends BindingViewHolder {

    private final int thumbSize;

    public SecretPhotoHolder(ViewGroup parent) {
        super(parent, R.layout.item_secret_photo);

        Resources res = context.getResources();
        int space = (int) (parent.getContext().getResources()
                .getDimension(R.dimen.medialFileSpace1));
        // Two columns with three gaps: a 1080 px width and 12 px space give (1080 - 36) / 2 = 522
        // px.
        thumbSize = (res.getDisplayMetrics().widthPixels - space * 3) / 2;


        ViewGroup.LayoutParams layoutParams = ((AbstractMediaGridItemBinding)binding).cardContainer.getLayoutParams();
        // Only the height is set; the width comes from the layout.
        layoutParams.height = thumbSize;
        ((AbstractMediaGridItemBinding)binding).cardContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(Object object, int position) {
        bindItem((VideoMetaDataItem) object, position);
    }


    public void bindItem(VideoMetaDataItem item, int position) {
        ((AbstractMediaGridItemBinding)binding).selectedImage.setVisibility(View.VISIBLE);
        ((AbstractMediaGridItemBinding)binding).fileSelectorLayout.setVisibility(
                item.selected ? View.VISIBLE : View.GONE);
        ((AbstractMediaGridItemBinding)binding).selectedImage.setVisibility(View.VISIBLE);

        // The thumbnail is requested at 67% of the cell, truncated: 522 gives 349 px.
        PicassoUtils.loadCached(item.getPathId(), ((AbstractMediaGridItemBinding)binding).contentImage,
                (int)(thumbSize * 0.670f), (int)(thumbSize * 0.670f));
    }
}
