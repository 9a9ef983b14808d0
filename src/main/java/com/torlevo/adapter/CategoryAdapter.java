/*
 * Lists MediaGroup entries through DirectorySelectorViewHolder and passes each holder its item,
 * its position and the current total count. Holders are created without any size changes.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.DirectorySelectorViewHolder;
import com.torlevo.model.MediaGroup;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class CategoryAdapter extends BaseRecyclerAdapter<MediaGroup, DirectorySelectorViewHolder> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(DirectorySelectorViewHolder holder, final MediaGroup item, final int position) {
        // getItemCount() is read at bind time, so rows bound before the list grows or shrinks keep
        // the old count until they are rebound.
        holder.bindDirectory(item, position, getItemCount());
    }

    @Override
    public DirectorySelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DirectorySelectorViewHolder holder = new DirectorySelectorViewHolder(parent);
        return holder;
    }

}
