/*
 * Lists the folders the user can choose from and marks the currently chosen one with a flag image.
 * setFolders supplies both the list and the chosen item, and bindHolder compares each row against
 * that item. A click on a row is reported with the adapter, the folder and its position. Every row
 * except the last shows a gap view.
 */
package com.torlevo.activity.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torlevo.activity.album.adapter.holder.SelectDirectoryHolder;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.util.ArrayList;
import java.util.List;

public class SelectDirectoryAdapter extends RecyclerView.Adapter {

    private List<DirectoryMetaDataItem> folders = new ArrayList<>();
    private DirectoryMetaDataItem selectedFolder;
    private Context context;
    private OnDirectorySelectedListener listener;

    public SelectDirectoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnDirectorySelectedListener(OnDirectorySelectedListener listener) {
        this.listener = listener;
    }

    public void setFolders(List<DirectoryMetaDataItem> folders, DirectoryMetaDataItem item) {
        this.folders.clear();
        // folders must not be null, because addAll throws on null; item may be null, and then no
        // row shows the flag.
        this.folders.addAll(folders);
        this.selectedFolder = item;
    }

    public SelectDirectoryHolder createHolder(ViewGroup parent, int viewType) {
        return SelectDirectoryHolder.create(parent);
    }

    public void bindHolder(SelectDirectoryHolder holder, final int position) {
        final DirectoryMetaDataItem directory = folders.get(position);
        holder.binding.directoryImage.setImageResource(R.mipmap.ic_album_folder);
        holder.binding.directoryNameText.setText(directory.name);
        holder.binding.flagImage.setImageResource(R.mipmap.ic_album_select_flag);
        // The comparison uses equals, so which row is flagged depends on how DirectoryMetaDataItem
        // defines equality.
        if (directory.equals(selectedFolder)) {
            holder.binding.flagImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.flagImage.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    // Passes this adapter, the bound folder and the position captured when the row
                    // was bound.
                    listener.onDirectorySelected(SelectDirectoryAdapter.this, directory, position);
                }
            }
        });

        // With three folders, positions 0 and 1 show the gap view and position 2 hides it.
        holder.setSelectVisible(position != getItemCount() - 1);
    }

    @Override public int getItemCount() {
        return folders.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        bindHolder((SelectDirectoryHolder) holderBase, position);
    }

    public interface OnDirectorySelectedListener {
        void onDirectorySelected(RecyclerView.Adapter adapter, DirectoryMetaDataItem item, int pos);
    }
}
