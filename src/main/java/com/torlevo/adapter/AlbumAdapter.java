/*
 * Shows IntruderPhotoItem entries through AlertPhotoViewHolder and hands each item and its
 * position to the holder to draw. Row height is set once, when a holder is created, to half the
 * screen width, and recycled holders keep it.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.intruder.capture.model.IntruderPhotoItem;
import com.torlevo.adapter.viewholder2.AlertPhotoViewHolder;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class AlbumAdapter extends BaseRecyclerAdapter<IntruderPhotoItem, AlertPhotoViewHolder> {

    private int screenWidth;
    private boolean enabled = true;

    public AlbumAdapter(Context context) {
        super(context);
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void bindItem(AlertPhotoViewHolder holder, final IntruderPhotoItem item, final int position) {
        holder.bindPhoto(item, position);
    }

    @Override
    public AlertPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlertPhotoViewHolder holder = new AlertPhotoViewHolder(parent);

        // Half the screen width, by integer division: a 1080 px wide screen gives 540 px, and so
        // does a 1081 px one.
        int itemWidth = screenWidth / 2;

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = itemWidth;
        holder.itemView.setLayoutParams(lp);
        return holder;
    }
}
