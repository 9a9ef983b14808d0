/*
 * Controls the fake password: a switch stores whether it is enabled, and a row opens
 * SetPasswordPVActivity with request code 2 to pick a new one. The current fake password is read
 * from the system kernel preferences and shown in the change row's subtitle. onActivityResult
 * takes the returned password, stores it and updates that subtitle. Analytics events record the
 * state when the screen opens and every change of the switch.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.FakeSettingsBindingBase;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.ShowGuidePVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import android.text.TextUtils;

public class FakePasswordSettingPVActivity extends BaseBindingActivity<FakeSettingsBindingBase> {
    public static void start(Context context) {
        Intent intent = new Intent(context, FakePasswordSettingPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_fake_password);
        initViews();
    }

    private void initViews() {
        boolean openedFakePwd = PrefManager.getInstance().getSystemKernelPref().getFakePasswordEnable();
        // The leading -1 is passed as the first argument of setContentWithSwitch, as it is for the
        // change row below.
        binding.fakeSwitchItem.setContentWithSwitch(
                -1,
                getString(R.string.setting_fake_password),
                getString(R.string.setting_fake_password_sub),
                openedFakePwd,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The preference is written before the guide opens, so the new setting is
                        // already stored while the guide shows.
                        PrefManager.getInstance().getSystemKernelPref().setFakePasswordEnable(isChecked);
                        if (isChecked) {
                            ShowGuidePVActivity.startDefaultGuide(mActivity);
                        }
                        if(isChecked){
                            AnalyticsHelper.recordSimpleEvent("mine_fakepassword_enable");
                        }else{
                            AnalyticsHelper.recordSimpleEvent("mine_fakepassword_disable");
                        }
                    }
                }
        );
        binding.resetFakeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        String password = PrefManager.getInstance().getSystemKernelPref().getFakePassword();
        String currentFakePasswordFormat = getString(R.string.mv_activity_fake_pwd_current_fake_pwd);
        String currentFakePasswordTips = String.format(currentFakePasswordFormat, password);
        // The last argument is an empty string, the same value used when the row is refreshed
        // after a change.
        binding.changePasswordItem.setContent(-1,
                getString(R.string.setting_change_fake_password),
                currentFakePasswordTips, "");

        binding.changePasswordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult; with any other code the
                // new password is never stored.
                SetPasswordPVActivity.start(FakePasswordSettingPVActivity.this, 2);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Recorded on every call to initViews, meaning once per creation of this screen, with the
        // state read at that moment.
        AnalyticsHelper.recordSimpleEvent(openedFakePwd? "fakepasswordsetting_openstate_event":"fakepasswordsetting_closestate_event");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String hostPassword = SetPasswordPVActivity.getPasswordExtra(data);
                // Only a non-empty password of exactly four characters is stored: "1234" is saved
                // and shown, while "123" or "12345" is dropped, leaving the preference and the
                // label as they were.
                if (!TextUtils.isEmpty(hostPassword) && hostPassword.length() == 4) {
                    PrefManager.getInstance().getSystemKernelPref().setFakePassword(hostPassword);
                    String currentFakePasswordFormat = getString(R.string.mv_activity_fake_pwd_current_fake_pwd);
                    String currentFakePasswordTips = String.format(currentFakePasswordFormat, hostPassword);
                    binding.changePasswordItem.setContent(-1,
                            getString(R.string.setting_change_fake_password),
                            currentFakePasswordTips, "");
                }
            }
        }
    }
}
