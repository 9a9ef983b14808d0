/*
 * A frame view that shows a list of directories in a RecyclerView and can show itself as a popup
 * placed just above another view. setDirectories fills the adapter and sizes the list, and
 * showAsPopup measures the view and opens one PopupWindow. A tap on a directory is passed on as
 * its path id, and a tap on the create-folder area is passed on as a close request. The
 * popupWindow field is cleared when the popup is dismissed, so the next showAsPopup builds a new
 * window.
 */
package com.torlevo.activity.album.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.HomeFolderBinding;
import com.torlevo.activity.album.adapter.SelectDirectoryAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.util.List;

public class DirectoryListView extends FrameLayout {

    /**
     * Inflated in init and attached to this view, so its children are this view's children.
     */
    private HomeFolderBinding binding;

    private SelectDirectoryAdapter adapter;

    /**
     * May be null; every forwarding callback checks it before calling.
     */
    private OnDirectoryActionListener listener;

    /**
     * Null whenever no popup is showing, because the dismiss listener resets it; showAsPopup
     * relies on this so it never opens a second window over the first.
     */
    PopupWindow popupWindow;

    public DirectoryListView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_directory_list, this, true);
        // A tap here is reported as a close request, not as a request to create a folder.
        binding.clCreateFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseRequested();
                }
            }
        });

        adapter = new SelectDirectoryAdapter(getContext());
        // The selected item is reduced to its path id before it reaches the listener.
        adapter.setOnDirectorySelectedListener(new SelectDirectoryAdapter.OnDirectorySelectedListener() {
            @Override
            public void onDirectorySelected(RecyclerView.Adapter adapter, DirectoryMetaDataItem directoryMetaDataItem, int position) {
                if (listener != null) {
                    listener.onDirectorySelected(directoryMetaDataItem.getPathId());
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.clCreateFolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseRequested();
                }
            }
        });
    }

    public void setDirectories(List<DirectoryMetaDataItem> directories, DirectoryMetaDataItem selectedFolder) {
        adapter.setFolders(directories, selectedFolder);
        adapter.notifyDataSetChanged();
        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        // Each row gets 50 dp, up to four rows (200 dp); more rows scroll. For example, 3
        // directories give 150 dp and 7 give 200 dp, while an empty list gives a height of 0.
        if (directories.size() <= 4) {
            layoutParams.height = DisplayUtils.dpToPx(getContext(), directories.size() * 50);
        } else {
            layoutParams.height = DisplayUtils.dpToPx(getContext(), 200.0F);
        }
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    public void showAsPopup(View contentView) {
        if (popupWindow == null) {
            // Both measure specs are 0 (UNSPECIFIED), so the height comes from the layout params
            // that setDirectories set. Call setDirectories first, or the popup offset will be
            // wrong.
            this.measure(0, 0);
            int height = getMeasuredHeight();
            // A tap on the root area, outside the inner clickable views, closes the popup.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            final int maxHeight = getResources().getDisplayMetrics().heightPixels;
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            popupWindow = new PopupWindow((View) this, -1, -2);
            popupWindow.setOutsideTouchable(true);
            // Focusable so the popup takes key input while it is shown.
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    popupWindow = null;
                }
            });
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            // location[1] is the top of contentView on screen, so subtracting the height puts the
            // popup's bottom edge on that top. For example, a top of 1500 px and a popup 400 px
            // tall give y = 1100.
            popupWindow.showAtLocation(contentView, Gravity.LEFT | Gravity.TOP, 0, location[1] - height);
        }
    }

    /**
     * Does nothing when no popup is showing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public void setOnDirectoryActionListener(OnDirectoryActionListener listener) {
        this.listener = listener;
    }

    public interface OnDirectoryActionListener {
        void onCloseRequested();

        void onDirectorySelected(String directoryId);
    }
}
