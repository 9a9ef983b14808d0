/*
 * Shows IntRange entries through MenuViewHolder and hands each item and its position to the
 * holder; this adapter adds no sizing or state of its own.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.MenuViewHolder;
import com.torlevo.model.IntRange;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class TagAdapter extends BaseRecyclerAdapter<IntRange, MenuViewHolder> {

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(MenuViewHolder holder, IntRange object, int position) {
        // All drawing is done by bindMenu, and every view type maps to the same holder class.
        holder.bindMenu(object,position);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(parent);
    }
}
