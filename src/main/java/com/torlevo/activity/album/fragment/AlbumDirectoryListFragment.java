/*
 * Shows a vertical list of album directories whose media the user can pick, and collects what was
 * picked. The directory list is handed in with setDirectories before the view exists;
 * onViewCreated builds the adapter once, and a recreated view gets the same adapter again. Row
 * callbacks open a directory detail screen or a photo or video preview. A result from the detail
 * screen marks the chosen files in that directory and posts bus event 5, which the base class
 * turns into onDataChanged. addNewMedia gathers added media into one extra directory, created on
 * first use.
 */
package com.torlevo.activity.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lanbetec.secret.binding.AbstractRecyclerEmptyViewBinding;
import com.torlevo.activity.album.LocalDirectoryDetailPVActivity;
import com.torlevo.activity.album.adapter.AlbumDirectoryAdapter;
import com.torlevo.activity.album.model.AlbumDirectory;
import com.torlevo.activity.album.widget.AlbumDirectoryWidget;
import com.torlevo.activity.fileselector.PicturePreviewPVActivity;
import com.torlevo.activity.video.SimpleVideoPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget.WidgetMediaEmptyView;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.ArrayList;
import java.util.List;

public class AlbumDirectoryListFragment extends BaseMediaFileSelectFragment<AbstractRecyclerEmptyViewBinding> {
    /**
     * Read only when setupAdapter first builds the adapter; changing it later reaches the list
     * only through showDirectories.
     */
    List<AlbumDirectory> directories;
    AlbumDirectoryAdapter adapter;
    /**
     * Set when a directory's detail screen is opened, so onActivityResult knows which directory's
     * files to mark; null until then.
     */
    AlbumDirectory selectedDirectory;
    /**
     * Created by the first addNewMedia call; null means nothing has been added yet.
     */
    private AlbumDirectory newMediaDirectory;

    public static AlbumDirectoryListFragment newInstance() {
        return new AlbumDirectoryListFragment();
    }

    public void setDirectories(List<AlbumDirectory> directories) {
        this.directories = directories;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapter();
    }

    /**
     * The first call builds the adapter and loads the directories through showDirectories. Later
     * calls, for a recreated view, only attach the kept adapter with a new LinearLayoutManager,
     * because each RecyclerView needs its own layout manager.
     */
    public void setupAdapter(){
        if(adapter == null){
            adapter = new AlbumDirectoryAdapter(getContext());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
            showDirectories(directories);
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDataChanged() {
        // Called from the base class's event 5 subscription, so any selection change posted on the
        // bus redraws every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected WidgetMediaEmptyView getEmptyView() {
        return binding.emptyView;
    }

    /**
     * A null or empty list switches to the empty view. The row listener is installed again on
     * every call.
     */
    public void showDirectories(List<AlbumDirectory> data) {
        setEmptyState(data == null || data.size() == 0);
        adapter.setDirectories(data);
        adapter.setOnSelectStateChangeListener(new AlbumDirectoryWidget.SelectStateListener() {
            @Override
            public void onSelectionChanged(AlbumDirectory directory) {
                notifySelectionChanged();
                AnalyticsHelper.recordSimpleEvent("new_selectmedia_select_single");
            }

            @Override
            public void onMoreClicked(AlbumDirectory directory) {
                selectedDirectory = directory;
                // Request code 1 is the one onActivityResult checks for when the detail screen
                // returns.
                LocalDirectoryDetailPVActivity.start(getActivity(),AlbumDirectoryListFragment.this,1,directory.files);
                AnalyticsHelper.recordSimpleEvent("new_selectmedia_directory_detail");
            }

            @Override
            public void onMediaClicked(AlbumDirectory directory,MediaInfo info){
                if (info instanceof AndroidPhotoInfo) {
                    // The preview gets the directory's whole file list and the tapped item's
                    // position in it.
                    PicturePreviewPVActivity.start(getActivity(), directory.files, directory.files.indexOf(info), true);
                } else if (info instanceof AndroidVideoInfo){
                    SimpleVideoPVActivity.launch(getActivity(), (AndroidVideoInfo)info);
                }
                AnalyticsHelper.recordSimpleEvent("new_selectmedia_media_detail");
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs the adapter, so call it only after the view has been created. The first call adds the
     * new directory to the adapter once; later calls only append to it.
     */
    public void addNewMedia(MediaInfo newMedia) {
        if(newMediaDirectory == null){
            newMediaDirectory = new AlbumDirectory("New Photos And Videos");
            adapter.addDirectory(newMediaDirectory);
        }
        newMediaDirectory.addFile(newMedia);
        adapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing; only request 1 carries a list of picked
        // files.
        if(resultCode != Activity.RESULT_OK) return;
        if(requestCode == 1){
            List<MediaInfo> items = (List<MediaInfo>) data.getSerializableExtra("data");
            // They come back as copies (the Intent serializes them); MediaInfo equals by path, so
            // the directory's own objects are the ones marked.
            List<MediaInfo> picked = new ArrayList<>(selectedDirectory.files);
            // Keeps the directory's own objects that match a returned item. Example: the directory
            // holds A, B, C and the copies of A and C come back, so picked is [A, C].
            picked.retainAll(items);
            selectedDirectory.selectFiles(picked);
            // Event 5 reaches this fragment's onDataChanged and that of every other fragment
            // subscribed through the base class.
            ActionTracker.getInstance().post(5,"");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_list;
    }

    public List<MediaInfo> getSelectedMedia(){
        return adapter.getSelectedFiles();
    }

    /**
     * Returns the live list of the new-media directory, not a copy; with no such directory, or no
     * file list, it returns a fresh empty list.
     */
    public List<MediaInfo> getNewMediaList(){
        if(newMediaDirectory == null){
            return new ArrayList<>();
        } else if(newMediaDirectory.files == null){
            return new ArrayList<>();
        } else {
            return newMediaDirectory.files;
        }
    }
}
