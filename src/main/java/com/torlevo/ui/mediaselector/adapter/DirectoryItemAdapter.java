/*
 * Binds MediaDirectory objects to DirectoryViewHolder rows in a two-column layout. The item width
 * is computed once at construction from the screen width, and each holder gets it through
 * setImageHeight just before it binds, so every row receives the same value. Holder creation and
 * binding are split into overridable methods, so a subclass can replace either step.
 */
package com.torlevo.ui.mediaselector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlevo.ui.mediaselector.holder.DirectoryViewHolder;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.torlevo.util.DisplayUtils;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

/**
 * Directory 适配器
 */
public class DirectoryItemAdapter extends BaseRecyclerAdapter {
    private int itemWidth;

    public DirectoryItemAdapter(Context context) {
        super(context);
        this.computeItemWidth();
    }

    /**
     * Screen width minus toPx(36), split into two columns; e.g. on a 1080-pixel screen where
     * toPx(36) returns 108, each item gets (1080 - 108) / 2 = 486. It is computed only here, so it
     * reflects the screen width at construction.
     */
    private void computeItemWidth() {
        // 获取每个Item的宽度
        this.itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.toPx(this.context, 36.0F)) / 2;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object obj, int position) {
        this.bindDirectory((DirectoryViewHolder) holder, (MediaDirectory) obj, position);
    }

    protected void bindDirectory(DirectoryViewHolder holder, MediaDirectory directory, int position) {
        holder.setImageHeight(this.itemWidth);
        holder.bind(directory, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createDirectoryViewHolder(parent, viewType);
    }

    public DirectoryViewHolder createDirectoryViewHolder(ViewGroup parent, int viewType) {
        return new DirectoryViewHolder(parent);
    }
}
