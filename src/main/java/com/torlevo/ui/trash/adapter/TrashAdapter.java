/*
 * Adapter for the trash grid. It sizes each cell from the screen width and keeps selection on the
 * items' own selected flags, so selection survives rebinding and refreshes. The activity toggles
 * the selectable flag, and bindItem pushes it, together with the computed size, to each holder
 * before binding.
 */
package com.torlevo.ui.trash.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.ui.trash.holder.TrashViewHolder;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrashAdapter extends BaseRecyclerAdapter<FileMetaDataItem, TrashViewHolder> {

    /**
     * Width in pixels of one of the three columns, also used as the thumbnail height.
     */
    private int itemWidth;
    private boolean selectable;

    public TrashAdapter(Context context) {
        super(context);
        calculateItemWidth();
    }

    // Three columns share the screen width left after 42dp of spacing
    private void calculateItemWidth() {
        // For example, 1080 px wide at 3 px per dp gives (1080 − 126) / 3 = 318. Integer division
        // drops any remainder.
        itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dpToPx(mContext, 42.0F))/3;
    }

    @Override
    protected void bindItem(TrashViewHolder holder, FileMetaDataItem item, int position) {
        // Reads the item by position instead of using the item parameter.
        MetaDataItem metaDataItem = getItemAt(position);
        // The height equals the column width, so the cells are square.
        holder.setImageHeight(itemWidth);
        // Holder state must be set before bind, because bind reads it.
        holder.setSelectable(selectable);
        holder.bind(metaDataItem, position);
    }

    @Override
    public TrashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TrashViewHolder createHolder(ViewGroup parent, int viewType) {
        return new TrashViewHolder(parent);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            getItemAt(i).selected = true;
        }
    }

    public void deselectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            getItemAt(i).selected = false;
        }
    }

    /**
     * A linear scan over all items. refreshSelectionUi calls it several times per redraw.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i).selected) {
                count++;
            }
        }
        return count;
    }


    /**
     * Returns a new list in adapter order, which is empty when nothing is selected.
     */
    public List<MetaDataItem> getSelectedItems() {
        List<MetaDataItem> selected = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i ++) {
            if (getItemAt(i).selected) {
                selected.add(getItemAt(i));
            }
        }
        return selected;
    }

    /**
     * The position must be within the adapter's items.
     */
    public void toggleSelection(int position) {
        getItemAt(position).selected = !getItemAt(position).selected;
    }
}
