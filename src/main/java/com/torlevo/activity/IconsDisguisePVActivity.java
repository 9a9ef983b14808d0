/*
 * Shows one switch backed by the stored "pretend" preference. Toggling it saves the value and
 * switches the launcher icon. Turning it on also opens the alternate guide, and each change is
 * logged to analytics. An analytics event on opening records the state shown, and the back button
 * finishes the screen.
 */
package com.torlevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.SettingItemBindingBase;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppIconSwitcher;
import com.torlevo.util.AppPreferences;

public class IconsDisguisePVActivity extends BaseBindingActivity<SettingItemBindingBase> {


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IconsDisguisePVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icons_disguise);

        setupViews();
    }

    private void setupViews() {
        boolean pretendEnabled = AppPreferences.isPretendEnabled();
        // The switch starts from the stored preference, and the listener runs only on later
        // changes.
        binding.settingItem.setSwitch(pretendEnabled, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved before the icon switch, so the stored value already
                // matches the new icon.
                AppPreferences.setPretendEnabled(isChecked);
                AppIconSwitcher.switchLauncherIcon(IconsDisguisePVActivity.this, isChecked);
                if (isChecked) {
                    ShowGuidePVActivity.startAltGuide(mActivity);
                }
                if (isChecked) {
                    AnalyticsHelper.recordSimpleEvent("mine_icondisguse_enable");
                    AnalyticsHelper.recordSimpleEvent("MePage_IconDisguise_Enabled");
                } else {
                    AnalyticsHelper.recordSimpleEvent("mine_icondisguse_disable");
                }
            }

        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logged once per opening of the screen, naming the state the switch started in.
        AnalyticsHelper.recordSimpleEvent(pretendEnabled ? "icondisguisesetting_openstate_event" : "icondisguisesetting_closestate_event");
    }


}
