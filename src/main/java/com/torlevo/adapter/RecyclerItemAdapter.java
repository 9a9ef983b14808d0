/*
 * Shows FileMetaDataItem entries in cells sized for three per row, and keeps selection on each
 * item's own selected field rather than in the adapter. Each bind pushes the item, the
 * adapter-wide selectionMode flag, the checked state and the shared action listener into the
 * WidgetRecyclerItem view. Because the state lives on the items, it survives rebinding. selectAll
 * and setChecked change only the data, so the caller must refresh the rows afterwards.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder.RecycleBinItemViewHolder;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget.WidgetRecyclerItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerItemAdapter extends BaseRecyclerAdapter<FileMetaDataItem, RecycleBinItemViewHolder> {

    /**
     * Applies to every row and is changed only through setSelectionMode, which rebinds all rows.
     */
    private boolean selectionMode;
    private int screenWidth;
    private WidgetRecyclerItem.RecyclerItemListener actionListener;

    public RecyclerItemAdapter(Context context) {
        super(context);
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void bindItem(RecycleBinItemViewHolder holder, final FileMetaDataItem item, final int position) {
        holder.binding.recyclerItem.bind(item, selectionMode);
        holder.binding.recyclerItem.setChecked(item.selected);
        holder.binding.recyclerItem.setOnActionListener(actionListener);
    }

    @Override
    public RecycleBinItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecycleBinItemViewHolder holder = new RecycleBinItemViewHolder(parent);

        // Height is a third of the screen width left after subtracting 16 dp. For example, 1080 px
        // at 2x density gives (1080 - 32) / 3 = 349 px.
        int itemWidth = (screenWidth - DisplayUtils.dp2px(mContext, 16)) / 3;

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = itemWidth;
        holder.itemView.setLayoutParams(lp);
        return holder;
    }

    public void setOnActionListener(WidgetRecyclerItem.RecyclerItemListener listener) {
        this.actionListener = listener;
    }

    public boolean isChecked(FileMetaDataItem item) {
        return item.selected;
    }

    public void setChecked(FileMetaDataItem item, boolean checked) {
        item.selected = checked;
    }

    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        // All rows are rebound so each one picks up the new mode.
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every current item and does nothing for a null list. Nothing is notified
     * here, so visible rows change only after the caller refreshes them.
     */
    public void selectAll(boolean selected) {
        List<FileMetaDataItem> items = getList();
        if (items != null) {
            for (FileMetaDataItem item : items) {
                item.selected = selected;
            }
        }
    }

    /**
     * Builds a new list, in adapter order, from the items' own flags.
     */
    public List<FileMetaDataItem> getCheckedItems() {
        List<FileMetaDataItem> result = new ArrayList<>();
        for (FileMetaDataItem item : getList()) {
            if (isChecked(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
