/*
 * Lays NamedRecord keys out in a fixed grid of rows by columns that fills the given RecyclerView,
 * binding each key through LockKeyViewHolder. Cell size is worked out lazily on the first bind
 * from the RecyclerView's measured size and then cached.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.LockKeyViewHolder;
import com.torlevo.model.NamedRecord;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

public class GridAdapter extends BaseRecyclerAdapter<NamedRecord, LockKeyViewHolder> {

    private RecyclerView recycler;
    private int rowCount;
    private int columnCount;

    public boolean sized;
    private int mWidth;
    private int mHeight;

    /**
     * rowCount and columnCount must be nonzero, because both are divisors in bindItem.
     */
    public GridAdapter(Context context, RecyclerView recycler, int rowCount, int columnCount) {
        super(context);
        this.recycler = recycler;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    protected void bindItem(LockKeyViewHolder holder, final NamedRecord item, final int position) {
        // Computed once: a 900x1200 px view with 3 columns and 4 rows gives 300x300 px cells. If
        // the view is not yet measured, its size is 0, the result stays 0, and the value is
        // recomputed on the next bind.
        if (mWidth == 0)
            mWidth = recycler.getWidth() / columnCount;
        if (mHeight == 0)
            mHeight = recycler.getHeight() / rowCount;


        // A fresh LayoutParams replaces whatever the inflated layout set, so every cell gets
        // exactly the cached size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mWidth, mHeight);
        holder.itemView.setLayoutParams(layoutParams);
        holder.bindKey(item, position, this);
    }

    @NonNull
    @Override
    public LockKeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockKeyViewHolder(parent);
    }
}
