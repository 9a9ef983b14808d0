/*
 * Keypad digits collect in a buffer; the fourth digit triggers a comparison against the stored
 * password and then the fake password, and the matching account type goes to unlock(), which
 * either just finishes or starts the loading page. onCreate attaches two presenters. The
 * fingerprint presenter is started in onResume when enabled and stopped in onPause. The recovery
 * presenter sends and checks the emailed code and answers through onSaveResult and onCheckResult.
 * A verified launch calls unlock() before any layout or presenter exists, which is why the
 * lifecycle methods check the presenters for null.
 */
package com.torlevo.ui.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.ToastUtils;
import com.intruder.capture.IntruderCapture;
import com.lanbetec.secret.binding.PasswordScreenBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.BackStateManager;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.pref.SystemKernelPref;
import com.torlevo.ui.FingerprintFunction;
import com.torlevo.ui.loadingpage.LoadingPagePVActivity;
import com.torlevo.ui.locker.a.ForgetPasswordView;
import com.torlevo.ui.locker.a.VerifyCodeView;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.keyboard.WidgetKeyboard;

/**
 * The lock screen. A 4-digit PIN opens the account it belongs to: the password the default account,
 * the fake password (when enabled) the fake space. The fingerprint, when enabled, opens the default
 * account. "Forgot" mails a code to the security email; the right code opens the default account.
 * An unlock over an open session of the same account only closes this screen; any other unlock
 * goes through the loading page in place of the whole task.
 */
public class LockPVActivity extends BaseBindingActivity<PasswordScreenBinding>
        implements FingerprintFunction.FingerprintView, PasswordRecovery.PasswordRecoveryView {

    /**
     * Both extras must be present for onCreate to skip the PIN; a verified flag with an empty user
     * name falls through to the normal lock screen.
     */
    private static final String EXTRA_VERIFIED = "extra_verified";
    private static final String EXTRA_USERNAME = "extra_username";
    /**
     * The digit buffer never grows past this, and reaching it runs the check at once.
     */
    private static final int PASSWORD_LENGTH = 4;
    /**
     * The only request code onActivityResult handles; results for other codes are ignored.
     */
    private static final int REQUEST_NEW_PASSWORD = 1;

    /**
     * Holds only the digits typed since the last clear; a wrong PIN or a long press on delete
     * empties it.
     */
    private final StringBuilder input = new StringBuilder();
    private FingerprintFunction.FingerprintPresenter fingerprintPresenter;
    private PasswordRecovery.PasswordRecoveryPresenter recoveryPresenter;
    /**
     * Null whenever no code dialog is open, so onCheckResult dismisses only a dialog that is still
     * showing.
     */
    private VerifyCodeView verifyCodeView;
    /**
     * Read once in onCreate; a change to the setting applies only to the next lock screen created.
     */
    private boolean fingerprintEnabled;

    /**
     * A plain launch always asks for the PIN or fingerprint.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LockPVActivity.class));
    }

    /**
     * verified true means the caller has already checked the password of userName: that account
     * is opened without asking again.
     */
    public static void launchForAccount(Activity activity, boolean verified, String userName) {
        // The extras are read back in onCreate; verified true with a user name opens that account
        // without showing the keypad.
        Intent intent = new Intent(activity, LockPVActivity.class);
        intent.putExtra(EXTRA_VERIFIED, verified);
        intent.putExtra(EXTRA_USERNAME, userName);
        activity.startActivity(intent);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userName = getIntent().getStringExtra(EXTRA_USERNAME);
        // Returning here skips the layout and both presenters, so the presenter fields stay null
        // for this instance.
        if (getIntent().getBooleanExtra(EXTRA_VERIFIED, false) && !TextUtils.isEmpty(userName)) {
            unlock(MetaDataItem.UserType.fromUserName(userName));
            return;
        }
        setContentView(R.layout.activity_lock);
        AnalyticsHelper.recordSimpleEvent("LockPage_Show");

        SystemKernelPref pref = PrefManager.getInstance().getSystemKernelPref();
        binding.tvPwdTip.setText(R.string.enter_your_password);
        // One indicator per PIN digit; setProgress later fills as many as the buffer holds.
        binding.widgetPasswordIndicator.createIndicators(PASSWORD_LENGTH, 10, 10, 20, false);
        // Whether the digit layout is shuffled comes from the stored setting.
        binding.widgetKeyboard.buildKeyboard(pref.getRandomKeyboard(), 65);
        binding.widgetKeyboard.setOnKeyboardActionListener(new WidgetKeyboard.OnKeyboardActionListener() {
            @Override
            public void onDelete() {
                // A delete on an empty buffer does nothing, so the progress never goes below zero.
                if (input.length() > 0) {
                    input.deleteCharAt(input.length() - 1);
                    binding.widgetPasswordIndicator.setProgress(input.length());
                }
            }

            // Nothing to do here: the check runs by itself when the fourth digit arrives.
            @Override
            public void onConfirm() {
            }

            @Override
            public void onDeleteLongPress() {
                clearInput();
            }

            @Override
            public void onNumber(int number) {
                // Presses after the fourth digit are ignored. For example, with 123 typed,
                // pressing 4 gives 1234, length 4 runs checkInput, and a wrong PIN then clears the
                // buffer to empty.
                if (input.length() < PASSWORD_LENGTH) {
                    input.append(number);
                    binding.widgetPasswordIndicator.setProgress(input.length());
                    if (input.length() == PASSWORD_LENGTH) {
                        checkInput(input.toString());
                    }
                }
            }
        });

        recoveryPresenter = new PasswordRecovery.PasswordRecoveryPresenter();
        // The activity is both the context and the view that receives the presenter's results.
        recoveryPresenter.attach(this, this);
        binding.flForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgetPassword(v);
            }
        });

        // The preference is cached here; onResume relies on it to decide whether to start
        // identifying.
        fingerprintEnabled = pref.getUnLockByFingerPrintEnable();
        fingerprintPresenter = new FingerprintFunction.FingerprintPresenter();
        fingerprintPresenter.attach(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume and stopped on every pause, so identification runs only while
        // the screen is in front.
        if (fingerprintEnabled && fingerprintPresenter != null) {
            fingerprintPresenter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprintPresenter != null) {
            fingerprintPresenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopped again before detach, in case destroy comes without a pause that already stopped
        // it.
        if (fingerprintPresenter != null) {
            fingerprintPresenter.stop();
            fingerprintPresenter.detach();
        }
        if (recoveryPresenter != null) {
            recoveryPresenter.detach();
        }
    }

    /** The lock must not be stepped around: Back leaves the app instead. */
    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the screen underneath is
        // not revealed.
        moveTaskToBack(true);
    }

    private void checkInput(String entered) {
        SystemKernelPref pref = PrefManager.getInstance().getSystemKernelPref();
        // The real password is tested first, so if the fake password equals it the default account
        // wins. The fake password counts only while that feature is enabled.
        if (entered.equals(pref.getPassword())) {
            unlock(MetaDataItem.UserType.USER_DEFAULT);
        } else if (pref.getFakePasswordEnable() && entered.equals(pref.getFakePassword())) {
            unlock(MetaDataItem.UserType.USER_FAKEER);
        } else {
            AnalyticsHelper.recordSimpleEvent("LockPage_WrongPassword");
            // The capture happens only with the intruder feature switched on, before the error
            // text and shake.
            if (AppPreferences.isIntruderOpenState(this)) {
                IntruderCapture.capture(this);
            }
            binding.tvPwdTip.setText(R.string.login_failure_password_not_match);
            shake(binding.widgetPasswordIndicator);
            clearInput();
        }
    }

    private void clearInput() {
        input.setLength(0);
        binding.widgetPasswordIndicator.setProgress(0);
    }

    private void shake(View view) {
        // Moves the view between -20 and 20 pixels horizontally, 60 ms per pass, reversing
        // direction each time; a repeat count of 4 gives 5 passes in about 300 ms.
        TranslateAnimation animation = new TranslateAnimation(-20, 20, 0, 0);
        animation.setDuration(60);
        animation.setRepeatCount(4);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(animation);
    }

    private void unlock(MetaDataItem.UserType userType) {
        // The back-state manager hears of the unlock on both paths below.
        if (BackStateManager.getInstance() != null) {
            BackStateManager.getInstance().onUnlocked();
        }
        // Example: with the default account's session open, the real PIN only finishes this
        // screen, while the fake PIN has a different owner and goes through the loading page.
        if (TorleVoApp.getInstance().isSecretModeOn() && TorleVoApp.getKernel() != null
                && TorleVoApp.getKernel().getOwner() == userType) {
            finish();
            return;
        }
        LoadingPagePVActivity.start(this, userType.getUserName());
        // Drops the screens below, so Back from the opened account never shows another one.
        finishAffinity();
    }

    private void showForgetPassword(View anchor) {
        final ForgetPasswordView forgetPasswordView = new ForgetPasswordView(this);
        forgetPasswordView.setOnActionListener(new ForgetPasswordView.OnActionListener() {
            @Override
            public void onForgotPasswordClick() {
                forgetPasswordView.dismiss();
                // Without a security email no code can be sent, so only the toast appears and the
                // code dialog stays closed.
                String email = PrefManager.getInstance().getSystemKernelPref().getSecurityEmail();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show(LockPVActivity.this, R.string.security_email);
                    return;
                }
                // The send's outcome comes back in onSaveResult as a toast; the dialog opens
                // regardless of it.
                recoveryPresenter.savePassword(email);
                showVerifyCode(email);
            }
        });
        forgetPasswordView.show(anchor);
    }

    private void showVerifyCode(String email) {
        verifyCodeView = new VerifyCodeView(this);
        verifyCodeView.setEmail(email);
        verifyCodeView.setOnActionListener(new VerifyCodeView.OnVerifyListener() {
            @Override
            public void onResend() {
                // The address is read from the preferences again at each resend, not taken from
                // the dialog.
                recoveryPresenter.savePassword(PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
            }

            @Override
            public void onSubmit(String code) {
                // The verdict arrives asynchronously in onCheckResult.
                recoveryPresenter.checkPassword(code);
            }

            @Override
            public void onClose() {
                // Cleared so a later onCheckResult does not dismiss a dialog that is already
                // closed.
                verifyCodeView = null;
            }
        });
        verifyCodeView.show();
        verifyCodeView.startCountdown(60);
    }

    @Override
    public void onSaveResult(boolean result) {
        ToastUtils.show(this, result ? R.string.verify_code_send_success : R.string.verify_code_send_failure);
    }

    @Override
    public void onCheckResult(boolean result) {
        if (result) {
            if (verifyCodeView != null) {
                verifyCodeView.dismiss();
            }
            // The forgotten PIN is replaced before the vault opens.
            SetPhotoKeeperPasswordPVActivity.startForResultDefault(this, REQUEST_NEW_PASSWORD);
        } else {
            ToastUtils.show(this, R.string.verify_code_is_not_match);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_NEW_PASSWORD) {
            return;
        }
        // A new PIN is taken only from a successful result with data; a cancelled or empty result
        // leaves the old PIN in place.
        String password = resultCode == RESULT_OK && data != null
                ? SetPhotoKeeperPasswordPVActivity.getPasswordFromResult(data) : null;
        if (!TextUtils.isEmpty(password)) {
            PrefManager.getInstance().getSystemKernelPref().setPassword(password);
        }
        // The mailed code proved the owner, so the vault opens even when no new PIN was chosen.
        unlock(MetaDataItem.UserType.USER_DEFAULT);
    }

    /** The identify session ended without a match; the PIN stays available. */
    @Override
    public void onIdentifyFailed() {
    }

    /** Called when the fingerprint matched. */
    @Override
    public void onIdentifyDone() {
        unlock(MetaDataItem.UserType.USER_DEFAULT);
    }

    @Override
    public void onAttemptsLeft(int attemptsLeft) {
        // Only the shake is shown; the typed digits and the tip text stay unchanged.
        shake(binding.widgetPasswordIndicator);
    }
}
