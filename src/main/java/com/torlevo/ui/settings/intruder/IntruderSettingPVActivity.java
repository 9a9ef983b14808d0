/*
 * Shows the intruder-capture settings screen: a switch that arms intruder capture, and a row that
 * opens the captured-photo list with a photo count and an unread badge. The switch starts on only
 * when camera permission is held and the stored intruder preference is on. Turning it on requests
 * camera permission and stores the enabled state only when every permission is granted; turning it
 * off stores false at once. Each onResume reloads the photo list on a worker thread and posts the
 * result to the main looper, where updatePhotoCount fills in the row. A ProFunction presenter is
 * attached in onCreate and detached in onDestroy, and its ProView callbacks either toggle the
 * switch or show a trial or subscribe dialog.
 */
package com.torlevo.ui.settings.intruder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.intruder.capture.MediaFolderQuery;
import com.intruder.capture.model.IntruderPhotoItem;
import com.intruder.capture.util.PermissionHelper;
import com.lanbetec.secret.binding.SwitchItemBindingBase;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.IntruderPhotoItemsListPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.ui.membership.ProFunction;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.widget.GetProView;
import com.torlevo.widget.TrialTipsView;
import com.evnemex.kernel.media.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IntruderSettingPVActivity extends BaseBindingActivity<SwitchItemBindingBase> implements ProFunction.ProView {
    /**
     * Attached in onCreate with this activity as both context and view, and detached in onDestroy;
     * the trial dialog's action calls startTrial on it.
     */
    ProFunction.ProPresenter presenter;
    /**
     * Built on the first onTrialState(true) and reused afterwards, so its action listener is set
     * only once.
     */
    TrialTipsView trialDialog;
    /**
     * Built on the first onTrialState(false) and reused afterwards, in the same way as
     * trialDialog.
     */
    GetProView subscribeDialog;

    /**
     * Puts no extras on the intent; the screen reads all its state from permissions and
     * preferences.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IntruderSettingPVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_intruder);
        presenter = new ProFunction.ProPresenter();
        presenter.attach(this, this);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntruderSettingPVActivity.this.finish();
            }
        });

        boolean intruderEnable;
        // Both conditions must hold for the switch to start on. For example, a stored preference
        // of true with the camera permission revoked gives false.
        if (PermissionHelper.hasCameraPermission(mActivity) && AppPreferences.isIntruderOpenState(mActivity)) {
            intruderEnable = true;
        } else {
            intruderEnable = false;
        }
        binding.firstItem.set(R.drawable.icon_fake_password);
        binding.firstItem.setSwitch(intruderEnable, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    AnalyticsHelper.recordSimpleEvent("mine_intruder_enable");
                    AnalyticsHelper.recordSimpleEvent("MePage_Intruder_Enabled");
                    // Kept so that the denial path can set the switch back with this same listener
                    // rather than a different one.
                    CompoundButton.OnCheckedChangeListener listener = this;
                    requestCameraPermission(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Only a full grant stores the enabled state. On a partial or denied
                            // result the preference is left unchanged and the switch is set back
                            // to off.
                            if (report.areAllPermissionsGranted()) {
                                AppPreferences.setIntruderOpenState(mActivity, true);
                            } else {
                                ToastUtils.show(mActivity,
                                        getString(R.string.toast_tips_please_grant_camera_permission));
                                binding.firstItem.setSwitch(false, listener);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request without showing a rationale, so the system
                            // permission dialog appears directly.
                            token.continuePermissionRequest();
                        }
                    }, "intruder");
                } else {
                    // Turning off needs no permission, so the preference is cleared immediately.
                    AppPreferences.setIntruderOpenState(mActivity, false);
                    AnalyticsHelper.recordSimpleEvent("mine_intruder_disable");
                }
            }
        });
        // Taps on the checkbox area go straight to clickCheckbox, with no presenter check in
        // between.
        binding.firstItem.setOnChbClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstItem.clickCheckbox();
            }
        });
        binding.secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntruderPhotoItemsListPVActivity.launch(mActivity);
            }
        });
        AnalyticsHelper.recordSimpleEvent(intruderEnable ? "intrudersetting_open_state" : "inctrudersetting_close_state");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count and badge reflect photos captured, or viewed in the
        // list screen, since the last visit.
        loadIntruderPhotos();
    }

    private void loadIntruderPhotos() {
        // The query runs off the main thread. The result is handed back through a main-looper
        // Handler because the row views must only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<IntruderPhotoItem> intruderPhotoItemList =
                        MediaFolderQuery.getInstance().queryAll();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        updatePhotoCount(intruderPhotoItemList);
                    }
                });
            }
        }).start();
    }

    /**
     * Takes the row text from the full list and the badge from the items that filterAfter keeps
     * for the stored last access time. For example, 3 photos of which 1 is newer than that time
     * give the plural count string with "3" and a badge of 1; a single photo uses the singular
     * string with "1".
     */
    private void updatePhotoCount(ArrayList<IntruderPhotoItem> intruderPhotoItemList) {
        ArrayList<IntruderPhotoItem> unreadItems = MediaFolderQuery.getInstance()
                .filterAfter(intruderPhotoItemList, AppPreferences.getIntruderLastAccessTime(mActivity));
        // A null or empty list leaves the state text empty.
        if (intruderPhotoItemList == null || intruderPhotoItemList.size() == 0) {
            binding.secondItem.setState("");

        } else {
            String value;
            if (intruderPhotoItemList.size() == 1) {
                value = getString(R.string.photo_count_single, String.valueOf(1));
            } else {
                value = getString(R.string.photo_count_complex, String.valueOf(intruderPhotoItemList.size()));
            }
            binding.secondItem.setState(value);
        }

        // When there is no unread item, the badge is cleared rather than set to zero.
        if (unreadItems.size() > 0) {
            binding.secondItem.setBadgeCount(unreadItems.size());
        } else {
            binding.secondItem.clearBadge();
        }
    }

    /**
     * Shows the trial-started message, then toggles the switch through clickCheckbox so it
     * completes the enable.
     */
    @Override
    public void onTrialStarted() {
        showErrorCode(R.string.on_start_trial_success);
        binding.firstItem.clickCheckbox();
    }

    @Override
    public void onTrialUnavailable() {
        showErrorCode(R.string.on_start_trial_failure);
    }

    @Override
    public void onTrialError(int reason) {
        showErrorCode(R.string.on_start_trial_error);
    }

    @Override
    public void onTrialState(boolean available) {
        if (available) {
            if (trialDialog == null) {
                trialDialog = new TrialTipsView(IntruderSettingPVActivity.this);
                trialDialog.setOnActionListener(new TrialTipsView.TrialTipsListener() {
                    @Override
                    public void onAction() {
                        trialDialog.dismiss();
                        presenter.startTrial();
                    }
                });
            }
            trialDialog.show();
        } else {
            if (subscribeDialog == null) {
                subscribeDialog = new GetProView(IntruderSettingPVActivity.this);
                subscribeDialog.setOnActionListener(new GetProView.GetProListener() {
                    @Override
                    public void onUpgradeClicked() {

                        subscribeDialog.dismiss();
                        SubscribePlanListPVActivity.start(mActivity);
                    }
                });
            }
            subscribeDialog.show();
        }
    }

    /**
     * Toggles the switch as if its checkbox had been clicked.
     */
    @Override
    public void onVipActive() {
        binding.firstItem.clickCheckbox();
    }

    @Override
    public void onPermissionError(int reason) {
        showErrorCode(R.string.on_check_profunction_error);
    }
}
