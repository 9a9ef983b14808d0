/*
 * Base holder for grid cells, storing the column width and selection-mode flag that subclasses
 * read inside bind to size the cell and toggle the selection marker.
 */
package com.torlevo.ui.directorydetail.holder;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.torlevo.adapter.viewholder2.BindingViewHolder;

public abstract class GridViewHolder<D, ViewBinding extends ViewDataBinding> extends BindingViewHolder<D, ViewBinding> {

    /**
     * Pixel width of one column, used as a layout size by subclasses; it is zero until
     * setColumnWidth is called before binding.
     */
    protected int columnWidth;
    protected boolean selectionMode;

    public GridViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

}
