/*
 * Shows media files in a grid of cells whose height is worked out from the screen width. Each bind
 * wraps the adapter-level listener in a per-cell listener, so a check change updates the cell's
 * look before it is passed on. The checked state shown always comes from the item's selected flag.
 */
package com.torlevo.activity.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlevo.activity.album.adapter.holder.VideoItemHolder;
import com.torlevo.activity.album.widget.MediaItemWidget;
import com.evnemex.kernel.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class MediaItemAdapter extends RecyclerView.Adapter {
    List<MediaInfo> items = new ArrayList<>();
    MediaItemWidget.MediaItemActionListener listener;
    Context context;
    private int screenWidth;

    public MediaItemAdapter(Context context) {
        this.context = context;
        // The width is read once here and reused for every cell this adapter creates.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setData(List<MediaInfo> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnActionListener(MediaItemWidget.MediaItemActionListener listener) {
        this.listener = listener;
    }

    public VideoItemHolder createHolder(ViewGroup parent, int viewType) {
        VideoItemHolder holder = VideoItemHolder.create(context);
        // Cell height follows a third of the screen width, minus spacing
        ViewGroup.LayoutParams params = holder.binding.mediaItemWidget.getLayoutParams();
        // A screen 1080 pixels wide gives 1080 / 3 - 20 = 340 pixels; integer division drops any
        // remainder.
        params.height = screenWidth / 3 - 20;
        holder.binding.mediaItemWidget.setLayoutParams(params);
        return holder;
    }


    public void bindHolder(final VideoItemHolder holder, int position) {
        final MediaInfo item = items.get(position);
        holder.binding.mediaItemWidget.setAndroidMediaInfo(item);
        // A new wrapper is attached on each bind so it holds this holder, and it checks whether
        // the adapter listener is null every time it fires.
        holder.binding.mediaItemWidget.setOnActionListener(new MediaItemWidget.MediaItemActionListener() {
            @Override public void onPreview(MediaInfo file) {
                if (listener != null) {
                    listener.onPreview(file);
                }
            }

            @Override public void onCheckChanged(MediaInfo file, boolean isChecked) {
                // The cell updates its own checked look first, so the change still shows when no
                // outer listener is set.
                holder.binding.mediaItemWidget.setChecked(isChecked);
                if (listener != null) {
                    listener.onCheckChanged(file, isChecked);
                }
            }
        });
        // Restoring from item.selected makes a recycled cell show this item's selection rather
        // than the one it showed before.
        holder.binding.mediaItemWidget.setChecked(item.selected);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        bindHolder((VideoItemHolder) holderBase, position);
    }
}
