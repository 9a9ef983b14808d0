/*
 * Shows a list of media handed over in the intent inside a VideoListFragment, which sits in a
 * FrameLayout added at runtime to the layout's root view. The container's view id survives
 * recreation, so a fragment that the FragmentManager brings back is found again and given the list
 * instead of a second one being stacked on it. On every exit, finish() collects the items whose
 * selected flag is set and returns them to the fragment that called start().
 */
package com.torlevo.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.SingleViewBindingBase;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.activity.album.fragment.VideoListFragment;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.model.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the media of one local album as a checkable grid. Leaving the screen (back or the toolbar
 * arrow) hands the checked items back under the "data" extra to the fragment that started it.
 */
public class LocalDirectoryDetailPVActivity extends BaseTitledActivity<SingleViewBindingBase> {
    private static final String EXTRA_FILES = "EXTRA_FILES";

    private static final String STATE_CONTAINER_ID = "STATE_CONTAINER_ID";

    private ArrayList<MediaInfo> files;
    /**
     * NO_ID until initViews gives the container an id. It is kept in the saved state so that a
     * recreated activity uses the same id and findFragmentById can find the restored fragment.
     */
    private int containerId = View.NO_ID;

    @SuppressWarnings("unchecked")
    public static void start(Activity activity, Fragment caller, int requestCode, List<MediaInfo> files) {
        Intent intent = new Intent(activity, LocalDirectoryDetailPVActivity.class);
        // A null list becomes an empty ArrayList, and any list is put in a new ArrayList, so the
        // extra always goes through the Serializable overload.
        intent.putExtra(EXTRA_FILES, files == null ? new ArrayList<MediaInfo>() : new ArrayList<>(files));
        // The call goes through the fragment, so the result arrives in that fragment's
        // onActivityResult and not in the activity's.
        caller.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read first: the base onCreate asks for the title and builds the views.
        files = (ArrayList<MediaInfo>) getIntent().getSerializableExtra(EXTRA_FILES);
        // An intent started without EXTRA_FILES still gets a list, so getTitleText and finish
        // never see null.
        if (files == null) {
            files = new ArrayList<>();
        }
        // The saved id must be in place before super.onCreate builds the views, or initViews would
        // generate a fresh id.
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_directory_detail;
    }

    @Override
    protected void initViews() {
        FrameLayout container = new FrameLayout(this);
        // Reuses the saved id when there is one, and generates an id on first creation.
        container.setId(containerId != View.NO_ID ? containerId : View.generateViewId());
        containerId = container.getId();
        ((ViewGroup) binding.getRoot()).addView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After recreation the FragmentManager has already put the old fragment back under this
        // id. It is given this activity's list, and the early return stops a duplicate from being
        // added.
        Fragment restored = getSupportFragmentManager().findFragmentById(containerId);
        if (restored instanceof VideoListFragment) {
            ((VideoListFragment) restored).setVideos(files);
            return;
        }
        VideoListFragment fragment = VideoListFragment.newInstance();
        fragment.setVideos(files);
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    @Override
    public String getTitleText() {
        // The album is the folder of its files, e.g. "/sdcard/DCIM/Camera/a.jpg" gives "Camera".
        return files.isEmpty() ? "" : new File(files.get(0).getParentPath()).getName();
    }

    @Override
    public void finish() {
        // Gets a new list holding only the checked items, or an empty list when nothing is
        // checked.
        ArrayList<MediaInfo> selected = new ArrayList<>();
        for (MediaInfo info : files) {
            if (info.selected) {
                selected.add(info);
            }
        }
        Intent data = new Intent();
        data.putExtra("data", selected);
        // RESULT_OK is sent on every exit, including back with nothing checked, so the caller must
        // check for an empty list.
        setResult(RESULT_OK, data);
        super.finish();
    }
}
