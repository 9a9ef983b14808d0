/*
 * Shows the items of one directory, opened through start or startWithFiles, which put the
 * directory and an optional list of file paths into the intent. handleIntent reads them, loadItems
 * asks the inherited directory presenter for that directory, and onDirectoryLoaded stores the
 * result, refreshes ads and passes any pending files on to DoSecretV2PVActivity. The selection
 * actions from the base class become widgets and presenter calls, and picker results come back
 * through onActivityResult, keyed by three request codes. For users not marked VIP, a native ad
 * fills the top container, and an interstitial prepared on a full reload is shown from finish.
 */
package com.torlevo.ui.directorydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.DirectoryDetailBindingBase;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.adapter.NativeAdViewRenderer;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.scene.InterstitialScene;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.DialogUtil;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;
import com.torlevo.ui.index.SdCardCopyContract;
import com.torlevo.ui.mediaselector.MediaSelectV2PVActivity;
import com.torlevo.widget2.DeleteAttentionWidget;
import com.torlevo.widget2.RenameWidget;
import com.torlevo.widget2.UnhideAttentionWidget;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件夹详情界面
 */
public class DirectoryDetailPVActivityV2 extends FileListActivity implements SdCardCopyContract.SdCardCopyView {

    private static Logger logger = LoggerFactory.getLogger("DirectoryDetailActivity");
    /**
     * Set in onCreate and never reset, so it marks when this screen was created.
     * showInterstitialAdIfNeeded compares it with the time at finish for its 60-second rule.
     */
    private long lastCheckTime;
    /**
     * Filled first from the intent in handleIntent, then replaced by each loaded result.
     * loadItems, updateTitle and onDestroy all dereference it, so it must be set before they run.
     */
    DirectoryMetaDataItem directory;

    /**
     * A second presenter, next to the inherited directoryPresenter. It is created in initPresenter
     * and detached in onDestroy, and it reports back through showCopyStatus.
     */
    SdCardCopyContract.SdCardCopyPresenter presenter;

    /**
     * Does nothing for a null context. The directory travels as a Serializable extra under
     * "directory", which handleIntent reads back with the same key.
     */
    public static void start(Context context, DirectoryMetaDataItem selectedDir) {
        if (context != null) {
            Intent intent = new Intent(context, DirectoryDetailPVActivityV2.class);
            intent.putExtra("directory", selectedDir);
            context.startActivity(intent);
        }
    }

    /**
     * Paths handed in by startWithFiles. They wait here until a directory load supplies pathId,
     * then onDirectoryLoaded passes a copy on and empties the list.
     */
    ArrayList<String> pendingFiles = new ArrayList<>();
    /**
     * True only between onResume and onPause. loadTopAd checks it, so an ad load that starts in
     * the background does nothing.
     */
    private boolean resumed;
    /**
     * Stays 0 until a back press. If onDestroy runs without one, its logged back-press interval is
     * simply the current epoch time in milliseconds.
     */
    private long backPressedTime = 0L;

    /**
     * Same as start, but also attaches the file list under "files". Without that extra,
     * handleIntent leaves pendingFiles as it was.
     */
    public static void startWithFiles(Context context, DirectoryMetaDataItem selectedDir, ArrayList<String> files) {
        if (context != null) {
            Intent intent = new Intent(context, DirectoryDetailPVActivityV2.class);
            intent.putExtra("directory", selectedDir);
            intent.putStringArrayListExtra("files", files);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Baseline for the "more than 60 seconds on screen" interstitial condition.
        lastCheckTime = System.currentTimeMillis();
        PrefManager.getInstance().getRedAlertPref().setRedAlertConditionEnabled(true);
    }

    @Override
    protected void handleIntent(Intent intent) {
        directory = (DirectoryMetaDataItem) intent.getSerializableExtra("directory");
        // The "files" extra is optional. Only a non-null list replaces the pending paths, and it
        // replaces them rather than adding to any earlier list.
        ArrayList<String> files = intent.getStringArrayListExtra("files");
        if (files != null) {
            pendingFiles.clear();
            pendingFiles.addAll(files);
        }

    }

    /**
     * Preloads the "AlbumBack" interstitial, so showInterstitialAdIfNeeded can show it later at
     * finish. This happens only when neither the device subscription flag nor the current user is
     * VIP.
     */
    private void prepareBackAd() {
        boolean vip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        boolean currentUer = User.isCurrentUserVip(mActivity);
        if (!currentUer && !vip) {
            InterstitialScene interstitialScene = BambooManager.getInstance().findInterstitialAdScene("AlbumBack");
            if (interstitialScene != null) {
                interstitialScene.prepare();
            }
        }
    }

    private void showInterstitialAdIfNeeded() {
        // An empty or missing list means no back-ad for this visit.
        if (currentAdapter == null||currentAdapter.getItemCount()==0) {
            return;
        }

        // Shows the ad when the stored enter count is odd or the screen has been open more than
        // 60000 ms. For example, count 3 gives 3 % 2 = 1, so the ad shows; count 4 after 30 s
        // gives neither, so it is skipped. The count is raised in onDestroy, after finish has read
        // it here.
        boolean needShowInterstitialAd = AppPreferences.getDetailEnterCount(this) % 2 == 1 || System.currentTimeMillis() - lastCheckTime > 60 * 1000;
        if (needShowInterstitialAd) {
            InterstitialScene interstitialScene = BambooManager.getInstance().findInterstitialAdScene("AlbumBack");
            if (interstitialScene != null) {
                InterstitialLoader interstitialLoader =interstitialScene.getInterstitialLoader();
                // Without a loader, nothing was prepared, so nothing is shown.
                if (interstitialLoader != null) {
                    boolean vip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
                    boolean currentUer = User.isCurrentUserVip(mActivity);
                    if (!currentUer && !vip) {
                        interstitialLoader.show();
                        AnalyticsHelper.recordSimpleEvent("GalleryBack_ InterstitialAd_Show");
                    }
                }
            }
        }
    }

    @Override
    protected void loadItems(boolean refreshing) {
        // The boolean is passed straight through. A true value reaches onDirectoryLoaded as
        // clearList, which triggers the ad refresh there.
        directoryPresenter.loadDirectory(directory.pathId, refreshing);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Made after super.initPresenter so the inherited presenters exist first. It is attached
        // to this activity both as its view and as its context.
        presenter = new SdCardCopyContract.SdCardCopyPresenter();
        presenter.attach(this, this);
    }

    @Override
    protected void onPrimaryAction() {
        AnalyticsHelper.reportEventWithParams("Photo_Added_Clicked", AnalyticsHelper.createParamMap("source","album"));
        // With the storage permission, the media picker opens at once. Without it, the picker
        // opens only later, when the copy presenter reports success through showCopyStatus.
        if (PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            MediaSelectV2PVActivity.start(this, REQUEST_MEDIA_SELECT);
        } else {
            requestStoragePermission(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    presenter.copyToSdCard();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("directory_detail_add_click_permission_deny");
                    ToastUtils.show(DirectoryDetailPVActivityV2.this, getString(R.string.toast_tips_please_grant_permission));
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continues the request straight away instead of explaining first, so the
                    // system dialog still appears.
                    token.continuePermissionRequest();
                }
            });
        }
    }

    @Override
    protected void updateTitle() {
        // Outside selection mode the title is the directory name. Inside it, the title is the
        // "chosen" label plus the checked count, for example "label(3)" with three items checked.
        if (!selectionMode) {
                ((DirectoryDetailBindingBase) binding).titleText.setText(directory.name);
        } else {
            String title = String.format("%s(%d)", getString(R.string.common_has_choosen), currentAdapter.getCheckedItems().size());
            ((DirectoryDetailBindingBase) binding).titleText.setText(title);
        }
    }

    @Override
    protected void moveSelected(List<MetaDataItem> selectedFiles) {
        AnalyticsHelper.recordSimpleEvent("directorydetail_move_click");
        // The selected files are not passed on here. onSelectDirectoryResult reads
        // getSelectedFiles again when the selector returns, so the selection has to survive the
        // round trip.
        SelectDirectoryPVActivity.start(mActivity, directory, REQUEST_SELECT_DIRECTORY);
    }

    @Override
    protected void deleteSelected(List<MetaDataItem> selectedFiles) {
        AnalyticsHelper.recordSimpleEvent("directorydetail_delete_click");
        DeleteAttentionWidget widget = new DeleteAttentionWidget(mActivity);
        widget.setOnActionListener(new DeleteAttentionWidget.DeleteAttentionListener() {
            @Override
            public void onConfirm(boolean bulitVaultDelete) {
                // Stops the refresh indicator before starting the deletion. The files are read
                // from getSelectedFiles when the user confirms, not from the parameter.
                setRefreshing(false);
                    directoryPresenter.deleteItems(getSelectedFiles(), bulitVaultDelete);
            }

            @Override
            public void onCancel() {

            }
        });
        widget.show();
    }



    @Override
    protected void restoreSelected(List<MetaDataItem> selectedFiles) {

        // The origin path is filled in only when exactly one item is selected. With zero or
        // several items, the widget gets an empty string and only the default folder under
        // external storage.
        String sourcePath = "";
        if (selectedFiles != null && selectedFiles.size() == 1) {
            sourcePath = ((FileMetaDataItem) selectedFiles.get(0)).sourcePath;
        }

        AnalyticsHelper.recordSimpleEvent("directorydetail_unhide_click");
        UnhideAttentionWidget unhideWidget = new UnhideAttentionWidget(mActivity);
        unhideWidget.setDefaultPath(new File(Environment.getExternalStorageDirectory(), "EvneMex").getAbsolutePath());
        unhideWidget.setOriginPath(sourcePath);
        unhideWidget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
            @Override
            public void onConfirm(boolean localGallery) {
                setRefreshing(false);
                // The widget's flag is inverted before it reaches the presenter, so a localGallery
                // choice of true is sent as false.
                directoryPresenter.restoreOrExportItems(selectedFiles, directory, !localGallery);
            }
        });
        unhideWidget.show();
    }

    @Override
    protected void shareSelected(List<MetaDataItem> selectedFiles) {
        AnalyticsHelper.recordSimpleEvent("directorydetail_share_click");
        directoryPresenter.shareItems(getSelectedFiles());
    }

    @Override
    protected void renameItem(final MetaDataItem item) {
        RenameWidget renameWidget = new RenameWidget(mActivity);
        // Starts the rename field with the current name. The presenter gets the new name only if
        // the widget calls onRenamed.
        renameWidget.setSourceName(item.name);
        renameWidget.setOnActionListener(new RenameWidget.RenameListener() {
            @Override
            public void onRenamed(String newName) {
                directoryPresenter.renameItem(item, newName);
            }
        });
        renameWidget.show();
        AnalyticsHelper.recordSimpleEvent("directorydetail_rename_click");
    }

    @Override
    protected void setCoverItem(MetaDataItem item) {
        AnalyticsHelper.recordSimpleEvent("directorydetail_detail_click");
        // Opens the media dialog for the first selected file, not for the item parameter. It casts
        // that file to FileMetaDataItem and expects at least one selection.
        DialogUtil.showMediaDialog(mActivity, (FileMetaDataItem) getSelectedFiles().get(0), true);
    }

    @Override
    protected void deleteItem(MetaDataItem item) {
        // Sets the directory cover to the first selected file, regardless of the item argument,
        // and expects at least one selection.
        directoryPresenter.setCover(getSelectedFiles().get(0));
        AnalyticsHelper.recordSimpleEvent("directorydetail_setcover_click");
    }

    @Override
    protected boolean isEditEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Timing for the debug log below, which also measures how long after the back press
        // destruction happened.
        long start = System.currentTimeMillis();
        super.onDestroy();
        trackPrimaryEvent();
        presenter.detach();
        Map<String, String> map = new HashMap<>();
        // Reports the file count of the last loaded directory for this visit.
        map.put("file_num", "" + directory.getItemTotal());
        AnalyticsHelper.reportEventWithParams("page_album", map);
        // Raises the counter that showInterstitialAdIfNeeded checks for odd values on the next
        // visit's finish.
        AppPreferences.incrementDetailEnterCount(this);


        logger.debug("onDestroy cost :{}ms,onBackPressed-onDestroy:{}ms", System.currentTimeMillis()-start,System.currentTimeMillis()-backPressedTime);
        ActionTracker.getInstance().track(13,"");
    }


    @Override
    public void onDirectoryLoaded(final DirectoryMetaDataItem dir, List<MetaDataItem> items, boolean clearList) {
        // Stored before super, so code reached through super sees the loaded item, not the copy
        // from the intent.
        directory = dir;
        super.onDirectoryLoaded(dir, items, clearList);

        // Ads are refreshed only on a full reload, not when items are appended.
        if (clearList) {
            loadTopAd();
            prepareBackAd();
        }
        // Files passed through startWithFiles are handed on only once the directory has loaded and
        // pathId is known. Clearing the list stops a later reload from launching the screen again
        // (a copy is handed on, since the intent may still hold the list it was given).
        if (pendingFiles.size() > 0) {
            DoSecretV2PVActivity.startForResult(mActivity, new ArrayList<>(pendingFiles), directory.pathId, REQUEST_DO_SECRET);
            pendingFiles.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are the private constants below. Other codes fall through after super
        // has seen them.
        switch (requestCode) {
            case REQUEST_MEDIA_SELECT:
                onMediaSelectResult(resultCode, data);
                break;
            case REQUEST_DO_SECRET:
                onSecretResult();
                break;
            case REQUEST_SELECT_DIRECTORY:
                onSelectDirectoryResult(resultCode, data);
                break;
        }
    }

    private void onSecretResult() {
        logger.info("onSecretResult");
        // Runs for any result code, including a cancelled secret flow.
        trackPrimaryEvent();

    }

    private void onSelectDirectoryResult(int resultCode, Intent data) {
        // A cancelled selector leaves the selection and the directory untouched.
        if (resultCode == RESULT_OK) {
            List<MetaDataItem> selectedItems = getSelectedFiles();
            String targetDirectoryId = SelectDirectoryPVActivity.getSelectedPath(data);
            // Moves the current selection into the directory id returned by
            // SelectDirectoryPVActivity.
            logger.info("onSelectDirectoryResult,resultCode:{},targetDirectoryId:{},selectedItems count:{}", resultCode, targetDirectoryId, selectedItems.size());
            directoryPresenter.moveItems(selectedItems, targetDirectoryId);
        }
    }

    private void onMediaSelectResult(int resultCode, Intent data) {
        // The chosen paths go to DoSecretV2PVActivity for this directory. Its result comes back as
        // REQUEST_DO_SECRET.
        if (resultCode == RESULT_OK) {
            ArrayList<String> files = MediaSelectV2PVActivity.getResultMediaInfos(data);

            DoSecretV2PVActivity.startForResult(mActivity, files, directory.pathId, REQUEST_DO_SECRET);

        }
    }

    @Override
    public void showCopyStatus(boolean status) {
        // The copy presenter's callback after the permission is granted. Only a true status opens
        // the media picker, and a false one does nothing.
        if (status) {
            trackPrimaryEvent();
            MediaSelectV2PVActivity.start(mActivity, REQUEST_MEDIA_SELECT);
        }
    }

    /**
     * The values must stay distinct, because onActivityResult separates the three flows by these
     * codes alone.
     */
    private static final int REQUEST_MEDIA_SELECT = 1001;
    private static final int REQUEST_DO_SECRET = 1002;
    private static final int REQUEST_SELECT_DIRECTORY = 1004;


    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        // The activity is already finishing when the back interstitial is shown, so the ad opens
        // on top as this screen closes.
        super.finish();

        AnalyticsHelper.recordSimpleEvent("Gallery_Back_Clicked");
        showInterstitialAdIfNeeded();
        logger.debug("finish time :{}", System.currentTimeMillis()-start);
    }



    @Override
    protected void onItemsLoaded() {
        // Adds nothing of its own; it only keeps the base class's behaviour.
        super.onItemsLoaded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed =true;
        // Reloads the top ad on each return to the foreground. It is also called after full
        // directory reloads, when the list may have just filled.
        loadTopAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed =false;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Recorded after super, which may already have started finishing. onDestroy logs the gap
        // from this mark.
        backPressedTime =System.currentTimeMillis();
    }

    private void loadTopAd() {
        // A missing or empty adapter, or a paused screen, returns early and leaves the container
        // as it was. Only the VIP branch hides it.
        if (currentAdapter == null) {
            return;
        }
        if (currentAdapter.getItemCount() <= 0) {
            return;
        }
        if (!resumed) {
            return;
        }
        boolean vip = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        boolean currentUer = User.isCurrentUserVip(mActivity);
        if (!currentUer && !vip) {
            final NativeScene nativeScene =BambooManager.getInstance().findNativeAdScene("AlbumTop");
            if (nativeScene!=null) {
                // A cached loader is shown at once. Otherwise the scene loads first, and the ad is
                // shown from onLoaded.
                if (nativeScene.hasCachedLoader()) {
                    showNativeAd(nativeScene);
                } else {
                    nativeScene.prepareWithListener(new NativeLoader.NativeListener() {
                        @Override
                        public void onLoaded(NativeLoader loader) {
                            // The load can finish after the user has left, so no view is added to
                            // a closing activity.
                            if (isFinishing()) {
                                return;
                            }
                            showNativeAd(nativeScene);
                        }

                        @Override
                        public void onFailed(NativeLoader loader, int errorCode) {

                        }

                        @Override
                        public void onClicked() {

                        }
                    });
                }
            }
        } else {
            ((DirectoryDetailBindingBase) binding).adContainer.setVisibility(View.GONE);
        }
    }

    private void showNativeAd(NativeScene nativeScene) {
        View view = null;
        // Without a loader there is nothing to render, and the container keeps its previous state.
        NativeLoader nativeLoader=nativeScene.getNativeLoader();
        if (nativeLoader==null) {
            return;
        }
        // The rendered view replaces any earlier ad, so repeated calls from onResume and from
        // reloads never stack ads.
        view = nativeLoader.buildView(new NativeAdViewRenderer(mActivity));
        ((DirectoryDetailBindingBase) binding).adContainer.setVisibility(View.VISIBLE);
        ((DirectoryDetailBindingBase) binding).adContainer.removeAllViews();
        ((DirectoryDetailBindingBase) binding).adContainer.addView(view);
    }

}
