/*
 * Feeds a RecyclerView with album directories, each row drawn by a directory widget that receives
 * the adapter's shared selection listener. onCreateViewHolder and onBindViewHolder pass straight
 * through to createHolder and bindHolder, which inflate a holder and hand the directory at that
 * position to its widget. Selection is stored on the MediaInfo objects inside each directory, so
 * getSelectedFiles rebuilds it by walking every directory in list order.
 */
package com.torlevo.activity.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlevo.activity.album.adapter.holder.AlbumDirectoryHolder;
import com.torlevo.activity.album.model.AlbumDirectory;
import com.torlevo.activity.album.widget.AlbumDirectoryWidget;
import com.evnemex.kernel.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumDirectoryAdapter extends RecyclerView.Adapter {

    private List<AlbumDirectory> directories = new ArrayList<>();
    private AlbumDirectoryWidget.SelectStateListener listener;
    private Context context;

    public AlbumDirectoryAdapter(Context context) {
        this.context = context;
    }

    public void setOnSelectStateChangeListener(AlbumDirectoryWidget.SelectStateListener listener) {
        this.listener = listener;
    }

    public void addDirectory(AlbumDirectory directory) {
        // Inserting at index 0 puts the newest directory first; adding A and then B gives the
        // order B, A.
        directories.add(0, directory);
    }

    public void setDirectories(List<AlbumDirectory> directories) {
        // The adapter keeps its own list and copies into it after clearing, so a null argument
        // leaves the adapter empty instead of failing.
        this.directories.clear();
        if (directories != null) {
            this.directories.addAll(directories);
        }
    }

    public AlbumDirectoryHolder createHolder(ViewGroup parent, int viewType) {
        return AlbumDirectoryHolder.create(context);
    }

    public void bindHolder(AlbumDirectoryHolder holder, int position) {
        AlbumDirectory directory = directories.get(position);
        // The listener is set again on every bind because a recycled widget would otherwise keep
        // the listener it was last given.
        holder.binding.albumDirectoryWidget.setOnSelectStateChangeListener(listener);
        holder.binding.albumDirectoryWidget.bindDirectory(directory);
    }

    @Override public int getItemCount() {
        return directories.size();
    }

    public List<MediaInfo> getSelectedFiles() {
        List<MediaInfo> selected = new ArrayList<>();
        for (AlbumDirectory directory : directories) {
            // The result follows directory order, and within each directory the order of its own
            // files.
            selected.addAll(directory.getSelectedFiles());
        }
        return selected;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        bindHolder((AlbumDirectoryHolder) holderBase, position);
    }
}
