/*
 * Shows one directory row: its name, a "(selected/total)" count, a select-all toggle and six fixed
 * cells. Five cells are MediaItemWidget thumbnails and the sixth is a MoreItemWidget showing how
 * many files are left. bindDirectory fills the cells from directory.files and wires their
 * callbacks. Check changes write MediaInfo.selected, refresh the count and report to the
 * SelectStateListener, which also gets taps on the more cell and on a thumbnail's preview. Cell
 * sizes are computed once at inflation from the screen width.
 */
package com.torlevo.activity.album.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AlbumItemBinding3;
import com.torlevo.activity.album.model.AlbumDirectory;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumDirectoryWidget extends FrameLayout {
    private AlbumItemBinding3 binding;
    private AlbumDirectory directory;
    private SelectStateListener selectListener;
    /**
     * Six containers; the one at index 5 holds the more cell rather than a thumbnail.
     */
    private List<FrameLayout> itemContainers;
    /**
     * Five thumbnails, matching container indexes 0 to 4.
     */
    private List<MediaItemWidget> mediaItemViews;

    public AlbumDirectoryWidget(@NonNull Context context) {
        super(context);
        init();
    }

    public AlbumDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumDirectoryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSelectStateChangeListener(SelectStateListener listener){
        selectListener = listener;
    }

    private void init()  {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_album_directory_widget, this, true);
        mediaItemViews = new ArrayList<>();
        mediaItemViews.add(binding.mediaItemWidget1);
        mediaItemViews.add(binding.mediaItemWidget2);
        mediaItemViews.add(binding.mediaItemWidget3);
        mediaItemViews.add(binding.mediaItemWidget4);
        mediaItemViews.add(binding.mediaItemWidget5);
        itemContainers = new ArrayList<>();
        itemContainers.add(binding.frameContainer1);
        itemContainers.add(binding.frameContainer2);
        itemContainers.add(binding.frameContainer3);
        itemContainers.add(binding.frameContainer4);
        itemContainers.add(binding.frameContainer5);
        itemContainers.add(binding.frameContainer6);
        updateItemSizes();
    }

    private void updateItemSizes() {
        // Screen width minus 46dp, split into three square cells with integer division. Example:
        // 1080px at density 3 loses 138px, leaving 942, so each cell is 314 by 314px.
        int width = getResources().getDisplayMetrics().widthPixels;
        width -= DisplayUtils.dpToPx(getContext(),46);
        for(FrameLayout item : itemContainers){
            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.width = width / 3;
            params.height = params.width;
            item.setLayoutParams(params);
        }
    }

    public void bindDirectory(AlbumDirectory directory){
        this.directory = directory;
        binding.directoryNameText.setText(directory.directoryName);
        // Caps the bound cells at six, the number of containers.
        int subItemCount  =directory.files.size() > 6? 6: directory.files.size();
        // The bottom container is visible only when the directory has more than three files.
        if(directory.files.size() > 3){
            binding.bottomContainer.setVisibility(VISIBLE);
        } else {
            binding.bottomContainer.setVisibility(GONE);
        }
        // All cells are hidden first so that cells left over from a directory bound earlier with
        // more files don't show. bindItem shows again only the cells it fills.
        for(FrameLayout item: itemContainers){
            item.setVisibility(INVISIBLE);
        }
        binding.selectAllImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectCount = AlbumDirectoryWidget.this.directory.getSelectedFiles().size();
                int totalCount = AlbumDirectoryWidget.this.directory.files.size();
                boolean isSelectAll = true;
                // Any unselected file makes the toggle select all; only a fully selected directory
                // is cleared. Example: 3 of 5 selected gives select all, 5 of 5 gives deselect
                // all. An empty directory takes the select branch.
                if(selectCount == 0 || selectCount < totalCount){
                    isSelectAll = true;
                    AlbumDirectoryWidget.this.directory.selectAll();
                    AnalyticsHelper.recordSimpleEvent("new_selectmedia_select_directory");
                } else {
                    isSelectAll = false;
                    AlbumDirectoryWidget.this.directory.deselectAll();
                }
                refreshCheckCount();
                // Only the thumbnails that exist and have a file are redrawn, at most five; the
                // more cell has no check mark.
                for(int i = 0; i < mediaItemViews.size() && i < AlbumDirectoryWidget.this.directory.files.size(); i ++){
                    mediaItemViews.get(i).setChecked(AlbumDirectoryWidget.this.directory.files.get(i).selected);
                }
                if(selectListener != null){
                    selectListener.onSelectionChanged(directory);
                }
            }
        });
        for(int i = 0; i < subItemCount && i < 6; i ++){
            bindItem(directory,i);
        }
        refreshCheckCount();
    }

    private void bindItem(AlbumDirectory directory, int index){
        List<MediaInfo> items = directory.files;
        MediaInfo info = items.get(index);
        itemContainers.get(index).setVisibility(VISIBLE);
        // The sixth cell shows file 5 as its cover, and its count covers that file and everything
        // after it. Example: 9 files show four thumbnails' worth plus the cover, and the label
        // reads "4+".
        if(index == 5){
            MoreItemWidget moreItemWidget = binding.moreItemWidget;
            moreItemWidget.setMediaAndCount(info,items.size() - 5);
            moreItemWidget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener != null){
                        selectListener.onMoreClicked(directory);
                    }
                }
            });
        } else {
            MediaItemWidget mediaItemWidget = mediaItemViews.get(index);
            mediaItemWidget.setAndroidMediaInfo(info);
            mediaItemWidget.setChecked(info.selected);
            mediaItemWidget.setOnActionListener(new MediaItemWidget.MediaItemActionListener() {
                @Override
                public void onPreview(MediaInfo info) {
                    if(selectListener != null){
                        selectListener.onMediaClicked(directory, info);
                    }
                }

                @Override
                public void onCheckChanged(MediaInfo info, boolean checked) {
                    // The model flag is written here, so the select-all count that follows sees
                    // the change.
                    info.selected = checked;
                    refreshCheckCount();
                    if(selectListener!= null){
                        selectListener.onSelectionChanged(directory);
                    }
                }
            });
        }
    }

    private void setCheckAllState(boolean allSelected){
        if(allSelected){
            binding.selectAllImage.setImageResource(R.drawable.ic_album_checkall_checked);
        } else {
            binding.selectAllImage.setImageResource(R.drawable.ic_album_checkall_unchecked);
        }

    }

    /**
     * Produces text such as "(2/7)". The select-all icon is checked only when the counts are
     * equal, which includes an empty directory at (0/0).
     */
    private void refreshCheckCount(){
        int selectCount = directory.getSelectedFiles().size();
        int totalCount = directory.files.size();
        binding.selectStateText.setText(String.format("(%d/%d)",selectCount,totalCount));
        setCheckAllState(selectCount == totalCount);
    }

    public interface SelectStateListener{
        void onSelectionChanged(AlbumDirectory directory);
        void onMoreClicked(AlbumDirectory directory);
        void onMediaClicked(AlbumDirectory directory, MediaInfo info);
    }
}
