package com.quavetia.commonlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create holders and bind one item in
 * onBindItem (or, for the simple case, bindItem). Item clicks and long clicks on a row go to the
 * listeners set here, with the item and its current position. setData redraws the list; addAll
 * and clear do not: their callers call notifyDataSetChanged themselves.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected Context mContext;
    private List<T> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos >= 0 && pos < list.size()) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, list.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                return onItemLongClickListener != null && pos >= 0 && pos < list.size()
                        && onItemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this, list.get(pos), pos);
            }
        });
        onBindItem(holder, getItemAt(position), position);
    }

    /** Binds one item; by default hands on to bindItem. Runs after the row's click wiring, so it may replace it. */
    protected void onBindItem(VH holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(VH holder, T item, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItemAt(int position) {
        return list.get(position);
    }

    /** The adapter's own list (not a copy). */
    public List<T> getData() {
        return list;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getAllItems() {
        return list;
    }

    public List<T> getItems() {
        return list;
    }

    /** Replaces the items with a copy of the given ones (null means empty) and shows them. */
    public void setData(List<T> data) {
        this.list = data != null ? new ArrayList<T>(data) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    /** Appends the given items (null adds nothing). */
    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
    }

    public void addItems(List<T> data) {
        addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, Object item, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position);
    }
}
