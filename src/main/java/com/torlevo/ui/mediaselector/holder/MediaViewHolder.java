/*
 * Draws one media cell: it loads the thumbnail, shows the video flag for non-photo items, and
 * reflects the item's selected flag through the check flag, a selected image and a mask. The
 * adapter sets the cover height before each bind.
 */
package com.torlevo.ui.mediaselector.holder;

import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.GridBaseBinding;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.MediaInfo;

public class MediaViewHolder extends BindingViewHolder {
    @Override
    public void bind(Object obj, int position) {
        this.bindMediaItem((MediaInfo) obj, position);
    }

    public MediaViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_new_local_media);
    }

    public void bindMediaItem(final MediaInfo item, final int position) {
        // AndroidPhotoInfo paths load from a local file; every other MediaInfo is loaded by the
        // http loader and marked with the video flag, both decoded at 200 by 200.
        if (item instanceof AndroidPhotoInfo) {
            PicassoUtils.loadFile(item.path, ((GridBaseBinding) this.binding).coverImage, 200, 200);
            ((GridBaseBinding) this.binding).videoFlagImage.setVisibility(View.GONE);      // 是否是视频，这里肯定是图片，所以设置为Gone
        } else {
            PicassoUtils.loadHttp(item.path, ((GridBaseBinding) this.binding).coverImage, 200, 200);
            ((GridBaseBinding) this.binding).videoFlagImage.setVisibility(View.VISIBLE);
        }

        ((GridBaseBinding) this.binding).selectFlagImage.setSelected(item.selected);  // 是否选中
        // Both branches set visibility explicitly, so a recycled cell never keeps the state of the
        // item it showed before.
        if (!item.selected) {
            ((GridBaseBinding) this.binding).selectedImage.setVisibility(View.GONE);
            ((GridBaseBinding) this.binding).maskView.setVisibility(View.GONE);
        } else {
            ((GridBaseBinding) this.binding).selectedImage.setVisibility(View.VISIBLE);
            ((GridBaseBinding) this.binding).maskView.setVisibility(View.VISIBLE);
        }

    }

    public void setImageHeight(int height) {
        // Only the height is changed; reassigning the params makes the view lay itself out again.
        ViewGroup.LayoutParams layoutParams = ((GridBaseBinding) this.binding).coverImage.getLayoutParams();
        layoutParams.height = height;
        ((GridBaseBinding) this.binding).coverImage.setLayoutParams(layoutParams);
    }
}
