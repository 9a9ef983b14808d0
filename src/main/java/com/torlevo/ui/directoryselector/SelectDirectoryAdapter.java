/*
 * Binds directory entries into rows of a RecyclerView. The base adapter passes each item to
 * onBindItem, which casts it and delegates to the row holder. Every row, whatever its view type,
 * is created as a SelectDirectoryItemHolder.
 */
package com.torlevo.ui.directoryselector;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlevo.ui.directoryselector.holder.SelectDirectoryItemHolder;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class SelectDirectoryAdapter extends BaseRecyclerAdapter {
    public SelectDirectoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object data, int position) {
        // Items must be DirectoryMetaDataItem instances and holders must come from
        // createItemHolder, or these casts throw.
        bindItem((SelectDirectoryItemHolder) holder, (DirectoryMetaDataItem) data, position);
    }

    protected void bindItem(SelectDirectoryItemHolder holder, DirectoryMetaDataItem dir, int position) {
        holder.bindDirectory(dir, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public SelectDirectoryItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new SelectDirectoryItemHolder(parent);
    }
}
