/*
 * A recycler adapter for the list of Privilege rows. It creates a PrivilegeViewHolder for every
 * row and hands each item and its position to that holder's bind. The rows come in through the
 * base class's setData, as the activity uses it.
 */
package com.torlevo.ui.subscribe.importantuser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class ImportantUserAdapter extends BaseRecyclerAdapter<Privilege, PrivilegeViewHolder> {
    public ImportantUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(PrivilegeViewHolder holder, Privilege item, int position) {
        holder.bind(item, position);
    }

    @NonNull
    @Override
    public PrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, because the list has a single kind of row.
        return new PrivilegeViewHolder(parent);
    }
}
