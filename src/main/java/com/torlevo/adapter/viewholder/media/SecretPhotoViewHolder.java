/*
 * Shows a photo or video cell in a three-column grid. The constructor computes a square cell size
 * once. bindMedia sends photos to bindRawPath and videos to bindImage, and each loads a thumbnail,
 * wires the preview image to the adapter's action listener and toggles the selection overlay from
 * the item's selected flag. The generic bind does nothing, so the adapter has to call bindMedia.
 */
package com.torlevo.adapter.viewholder.media;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractMediaGridItemBinding;
import com.torlevo.adapter.ClassifiedAdapter;
import com.torlevo.adapter.viewholder2.BindingViewHolder;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.torlevo.util.DisplayUtils;

import java.io.File;

/**
 * 加密相片
 */
public class SecretPhotoViewHolder extends BindingViewHolder<MediaInfo, AbstractMediaGridItemBinding> {
    /**
     * Cell edge: screen width minus four gaps, split into three columns.
     */
    private final int itemWidth;
    /**
     * Image decode size: the cell edge minus 10dp.
     */
    private final int imageSize;

    public SecretPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_secret_photo);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel screen with an 8-pixel gap gives (1080 - 32) / 3, so 349 pixels.
        itemWidth = (int) ((screenWidth - context.getResources().getDimension(R.dimen.medialFileSpace) * 4)
                / 3f);
        // Example: at density 3, 10dp is 30 pixels, so imageSize is 349 - 30 = 319.
        imageSize = itemWidth - DisplayUtils.dp2px(context, 10f);
        ViewGroup.LayoutParams params = binding.cardContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height equals the computed cell width, so each cell comes out square.
        params.height = itemWidth;
        binding.cardContainer.setLayoutParams(params);
    }

    @Override
    public void bind(MediaInfo item, int position) {
        bindNone(item, position);
    }

    public void bindMedia(final MediaInfo mediaInfo, final int position,
                          final ClassifiedAdapter adapter) {
        // Items that are neither photo nor video get nothing bound.
        if (mediaInfo instanceof AndroidPhotoInfo) {
            bindRawPath((AndroidPhotoInfo) mediaInfo, position, adapter);
        } else if (mediaInfo instanceof AndroidVideoInfo) {
            bindImage(mediaInfo, position, adapter);
        }
    }

    /**
     * Reached only from the video branch, which is why the cast to AndroidVideoInfo below holds.
     */
    private void bindImage(final MediaInfo mediaInfo, final int position, final ClassifiedAdapter adapter) {
        File f = null;
        if (!TextUtils.isEmpty(mediaInfo.thumbnailPath)) {
            f = new File(mediaInfo.thumbnailPath);
        }
        // An existing local thumbnail is preferred; otherwise the video path goes to loadHttp at
        // 65dp.
        if (f != null && f.exists()) {
            PicassoUtils.loadFile(mediaInfo.thumbnailPath,
                    binding.contentImage, imageSize, imageSize);
        } else {
            PicassoUtils.loadHttp(((AndroidVideoInfo) mediaInfo).path,
                    binding.contentImage, DisplayUtils.dp2px(context, 65f), DisplayUtils.dp2px(context, 65f));
        }
        binding.selectedImage.setVisibility(View.VISIBLE);
        binding.picPreviewImage.setVisibility(View.VISIBLE);
        binding.picPreviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a video's preview reports onItemDelete with this position; a missing
                // listener makes the tap do nothing.
                if (adapter.actionListener != null) {
                    adapter.actionListener.onItemDelete(position);
                }
            }
        });
        int itemVisibility = mediaInfo.selected ? View.VISIBLE : View.GONE;
        binding.fileSelectorLayout.setVisibility(itemVisibility);
    }

    /**
     * Photos use the raw path when no thumbnail path is set.
     */
    private void bindRawPath(final AndroidPhotoInfo photoInfo, final int position, final ClassifiedAdapter adapter) {
        PicassoUtils.loadFile(TextUtils.isEmpty(photoInfo.thumbnailPath) ? photoInfo.path : photoInfo.thumbnailPath,
                binding.contentImage, imageSize, imageSize);
        binding.picPreviewImage.setVisibility(View.VISIBLE);
        binding.picPreviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.actionListener != null) {
                    // Tapping a photo's preview reports onItemSelected with this position.
                    adapter.actionListener.onItemSelected(position);
                }
            }
        });
        int itemVisibility = photoInfo.selected ? View.VISIBLE : View.GONE;
        binding.fileSelectorLayout.setVisibility(itemVisibility);
    }

    /**
     * Intentionally empty; binding happens in bindMedia.
     */
    public void bindNone(final MediaInfo mediaInfo, int position) {
    }
}
