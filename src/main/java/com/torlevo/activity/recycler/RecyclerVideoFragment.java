/*
 * Shows a recycled video as a 500x500 cached thumbnail with a play button. newInstance stores the
 * item in the arguments, onCreate reads it back as a VideoMetaDataItem, and tapping play hands it
 * to GVVideoPVActivity as a one-element list at index 0.
 */
package com.torlevo.activity.recycler;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.TwoImageAltBaseBinding;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示单张视频
 */
public class RecyclerVideoFragment extends BaseBindingFragment<TwoImageAltBaseBinding> {

    public static RecyclerVideoFragment newInstance(FileMetaDataItem item) {
        Bundle bundle = new Bundle();
        // This is the same key RecyclerPhotoFragment reads; an item that is not a
        // VideoMetaDataItem makes the cast in onCreate fail.
        bundle.putSerializable("BUNDLE_KEY_FILEMETADATA_ITEM", item);
        RecyclerVideoFragment fragment = new RecyclerVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 显示的视频信息
    VideoMetaDataItem videoItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoItem = (VideoMetaDataItem) getArguments().getSerializable("BUNDLE_KEY_FILEMETADATA_ITEM");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The thumbnail is looked up by the item's path id rather than by its file path.
        PicassoUtils.loadCached(videoItem.getPathId(), binding.imgView, 500, 500);
        binding.imgViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoMetaDataItem> videoItems = new ArrayList<>();
                videoItems.add(videoItem);
                // A fresh list is built on each tap, so the player only ever gets this one video.
                GVVideoPVActivity.launch(getActivity(), videoItems, 0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_video;
    }
}
