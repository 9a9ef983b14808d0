/*
 * Binds each directory row of the reorder list and applies drag moves to the adapter's own data.
 * Pressing a row's sort icon hands that row to the ItemTouchHelper given through
 * setItemTouchHelper; SwipeTouchCallback then reports each step of the drag to onItemMove, which
 * shifts the list and notifies the RecyclerView, so setItemTouchHelper has to run before drags can
 * start.
 */
package com.torlevo.sort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.lanbetec.secret.binding.DirectoryItemBinding2;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.util.PicassoUtils;

import java.util.Collections;

/**
 * The directories in their current order; touching a row's sort handle starts a drag, and each
 * move swaps the rows in the adapter's list (read back with getData()).
 */
public class DirectorySortAdapter extends BaseRecyclerAdapter<MetaDataItem, DirectorySortAdapter.SortViewHolder> {

    /**
     * Null until setItemTouchHelper runs; presses on the sort icon start nothing while it is null.
     */
    private ItemTouchHelper itemTouchHelper;

    public DirectorySortAdapter(Context context) {
        super(context);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * Moves the item at from to to, one swap at a time.
     */
    public void onItemMove(int from, int to) {
        // Positions out of range, including RecyclerView's NO_POSITION of -1, are ignored.
        if (from < 0 || to < 0 || from >= getItemCount() || to >= getItemCount()) {
            return;
        }
        // Adjacent swaps shift the items in between by one, the same as removing and reinserting:
        // moving 1 to 3 in [A, B, C, D] gives [A, C, B, D] and then [A, C, D, B], which is what
        // notifyItemMoved(1, 3) tells the RecyclerView.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DirectoryItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_gv_directory_sort, parent, false);
        return new SortViewHolder(binding);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindItem(final SortViewHolder holder, MetaDataItem item, int position) {
        DirectoryItemBinding2 binding = holder.binding;
        binding.directoryNameText.setText(item.name);
        if (item instanceof DirectoryMetaDataItem) {
            DirectoryMetaDataItem dir = (DirectoryMetaDataItem) item;
            // Only directory items get a count and a cover; for other items just the name is set.
            binding.fileCountText.setText("" + dir.getItemTotal());
            // A directory with content gets a 48dp square thumbnail loaded by its path id; an
            // empty one shows the default directory icon.
            if (dir.getTotalCount() > 0) {
                int size = DisplayUtils.dpToPx(context, 48f);
                PicassoUtils.loadCached(dir.getPathId(), binding.coverImage, size, size);
            } else {
                binding.coverImage.setImageResource(R.mipmap.ic3_directory_default);
            }
        }
        // The extra space appears only above the first row.
        binding.topSpaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so it captures this holder; returning false leaves
        // the touch to the view's other handling.
        binding.sortIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Starting on ACTION_DOWN begins the drag as soon as the icon is pressed, which is
                // the only way drags start since long-press drag is off in SwipeTouchCallback.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        final DirectoryItemBinding2 binding;

        public SortViewHolder(DirectoryItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
