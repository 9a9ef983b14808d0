/*
 * Reads every photo and video from MediaStoreHelper on a worker thread, then sorts them into
 * per-folder directories for the album page and into a video list for the video page of a two-tab
 * pager. The pages and the camera add nothing of their own: selection lives in the selected flag
 * of the MediaInfo objects. Code 5 events on ActionTracker and returns from the preview screen
 * both cause the selection to be counted again, which updates the hide button. The target
 * directory starts from EXTRA_DIRECTORY_ID and can be changed through a DirectoryListView popup.
 * The hide button returns the selection together with that directory's path id.
 */
package com.torlevo.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanbetec.secret.binding.DirectoryPagerBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.album.fragment.AlbumDirectoryListFragment;
import com.torlevo.activity.album.fragment.VideoListFragment;
import com.torlevo.activity.album.util.AlbumGrouper;
import com.torlevo.activity.album.widget.DirectoryListView;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker for the phone's photos and videos and for the vault directory they go to. Page 0 lists
 * the media by folder, page 1 lists the videos. The result carries the picked media
 * (getResultMediaList) and the target directory id (getResultDirectoryId, null when none was
 * chosen).
 */
public class SelectMediaAndDirectoryPVActivity extends BaseBindingActivity<DirectoryPagerBinding> {
    private static final String EXTRA_DIRECTORY_ID = "EXTRA_DIRECTORY_ID";
    private static final String RESULT_DIRECTORY_ID = "RESULT_DIRECTORY_ID";
    private static final String RESULT_MEDIA_LIST = "RESULT_MEDIA_LIST";
    /** Request code of PicturePreviewPVActivity.start(..., true), which toggles selection in place. */
    private static final int REQ_PREVIEW = 4;
    /**
     * Used only together with a non-null photoUri in onActivityResult.
     */
    private static final int REQ_CAPTURE_PHOTO = 5;

    /**
     * Created fresh in initViews on each creation. They get their data only in setupPages, after
     * loading ends.
     */
    private AlbumDirectoryListFragment albumFragment;
    private VideoListFragment videoFragment;
    /** Every media item shown; both pages hold these same objects, so selected is shared. */
    private final List<MediaInfo> allMedia = new ArrayList<>();
    /**
     * Null when no directory was given or picked. The result's directory id is then null.
     */
    private DirectoryMetaDataItem targetDirectory;
    /**
     * Kept only so that onDestroy can dismiss an open popup.
     */
    private DirectoryListView directoryListView;
    /**
     * Set just before the camera starts, and set back to null as soon as its result is handled.
     */
    private Uri photoUri;

    public static void start(Activity activity, int requestCode, String directoryId) {
        Intent intent = new Intent(activity, SelectMediaAndDirectoryPVActivity.class);
        intent.putExtra(EXTRA_DIRECTORY_ID, directoryId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getResultDirectoryId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(RESULT_DIRECTORY_ID);
    }

    @SuppressWarnings("unchecked")
    public static List<MediaInfo> getResultMediaList(Intent intent) {
        // The cast holds because returnResult stores an ArrayList under this key.
        return intent == null ? null : (List<MediaInfo>) intent.getSerializableExtra(RESULT_MEDIA_LIST);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        String directoryId = getIntent().getStringExtra(EXTRA_DIRECTORY_ID);
        if (directoryId != null) {
            // The id is looked up with getAlbumByName. An id that is missing, or that names
            // something other than a directory, leaves targetDirectory null.
            MetaDataItem item = TorleVoApp.getKernel().getAlbumByName(directoryId);
            if (item instanceof DirectoryMetaDataItem) {
                targetDirectory = (DirectoryMetaDataItem) item;
            }
        }
        // initViews has to run first: the loader's callback calls setupPages, which uses the
        // fragments that initViews creates.
        initViews();
        loadMedia();
        AnalyticsHelper.recordSimpleEvent("new_selectmedia_show");
    }

    private void initViews() {
        binding.toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pages restored by the system never get the loaded lists, so the fresh instances replace them.
        FragmentTransaction staleTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment fragment : restored) {
                if (fragment instanceof AlbumDirectoryListFragment || fragment instanceof VideoListFragment) {
                    staleTransaction.remove(fragment);
                }
            }
        }
        // commitNow removes them at once. FragmentPagerAdapter reuses any fragment already
        // registered under its page tags, so if the stale pages remained, the adapter would
        // reattach them and never call getItem for the new instances.
        staleTransaction.commitNow();
        albumFragment = AlbumDirectoryListFragment.newInstance();
        videoFragment = VideoListFragment.newInstance();
        binding.directoryWidget.setDirectoryState(targetDirectory);
        binding.directoryWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDirectoryList();
            }
        });
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePhoto();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        // Both pages post code 5 whenever a check changes.
        addDisposable(ActionTracker.getInstance().toObservable(5, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        updateHideButton();
                    }
                }));
        // Sets the button's starting state while allMedia is still empty; it is refreshed again
        // once loading ends.
        updateHideButton();
    }

    /**
     * The pages read their lists only when their adapters are first built, so the pager is set
     * up once the media are loaded.
     */
    private void setupPages() {
        // Both setters run before the adapter is attached, so the pages have their lists when they
        // first build their views.
        albumFragment.setDirectories(AlbumGrouper.groupByDirectory(allMedia));
        videoFragment.setVideos(AlbumGrouper.filterVideos(allMedia));
        final Fragment[] pages = {albumFragment, videoFragment};
        final String[] titles = {getString(R.string.all_albums), getString(R.string.directory_video)};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance on every call. The adapter only calls getItem when no
                // fragment exists yet for that position.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** Reads the media store off the main thread and hands the lists to both pages. */
    private void loadMedia() {
        showLoadingDialog();
        // A Handler on the main looper, so the result is applied on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Collects into a local list, so allMedia is changed only on the main thread.
                final List<MediaInfo> media = new ArrayList<>();
                try {
                    MediaStoreHelper repository = new MediaStoreHelper(SelectMediaAndDirectoryPVActivity.this);
                    // Photos come before videos. If a read throws, whatever was added before the
                    // failure is kept.
                    media.addAll(repository.getAllPhotos());
                    media.addAll(repository.getAllVideos());
                } catch (RuntimeException e) {
                    // Without storage access the pages just show their empty state.
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen that is already closing ignores the result and builds no pages.
                        if (isFinishing()) {
                            return;
                        }
                        hideLoadingDialog();
                        // Clears and refills the list rather than replacing it, because allMedia
                        // is final and shared.
                        allMedia.clear();
                        allMedia.addAll(media);
                        setupPages();
                        updateHideButton();
                    }
                });
            }
        }).start();
    }

    private void showDirectoryList() {
        // Offers only albums that are directories.
        List<DirectoryMetaDataItem> directories = new ArrayList<>();
        for (MetaDataItem item : TorleVoApp.getKernel().getAlbums()) {
            if (item instanceof DirectoryMetaDataItem) {
                directories.add((DirectoryMetaDataItem) item);
            }
        }
        directoryListView = new DirectoryListView(this);
        directoryListView.setDirectories(directories, targetDirectory);
        directoryListView.setOnDirectoryActionListener(new DirectoryListView.OnDirectoryActionListener() {
            @Override
            public void onCloseRequested() {
                directoryListView.dismiss();
            }

            @Override
            public void onDirectorySelected(String directoryId) {
                MetaDataItem item = TorleVoApp.getKernel().getAlbumByName(directoryId);
                // An id that no longer names a directory clears the target back to null.
                targetDirectory = item instanceof DirectoryMetaDataItem ? (DirectoryMetaDataItem) item : null;
                binding.directoryWidget.setDirectoryState(targetDirectory);
                directoryListView.dismiss();
            }
        });
        directoryListView.showAsPopup(binding.containerLayout);
    }

    private void capturePhoto() {
        requestCameraPermission(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The capture starts only when every permission was granted; otherwise a toast
                // asks for camera access.
                if (report.areAllPermissionsGranted()) {
                    // The file name is the current time in milliseconds plus ".jpg".
                    photoUri = PermissionChecker.createImageUri(mActivity, System.currentTimeMillis() + ".jpg");
                    PermissionChecker.startImageCapture(mActivity, REQ_CAPTURE_PHOTO, photoUri);
                } else {
                    ToastUtils.show(mActivity, getString(R.string.toast_tips_please_grant_camera_permission));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request straight away, without showing a rationale first.
                token.continuePermissionRequest();
            }
        }, "photo");
    }

    /**
     * Merges the loaded media with the camera shots held by the album page: loaded items first,
     * then new ones. contains() drops any item equal to one already added.
     */
    private List<MediaInfo> getSelectedMedia() {
        List<MediaInfo> selected = new ArrayList<>();
        for (MediaInfo info : allMedia) {
            if (info.selected && !selected.contains(info)) {
                selected.add(info);
            }
        }
        for (MediaInfo info : albumFragment.getNewMediaList()) {
            if (info.selected && !selected.contains(info)) {
                selected.add(info);
            }
        }
        return selected;
    }

    private void updateHideButton() {
        // Counts again on every call. For example, 3 checked items enable the button and set its
        // label to the album_hide text followed by "(3)"; 0 disables it and shows the plain text.
        int count = getSelectedMedia().size();
        binding.actionButton.setEnabled(count > 0);
        binding.actionButton.setText(count > 0
                ? String.format("%s(%d)", getString(R.string.album_hide), count)
                : getString(R.string.album_hide));
    }

    private void returnResult() {
        ArrayList<MediaInfo> selected = new ArrayList<>(getSelectedMedia());
        // Nothing is checked, so the screen stays open and no result is set.
        if (selected.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_MEDIA_LIST, selected);
        // The path id of the chosen directory, or null when none was chosen.
        intent.putExtra(RESULT_DIRECTORY_ID, targetDirectory == null ? null : targetDirectory.getPathId());
        setResult(RESULT_OK, intent);
        AnalyticsHelper.recordSimpleEvent("new_selectmedia_hide_click");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PREVIEW) {
            // The preview toggled selected on the shared MediaInfo objects; redraw both pages.
            ActionTracker.getInstance().post(5, "");
        } else if (requestCode == REQ_CAPTURE_PHOTO && photoUri != null) {
            MediaStoreHelper repository = new MediaStoreHelper(this);
            // The path is read before photoUri is set back to null, so a second result cannot be
            // handled against the same URI.
            String path = repository.getPathFromUri(photoUri);
            photoUri = null;
            // A cancelled capture, a URI that cannot be resolved, or a file that is not on disk
            // adds nothing.
            if (resultCode != RESULT_OK || path == null || !new File(path).exists()) {
                return;
            }
            MediaInfo photo = repository.queryPhotoInfo(path);
            // The shot is added only while the album page has a view; otherwise it is dropped.
            if (photo != null && albumFragment.getView() != null) {
                // Arrives already checked, so it counts toward the hide button at once.
                photo.selected = true;
                albumFragment.addNewMedia(photo);
                updateHideButton();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the popup window before the activity goes away.
        if (directoryListView != null) {
            directoryListView.dismiss();
        }
        super.onDestroy();
    }
}
