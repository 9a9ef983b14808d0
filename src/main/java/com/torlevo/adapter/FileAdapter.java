/*
 * Shows MetaDataItem entries through DirectoryGridViewHolder and passes the adapter into each
 * bind. Holders are created plain, with no sizing.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder.DirectoryGridViewHolder;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class FileAdapter extends BaseRecyclerAdapter<MetaDataItem, DirectoryGridViewHolder> {

    public FileAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(DirectoryGridViewHolder holder, final MetaDataItem item, final int position) {
        // The item, its position and the adapter itself all go to the holder; this class adds no
        // binding logic of its own.
        holder.bindDirectoryItem(item, position, this);
    }

    @Override
    public DirectoryGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectoryGridViewHolder(parent);
    }
}
