/*
 * Shows MediaInfo items in a three-column grid and lets the user toggle each item's selected flag.
 * Binding sizes the holder's cover, draws the item, then attaches two click handlers: the cover
 * toggles selection and reports it, while the magnify icon only reports a preview request. The
 * selected flag lives on the MediaInfo objects themselves, and the bulk select, deselect and count
 * methods read and write it directly. The listener is read at click time, so it may be set after
 * items are bound.
 */
package com.torlevo.ui.mediaselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.GridBaseBinding;
import com.torlevo.ui.mediaselector.holder.MediaViewHolder;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

/**
 * Media 适配器
 */
public class MediaAdapter extends BaseRecyclerAdapter {
    private int itemWidth;
    private MediaAdapter.MediaActionListener listener;

    public MediaAdapter(Context context) {
        super(context);
        this.computeItemWidth();
    }

    public void computeItemWidth() {
        // Screen width minus toPx(42), split into three; e.g. 1080 pixels with toPx(42) = 126
        // gives (1080 - 126) / 3 = 318, which becomes the cover height.
        this.itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.toPx(this.context, 42.0F)) / 3;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj, int position) {
        this.bindMedia((MediaViewHolder) viewHolder, (MediaInfo) obj, position);
    }

    protected void bindMedia(MediaViewHolder holder, final MediaInfo media, int position) {
        holder.setImageHeight(this.itemWidth);
        holder.bindMediaItem(media, position);
        ((GridBaseBinding) holder.binding).coverImage.setOnClickListener(new View.OnClickListener() {
            // Media选择状态监听事件
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener receives the new
                // state; notifyDataSetChanged then redraws every cell so the mask and check mark
                // follow.
                media.selected = !media.selected;
                if (MediaAdapter.this.listener != null) {
                    MediaAdapter.this.listener.onMediaChecked(media, media.selected);
                }
                MediaAdapter.this.notifyDataSetChanged();
            }
        });
        ((GridBaseBinding) holder.binding).magnifyImage.setOnClickListener(new View.OnClickListener() {
            // 预览图片监听事件
            public void onClick(View v) {
                if (MediaAdapter.this.listener != null) {
                    MediaAdapter.this.listener.onMediaClicked(media);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createMediaViewHolder(parent, viewType);
    }

    /**
     * Only the model flags change here; nothing asks the adapter to redraw, so visible cells show
     * the change only after the next notify.
     */
    public void selectAll() {
        for (int i = 0; i < this.getItemCount(); ++i) {
            ((MediaInfo) this.getItemAt(i)).selected = true;
        }
    }

    public void deselectAll() {
        for (int i = 0; i < this.getItemCount(); ++i) {
            ((MediaInfo) this.getItemAt(i)).selected = false;
        }
    }

    /**
     * Walks every item on each call, so the cost grows with the list size; an empty adapter gives
     * 0.
     */
    public int countSelected() {
        int count = 0;
        for (int i = 0; i < this.getItemCount(); ++i) {
            if (((MediaInfo) this.getItemAt(i)).selected) {
                ++count;
            }
        }
        return count;
    }

    public MediaViewHolder createMediaViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(parent);
    }

    public void setOnMediaActionListener(MediaAdapter.MediaActionListener listener) {
        this.listener = listener;
    }

    public interface MediaActionListener {
        void onMediaClicked(MediaInfo media);

        void onMediaChecked(MediaInfo media, boolean checked);
    }
}
