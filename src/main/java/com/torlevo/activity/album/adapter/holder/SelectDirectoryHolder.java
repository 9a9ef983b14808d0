/*
 * Holds a folder-choice row built from an inflated binding and provides a switch for the row's gap
 * view.
 */
package com.torlevo.activity.album.adapter.holder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbetec.secret.binding.AbstractDirectoryCellBinding;
import com.torlevo.keepsafe.R;

public class SelectDirectoryHolder extends RecyclerView.ViewHolder {
    public AbstractDirectoryCellBinding binding;

    public static SelectDirectoryHolder create(ViewGroup parent) {
        // Inflating against the parent without attaching it lets the root's layout attributes be
        // resolved, while RecyclerView does the attaching itself.
        AbstractDirectoryCellBinding binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_select_directory, parent, false);
        return new SelectDirectoryHolder(binding);
    }

    public SelectDirectoryHolder(AbstractDirectoryCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * This changes only the gap view: true makes it visible, and false removes it from the layout
     * with GONE.
     */
    public void setSelectVisible(boolean visible) {
        binding.gapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
