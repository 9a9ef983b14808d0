/*
 * Connects an ItemTouchHelper to DirectorySortAdapter, turning each step of a vertical drag into
 * one onItemMove call on the adapter's list.
 */
package com.torlevo.sort.touch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.torlevo.sort.DirectorySortAdapter;

/**
 * Vertical drag reorders the sort adapter's rows; no swipe. Drags start from the adapter's sort
 * handle, not from a long press.
 */
public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    private final DirectorySortAdapter adapter;

    public SwipeTouchCallback(DirectorySortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the new position; invalid positions are dropped inside onItemMove.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
