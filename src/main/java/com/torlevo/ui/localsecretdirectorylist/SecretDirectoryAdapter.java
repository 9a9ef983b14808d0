/*
 * Shows SecretDirectoryItem rows and tracks which one the user has selected. Selection lives in
 * each item's selected flag, not in the adapter. toggleSelection flips that flag and then calls
 * the optional listener. The adapter does not redraw rows itself, so the listener is what
 * refreshes the view, for example through notifyDataSetChanged. getSelectedItems collects the
 * flagged items in list order.
 */
package com.torlevo.ui.localsecretdirectorylist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecretDirectoryAdapter extends BaseRecyclerAdapter {
    private SecretDirectoryAdapter.OnItemSelectListener listener;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts assume only SecretDirectoryItem objects are ever added.
        this.bindItem((SecretDirectoryViewHolder) holder, (SecretDirectoryItem) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return this.createHolder(parent, viewType);
    }

    public SecretDirectoryAdapter(Context context) {
        super(context);
    }

    public void setOnItemSelectListener(SecretDirectoryAdapter.OnItemSelectListener listener) {
        this.listener = listener;
    }

    protected void bindItem(SecretDirectoryViewHolder holder, SecretDirectoryItem item, final int position) {
        holder.bind(item, position);
        // The position is captured at bind time, so a click toggles whichever item held that
        // position when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecretDirectoryAdapter.this.toggleSelection(position);
            }
        });
    }

    /**
     * Only the flag changes here. Without a listener the row's icon stays as it was until it is
     * bound again.
     */
    public void toggleSelection(int postion) {
        SecretDirectoryItem item = (SecretDirectoryItem) this.getItemAt(postion);
        item.selected = !item.selected;
        if (this.listener != null) {
            this.listener.onItemSelected(item);
        }
    }

    public SecretDirectoryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new SecretDirectoryViewHolder(parent);
    }

    /**
     * A new list is built on each call; with nothing selected it is empty.
     */
    public List<SecretDirectoryItem> getSelectedItems() {
        List<SecretDirectoryItem> selectedItems = new ArrayList<>();
        for (SecretDirectoryItem item : (List<SecretDirectoryItem>) this.getItems()) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public interface OnItemSelectListener {
        void onItemSelected(SecretDirectoryItem secretDirectoryItem);
    }
}
