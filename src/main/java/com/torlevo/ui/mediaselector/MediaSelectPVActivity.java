/*
 * Hosts the media picker: a list of device albums and a grid of one album's media, switched by
 * setAlbumMode, with a Hide button that returns the chosen media in the result Intent. Once
 * storage permission is granted, the presenter loads albums, and showAlbums feeds the directory
 * fragment and opens the first album. Selection changes from the grid run updateHideButton, which
 * recounts the selected media across every album. When launched from the add page, the activity
 * also builds a target-folder picker and a create-folder dialog, receives folders through showAds,
 * and keeps Hide disabled until a folder is chosen.
 */
package com.torlevo.ui.mediaselector;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.MediaSelectorBinding;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.mediaselector.model.MediaDirectory;
import com.torlevo.ui.mediaselector.widget.DirectoryPopupWidget;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget2.CreateFolderWidget;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaSelectPVActivity extends BaseBindingActivity<MediaSelectorBinding> implements MediaSelectContract.MediaSelectView {

    private List<MediaDirectory> directories;
    private MediaDirectory currentDirectory;
    /**
     * Index of the open album in directories. Position 0 gets extra analytics events on hide and
     * on back.
     */
    private int currentPosition;

    /**
     * Read once from the launch Intent, defaulting to false. It turns on the target-folder UI, the
     * folder load and the folder requirement for Hide.
     */
    private boolean fromAddPage;

    LocalMediasFragment mediasFragment;
    LocalDirectoryListFragment directoriesFragment;

    MediaSelectContract.MediaSelectPresenter presenter;

    private List<DirectoryMetaDataItem> folders;
    private DirectoryMetaDataItem selectedFolder;
    /**
     * True while the album list is visible; it decides what back and finish do.
     */
    private boolean showingAlbumList = false;
    /**
     * Raised only inside setSelectAllChecked, so the checkbox listener can ignore changes made in
     * code.
     */
    private boolean updatingSelectAll = false;
    DirectoryPopupWidget folderPopup;
    CreateFolderWidget createFolderDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initViews because initViews builds the folder widgets only when
        // fromAddPage is true.
        readIntentExtras();
        setContentView(R.layout.activity_new_mediaselector);
        initPresenter();
        initViews();
        requestStoragePermission();
        if (fromAddPage) {
            presenter.loadAds();
        }
        // Starts on the album list. The true branch of setAlbumMode never reads currentDirectory,
        // so it can run before any album is loaded.
        setAlbumMode(true);
        Map<String, String> params = new HashMap<>();
        // The analytics "from" value is "0" for the add page and "1" otherwise.
        params.put("from", fromAddPage ? "0" : "1");
        AnalyticsHelper.reportEventWithParams("page_addpage", params);
        User.isCurrentUserVip(mActivity);
    }


    private void readIntentExtras() {
        fromAddPage = getIntent().getBooleanExtra("INTENT_KEY_BOOLEAN_SHOW_DIRECTORY", false);
    }

    private void initPresenter() {
        presenter = new MediaSelectContract.MediaSelectPresenter();
        presenter.attach(this, this);
    }


    /**
     * Scans every album, not just the open one, for items whose selected flag is set. It then
     * passes them through a HashSet, so an item that appears in two albums is returned once, and
     * the result follows the set's order rather than the albums' order. Requires showAlbums to
     * have set directories.
     */
    private List<MediaInfo> collectSelectedMedia() {
        List<MediaInfo> selectedMedias = new ArrayList<>();
        for (MediaDirectory directory : directories) {
            List<MediaInfo> medias = directory.items;
            if (medias != null) {
                for (MediaInfo mediaInfo : medias) {
                    if (mediaInfo.selected) {
                        selectedMedias.add(mediaInfo);
                    }
                }
            }
        }
        Set<MediaInfo> mediaSet = new HashSet<>();
        mediaSet.addAll(selectedMedias);
        selectedMedias.clear();
        selectedMedias.addAll(mediaSet);
        return selectedMedias;
    }

    private void initViews() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made by setSelectAllChecked. A user toggle selects or deselects
                // the whole open album, and the fragment's callback then refreshes the Hide
                // button.
                if (updatingSelectAll) {
                    return;
                }
                if (isChecked) {
                    mediasFragment.selectAll();
                } else {
                    mediasFragment.deselectAll();
                }
            }
        });
        if (fromAddPage) {
            binding.selectDirectoryWidget.setVisibility(View.VISIBLE);
            // The popup and the dialog are built only in add-page mode, the same mode in which
            // loadAds is called and the folder widget's click handler uses them.
            folderPopup = new DirectoryPopupWidget(MediaSelectPVActivity.this);
            folderPopup.setOnActionListener(new DirectoryPopupWidget.OnDirectoryActionListener() {
                @Override
                public void onConfirm() {
                    // Confirming in the popup closes it and opens the create-folder dialog in its
                    // place.
                    folderPopup.dismiss();
                    createFolderDialog.setFrom(CreateFolderWidget.FromSource.FROM_ADDPAGE);
                    createFolderDialog.show();
                    AnalyticsHelper.recordSimpleEvent("addpage_createfolder_click");
                }

                @Override
                public void onDirectorySelected(DirectoryMetaDataItem item) {
                    selectedFolder = item;
                    binding.selectDirectoryWidget.setDirectory(selectedFolder);
                    AnalyticsHelper.recordSimpleEvent("addpage_changefolder_click");
                }

                @Override
                public void onDismissed() {
                    hideFolderBar();
                }
            });
            createFolderDialog = new CreateFolderWidget(this);
            createFolderDialog.setOnCreateFolderListener(new CreateFolderWidget.CreateFolderListener() {
                @Override
                public void onCreate(String folderName) {
                    // The new album returned by the presenter becomes the target. updateHideButton
                    // runs again because a folder is required for Hide in this mode.
                    selectedFolder = presenter.createUserAlbum(folderName);
                    binding.selectDirectoryWidget.setDirectory(selectedFolder);
                    updateHideButton();
                }
            });
        } else {
            binding.selectDirectoryWidget.setVisibility(View.GONE);
        }
        binding.hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaInfo> selectedMedias = collectSelectedMedia();
                // The folder path id is null when no folder has been chosen.
                finishWithResult(selectedMedias, selectedFolder == null ? null : selectedFolder.getPathId());
                // These events are still logged after finishWithResult, because finishing only
                // schedules the activity to close and this handler runs to its end.
                Map<String, String> params = new HashMap<>();
                params.put("from", fromAddPage ? "0" : "1");
                AnalyticsHelper.reportEventWithParams("hide_click", params);

                if (currentPosition == 0) {
                    AnalyticsHelper.recordSimpleEvent("allphotosandvideos_hide");
                }

                AnalyticsHelper.recordSimpleEvent("BtnHide_Clicked");
            }
        });
        // Reuses fragments that the FragmentManager restored after recreation and adds new ones
        // only when none are found, so a restore does not stack a second copy in the containers.
        mediasFragment = (LocalMediasFragment) getSupportFragmentManager().findFragmentById(R.id.flMedias);
        boolean mediasRestored = mediasFragment != null;
        if (!mediasRestored) {
            mediasFragment = new LocalMediasFragment();
        }
        // The listener is attached to both new and restored instances, because a restored fragment
        // is a fresh object with no listener set.
        mediasFragment.setSelectionListener(new LocalMediasFragment.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(MediaDirectory directory, List<MediaInfo> selectedMedias) {
                updateHideButton();
            }
        });
        directoriesFragment = (LocalDirectoryListFragment) getSupportFragmentManager().findFragmentById(R.id.flDirectory);
        if (directoriesFragment == null) {
            directoriesFragment = new LocalDirectoryListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flDirectory, directoriesFragment).commit();
        }
        if (!mediasRestored) {
            getSupportFragmentManager().beginTransaction().add(R.id.flMedias, mediasFragment).commit();
        }
    }

    private void updateHideButton() {
        List<MediaInfo> selectedMedias = collectSelectedMedia();
        // setSelectAllChecked updates the box without running the select-all listener from
        // initViews.
        setSelectAllChecked(mediasFragment.isAllSelected());
        // With zero selected, the button shows the plain label and is disabled. Otherwise the
        // label carries the count; for example, 3 selected across all albums shows the album_hide
        // text followed by "(3)".
        if (selectedMedias.size() == 0) {
            binding.hideButton.setText(String.format("%s", getString(R.string.album_hide)));
            binding.hideButton.setEnabled(false);
        } else {

            Set<MediaInfo> mediaSet = new HashSet<>();
            mediaSet.addAll(selectedMedias);
            binding.hideButton.setText(String.format("%s(%d)", getString(R.string.album_hide), mediaSet.size()));

            // In add-page mode, a target folder must also be chosen before Hide is enabled.
            if (fromAddPage) {
                if (selectedFolder != null) {
                    binding.hideButton.setEnabled(true);
                } else {
                    binding.hideButton.setEnabled(false);
                }
            } else {
                binding.hideButton.setEnabled(true);
            }
        }
    }

    /**
     * A CompoundButton calls its listener synchronously inside setChecked, so the flag must be
     * raised before the call and cleared after it. Without the flag, showing the current state
     * would select or deselect the whole album.
     */
    private void setSelectAllChecked(boolean checked) {
        updatingSelectAll = true;
        binding.selectAllCheckBox.setChecked(checked);
        updatingSelectAll = false;
    }

    private void requestStoragePermission() {
        Log.d("MediaSelectActivity", "check permission.");
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permission) {
                        // Albums load only after the grant. A denial only logs, so the album list
                        // stays empty.
                        presenter.loadAlbums();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.d("MediaSelectActivity", "No Permission");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Loads the album into the grid before switching modes, because setAlbumMode(false) reads
     * currentDirectory.name.
     */
    public void onDirectorySelected(MediaDirectory directory, int position) {
        this.currentPosition = position;
        currentDirectory = directory;
        mediasFragment.setDirectory(currentDirectory, position);
        setAlbumMode(false);
    }

    @Override
    public void onBackPressed() {
        // Back from the album list leaves the activity; back from the grid returns to the album
        // list instead.
        if (showingAlbumList) {
            super.onBackPressed();

            AnalyticsHelper.recordSimpleEvent("addpage_close");
            AnalyticsHelper.recordSimpleEvent("allAlbums_back");
        } else {

            AnalyticsHelper.recordSimpleEvent("addpage_back2list");

            setAlbumMode(true);
            if (currentPosition == 0) {
                AnalyticsHelper.recordSimpleEvent("allphotosandvideos_back");
            }
        }
    }

    @Override
    public void finish() {
        // A finish from the grid only returns to the album list, while a finish from the list logs
        // a failure and closes. finishWithResult calls super.finish() directly to get past this
        // override.
        if (showingAlbumList) {

            AnalyticsHelper.recordSimpleEvent("select_media_failure");

            super.finish();
        } else {

            setAlbumMode(true);
        }
    }

    /**
     * Album mode hides the grid, the checkbox, the Hide button and the folder widget, and sets the
     * bottom margin to 0. Grid mode shows them, sets a 50dp margin and shows the folder widget
     * only when fromAddPage is true.
     */
    private void setAlbumMode(boolean albumMode) {
        showingAlbumList = albumMode;
        if (showingAlbumList) {
            binding.directoryLayout.setVisibility(View.VISIBLE);
            binding.mediaLayout.setVisibility(View.GONE);
            binding.selectAllCheckBox.setVisibility(View.GONE);
            binding.titleText.setText(getString(R.string.all_albums));
            binding.hideButton.setVisibility(View.GONE);
            setBottomMargin(0);
            binding.selectDirectoryWidget.setVisibility(View.GONE);

            AnalyticsHelper.recordSimpleEvent("SeleteSys_AlbumPage_Show");

        } else {
            binding.directoryLayout.setVisibility(View.GONE);
            binding.mediaLayout.setVisibility(View.VISIBLE);
            binding.selectAllCheckBox.setVisibility(View.VISIBLE);
            // Syncs the checkbox with the new album's selection without triggering select-all.
            setSelectAllChecked(mediasFragment.isAllSelected());
            binding.titleText.setText(currentDirectory.name);
            binding.hideButton.setVisibility(View.VISIBLE);
            setBottomMargin(50);
            binding.selectDirectoryWidget.setVisibility(fromAddPage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showAlbums(List<MediaDirectory> directories) {
        this.directories = directories;
        directoriesFragment.setDirectories(directories);
        onDirectorySelected(directories.get(0), 0);
    }

    @Override
    public void showAds(List<DirectoryMetaDataItem> folders) {
        // A non-empty list keeps a folder that was already chosen, or else takes the first one. An
        // empty list clears the choice, so Hide stays disabled at its next update in add-page
        // mode.
        if(folders.size() > 0) {
            if (selectedFolder == null) {
                selectedFolder = folders.get(0);
            }
        } else {
            selectedFolder = null;
        }
        this.folders = folders;
        binding.selectDirectoryWidget.setDirectory(selectedFolder);
        binding.selectDirectoryWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFolder != null) {
                    folderPopup.setItems(MediaSelectPVActivity.this.folders, selectedFolder);
                    folderPopup.show(binding.selectDirectoryWidget);
                    showFolderBar();
                } else {
                    createFolderDialog.show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();

        trackPrimaryEvent();
    }

    /**
     * Puts the folder id (possibly null) and the selected list, cast to Serializable, into the
     * result, then sets RESULT_OK. It calls super.finish() so the overridden finish cannot turn
     * this into a return to the album list.
     */
    private void finishWithResult(List<MediaInfo> selectedMedias, String directoryId) {
        Intent intent = new Intent();
        intent.putExtra("RESULT_KEY_DIRECTORY_ID", directoryId);
        intent.putExtra("RESULT_KEY_ANDROIDMEDIA_INFOS", (Serializable) selectedMedias);
        List<File> files = new ArrayList<>();
        if (selectedMedias != null) {
            for (MediaInfo mediaInfo : selectedMedias) {
                files.add(new File(mediaInfo.path));
            }
        }

        setResult(RESULT_OK, intent);

        AnalyticsHelper.recordSimpleEvent("select_media_success");

        super.finish();
    }


    private void showFolderBar() {
        // While the folder popup is open, the mask view is shown and the folder bar turns white.
        // onDismissed calls hideFolderBar to undo both.
        binding.viewMask.setVisibility(View.VISIBLE);
        binding.selectDirectoryWidget.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private void hideFolderBar() {
        binding.viewMask.setVisibility(View.GONE);
        binding.selectDirectoryWidget.setBackgroundColor(Color.parseColor("#edeef0"));
    }

    private void setBottomMargin(int dp){
        // Converts dp to pixels for the folder container's bottom margin. The cast assumes the
        // container's parent is a ConstraintLayout, so 50 gives 50dp in pixels for the current
        // screen density.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.selectDirectoryContainer.getLayoutParams();
        params.bottomMargin = DisplayUtils.dpToPx(this, dp);
        binding.selectDirectoryContainer.setLayoutParams(params);
    }

    @Override
    public boolean shouldSetupStatusBar() {
        return true;
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
