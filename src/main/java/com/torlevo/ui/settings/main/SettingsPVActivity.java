/*
 * Builds the main settings screen: it binds SettingItemView rows to stored preferences and opens
 * the matching activity when each row is tapped. Three switches are gated: shake-close, random
 * keyboard and fingerprint. Turning one of them off toggles it directly. Turning one on first
 * records the row in pendingSwitch and calls checkOpenPermission on the presenter; the ProView
 * callbacks then either click pendingSwitch or show a trial or subscribe dialog. The password row
 * launches a set or confirm screen for a result, and onActivityResult stores the password that
 * comes back. Unhide-all and export-all each collect every directory album behind a non-cancelable
 * confirm dialog, then run a restore or export task.
 */
package com.torlevo.ui.settings.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.lanmelix.identify.core.base.VipLevelChecker;
import com.lanbetec.secret.binding.FullSettingsBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.activity.password.ConfirmAndSetPasswordPVActivity;
import com.torlevo.activity.settings.AboutUsPVActivity;
import com.torlevo.activity.settings.BackupAndRestorePVActivity;
import com.torlevo.activity.settings.LanguageSettingPVActivity;
import com.torlevo.activity.settings.RecyclerBinSettingsPVActivity;
import com.torlevo.activity.settings.SettingHideIconPVActivity;
import com.torlevo.activity.settings.ShareSettingPVActivity;
import com.torlevo.activity.settings.VideoPlayerSettingPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.SecurityEmailReminder;
import com.torlevo.service.MonitorPVService;
import com.torlevo.ui.membership.ProFunction;
import com.torlevo.ui.encryptionsettings.EncryptionSettingsPVActivity;
import com.torlevo.ui.faq.FAQPVActivityV2;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.ui.securityemail.show.SecurityMailPVActivity;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.widget.SettingItemView;
import com.torlevo.widget.ExportMessageView;
import com.torlevo.widget.GetProView;
import com.torlevo.widget.TrialTipsView;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.ExportDirectoriesTask;
import com.evnemex.kernel.task.RestoreDirectoriesTask;

import java.util.ArrayList;
import java.util.List;

public class SettingsPVActivity extends BaseTitledActivity<FullSettingsBinding> implements ProFunction.ProView {
    /**
     * Attached in onCreate with this activity as both context and view, and detached in onDestroy.
     */
    ProFunction.ProPresenter presenter;
    TrialTipsView trialDialog;
    /**
     * Created lazily and reused, like trialDialog; both dialogs are built inside onTrialState.
     */
    GetProView subscribeDialog;
    /**
     * Holds the gated switch whose enable is waiting on the presenter. It is set by each gated
     * checkbox click before checkOpenPermission, and read by onTrialStarted and onVipActive. It is
     * null until the first gated click.
     */
    SettingItemView pendingSwitch;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsPVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.recordSimpleEvent("page_setting");
        presenter = new ProFunction.ProPresenter();
        presenter.attach(this, this);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onResume() {
        // Refreshes values that other screens can change. For example, after a password is first
        // set, the title changes from the set-password text to the change-password text.
        if (binding != null) {
            updatePasswordTitle();

            String language = AppPreferences.getLanguage(SettingsPVActivity.this);
            binding.changeLanguageItem.setSettingValue(language);
        }

        // Rebuilt on every resume, so the switch tracks the current enrolled fingerprints and the
        // stored flag.
        setupFingerprintSwitch();

        if (SecurityEmailReminder.getInstance().shouldShowEmailReminder(mActivity)) {
            // While the reminder is due, the row gets a badge with count 0; otherwise the badge is
            // removed.
            binding.securityEmailItem.setBadgeCount(0);
        } else {
            binding.securityEmailItem.clearBadge();
        }

        super.onResume();
        // Without a stored user, the saved security email is reset to empty, so a tap on the
        // security-email row then opens CheckEmailPVActivity.
        if (AppPreferences.getUser(mActivity) == null) {
            PrefManager.getInstance().getSystemKernelPref().setSecurityEmail("");
        }
    }

    /**
     * An empty stored password selects the set-password title; any other value selects the
     * change-password title.
     */
    private void updatePasswordTitle() {
        String titleText = getString(TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getPassword()) ?
                R.string.setting_set_password : R.string.mv_activity_title_change_password);

        binding.changePasswordItem.setTitle(titleText);
    }

    /**
     * Wires every row through setupListeners.
     */
    @Override
    protected void initViews() {

        setupListeners();
        AnalyticsHelper.recordSimpleEvent("settings_show");
    }

    private void setupFingerprintSwitch() {
        // Hardware support decides whether the listeners are wired at all. The switch starts on
        // only when fingerprints are enrolled and the stored flag is set.
        VipLevelChecker vipLevelChecker = new VipLevelChecker(mActivity);
        if (!vipLevelChecker.isHardwareSupported()) {
            binding.unlockWithFingerprintItem.setVisibility(View.GONE);
        } else {
            // The fingerprint item stays hidden even on supported hardware.
            binding.unlockWithFingerprintItem.setVisibility(View.GONE);

            CompoundButton.OnCheckedChangeListener listener =
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // With no enrolled fingerprint, the change is refused: a toast is
                            // shown and the switch is set back to the enrolled-and-flag value,
                            // which is false in this branch. The same listener is reused.
                            if (!vipLevelChecker.hasEnrolledFingerprints()) {
                                ToastUtils.show(mActivity,
                                        getString(R.string.toast_tips_set_fingerprint));
                                binding.unlockWithFingerprintItem.setSwitch(vipLevelChecker.hasEnrolledFingerprints()
                                        && PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable(), this);

                            } else {
                                PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(isChecked);
                            }
                        }
                    };

            binding.unlockWithFingerprintItem.set(R.drawable.icon_fake_password);
            binding.unlockWithFingerprintItem.setSwitch(vipLevelChecker.hasEnrolledFingerprints()
                    && PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable(), listener);

            binding.unlockWithFingerprintItem.setOnChbClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning off goes straight to clickCheckbox. Turning on records this row in
                    // pendingSwitch and defers to the presenter.
                    boolean onState = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
                    pendingSwitch = binding.unlockWithFingerprintItem;
                    if (onState) {

                        binding.unlockWithFingerprintItem.clickCheckbox();
                    } else {
                        presenter.checkOpenPermission();
                    }
                }
            });
        }
    }

    private void setupListeners() {
        binding.recyclerBinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RecyclerBinSettingsPVActivity.start(mActivity);
            }
        });
        binding.shakeCloseItem.set(R.drawable.icon_fake_password);
        // Each change stores the state and then calls requestShakeCheck, so the service call sees
        // the new value. The event value is "1" for on and "2" for off.
        binding.shakeCloseItem.setSwitch(PrefManager.getInstance().getSystemKernelPref().getShakeEngineState(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PrefManager.getInstance().getSystemKernelPref().setShakeEngineState(isChecked);
                        MonitorPVService.requestShakeCheck(mActivity);
                        AnalyticsHelper.recordEvent("shake_close_click", isChecked ? "1" : "2");
                        AnalyticsHelper.recordSimpleEvent(isChecked ? "settings_shakecloseopen_action" : "settings_shakecloseclose_action");
                    }
                });
        // Uses the same gating as the fingerprint row. Here pendingSwitch is set before the state
        // is read; both orders give the same result.
        binding.shakeCloseItem.setOnChbClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pendingSwitch = binding.shakeCloseItem;
                boolean onState = PrefManager.getInstance().getSystemKernelPref().getShakeEngineState();
                if (onState) {

                    binding.shakeCloseItem.clickCheckbox();
                } else {
                    presenter.checkOpenPermission();
                }
            }
        });
        binding.shakeCloseItem.setDividerVisible(false);

        binding.randomPasswordKeyboardItem.set(R.drawable.icon_fake_password);
        // Stores the new state on every change and records "1" for on or "2" for off, matching the
        // shake-close row.
        binding.randomPasswordKeyboardItem.setSwitch(PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        PrefManager.getInstance().getSystemKernelPref().setRandomKeyboard(isChecked);
                        AnalyticsHelper.recordEvent("random_password_keyboard_click", isChecked ? "1" : "2");
                        AnalyticsHelper.recordSimpleEvent(isChecked ? "settings_randompasswordopn_action" : "settings_randompasswordclose_action");

                    }
                });

        // Push is not gated: a tap flips and stores the value directly.
        binding.pushSettingItem.setSwitch(PrefManager.getInstance().getSystemKernelPref().getPushEnable(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AnalyticsHelper.recordSimpleEvent("Setting_Push_TurnOn");
                } else {
                    AnalyticsHelper.recordSimpleEvent("Setting_Push_TurnOff");
                }
                PrefManager.getInstance().getSystemKernelPref().setPushEnable(isChecked);
            }
        });

        // The random-keyboard enable is gated the same way as shake-close.
        binding.randomPasswordKeyboardItem.setOnChbClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingSwitch = binding.randomPasswordKeyboardItem;
                boolean onState = PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard();
                if (onState) {

                    binding.randomPasswordKeyboardItem.clickCheckbox();
                } else {
                    presenter.checkOpenPermission();
                }
            }
        });
        // Applies the same rule as updatePasswordTitle once, while wiring.
        String titleText = getString(TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getPassword()) ?
                R.string.setting_set_password : R.string.mv_activity_title_change_password);
        binding.changePasswordItem.setTitle(titleText);

        binding.changePasswordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no password yet, opens the set-password screen with request code 1.
                // Otherwise it opens the confirm screen with request code 131 and the current
                // password. onActivityResult dispatches on these two codes.
                if (TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().
                        getPassword())) {
                    SetPhotoKeeperPasswordPVActivity.startForResultDefault(mActivity, 1);
                } else {
                    ConfirmAndSetPasswordPVActivity.start(mActivity, 131, PrefManager.getInstance().getSystemKernelPref().getPassword()
                    );
                }
            }
        });
        binding.securityEmailItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored security email opens SecurityMailPVActivity and an empty one opens
                // CheckEmailPVActivity. showEmailReminder is called after either branch.
                if (!TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail())) {
                    SecurityMailPVActivity.launch(mActivity);
                } else {
                    CheckEmailPVActivity.start(mActivity);
                }

                SecurityEmailReminder.getInstance().showEmailReminder(mActivity);
            }
        });
        binding.encryptionSettingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EncryptionSettingsPVActivity.start(mActivity);
            }
        });
        binding.backupAndRestoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BackupAndRestorePVActivity.start(mActivity);
            }
        });

        binding.aboutUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AboutUsPVActivity.start(SettingsPVActivity.this);
            }
        });
        binding.shareToItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSettingPVActivity.start(mActivity);
            }
        });
        setupFingerprintSwitch();
        binding.hideIconItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingHideIconPVActivity.start(SettingsPVActivity.this);
            }
        });
        binding.unHideAllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsHelper.recordSimpleEvent("settings_unhideall_click");
                showRestoreConfirm();
            }
        });
        binding.videoPlayerSettingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VideoPlayerSettingPVActivity.start(SettingsPVActivity.this);
            }
        });
        binding.exportAllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsHelper.recordSimpleEvent("settings_exportall_click");

                showExportConfirm();
            }
        });
        binding.changeLanguageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LanguageSettingPVActivity.start(SettingsPVActivity.this);
            }
        });
        binding.faqAndFeedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQPVActivityV2.start(mActivity);
            }
        });
        binding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackV2PVActivity.launch(mActivity);
            }
        });
        // These rows are hidden. hideIconItem keeps the click listener set above, but a GONE view
        // cannot be tapped.
        binding.hideIconItem.setVisibility(View.GONE);
        binding.screenLockActionItem.setVisibility(View.GONE);
        binding.defaultOpenAppsItem.setVisibility(View.GONE);
        binding.folderLockItem.setVisibility(View.GONE);

        binding.fileAntiLossNoteItem.setVisibility(View.GONE);
        binding.findLossFilesItem.setVisibility(View.GONE);
        binding.shakeCloseItem.setDividerVisible(false);
        binding.randomPasswordKeyboardItem.setDividerVisible(false);
        binding.exportAllItem.setDividerVisible(false);
        binding.aboutUsItem.setDividerVisible(true);
        binding.feedbackItem.setDividerVisible(false);
    }

    /**
     * The dialog is not cancelable, so it closes only through Confirm, which runs restoreAll, or
     * through Cancel.
     */
    private void showRestoreConfirm() {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_restore_all)
                .setMessage(R.string.dialog_message_restore_all)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restoreAll();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void showExportConfirm() {
        // updateMessage fills the view before the dialog is built, so the message is already in
        // place when the dialog opens.
        ExportMessageView view = new ExportMessageView(SettingsPVActivity.this);
        view.updateMessage();
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_export_all)
                .setView(view)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exportAll();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();

    }

    /**
     * findAlbumsByName(null) supplies the candidates. Null entries are skipped and only
     * DirectoryMetaDataItem instances are exported. For example, items [dir A, null,
     * non-directory, dir B] give dirs [A, B].
     */
    private void exportAll() {
        List<MetaDataItem> items = TorleVoApp.getKernel().findAlbumsByName(null);
        List<DirectoryMetaDataItem> dirs = new ArrayList<>();
        for (MetaDataItem item : items) {
            if (item == null) {
                continue;
            }
            if (item instanceof
                    DirectoryMetaDataItem) {
                dirs.add(
                        (DirectoryMetaDataItem) item
                );
            }
        }

        ExportDirectoriesTask task = new ExportDirectoriesTask(mActivity, dirs);
        task.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) {
                showLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
                ToastUtils.show(mActivity,
                        getString(R.string.toast_tips_export_success));
                trackPrimaryEvent();
            }

            @Override
            public void onItemResult(boolean success, Object data) {

            }
        });
        task.process();

    }

    /**
     * Collects directories the same way as exportAll and hands them to RestoreDirectoriesTask
     * instead.
     */
    private void restoreAll() {

        List<MetaDataItem> items = TorleVoApp.getKernel().findAlbumsByName(null);
        List<DirectoryMetaDataItem> dirs = new ArrayList<>();
        for (MetaDataItem item : items) {
            if (item == null) {
                continue;
            }

            if (item instanceof DirectoryMetaDataItem) {
                dirs.add((DirectoryMetaDataItem) item);
            }
        }
        RestoreDirectoriesTask task = new RestoreDirectoriesTask(mActivity, dirs);
        task.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) {
                // The loading dialog is shown on each progress report and hidden only in
                // onComplete, as in exportAll.
                showLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();

                ToastUtils.show(mActivity,
                        getString(R.string.toast_tips_restore_success));

                trackPrimaryEvent();
            }

            @Override
            public void onItemResult(boolean success, Object data) {

            }
        });
        task.process();
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.setting_setting);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 131 match the two launches in the change-password listener; any other code
        // is ignored.
        switch (requestCode) {
            case 1:
                handleSetPasswordResult(resultCode, data);
                break;
            case 131:
                handleConfirmPasswordResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Stores only a non-empty password of exactly 4 characters. For example, "1234" is saved,
     * while "12345" or an empty extra keeps the old password. The title is not updated here;
     * onResume, which runs after the result, refreshes it.
     */
    private void handleConfirmPasswordResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String password = ConfirmAndSetPasswordPVActivity.getPasswordExtra(data);
            if (!TextUtils.isEmpty(password) && password.length() == 4) {
                PrefManager.getInstance().getSystemKernelPref().setPassword(password);
            }
        }
    }

    /**
     * Stores the returned password without a length check and refreshes the title at once.
     */
    private void handleSetPasswordResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String password = SetPhotoKeeperPasswordPVActivity.getPasswordFromResult(data);
            PrefManager.getInstance().getSystemKernelPref().setPassword(password);
            updatePasswordTitle();
        }
    }

    /**
     * Completes the deferred enable by toggling the switch that was waiting for the trial.
     */
    @Override
    public void onTrialStarted() {
        showErrorCode(R.string.on_start_trial_success);
        pendingSwitch.clickCheckbox();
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
                trialDialog = new TrialTipsView(SettingsPVActivity.this);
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

                subscribeDialog = new GetProView(SettingsPVActivity.this);
                subscribeDialog.setOnActionListener(new GetProView.GetProListener() {
                    @Override
                    public void onUpgradeClicked() {

                        SubscribePlanListPVActivity.start(mActivity);
                        subscribeDialog.dismiss();
                    }
                });
            }
            subscribeDialog.show();
        }
    }

    /**
     * Completes the deferred enable on pendingSwitch, the same way onTrialStarted does but without
     * a message.
     */
    @Override
    public void onVipActive() {
        pendingSwitch.clickCheckbox();
    }

    /**
     * The reason code is not inspected; every permission error shows the same message.
     */
    @Override
    public void onPermissionError(int reason) {
        showErrorCode(R.string.on_check_profunction_error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }
}
