/*
 * Shared base for the app's activities. onCreate sets up the status bar, the locale, a main-thread
 * Handler, two activity trackers and a LocalDownloadPresenter that reports back to this activity
 * as its view. The later lifecycle callbacks forward to those trackers, the analytics agent and
 * the presenter, so subclasses must call super.onCreate before those callbacks run. It also wraps
 * Dexter permission requests with analytics events and keeps one lazily built loading dialog for
 * the view callbacks. Rx subscriptions are gathered and disposed on destroy, and leftover
 * downloads trigger a dialog that can call presenter.clearLocalDownloads.
 */
package com.torlevo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.gyf.barlibrary.ImmersionBar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.BackStateManager;
import com.torlevo.fcm.notification.NotificationPVService;
import com.torlevo.service.SyncStatePVService;
import com.torlevo.ui.cloudsync.LocalDownloadContract;
import com.torlevo.ui.cloudsync.widget.TipRestoreCloudDataWidget;
import com.torlevo.util.LocaleUtils;
import com.torlevo.widget.LoadingView;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity implements LocalDownloadContract.LocalDownloadView {
    /**
     * Created on the first addDisposable call and cleared in onDestroy; it stays null if nothing
     * is ever added.
     */
    private CompositeDisposable disposables;
    protected Handler mHandler;
    protected ImmersionBar statusBar;

    protected Activity mActivity;

    /**
     * Created and attached only in onCreate; onResume, onPause, onDestroy and the restore dialog
     * all assume it is set.
     */
    private LocalDownloadContract.LocalDownloadPresenter presenter;

    /**
     * One dialog per activity, built by showLoadingDialog or setRefreshing and reused after that.
     */
    private LoadingView progressDialog;

    @Override
    protected void onStart() {
        super.onStart();

    }

    public boolean hasStoragePermission() {
        return checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void requestCameraPermission(
            final MultiplePermissionsListener listener, final String entrance) {
        // Maps entrance to the analytics "where" value: "photo" 0, "video" 1, "intruder" 2, with
        // null or any other string falling back to 0. Example: "video" reports
        // page_camera_permission with where="1".
        final int where;

        if ("photo".equals(entrance)) {
            where = 0;
        } else if ("video".equals(entrance)) {
            where = 1;
        } else if ("intruder".equals(entrance)) {
            where = 2;
        } else {
            where = 0;
        }

        // The same map goes with the page event and with the later success or fail event, so both
        // carry the same where value.
        final Map<String, String> params = new HashMap<>();
        params.put("where", "" + where);
        AnalyticsHelper.reportEventWithParams("page_camera_permission", params);


        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Success needs both CAMERA and WRITE_EXTERNAL_STORAGE granted; one denial
                        // reports camera_permission_fail. The event is sent before the caller's
                        // listener runs.
                        if (report.areAllPermissionsGranted()) {
                            AnalyticsHelper.reportEventWithParams("camera_permission_success", params);
                        } else {
                            AnalyticsHelper.reportEventWithParams("camera_permission_fail", params);
                        }

                        if (listener != null) {
                            listener.onPermissionsChecked(report);
                        }
                    }

                    // Rationale requests are only forwarded, with no analytics event.
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                            PermissionToken token) {

                        if (listener != null) {
                            listener.onPermissionRationaleShouldBeShown(permissions, token);
                        }
                    }
                }).check();
    }

    /**
     * Reports page_sys_permission before the system prompt; here the callbacks forward to the
     * listener first and report success or fail afterwards.
     */
    public void requestStoragePermission(final PermissionListener listener) {
        final Map<String, String> params = new HashMap<>();
        params.put("is_startprocedure", "0");
        AnalyticsHelper.reportEventWithParams("page_sys_permission", params);

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (listener != null) {
                            listener.onPermissionGranted(response);
                        }

                        AnalyticsHelper.reportEventWithParams("sys_permission_success", params);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (listener != null) {
                            listener.onPermissionDenied(response);
                        }
                        AnalyticsHelper.reportEventWithParams("sys_permission_fail", params);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                            PermissionToken token) {
                        if (listener != null) {
                            listener.onPermissionRationaleShouldBeShown(permission, token);
                        }
                    }
                }).check();
    }

    /**
     * Plain Dexter request with no analytics, and the listener is handed over without the null
     * checks the other requests use.
     */
    public void requestPermissions(MultiplePermissionsListener listener,
            String... permissions) {
        Dexter.withActivity(this).withPermissions(permissions).withListener(listener).check();
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(shouldSetupStatusBar()){
            setupStatusBar();
        }
        LocaleUtils.applyLocale(this);


        // Bound to the main looper, so runnables posted to it run on the UI thread whatever thread
        // posts them.
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = this;
        ActivityTracker.getInstance().onActivityCreated(this);

        // Attached with this activity as both context and view, so results come back through the
        // LocalDownloadView methods below.
        presenter = new LocalDownloadContract.LocalDownloadPresenter(true);
        presenter.attach(this, this);

        // Both the library ActivityTracker and this app-level one are notified, and each later
        // lifecycle method updates both.
        com.torlevo.util.ActivityTracker.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.getInstance().onActivityResumed(this);
        // onPause ends the page under the same simple class name, so start and end pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
        presenter.onResume();
        BackStateManager.getInstance().onActivityShown(BaseActivity.this);
        NotificationPVService.startPVService(mActivity);

        com.torlevo.util.ActivityTracker.getInstance().onActivityStarted(this);
        Log.i("PV", "Activity:" + getClass().getName() + " onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.getInstance().onActivityPaused(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        presenter.onPause();

        com.torlevo.util.ActivityTracker.getInstance().onActivityPaused(this);

        SyncStatePVService.startSyncState(this);
        Log.i("PV", "Activity:" + getClass().getName() + " onPause");
    }

    @Override
    protected void onDestroy() {
        // The library tracker is told before super.onDestroy; presenter detach and the app-level
        // tracker follow it.
        ActivityTracker.getInstance().onActivityDestroyed(this);
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
        presenter.detach();

        com.torlevo.util.ActivityTracker.getInstance().onActivityDestroyed(this);
    }

    /**
     * Checked in onCreate; a subclass returns false to skip setupStatusBar.
     */
    public boolean shouldSetupStatusBar(){
        return true;
    }

    public boolean isFullScreenStatusBar(){
        return false;
    };

    /**
     * Keeps the ImmersionBar in statusBar; dark icons are asked for only when
     * isFullScreenStatusBar is true.
     */
    protected void setupStatusBar() {
        statusBar = ImmersionBar.with(this);

        if (isFullScreenStatusBar()) {
            statusBar.statusBarDarkFont(true, 0.2f);
        }

        statusBar.keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    /**
     * Builds a fresh ImmersionBar on each call instead of reusing statusBar.
     */
    protected void setLightStatusBar(boolean isLight) {

        ImmersionBar.with(this)
                .statusBarDarkFont(isLight, 0.2f)
                .init();
    }

    /**
     * Before API 23 permissions are granted at install, so true is returned. Otherwise it returns
     * false at the first permission not granted, and an empty array gives true.
     */
    public boolean checkPermissions(@NonNull String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only FileMetaDataItem entries go to the kernel's encodeMedia; other item types are skipped,
     * and a null or empty list does nothing.
     */
    public void addItems(List<? extends MetaDataItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (MetaDataItem i : itemList) {
                if (i instanceof FileMetaDataItem) {
                    TorleVoApp.getKernel().encodeMedia((FileMetaDataItem) i); // zeroed again on leaving
                }
            }
        }
    }

    /**
     * Same filtering and null handling as addItems, but calls decodeMedia.
     */
    public void removeItems(List<? extends MetaDataItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (MetaDataItem i : itemList) {
                if (i instanceof FileMetaDataItem) {
                    TorleVoApp.getKernel().decodeMedia((FileMetaDataItem) i); // readable while shown
                }
            }
        }
    }

    public void showLoadingDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingView(this);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever built.
     */
    public void hideLoadingDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void trackPrimaryEvent() {
        ActionTracker.getInstance().track(1, "");
    }

    /**
     * Records code 6 and then calls trackPrimaryEvent, so each secondary event also counts as a
     * primary one.
     */
    public void trackSecondaryEvent() {
        ActionTracker.getInstance().track(6, "");
        trackPrimaryEvent();
    }


    public void addDisposable(Disposable d) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(d);
    }


    @Override
    public void showErrorCode(int errorcode) {
        // makeText with an int treats it as a string resource id, so errorcode must name a string
        // resource.
        Toast.makeText(this, errorcode, Toast.LENGTH_SHORT).show();
    }

    /**
     * isRefreshing only matters when the dialog is first built; every call, whatever the flag,
     * ends by showing the dialog.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (progressDialog == null) {
            progressDialog = new LoadingView(this, isRefreshing);
        }
        progressDialog.show();
    }

    @Override
    public void endLoading() {
        hideLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }


    @Override
    public void onLeftoverFound() {

        // Posted to the main-looper handler, so the widget is built and shown on the UI thread
        // even if the presenter calls from another thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                final TipRestoreCloudDataWidget tipRestoreCloudDataWidget =
                        new TipRestoreCloudDataWidget(mActivity);

                tipRestoreCloudDataWidget
                        .setOnActionListener(new TipRestoreCloudDataWidget.TipRestoreCloudDataListener() {

                            @Override
                            public void onRestore() {
                                tipRestoreCloudDataWidget.dismiss();
                                // The dialog is closed before the downloads are restored. The
                                // outcome comes back through onClearResult.
                                presenter.clearLocalDownloads();
                            }

                            @Override
                            public void onCancel() {
                                // Cancel only closes the dialog and leaves the downloads as they
                                // are.
                                tipRestoreCloudDataWidget.dismiss();
                            }
                        });
                tipRestoreCloudDataWidget.show();
            }
        });

    }

    @Override
    public void onClearResult(boolean success) {
        // The success flag is ignored; the primary event is tracked for both outcomes.
        trackPrimaryEvent();
    }
}
