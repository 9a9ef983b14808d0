/*
 * Shows the about screen, filling in the app's version label and wiring its rows: back closes the
 * screen, the privacy row opens the privacy control screen, and the guide row replays the splash
 * guide.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.AboutBindingBase;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.splashguide.SplashGuidePVActivity;
import com.quavetia.commonlibrary.utils.ApplicationUtils;

public class AboutUsPVActivity extends BaseBindingActivity<AboutBindingBase> {
    /**
     * Launches this screen from any context with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews runs, since initViews reads views through
        // the binding.
        setContentView(R.layout.activity_setting_about_us);
        initViews();
    }

    private void initViews() {
        String versionFormat = getString(R.string.mv_setting_version);
        String versionName = ApplicationUtils.getInstance(this).getVersionName();
        // The version name fills the resource's format placeholder, so the label reads as that
        // template with the current version name in it.
        String versionText = String.format(versionFormat, versionName);
        binding.versionText.setText(versionText);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.checkVersionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyControlPVActivity.start(AboutUsPVActivity.this);
            }
        });
        binding.feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.guideItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mActivity is a field of the base activity; it is passed where other rows pass
                // AboutUsPVActivity.this.
                SplashGuidePVActivity.start(mActivity);
            }
        });
    }
}
