/*
 * Shows one directory's media in a three-column grid and reports selection changes to a listener
 * that the host sets. The host calls setDirectory to load items, then uses selectAll, deselectAll
 * and isAllSelected to drive the adapter's selection. Each of those calls, and every checkbox
 * toggle in a cell, ends in notifySelectionChanged. Tapping a photo opens a preview over the
 * directory's whole item list, and tapping a video opens a player.
 */
package com.torlevo.ui.mediaselector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.lanbetec.secret.binding.RecyclerViewAltBaseBinding;
import com.torlevo.activity.fileselector.PicturePreviewPVActivity;
import com.torlevo.activity.video.SimpleVideoPVActivity;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.mediaselector.adapter.MediaAdapter;
import com.torlevo.ui.mediaselector.decoration.GridSpacingDecoration;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;

import java.util.List;

public class LocalMediasFragment extends BaseBindingFragment<RecyclerViewAltBaseBinding> {

    MediaAdapter mediaAdapter;
    GridSpacingDecoration gridDecoration;
    /**
     * Set only by setDirectory; while it is null, no selection change is reported.
     */
    MediaDirectory currentDirectory;
    OnSelectionChangedListener selectionListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaAdapter = new MediaAdapter(getActivity());
        gridDecoration = new GridSpacingDecoration(getContext());
        binding.recyclerView.setAdapter(mediaAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.addItemDecoration(gridDecoration);
        mediaAdapter.setOnMediaActionListener(new MediaAdapter.MediaActionListener() {
            @Override
            public void onMediaChecked(MediaInfo mediaInfo, boolean checked) {
                notifySelectionChanged();
            }

            @Override
            public void onMediaClicked(MediaInfo mediaInfo) {
                // A photo preview starts at this item's index within currentDirectory.items, so
                // the adapter must hold that same list. Media that are neither photo nor video are
                // ignored.
                if (mediaInfo instanceof AndroidPhotoInfo) {
                    PicturePreviewPVActivity.start(getActivity(), currentDirectory.items, currentDirectory.items.indexOf(mediaInfo), true);
                } else if (mediaInfo instanceof AndroidVideoInfo) {
                    SimpleVideoPVActivity.launch(getActivity(), (AndroidVideoInfo) mediaInfo);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every cell and re-reports the selection each time the fragment resumes, so the
        // host's button and checkbox are refreshed whenever it returns to the foreground.
        mediaAdapter.notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Needs onViewCreated first, since mediaAdapter is created there. The adapter is emptied and
     * refilled from directory.items.
     */
    public void setDirectory(MediaDirectory directory, int directoryPosition) {
        this.currentDirectory = directory;
        mediaAdapter.clear();
        mediaAdapter.addAll(directory.items);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Compares the selected count to the adapter's item count. With 5 items and 5 selected it
     * returns true, and for an empty directory 0 equals 0, so it also returns true.
     */
    public boolean isAllSelected() {
        return mediaAdapter.countSelected() == mediaAdapter.getItemCount();
    }

    public void selectAll() {
        mediaAdapter.selectAll();
        mediaAdapter.notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void deselectAll() {
        mediaAdapter.deselectAll();
        mediaAdapter.notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Passes the directory together with its full items list, not a filtered selection. Nothing is
     * sent until both a listener and a directory have been set.
     */
    private void notifySelectionChanged() {
        if(selectionListener != null && currentDirectory != null) {
            selectionListener.onSelectionChanged(currentDirectory, currentDirectory.items);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_localmedia;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(MediaDirectory currentDirectory, List<MediaInfo> selectedMedias);
    }
}
