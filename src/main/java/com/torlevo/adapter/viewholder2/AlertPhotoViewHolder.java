/*
 * Shows a captured intruder photo card. bind casts the item and bindPhoto loads the image file
 * through Picasso at 200x200 with a loading placeholder, then writes the capture date and clock
 * time from the item's timestamp. The time label is hidden when the item has no timeValue.
 */
package com.torlevo.adapter.viewholder2;

import android.view.View;
import android.view.ViewGroup;

import com.intruder.capture.model.IntruderPhotoItem;
import com.lanbetec.secret.binding.MediaCardBinding;
import com.torlevo.keepsafe.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相片提示
 *
 */
public class AlertPhotoViewHolder extends BindingViewHolder<Object, MediaCardBinding> {
    public AlertPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_alert_photo_viewholder);
    }

    @Override
    public void bind(final Object item, final int position) {
        // Any item that is not an IntruderPhotoItem fails here with ClassCastException.
        bindPhoto((IntruderPhotoItem) item, position);
    }


    public void bindPhoto(final IntruderPhotoItem intruderPhotoItem, int position) {
        Picasso
                .get()
                .load(new File(intruderPhotoItem.path))
                .placeholder(R.drawable.img_loading_placeholder)
                .resize(200, 200)
                .into(binding.contentImage);
        binding.dateText.setText(formatDate(intruderPhotoItem));
        // The clock time goes into newText, while timeText only has its visibility changed.
        binding.newText.setText(formatTime(intruderPhotoItem));
        if (intruderPhotoItem.timeValue == null) {
            binding.timeText.setVisibility(View.GONE);
        } else {
            binding.timeText.setVisibility(View.VISIBLE);
        }
    }


    private String formatDate(IntruderPhotoItem item) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
        // the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(item.timestamp)).toString();
    }

    private String formatTime(IntruderPhotoItem item) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(item.timestamp)).toString();
    }


}
