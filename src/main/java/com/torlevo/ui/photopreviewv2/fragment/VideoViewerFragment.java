/*
 * Shows a video's cover image as a preview page and hands playback to the video player activity.
 * newInstance stores the metadata item in the arguments, and onCreate reads it back. onViewCreated
 * then wires a play tap that launches the player and a cover tap that toggles the host activity's
 * bars or controls. Finally it loads the cover at the video's size.
 */
package com.torlevo.ui.photopreviewv2.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanbetec.secret.binding.TwoImageBaseBinding;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;
import com.torlevo.ui.photoviewer.GVPhotoPreviewPVActivity;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

import java.util.Arrays;
import java.util.List;

public class VideoViewerFragment extends BaseBindingFragment<TwoImageBaseBinding>
{
    /**
     * Read in onCreate; onViewCreated relies on it being set before the view is built.
     */
    VideoMetaDataItem video;

    public static VideoViewerFragment newInstance(VideoMetaDataItem item) {
        VideoViewerFragment fragment = new VideoViewerFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putSerializable("KEY_VIDEO", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        video = (VideoMetaDataItem) getArguments().getSerializable("KEY_VIDEO");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.imgViewPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The player gets a one-item list (one it can remove from after an unhide, delete or move). It starts at index 0 and is told to auto-play.
                List<VideoMetaDataItem> videos = new java.util.ArrayList<>(Arrays.asList(video));
                // The host context is passed so the player activity starts on top of the current
                // screen.
                GVVideoPVActivity.launchWithAutoPlay(getContext(), videos, 0, true);
            }
        });
        binding.imgViewCover.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentActivity activity = getActivity();
                // Only these two host types react to the cover tap; any other host ignores it.
                if (activity instanceof GVPhotoPreviewPVActivity) {
                    ((GVPhotoPreviewPVActivity) getActivity()).toggleBars();
                }
                if (activity instanceof PhotoPreviewPVActivityV2) {
                    ((PhotoPreviewPVActivityV2) getActivity()).toggleControls();
                }
            }
        });
        int width = video.width;
        int height = video.height;
        // Missing or non-positive sizes fall back to 300 each, so a video that reports 0×720 loads
        // its cover at 300×720.
        if (width <= 0) {
            width = 300;
        }
        if (height <= 0) {
            height = 300;
        }
        // The cover is looked up by the item's path id and drawn into the cover view at the
        // computed size.
        PicassoUtils.loadCached(video.getPathId(), binding.imgViewCover, width, height);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_preview_video;
    }
}
