/*
 * A recycler adapter that shows web links in FAQ view holders and hides the divider under the last
 * row.
 */
package com.torlevo.ui.faq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.model2.WebLink;
import com.torlevo.ui.faq.viewholder.FaqViewHolder;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class FaqAdapter extends BaseRecyclerAdapter<WebLink, FaqViewHolder> {

    @Override
    protected void bindItem(final FaqViewHolder holder, WebLink data, int position) {
        holder.setItem(data, position);
        // With three items, positions 0 and 1 show a divider and position 2 hides it. Both
        // branches set the value because rows are recycled and a holder may keep an old setting.
        if (position == getItemCount() - 1) {
            holder.setDividerVisible(false);
        } else {
            holder.setDividerVisible(true);
        }
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(parent);
    }

    public FaqAdapter(Context context) {
        super(context);
    }
}
