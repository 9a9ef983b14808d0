/*
 * Drives the cloud sync settings screen. It reads the stored user and wires the binding's switches
 * and buttons to preferences, the upload and download services and two presenters. It also
 * repaints the progress, storage and file-count views. onCreate loads cloudUserInfo before
 * initListeners because the initial switch states depend on it, and onResume reloads it and
 * repaints. Upload and download bus events reach onUploadStateChanged and onDownloadStateChanged,
 * which post their repaint to mHandler. Sync counts as enabled only when the stored sync flag is
 * set and the user is a VIP account, and several views consult isCloudSyncEnabled for that.
 */
package com.torlevo.ui.cloudsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.CloudSyncSettingsBaseBinding;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.cloudsync.service.DownloadPVService;
import com.torlevo.cloudsync.service.UploadPVService;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.NetworkUtils;
import com.torlevo.ui.membership.ProFunction;
import com.torlevo.ui.cloudsync.widget.DeleteCloudDataWidget;
import com.torlevo.ui.cloudsync.widget.TipDownloadCloudDataWidget;
import com.torlevo.ui.cloudsync.widget.WidgetDownloadUploadProgressView;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.user.loginindicator.UserLoginIndicatorPVActivity;
import com.torlevo.widget.GetProView;
import com.torlevo.widget.LoginTipsView;

public class CloudAsyncPVActivity extends BaseBindingActivity<CloudSyncSettingsBaseBinding> implements ProFunction.ProView, CloudSyncContract.CloudSyncView{
    ProFunction.ProPresenter promptPresenter;
    CloudSyncContract.CloudSyncPresenter cloudSyncPresenter;

    /**
     * Cached copy of the stored user, where null means nobody is logged in. It is reloaded in
     * onResume, after a successful delete and on each upload event, so other changes to the stored
     * user only appear after one of those.
     */
    com.torlevo.model2.User cloudUserInfo;
    /**
     * Created on the first refused trial state and reused on later ones, so its listener is set
     * only once.
     */
    GetProView vipDialog;

    /**
     * Created in onCreate, so it is bound to the main thread's looper, and the presenter callbacks
     * post their view work through it.
     */
    Handler mHandler;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CloudAsyncPVActivity.class);
        context.startActivity(starter);
    }

    private static void logDebug(String msg) {
        Log.d("CloudAyncActivity", msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler =new Handler();
        setContentView(R.layout.activity_cloud_sync);
        // The user must be loaded before initListeners, which sets the initial checked states from
        // cloudUserInfo.
        initUserInfo();
        initPresenters();
        initListeners();
    }

    private void initUserInfo() {
        cloudUserInfo = AppPreferences.getUser(mActivity);
    }

    private void initPresenters() {
        promptPresenter = new ProFunction.ProPresenter();
        promptPresenter.attach(this, this);

        cloudSyncPresenter = new CloudSyncContract.CloudSyncPresenter();
        cloudSyncPresenter.attach(this, this);
    }

    private void initListeners() {
        binding.mItemLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.mSettingItem2.set(R.drawable.icon_fake_password);
        //cloud sync with wifi
        boolean syncWithWifi = PrefManager.getInstance().getCloudSyncPref().getCloudSyncWithWithWifi();
        // The preference is saved before anything else. Turning wifi-only on while not on wifi
        // returns without starting the upload. Turning it off, or on while on wifi, starts the
        // upload service at once.
        binding.mSettingItem1.setSwitch(syncWithWifi, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PrefManager.getInstance().getCloudSyncPref().setCloudSyncWithWithWifi(b);
                if (b){
                    if (!NetworkUtils.isWifiConnected(mActivity)){
                        return;
                    }
                }

                UploadPVService.startUploadService(mActivity);
            }
        });
        // delete dialog
        binding.mLabelText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming hands off to refreshUserAndClean, whose outcome comes back through
                // onDeleteResult. The dialog closes without waiting for that outcome.
                final DeleteCloudDataWidget deleteWidget = new DeleteCloudDataWidget(mActivity);
                deleteWidget.setOnActionListener(new DeleteCloudDataWidget.DeleteCloudDataListener() {
                    @Override
                    public void onConfirmDelete() {
                        cloudSyncPresenter.refreshUserAndClean();
                        deleteWidget.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        deleteWidget.dismiss();
                    }
                });
                deleteWidget.show();
            }
        });
        // download click
        binding.mIconImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no logged-in user, a prompt offers UserLoginIndicatorPVActivity with the
                // source tag cloud_sync. Otherwise the presenter runs its checks and replies
                // through showDownloadPrompt.
                if (cloudUserInfo == null){
                    LoginTipsView loginTips = new LoginTipsView(mActivity);
                    loginTips.setOnActionListener(new LoginTipsView.LoginTipsListener() {
                        @Override
                        public void onConfirm() {
                            UserLoginIndicatorPVActivity.start(mActivity, "cloud_sync");
                        }
                    });
                    loginTips.show();
                } else {
                    cloudSyncPresenter.checkAndStartDownload();
                }

            }
        });

        binding.mIconImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribePlanListPVActivity.start(mActivity);
            }
        });

        // Starts checked only for a VIP user with the stored sync flag on. The listener stores the
        // new state and shows the wifi item only while sync is on. It then either starts uploading
        // or hides mDownloadProgress, which updateUploadStateView uses for upload status.
        binding.mSettingItem2.setSwitch(cloudUserInfo != null && cloudUserInfo.isVipAccount() && isCloudSyncEnabled(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PrefManager.getInstance().getCloudSyncPref().setCloudSyncState(b);
                binding.mSettingItem1.setVisibility(b ? View.VISIBLE : View.GONE);
                updateFileCountView();
                binding.mSettingItem2.setChecked(b);
                if (b) {
                    UploadPVService.startUploadService(mActivity);
                    AnalyticsHelper.recordSimpleEvent("MePage_CloudSYS_Enabled");
                }else {
                    binding.mDownloadProgress.setVisibility(View.GONE);
                }
            }
        });

        // A tap on the checkbox comes here. When sync is already enabled the checkbox is toggled
        // directly. Otherwise the check goes to promptPresenter, which has this activity attached
        // as its ProView.
        binding.mSettingItem2.setOnChbClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check premission
                if (isCloudSyncEnabled()) {
                    binding.mSettingItem2.clickCheckbox();
                } else {
                    promptPresenter.checkOpenPermission();
                }
            }
        });

        // Both progress views start hidden, and the state callbacks reveal them. mDownloadProgress
        // has its action hidden, while mUploadProgress gets pause and resume actions.
        binding.mDownloadProgress.setVisibility(View.GONE);
        binding.mDownloadProgress.setActionVisible(false);

        binding.mUploadProgress.setVisibility(View.GONE);
        // Pausing flips the button state and stores the interrupt flag. Resuming clears the flag
        // and restarts DownloadPVService. updateDownloadStateView reads the same flag to paint the
        // matching button state.
        binding.mUploadProgress.setOnActionListener(new WidgetDownloadUploadProgressView.DownloadUploadActionListener() {
            @Override
            public void onPrimaryClick() {
                binding.mUploadProgress.setActionState(false);
                PrefManager.getInstance().getCloudSyncPref().setUserInterruptDownload(true);
            }

            @Override
            public void onSecondaryClick() {
                binding.mUploadProgress.setActionState(true);
                PrefManager.getInstance().getCloudSyncPref().setUserInterruptDownload(false);
                DownloadPVService.startDownloadService(mActivity);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded first so the switch, file count and storage views paint from fresh
        // data. Then any upload files still pending are resumed.
        refreshState();
        cloudSyncPresenter.startUploadIfNeeded();
    }
    private void refreshState() {
        cloudUserInfo = AppPreferences.getUser(mActivity);
        updateSyncSwitch();
        updateFileCountView();
        updateStorageStateView();
    }

    /**
     * Both conditions must hold, so a non-VIP or logged-out user reads as disabled even when the
     * stored flag is true.
     */
    private boolean isCloudSyncEnabled(){
        boolean isEnabled = PrefManager.getInstance().getCloudSyncPref().getCloudSyncState();
        boolean isVipUser = cloudUserInfo != null && cloudUserInfo.isVipAccount();
        return isVipUser && isEnabled;
    }

    /**
     * Besides repainting, this starts the upload service whenever sync is found enabled, so each
     * onResume with sync on triggers it.
     */
    private void updateSyncSwitch(){
        boolean isCloudSyncEnable = isCloudSyncEnabled();
        binding.mSettingItem2.setChecked(isCloudSyncEnable);
        binding.mSettingItem2.setChecked(cloudUserInfo != null && cloudUserInfo.isVipAccount() && isCloudSyncEnable);
        binding.mSettingItem1.setVisibility(isCloudSyncEnable ? View.VISIBLE : View.GONE);
        if (isCloudSyncEnable){
            //resume upload task
            UploadPVService.startUploadService(mActivity);
        }
    }

    /**
     * Shows mUploadProgress with the pending download count only when sync is enabled and the
     * count is above zero; otherwise it is hidden. The action state mirrors the stored interrupt
     * flag, so a paused download shows the resume state.
     */
    void updateDownloadStateView(){
        int remainCount = PrefManager.getInstance().getCloudSyncPref().getNeedDownloadFileCount();
        logDebug("updateDownloadStateView,remainCount:"+remainCount);
        binding.mUploadProgress.setActionVisible(true);
        binding.mUploadProgress.setActionState(!PrefManager.getInstance().getCloudSyncPref().isUserInterruptDownload());

        if (isCloudSyncEnabled() && remainCount > 0){
            // Hiding both views first means that on this path only mUploadProgress stays visible.
            hideProgressViews();
            binding.mUploadProgress.setVisibility(View.VISIBLE);
            binding.mUploadProgress.playDownloadAnimation();
            binding.mUploadProgress.setDescription(getResources().getString(R.string.download_state, remainCount));
        }else {
            binding.mUploadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * A storage-limit flag takes priority and shows the limit message whatever the sync state.
     * Otherwise the pending upload count is shown on mDownloadProgress only while sync is enabled
     * and the count is positive.
     */
    void updateUploadStateView(){
        boolean uploadStorageLimited = PrefManager.getInstance().getCloudSyncPref().isUploadStorageLimited();
        binding.mDownloadProgress.setVisibility(View.GONE);
        if (uploadStorageLimited){
            hideProgressViews();
            binding.mDownloadProgress.setVisibility(View.VISIBLE);
            binding.mDownloadProgress.setDescription(getResources().getString(R.string.stroage_limit));
        }else {
            int remainCount = PrefManager.getInstance().getCloudSyncPref().getNeedUploadFileCount();
            if (isCloudSyncEnabled() && remainCount > 0){
                hideProgressViews();
                binding.mDownloadProgress.setVisibility(View.VISIBLE);
                binding.mDownloadProgress.playUploadAnimation();
                binding.mDownloadProgress.setDescription(getResources().getString(R.string.upload_state, remainCount));
            }else {
                binding.mDownloadProgress.setVisibility(View.GONE);
            }
        }

    }

    private void hideProgressViews(){
        binding.mDownloadProgress.setVisibility(View.GONE);
        binding.mUploadProgress.setVisibility(View.GONE);
    }

    /**
     * A VIP user sees used/total, a percentage bar and a badge chosen by vipState. A vipState
     * other than vip, svip or ssvip leaves the badge image as it was. A non-VIP user gets the same
     * numbers with mIconImage3 shown in place of the badge. A logged-out user sees 0GB and an
     * empty bar.
     */
    void updateStorageStateView(){
        logDebug("updateUseStorageStateView");
        float rate = 0.0f;
        if (cloudUserInfo != null && cloudUserInfo.isVipAccount()){
            logDebug("updateUseStorageStateView"+formatSize(cloudUserInfo.usageStorage));
            binding.mLabelText4.setText(formatSize(cloudUserInfo.usageStorage)+"/"+formatSize(cloudUserInfo.totalStorage));
            // Example: 512MB used of 2GB gives a rate of 0.25 and a bar at 25. The int cast
            // truncates, so a rate of 0.999 shows as 99.
            rate = cloudUserInfo.usageStorage*1.0f/cloudUserInfo.totalStorage;
            binding.mLoadingProgress.setProgress((int) (rate * 100));
            //show vip
            binding.mIconImage4.setVisibility(View.VISIBLE);
            binding.mIconImage3.setVisibility(View.GONE);
            if ("vip".equals(cloudUserInfo.vipState.toLowerCase())){
                binding.mIconImage4.setImageResource(R.mipmap.vip_flag);
            } else if("svip".equals(cloudUserInfo.vipState.toLowerCase())){
                binding.mIconImage4.setImageResource(R.mipmap.svip_flag);
            } else if("ssvip".equals(cloudUserInfo.vipState.toLowerCase())){
                binding.mIconImage4.setImageResource(R.mipmap.ssvip_flag);
            }

        } else {
            if (cloudUserInfo == null){
                binding.mLabelText4.setText("0GB");
                binding.mLoadingProgress.setProgress(0);
            } else {
                binding.mLabelText4.setText(formatSize(cloudUserInfo.usageStorage)+"/"+formatSize(cloudUserInfo.totalStorage));
                rate = cloudUserInfo.usageStorage*1.0f/cloudUserInfo.totalStorage;
                binding.mLoadingProgress.setProgress((int) (rate * 100));
            }

            binding.mIconImage4.setVisibility(View.GONE);
            binding.mIconImage3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The photo plus video count decides visibility, so a count of zero or a missing user hides
     * both the count row and the delete label. The delete label is offered only while sync is
     * disabled.
     */
    void updateFileCountView(){
        boolean hasPrivateData = cloudUserInfo != null && cloudUserInfo.photoCount + cloudUserInfo.videoCount > 0;
        if (!hasPrivateData){
            binding.mItemLayout3.setVisibility(View.GONE);
            binding.mLabelText3.setVisibility(View.GONE);
        } else {
            binding.mLabelText2.setText(getResources().getString(R.string.files_count_state, cloudUserInfo.photoCount + cloudUserInfo.videoCount));
            binding.mItemLayout3.setVisibility(View.VISIBLE);
            if (!isCloudSyncEnabled()&& (cloudUserInfo.photoCount + cloudUserInfo.videoCount) > 0) {
                binding.mLabelText3.setVisibility(View.VISIBLE);
            }else {
                binding.mLabelText3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the largest unit that size reaches and divides with integer math, so fractions are
     * dropped. For example, 1536 gives 1KB and 5,000,000,000 gives 4GB. Every value from 1024^3 up
     * is shown in GB.
     */
    String formatSize(long size){
        String retSize = "";
        // 1 K
        if (size < 1024){
            retSize = size + "B";
        } else if (size < 1024 * 1024){
            //1M
            retSize = (size/1024) + "KB";
        } else if (size < 1024 * 1024 * 1024){
            // 1G
            retSize = size/(1024*1024) + "MB";
        }else {
            retSize = size/(1024*1024*1024) + "GB";
        }

        return retSize;
    }

    @Override
    public void onTrialState(boolean state) {
        // Only a false state reacts. It shows the upgrade dialog, whose upgrade button opens the
        // subscription plans and closes the dialog.
        if (!state){//not vip paser
            if (vipDialog == null){
                vipDialog = new GetProView(this);
                vipDialog.setOnActionListener(new GetProView.GetProListener() {
                    @Override
                    public void onUpgradeClicked() {
                        SubscribePlanListPVActivity.start(mActivity);
                        vipDialog.dismiss();
                    }
                });
            }
            vipDialog.show();
        }
    }

    @Override
    public void onTrialStarted() {

    }

    @Override
    public void onTrialError(int errorCode) {

    }

    @Override
    public void onTrialUnavailable() {

    }

    @Override
    public void onVipActive() {
        // Toggles the checkbox and then stores the sync flag as on, so isCloudSyncEnabled holds as
        // soon as the cached user is a VIP account.
        binding.mSettingItem2.clickCheckbox();
        PrefManager.getInstance().getCloudSyncPref().setCloudSyncState(true);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return false;
    }

    @Override
    public void onPermissionError(int errorCode) {
        showErrorCode(R.string.on_check_profunction_error);
    }

    @Override
    public void onDeleteResult(boolean deleteSuccess) {
        if(deleteSuccess){
            // On success the user is reloaded, because refreshUserAndClean has saved the server's
            // reply into preferences. The count and storage views then repaint from it.
            cloudUserInfo = AppPreferences.getUser(mActivity);
            updateFileCountView();
            updateStorageStateView();
        } else {
            showErrorCode(R.string.delete_cloud_date_error);
        }
    }

    @Override
    public void onUploadStateChanged() {
        // Posting to mHandler runs the reload and repaint on the main thread, whatever thread
        // delivered the event.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                cloudUserInfo = AppPreferences.getUser(mActivity);
                updateUploadStateView();
                updateStorageStateView();
                updateFileCountView();
            }
        });

    }

    @Override
    public void onDownloadStateChanged() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateDownloadStateView();
            }
        });
    }


    @Override
    public void showDownloadPrompt(boolean canDownload, String msg) {
        // When canDownload is true every presenter check has passed, and the tip dialog starts the
        // download through the presenter, which skips it if one is already running. When it is
        // false, msg holds the reason and is shown as a toast.
        if (canDownload) {
            final TipDownloadCloudDataWidget tipWidget = new TipDownloadCloudDataWidget(mActivity);
            tipWidget.setOnActionListener(new TipDownloadCloudDataWidget.TipDownloadCloudDataListener() {
                @Override
                public void onDownload() {
                    tipWidget.dismiss();
                    cloudSyncPresenter.startDownloadService();
                }

                @Override
                public void onCancel() {
                    tipWidget.dismiss();
                }
            });
            tipWidget.show();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the attach calls made in initPresenters.
        cloudSyncPresenter.detach();
        promptPresenter.detach();
    }

}
