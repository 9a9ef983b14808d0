/*
 * Wraps an inflated album-directory row binding in a RecyclerView holder and keeps the binding
 * public, so the adapter can reach the row's widget.
 */
package com.torlevo.activity.album.adapter.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.lanbetec.secret.binding.AlbumDirectoryBinding;
import com.torlevo.keepsafe.R;

public class AlbumDirectoryHolder extends RecyclerView.ViewHolder {
    public AlbumDirectoryBinding binding;

    public static AlbumDirectoryHolder create(Context context) {
        // With no parent given, the root view's layout attributes are not resolved against the
        // RecyclerView.
        AlbumDirectoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album_directory, null, false);
        return new AlbumDirectoryHolder(binding);
    }

    public AlbumDirectoryHolder(AlbumDirectoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
