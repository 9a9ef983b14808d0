/*
 * Shows the media directories as a vertical list and forwards a tapped row to the hosting
 * activity. The host pushes data in through setDirectories, which replaces the adapter's contents.
 * A tap looks up the same position in the stored list and passes that directory and its index to
 * the activity's openAlbum.
 */
package com.torlevo.ui.mediaselector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.RecyclerViewBaseBinding;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.mediaselector.adapter.DirectoryItemAdapter;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LocalDirectoryListFragment extends BaseBindingFragment<RecyclerViewBaseBinding> {

    DirectoryItemAdapter directoryAdapter;
    List<MediaDirectory> directories;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        directoryAdapter = new DirectoryItemAdapter(getActivity());
        // The click position indexes the list kept by setDirectories, so that list and the
        // adapter's items must stay in the same order. The host is cast to
        // MediaSelectV2PVActivity, so any other host throws ClassCastException on a tap.
        directoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                ((MediaSelectV2PVActivity) getActivity()).openAlbum(directories.get(position), position);
            }
        });
        binding.recyclerView.setAdapter(directoryAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Needs onViewCreated to have run first, because directoryAdapter is created there. It empties
     * the adapter, refills it and redraws every row.
     */
    public void setDirectories(List<MediaDirectory> directories) {
        this.directories = directories;
        directoryAdapter.clear();
        directoryAdapter.addAll(directories);
        directoryAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_localdirectory;
    }
}
