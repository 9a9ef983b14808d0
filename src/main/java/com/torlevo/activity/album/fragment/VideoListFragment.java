/*
 * Shows a three-column grid of media items from a list handed in before the view is created. The
 * adapter's item callbacks either open a preview (photo viewer or video player) or report a check
 * change, which posts the shared event 5 through the base class. The adapter is built once and
 * kept across view recreations, and event 5 makes it redraw.
 */
package com.torlevo.activity.album.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.lanbetec.secret.binding.AbstractRecyclerEmptyLayoutBinding;
import com.torlevo.activity.album.adapter.MediaItemAdapter;
import com.torlevo.activity.album.widget.MediaItemWidget;
import com.torlevo.activity.fileselector.PicturePreviewPVActivity;
import com.torlevo.activity.video.SimpleVideoPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.decor.ThreeColumnSpacingDecoration;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget.WidgetMediaEmptyView;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;

import java.util.List;

public class VideoListFragment extends BaseMediaFileSelectFragment<AbstractRecyclerEmptyLayoutBinding> {
    private MediaItemAdapter adapter;
    /**
     * Also used by previews, which open on this whole list at the tapped item's position.
     */
    private List<MediaInfo> videos;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    /**
     * The adapter takes the list only when setupAdapter first builds it, so set this before the
     * view is created.
     */
    public void setVideos(List<MediaInfo> videos){
        this.videos = videos;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds 4dp of spacing, converted to pixels for the screen; this runs on every
        // onViewCreated.
        binding.recyclerView.addItemDecoration(new ThreeColumnSpacingDecoration(DisplayUtils.dpToPx(getContext(), 4)));
        setupAdapter();
    }

    public void setupAdapter(){
        // The empty state is set on every call, so a recreated view matches the list again.
        setEmptyState(videos == null || videos.size() == 0);
        if(adapter == null ){
            adapter = new MediaItemAdapter(getActivity());
            adapter.setData(videos);
            adapter.setOnActionListener(new MediaItemWidget.MediaItemActionListener() {
                @Override
                public void onPreview(MediaInfo info){
                    if (info instanceof AndroidPhotoInfo) {
                        PicturePreviewPVActivity.start(VideoListFragment.this.getActivity(), videos, videos.indexOf(info), false);
                    } else if (info instanceof AndroidVideoInfo){
                        SimpleVideoPVActivity.launch(getActivity(), (AndroidVideoInfo)info);
                    }
                    AnalyticsHelper.recordSimpleEvent("new_selectmedia_media_detail");
                }

                @Override
                public void onCheckChanged(MediaInfo info, boolean checked) {
                    // Every check change posts event 5; analytics is recorded only when an item
                    // becomes checked.
                    VideoListFragment.this.notifySelectionChanged();
                    if(checked){
                        AnalyticsHelper.recordSimpleEvent("new_selectmedia_select_single_video");
                    }
                }
            });
        }
        // A recreated view gets the kept adapter too.
        binding.recyclerView.setAdapter(adapter);
        // A new three-span GridLayoutManager on each call, so the grid matches the three-column
        // spacing decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void onDataChanged() {
        // The base onViewCreated registers the event 5 subscription before setupAdapter creates
        // the adapter, so the adapter may still be null here.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected WidgetMediaEmptyView getEmptyView() {
        return binding.emptyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_video_list;
    }
}
