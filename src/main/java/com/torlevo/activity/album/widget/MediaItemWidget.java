/*
 * Shows one selectable media thumbnail: the cover, a video marker for anything that isn't a photo,
 * a check icon and a darker mask when checked. A tap on the cell flips the internal checked flag
 * and reports it through MediaItemActionListener; a tap on the detail image asks for a preview
 * instead. setChecked redraws the icon and mask and writes the flag into the MediaInfo.
 */
package com.torlevo.activity.album.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.VideoItemBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.MediaInfo;

public class MediaItemWidget extends FrameLayout {
    VideoItemBaseBinding binding;
    private boolean checked;
    private MediaInfo mediaFile;
    private MediaItemActionListener actionListener;

    public MediaItemWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public MediaItemWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaItemWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_media_item, this, true);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only the local flag; the icon and mask change only when setChecked is
                // called. Before setAndroidMediaInfo, the listener receives a null media file.
                checked = !checked;
                if(actionListener != null){
                    actionListener.onCheckChanged(mediaFile,checked);
                }
            }
        });
        binding.detailImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener != null){
                    actionListener.onPreview(mediaFile);
                }
            }
        });
    }

    public void setOnActionListener(MediaItemActionListener listener) {
        actionListener = listener;
    }

    public void setAndroidMediaInfo(MediaInfo info) {
        mediaFile = info;
        // Images are loaded at 60dp square, converted to pixels for the screen.
        int size = DisplayUtils.dpToPx(getContext(), 60);
        // Photos are loaded as local files. Any other MediaInfo goes through loadHttp on the same
        // path and shows the video marker.
        if(info instanceof AndroidPhotoInfo){
            binding.videoFlagImage.setVisibility(GONE);
            PicassoUtils.loadFile(info.path,binding.coverImage,size,size);
        } else {
            binding.videoFlagImage.setVisibility(VISIBLE);
            PicassoUtils.loadHttp(info.path,binding.coverImage,size,size);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.selectedImage.setImageResource(checked ? R.drawable.ic_album_photo_checked : R.drawable.ic_album_photo_unchecked);
        if (checked) {
            // ARGB black mask: 0x66 is about 40% opaque when checked, and 0x11 about 7% when
            // unchecked.
            binding.maskView.setBackgroundColor(0x66000000);
        } else {
            binding.maskView.setBackgroundColor(0x11000000);
        }
        // Writes into the bound MediaInfo, so setAndroidMediaInfo must be called first.
        mediaFile.selected = checked;
    }

    public interface MediaItemActionListener {
        void onPreview(MediaInfo info);

        void onCheckChanged(MediaInfo info, boolean checked);
    }
}
