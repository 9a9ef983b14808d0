/*
 * Lets the user pick photos or videos grouped by folder, or shoot a new one with the camera, and
 * hands the chosen media back to the activity that started it. The type_select extra chooses the
 * media kind (2 loads photos, 1 loads videos, default 2) and drives the loading, the add-button
 * icon and the title. Loading runs on an IO thread: the MediaStore query, then grouping by folder,
 * then handing the groups to the adapter on the main thread. Tapping a folder opens the
 * MediaSelectorView overlay with that folder's items. Its add callback and a successful camera
 * capture both end in onAddClick, which sets the result and finishes.
 */
package com.torlevo.activity.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.lanbetec.secret.binding.FabListBindingBase;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torlevo.adapter.CategoryAdapter;
import com.torlevo.decor.EdgeOffsetDecoration;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.model.MediaGroup;
import com.torlevo.util.MediaUtil;
import com.torlevo.widget.MediaSelectorView;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FileSelectorPVActivity extends BaseTitledActivity<FabListBindingBase> implements MediaSelectorView.MediaSelectorListener, BaseRecyclerAdapter.OnItemClickListener {
    private CategoryAdapter fileAdapter;
    private MediaSelectorView mediaSelectorView;
    /**
     * Media kind from type_select: 2 means photos and 1 means videos. Any other value loads an
     * empty list, shows the video title and icon, and the capture button starts nothing.
     */
    private int mType;
    private MediaStoreHelper mediaRepository;
    /**
     * Target URI of the video capture in progress, read back when request code 1 returns in
     * onActivityResult.
     */
    private Uri videoUri;
    /**
     * Target URI of the photo capture in progress, read back when request code 2 returns in
     * onActivityResult.
     */
    private Uri photoUri;
    private String fromSource;
    /**
     * Disposed in onDestroy so a load that finishes late does not touch the adapter or dialog of a
     * destroyed activity.
     */
    private Disposable loadDisposable;

    /**
     * The caller gets the picked media in onActivityResult under reqCode, as a Serializable list
     * in extra_select_target; from is compared with FROM_DIRECTORY_LIST only to choose analytics
     * events.
     */
    public static void start(Activity activity, int type, String from, int reqCode) {
        Intent intent = new Intent(activity, FileSelectorPVActivity.class);
        intent.putExtra("type_select", type);
        intent.putExtra("KEY_FROM",from);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set if the base class
        // calls back into getTitleText or initViews, which both read mType.
        mType = getIntent().getIntExtra("type_select", 2);
        fromSource = getIntent().getStringExtra("KEY_FROM");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_select;
    }

    @Override
    protected void initViews() {
        // setupViews must run first, because it creates mediaRepository and fileAdapter, which
        // loadFileList and bindAdapter use.
        setupViews();
        loadFileList();
        bindAdapter();
    }

    private void bindAdapter() {
        fileAdapter.setOnItemClickListener(this);
    }

    private void loadFileList() {

        // The dialog shown here is hidden in both the success and the error consumer, so every
        // load path closes it.
        showLoadingDialog();

        // The empty string only triggers the chain and is never read; subscribeOn moves the
        // MediaStore query and grouping off the main thread.
        loadDisposable = Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<MediaInfo>>() {
                    @Override
                    public List<MediaInfo> apply(String s) throws Exception {
                        // Result is copied into a new ArrayList, and an unmatched mType gives an
                        // empty list, so the grouping step never gets null.
                        ArrayList<MediaInfo> items = null;
                        if (mType == 2) {
                            items = new ArrayList<>(mediaRepository.getAllPhotos());
                        } else if (mType == 1) {
                            items = new ArrayList<>(mediaRepository.getAllVideos());
                        }

                        if (items == null) {
                            items = new ArrayList<>();
                        }

                        return items;
                    }
                })
                .map(new Function<List<MediaInfo>, LinkedHashMap<String, MediaGroup>>() {
                    @Override
                    public LinkedHashMap<String, MediaGroup> apply(List<MediaInfo> infoList) throws Exception {
                        // The LinkedHashMap keeps the folder order produced by groupByFolder, and
                        // the adapter later receives the groups in that same order.
                        return MediaUtil.groupByFolder(infoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LinkedHashMap<String, MediaGroup>>() {
                    @Override
                    public void accept(LinkedHashMap<String, MediaGroup> groups) throws Exception {
                        hideLoadingDialog();
                        // Folder groups become a list because the adapter takes list data; an
                        // empty map gives an empty list.
                        ArrayList<MediaGroup> result = new ArrayList<>(groups.values());
                        fileAdapter.setData(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list stays empty and only the stack trace is printed, so
                        // the user sees no message.
                        hideLoadingDialog();
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    private void setupViews() {
        mediaRepository = new MediaStoreHelper(this);
        fileAdapter = new CategoryAdapter(this);
        binding.directoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.directoryList.setAdapter(fileAdapter);
        mediaSelectorView = new MediaSelectorView(this);
        // The selector overlay starts hidden and is added over the root view; onItemClick shows it
        // and onBackPressed hides it.
        mediaSelectorView.setVisibility(View.GONE);
        binding.directoryList.addItemDecoration(new EdgeOffsetDecoration(this));
        mediaSelectorView.setMediaSelectorListen(this);
        addRootView(mediaSelectorView);

        binding.addButton.setImageResource(R.drawable.ic_float_add);

        binding.addButton.setImageResource(mType == 2 ? R.mipmap.ic_take_photo : R.mipmap.ic_record_video);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is checked on every tap; when a rationale is due, the request
                // goes on without showing an explanation.
                requestPermissions(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (mType == 2) {
                                // The file name comes from the current time in milliseconds, for
                                // example 1700000000000.jpg. Request code 2 must match the photo
                                // case in onActivityResult.
                                photoUri = PermissionChecker.createImageUri(mActivity, System.currentTimeMillis() + ".jpg");
                                PermissionChecker.startImageCapture(mActivity, 2, photoUri);
                                if ("FROM_DIRECTORY_LIST".equals(fromSource)) {
                                    AnalyticsHelper.recordSimpleEvent("fileselectfordirectorylist_takepicture_click");
                                } else if("FROM_DIRECTORY_LIST".equals(fromSource)){
                                    AnalyticsHelper.recordSimpleEvent("fileselectfordirectorydetail_takepicture_click");
                                }
                            } else if (mType == 1) {
                                // Request code 1 must match the video case in onActivityResult;
                                // the file is named from the current milliseconds plus .mp4.
                                videoUri = PermissionChecker.createVideoUri(mActivity, System.currentTimeMillis() + ".mp4");
                                PermissionChecker.startVideoCapture(mActivity, 1, videoUri);
                                if ("FROM_DIRECTORY_LIST".equals(fromSource)) {
                                    AnalyticsHelper.recordSimpleEvent("fileselectfordirectorylist_takevideo_click");
                                } else if("FROM_DIRECTORY_LIST".equals(fromSource)){
                                    AnalyticsHelper.recordSimpleEvent("fileselectfordirectorydetail_takevideo_click");
                                }

                            }
                        } else {
                            // A denied permission only shows a toast, and no capture starts.
                            ToastUtils.show(FileSelectorPVActivity.this, getString(R.string.toast_tips_please_grant_camera_permission));
                        }
                    }
                }, new String[]{android.Manifest.permission.CAMERA});
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(mType == 2 ?
                R.string.mv_activity_Title_add_picture
                : R.string.mv_activity_Title_add_video);
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Only MediaGroup rows open the overlay, and the selector receives the folder's own item
        // list.
        if (item instanceof MediaGroup) {
            List<MediaInfo> items = ((MediaGroup) item).items;
            mediaSelectorView.showWithItems(items);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the selector overlay first, and leaves the activity only when the overlay is
        // not visible.
        if (mediaSelectorView.getVisibility() == View.VISIBLE) {
            mediaSelectorView.hide();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here; handleCapturedMedia acts only if the file behind
        // the saved URI exists.
        switch (requestCode) {
            case 1: {
                handleCapturedMedia(videoUri, false);
            }
            break;
            case 2: {
                handleCapturedMedia(photoUri, true);
            }
            break;

        }

        // Every result, including codes 1 and 2, is passed on to the selector view as well.
        if (mediaSelectorView != null) {
            mediaSelectorView.onActivityResult(requestCode, resultCode, data);
        }
    }

    void handleCapturedMedia(Uri uri, boolean isPhoto) {
        MediaStoreHelper repo = new MediaStoreHelper(mActivity);
        ArrayList<MediaInfo> appMediaList = new ArrayList<>();
        String filePath = uri == null ? null : repo.getPathFromUri(uri);

        Logger2.logDebug("FileSelectorActivity", "File path is " + filePath);
        // A null URI, a path that cannot be resolved or a missing file returns without a result,
        // and the activity stays open.
        if (filePath == null || !new File(filePath).exists()) {
            //Ignore as this file is not real
            return;
        }
        if (isPhoto) {
            appMediaList.add(repo.queryPhotoInfo(filePath));
        } else {
            appMediaList.add(repo.queryVideoInfo(filePath));
        }
        // A capture leaves through the same path as a selection, as a one-item list, so the caller
        // handles both alike.
        onAddClick(appMediaList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Hiding the overlay needs no action here.
     */
    @Override
    public void onHide() {

    }

    @Override
    public void onAddClick(List<MediaInfo> medias) {
        //选中文件之后发给调用界面
        if (medias != null && medias.size() > 0) {
            Intent intent = new Intent();
            // The list is put in the intent as Serializable, so the list object and each MediaInfo
            // in it must be serializable.
            intent.putExtra("extra_select_target", (Serializable) medias);
            this.setResult(RESULT_OK, intent);
        }
        finish();
    }
}
