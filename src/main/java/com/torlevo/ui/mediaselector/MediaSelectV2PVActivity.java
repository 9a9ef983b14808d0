/*
 * Hosts the media picker screen: a folder list and a media grid in two fragments, with only one
 * visible at a time. After storage permission is granted the presenter loads albums into the
 * folder list; opening an album shows its media, and selections are gathered across all albums.
 * Confirming returns the absolute paths of the selected files that still exist, under a fixed
 * intent key, then closes the screen. Back and finish() are overridden so that while an album is
 * open they return to the folder list, and only the list mode actually closes the screen.
 */
package com.torlevo.ui.mediaselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;

import com.lanbetec.secret.binding.MediaPickerBinding;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.scene.BannerScene;
import com.torlevo.galleryad.bamboo.scene.InterstitialScene;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.torlevo.util.DisplayUtils;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaSelectV2PVActivity extends BaseBindingActivity<MediaPickerBinding> implements MediaSelectContract.MediaSelectView {

    /**
     * Created and attached in onCreate, detached in onDestroy.
     */
    MediaSelectContract.MediaSelectPresenter presenter;
    LocalDirectoryListFragment directoryFragment;
    LocalMediasFragment mediasFragment;

    /**
     * Stays null until the presenter delivers albums through showAlbums.
     */
    private List<MediaDirectory> albums;
    /**
     * True while the folder list is shown. Back, finish() and the toolbar layout all depend on it.
     */
    private boolean showingAlbums = false;

    private MediaDirectory currentAlbum;
    private int currentPosition;

    /**
     * Callers read the outcome in onActivityResult through getResultMediaInfos.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MediaSelectV2PVActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showAds(List<DirectoryMetaDataItem> ads) {
    }

    /**
     * Returns the absolute-path list that returnResult stores under this key.
     */
    public static ArrayList<String> getResultMediaInfos(Intent intent) {
        return intent.getStringArrayListExtra("RESULT_KEY_ANDROIDMEDIA_INFOS");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. Fragments must exist before the permission callback can load albums
        // into directoryFragment. switchPageMode needs the binding and the fragments, so it runs
        // after initViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mediaselectorv2);
        initPresenter();
        initViews();
        checkPermission();
        switchPageMode(true);
        DoSecretV2PVActivity.preloadAd(mActivity);
    }

    private void initPresenter() {
        presenter = new MediaSelectContract.MediaSelectPresenter();
        presenter.attach(this, this);
    }

    private ArrayList<MediaInfo> getSelectedMedias() {
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        // Scans every album, because a selection may sit in any of them.
        for (MediaDirectory album : albums) {
            if (album.items == null) {
                continue;
            }
            for (MediaInfo info : album.items) {
                if (info.selected) {
                    mediaInfos.add(info);
                }
            }
        }
        // The same media appears in its own album and in the "all" album, so drop duplicates
        Set<MediaInfo> mediaInfoSet = new HashSet<>();
        mediaInfoSet.addAll(mediaInfos);
        mediaInfos.clear();
        mediaInfos.addAll(mediaInfoSet);
        return mediaInfos;
    }

    private void initViews() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles its own state first, and that new state picks selectAll or
                // deselectAll on the visible album.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    mediasFragment.selectAll();
                } else {
                    mediasFragment.deselectAll();
                }
            }
        });

        binding.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });

        // After recreation the fragment manager already holds the fragments. Reusing them avoids
        // adding a second copy to the same container.
        mediasFragment = (LocalMediasFragment) getSupportFragmentManager().findFragmentById(R.id.flMedias);
        boolean mediasRestored = mediasFragment != null;
        if (!mediasRestored) {
            mediasFragment = new LocalMediasFragment();
        }
        // The listener is set again even on a restored fragment. That fragment is a new instance,
        // so any listener held by the old one is gone.
        mediasFragment.setSelectionListener(new LocalMediasFragment.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(MediaDirectory directory, List<MediaInfo> selectedItems) {
                updateSelectionState();
            }
        });
        directoryFragment = (LocalDirectoryListFragment) getSupportFragmentManager().findFragmentById(R.id.flDirectory);
        if (directoryFragment == null) {
            directoryFragment = new LocalDirectoryListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flDirectory, directoryFragment).commit();
        }
        // mediasRestored stays set so that a new media fragment is added only once, after the
        // folder fragment.
        if (!mediasRestored) {
            getSupportFragmentManager().beginTransaction().add(R.id.flMedias, mediasFragment).commit();
        }
    }

    private void updateSelectionState() {
        List<MediaInfo> mediaInfos = getSelectedMedias();
        // The icon reflects only the open album, while the count covers the selection across all
        // albums.
        binding.selectAllIcon.setSelected(mediasFragment.isAllSelected());

        if (mediaInfos.size() == 0) {
            // With nothing selected the button shows the bare label and is disabled. Otherwise it
            // reads like "Hide(3)" for three distinct items.
            binding.hideButton.setText(String.format("%s", getString(R.string.album_hide)));
            binding.hideButton.setEnabled(false);
        } else {
            Set<MediaInfo> mediaInfoSet = new HashSet<>();
            mediaInfoSet.addAll(mediaInfos);
            binding.hideButton.setText(String.format("%s(%d)", getString(R.string.album_hide), mediaInfoSet.size()));
            binding.hideButton.setEnabled(true);
        }
    }

    @Override
    public boolean shouldSetupStatusBar() {
        return true;
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }


    private void checkPermission() {
        Log.d("MediaSelectActivity", "check permission.");
        // Albums load only when permission is granted. If it is denied, the folder list stays
        // empty and the screen stays open.
        Dexter.withActivity(this).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        presenter.loadAlbums();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.d("MediaSelectActivity", "No Permission");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request continues without showing any explanation to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * currentAlbum must be set before switchPageMode(false), which reads its name for the title.
     */
    public void openAlbum(MediaDirectory album, int position) {
        this.currentPosition = position;
        this.currentAlbum = album;
        mediasFragment.setDirectory(currentAlbum, currentPosition);
        switchPageMode(false);
    }


    private void confirmSelection() {
        ArrayList<MediaInfo> mediaInfos = getSelectedMedias();
        ArrayList<String> paths = new ArrayList<>();
        for (MediaInfo mediaInfo : mediaInfos) {
            paths.add(mediaInfo.path);
        }
        returnResult(mediaInfos);

        // Prepare ads
        InterstitialScene photoBackScene = BambooManager.getInstance().findInterstitialAdScene("PhotoBack");
        if (photoBackScene != null) {
            photoBackScene.prepare();
        }
        BannerScene addPhotoScene = BambooManager.getInstance().findBannerScene("AddPhoto");
        if (addPhotoScene != null) {
            addPhotoScene.prepare();
        }
    }


    @Override
    public void onBackPressed() {
        // In list mode, super.onBackPressed ends up in the finish() override below, which records
        // the failure event and closes the screen.
        if (showingAlbums) {
            super.onBackPressed();
            AnalyticsHelper.recordSimpleEvent("addpage_close");
            AnalyticsHelper.recordSimpleEvent("allAlbums_back");
        } else {
            AnalyticsHelper.recordSimpleEvent("addpage_back2list");
            switchPageMode(true);
            // Position 0 is the index the presenter gives the combined all-photos-and-videos
            // album.
            if (currentPosition == 0) {
                AnalyticsHelper.recordSimpleEvent("allphotosandvideos_back");
            }
        }
    }

    @Override
    public void finish() {
        // finish() is intercepted while an album is open, so anything that calls it there returns
        // to the list. returnResult calls super.finish() to close the screen directly.
        if (showingAlbums) {
            AnalyticsHelper.recordSimpleEvent("select_media_failure");
            super.finish();
        } else {
            switchPageMode(true);
        }
    }

    /**
     * List mode hides the selection controls and sets no bottom margin. Media mode shows them,
     * syncs the select-all icon with the fragment, and sets a 50dp bottom margin.
     */
    private void switchPageMode(boolean showingAlbums) {
        this.showingAlbums = showingAlbums;
        if (this.showingAlbums) {
            binding.directoryLayout.setVisibility(View.VISIBLE);
            binding.mediaLayout.setVisibility(View.GONE);
            binding.selectAllIcon.setVisibility(View.GONE);
            binding.titleText.setText(getString(R.string.all_albums));
            binding.hideButton.setVisibility(View.GONE);
            setBottomMargin(0);
            AnalyticsHelper.recordSimpleEvent("SeleteSys_AlbumPage_Show");
        } else {
            binding.directoryLayout.setVisibility(View.GONE);
            binding.mediaLayout.setVisibility(View.VISIBLE);
            binding.selectAllIcon.setVisibility(View.VISIBLE);
            if (mediasFragment != null) {
                binding.selectAllIcon.setSelected(mediasFragment.isAllSelected());
            } else {
                binding.selectAllIcon.setSelected(false);
            }
            binding.titleText.setText(currentAlbum.name);
            binding.hideButton.setVisibility(View.VISIBLE);
            setBottomMargin(50);
        }
    }

    @Override
    public void showAlbums(List<MediaDirectory> albums) {
        this.albums = albums;
        // The same list object is kept here so that getSelectedMedias reads the selection flags
        // the fragments set.
        directoryFragment.setDirectories(this.albums);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        trackPrimaryEvent();
    }

    private void setBottomMargin(int bottomMargin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // The value is given in dp and converted to pixels for this screen's density.
        lp.bottomMargin = DisplayUtils.dpToPx(this, bottomMargin);
        binding.contentLayout.setLayoutParams(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Paths whose file no longer exists are dropped, so the caller may get fewer entries than were
     * selected, or an empty list with RESULT_OK.
     */
    private void returnResult(List<MediaInfo> mediaInfos) {
        ArrayList<String> selectedList = new ArrayList<>();
        if (mediaInfos != null) {
            for (MediaInfo info : mediaInfos) {
                File file = new File(info.path);
                if (file.exists()) {
                    selectedList.add(file.getAbsolutePath());
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("RESULT_KEY_ANDROIDMEDIA_INFOS", selectedList);
        setResult(RESULT_OK, intent);
        // super.finish() skips this class's override, which would otherwise switch back to the
        // list when an album is open.
        super.finish();
    }
}
