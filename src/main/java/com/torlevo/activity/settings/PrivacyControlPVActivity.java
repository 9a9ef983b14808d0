/*
 * Shows the privacy control screen: the version label, two rows that open the privacy policy and
 * the terms of service in WebViewPVActivity, and a switch for tracking user information. The
 * switch starts from AppPreferences.isTrackUserInfoEnabled and writes each change straight back
 * through setTrackUserInfoEnabled, so the stored preference always matches the last position of
 * the switch.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.SettingsMainBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.webview.WebViewPVActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.quavetia.commonlibrary.utils.ApplicationUtils;

public class PrivacyControlPVActivity extends BaseBindingActivity<SettingsMainBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyControlPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pricacy_control);
        initViews();
    }

    private void initViews() {
        String versionFormat = getString(R.string.mv_setting_version);
        String versionName = ApplicationUtils.getInstance(this).getVersionName();
        // Formatted the same way as on the about screen: the version name fills the placeholder of
        // the mv_setting_version template.
        String versionText = String.format(versionFormat, versionName);
        binding.versionText.setText(versionText);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.privacyControlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy text document in the in-app web view, with this
                // activity as the context.
                WebViewPVActivity.start(PrivacyControlPVActivity.this, "https://docs.example/privacy-policy.txt");
            }
        });

        binding.termOfServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms of service text document the same way as the privacy row.
                WebViewPVActivity.start(PrivacyControlPVActivity.this, "https://docs.example/terms-of-service.txt");
            }
        });

        // The -1 first argument follows the same call pattern as the other switch rows in these
        // settings screens.
        binding.allowTrackItem.setContentWithSwitch(-1,
                getString(R.string.mv_activity_privacy_control_track_info),
                getString(R.string.mv_activity_privacy_analysis_info),
                AppPreferences.isTrackUserInfoEnabled(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The change is saved as soon as the switch moves, with no confirmation
                        // step.
                        AppPreferences.setTrackUserInfoEnabled(isChecked);
                    }
                });
    }
}
