/*
 * Shows FileMetaDataItem entries with optional check boxes and keeps checked state in an
 * adapter-owned map keyed by item. The check box listener writes to the map, and tapping a row in
 * selection mode toggles the box, which fires that listener. Each change made through setChecked
 * or selectAll is reported through SelectionListener. selectionMode controls whether the boxes are
 * visible, and setSelectionMode rebinds every row.
 */
package com.torlevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torlevo.adapter.viewholder.RecycleBinItemHolder;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectableAdapter extends BaseRecyclerAdapter<FileMetaDataItem, RecycleBinItemHolder> {

    private boolean selectionMode;
    /**
     * Keyed by FileMetaDataItem, so lookups use that class's equals and hashCode; items absent
     * from the map count as unchecked. Entries are not removed when the list changes.
     */
    private Map<FileMetaDataItem, Boolean> checkedMap = new HashMap<>();
    private SelectionListener selectionListener;

    public SelectableAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(final RecycleBinItemHolder holder, final FileMetaDataItem item, final int position) {
        holder.bindItemWithSelection(item, position, getList().size());

        // The listener is replaced before the box is set below, so a recycled box's programmatic
        // change is written to this item. If the box value actually changes, that write also fires
        // the selection listener during the bind.
        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setChecked(item, b);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside selection mode a tap does nothing here. Inside it, toggling the box goes
                // through the check listener, which updates the map.
                if (isSelectionMode()) holder.binding.checkBox.setChecked(!isChecked(item));
            }
        });

        holder.binding.checkBox.setChecked(isChecked(item));
        holder.binding.checkBox.setVisibility(isSelectionMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecycleBinItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleBinItemHolder(parent);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * A missing entry or a null value reads as unchecked.
     */
    public boolean isChecked(FileMetaDataItem item) {
        Boolean isChecked = checkedMap.get(item);
        return isChecked != null && isChecked;
    }

    public void setChecked(FileMetaDataItem item, boolean checked) {
        checkedMap.put(item, checked);
        notifySelectionChanged();
    }

    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    /**
     * Marks every current item in one pass and notifies the listener once, even for an empty or
     * null list. It does not rebind rows.
     */
    public void selectAll(boolean selected) {
        List<FileMetaDataItem> items = getList();
        if (items != null) {
            for (FileMetaDataItem item : items) {
                checkedMap.put(item, selected);
            }
        }
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) selectionListener.onSelectionChanged();
    }

    /**
     * Returns the checked items in list order; map entries for items no longer in the list are
     * ignored.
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

    public interface SelectionListener {

        void onSelectionChanged();
    }
}
