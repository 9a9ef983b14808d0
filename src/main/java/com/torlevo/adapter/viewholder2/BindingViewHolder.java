/*
 * Base holder that inflates a data-binding layout and keeps its binding and context. Subclasses
 * pass a layout id, fill views through binding in bind(item, position), and may use context for
 * resources and screen sizes.
 */
package com.torlevo.adapter.viewholder2;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BindingViewHolder<T, D extends ViewDataBinding>
        extends RecyclerView.ViewHolder {
    public D binding;
    public Context context;

    public BindingViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutResId,
                parent,
                false
        ).getRoot());
        // Looks up the binding already attached to the inflated root, so binding matches the
        // layout passed in.
        binding = DataBindingUtil.getBinding(itemView);
        context = parent.getContext();
    }


    public abstract void bind(T item, int position);
}
