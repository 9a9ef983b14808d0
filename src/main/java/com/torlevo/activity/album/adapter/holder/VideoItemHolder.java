/*
 * Wraps an inflated media cell binding in a RecyclerView holder; the media adapter reaches the
 * cell widget through the public binding field.
 */
package com.torlevo.activity.album.adapter.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.lanbetec.secret.binding.MediaItemBinding2;
import com.torlevo.keepsafe.R;

public class VideoItemHolder extends RecyclerView.ViewHolder {
    public MediaItemBinding2 binding;

    public static VideoItemHolder create(Context context) {
        // No parent is given here, which is why the media adapter sets the widget's height itself
        // after creating the holder.
        MediaItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album_video, null, false);
        return new VideoItemHolder(binding);
    }

    public VideoItemHolder(MediaItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
