/*
 * Collects a four-digit password twice from a custom keypad and returns it to the caller as an
 * Activity result once both entries match. Each digit goes into passwordBuffer and updates the
 * indicator. At four digits, onPasswordEntered either stores the first entry or compares the
 * second, and a posted Runnable then clears the buffer. A match shows PasswordTipDialog, and
 * either of its buttons leads to returnPassword, which sets RESULT_OK with the password extra and
 * finishes. Callers read that extra with getPasswordFromResult; the INTENT_KEY_BOOLEAN_FIRST flag
 * selects first-time analytics and blocks the back key.
 */
package com.torlevo.ui.setpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.lanbetec.secret.binding.PasswordLockBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.keyboard.WidgetKeyboard;

public class SetPhotoKeeperPasswordPVActivity extends BaseBindingActivity<PasswordLockBinding> {

    /**
     * Holds the first entry until the second is compared; while it is null or empty, the next four
     * digits count as a first entry.
     */
    String firstPassword = null;
    StringBuilder passwordBuffer = new StringBuilder();
    /**
     * Recomputed on every digit and read only by the skip handler, to choose which analytics event
     * to record.
     */
    private boolean isCreatingPassword = true;
    
    /**
     * The int passed here reaches startActivityForResult as the request code, which the parent
     * gets back in onActivityResult.
     */
    public static void startForResult(Activity parent, int resultCode, boolean isFirst) {
        Intent intent = new Intent(parent, SetPhotoKeeperPasswordPVActivity.class);
        intent.putExtra("INTENT_KEY_BOOLEAN_FIRST", isFirst);
        parent.startActivityForResult(intent, resultCode);
    }

    public static void startForResultDefault(Activity parent, int resultCode){
        startForResult(parent, resultCode,false);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), SetPhotoKeeperPasswordPVActivity.class);
        intent.putExtra("INTENT_KEY_BOOLEAN_FIRST", false);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the extra written by returnPassword, which is set only on a RESULT_OK result from this
     * screen.
     */
    public static String getPasswordFromResult(Intent data){
        return data.getStringExtra("INTENT_KEY_PASSWORD");
    }

    private String inputHint;
    private String confirmHint;
    private String mismatchHint;
    private boolean isFirstTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_setpassword);
        isFirstTime = getIntent().getBooleanExtra("INTENT_KEY_BOOLEAN_FIRST", false);
        // Stores the time this page was opened, each time it is created and before any input.
        AppPreferences.setLastShowSetPasswordTime(mActivity, System.currentTimeMillis());
        loadStrings();
        setupViews();
        if (isFirstTime){
            //第一次输入密码
            AnalyticsHelper.recordSimpleEvent("Create_PasswordPage_Show");
            AnalyticsHelper.recordSimpleEvent("NewUCreate_PasswordPage_Show");
        }
    }


    private void loadStrings() {
        inputHint = getString(R.string.set_photokeeper_inputpassword);
        confirmHint = getString(R.string.set_photokeeper_confirmyourpassword);
        mismatchHint = getString(R.string.set_photokeeper_passwordnotmatch);
    }

    private void setupViews() {
        if (!isFirstTime) {
            binding.skipContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.skipContainer.setVisibility(View.VISIBLE);
        }
        // This GONE call runs after the branch above, so the skip container ends up hidden in both
        // cases.
        binding.skipContainer.setVisibility(View.GONE);
        binding.skipText.setText(getString(R.string.splash_skip_tips) + "  >>");
        binding.passwordIndicator.createIndicators(4, 10, 10, 20, true);

        binding.keyboard.buildKeyboard(false, 65);
        binding.keyboard.setOnKeyboardActionListener(new WidgetKeyboard.OnKeyboardActionListener() {
            @Override
            public void onNumber(int number) {
                // The four-digit guard also ignores key presses while a full entry waits for the
                // posted reset in onPasswordEntered.
                if (passwordBuffer.length() < 4) {
                    passwordBuffer.append(number);
                    updateIndicator();

                    if (TextUtils.isEmpty(firstPassword)) {
                        isCreatingPassword = true;
                    } else {
                        isCreatingPassword = false;
                    }

                    //输入四位密码
                    if (passwordBuffer.length() == 4) {
                        onPasswordEntered(passwordBuffer.toString());
                    }
                }
            }

            @Override
            public void onDelete() {
                // Deleting from an empty buffer does nothing, so the indicator never goes below
                // zero.
                if (passwordBuffer.length() > 0) {
                    passwordBuffer.deleteCharAt(passwordBuffer.length() - 1);
                    updateIndicator();
                }
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onDeleteLongPress() {

            }
        });

        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AnalyticsHelper.recordSimpleEvent("newlock_skip");
                if (isCreatingPassword){
                    //点击输入密码跳过按钮
                    AnalyticsHelper.recordSimpleEvent("newuser_creatpassword_skip");
                }else {
                    //点击确认密码跳过按钮
                    AnalyticsHelper.recordSimpleEvent("newuser_confirmpassword_skip");
                }
            }
        });

        showHint(inputHint);
    }

    /**
     * Puts the password under the key that getPasswordFromResult reads, then closes with
     * RESULT_OK.
     */
    private void returnPassword(String password) {
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_PASSWORD", password);
        setResult(RESULT_OK, data);

        AnalyticsHelper.recordSimpleEvent("NewUConfir_PasswordPage_Show");
        finish();
    }

    private void onPasswordEntered(String password) {
        if (TextUtils.isEmpty(firstPassword)) {

            firstPassword = password;
            showHint(confirmHint);
            if (isFirstTime) {
                //输入密码后出现的确认密码页面
                AnalyticsHelper.recordSimpleEvent("Confir_PasswordPage_Show");
            }
        } else {
            if (isFirstTime){
                //点击确认密码页面的输入栏
                AnalyticsHelper.recordSimpleEvent("newuser_confirmpassword_input");
            }
            // Both dialog buttons dismiss it and return the same first entry, so closing the tip
            // also completes the setup.
            if (firstPassword.equals(password)) {

                final PasswordTipDialog tipDialog = new PasswordTipDialog(mActivity);
                tipDialog.setPassword(firstPassword);
                tipDialog.setActionListener(new PasswordTipDialog.PasswordTipListener() {
                    @Override
                    public void onCloseClicked() {
                        tipDialog.dismiss();
                        returnPassword(firstPassword);
                    }

                    @Override
                    public void onConfirmClicked() {
                        tipDialog.dismiss();
                        returnPassword(firstPassword);

                    }
                });
                tipDialog.show();

            } else {
                // A mismatch drops the first entry, and the user starts over while the hint shows
                // the mismatch text. For example, 1234 followed by 1243 shows the mismatch hint,
                // and the next four digits become the new first entry.
                showHint(mismatchHint);
                firstPassword = null;
            }
        }

        // Clear the entered digits for the next round
        binding.passwordIndicator.post(new Runnable() {
            @Override
            public void run() {
                passwordBuffer = new StringBuilder();
                updateIndicator();
            }
        });
    }

    private void showHint(String hint) {
        binding.tipsText.setText(hint);
    }

    private void updateIndicator() {
        binding.passwordIndicator.setProgress(passwordBuffer.length());
    }

    @Override
    public void onBackPressed() {
        // When the first-time flag is set, the back key does nothing and the screen stays open.
        if (!isFirstTime) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }
}
