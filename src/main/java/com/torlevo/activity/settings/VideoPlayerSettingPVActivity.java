/*
 * Shows one switch that controls whether video playback remembers the last play position. The
 * switch starts from AppPreferences.isVideoLastPlayTimeEnabled, and each change is written back at
 * once through setVideoLastPlayTimeEnabled.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.ItemTripleBinding;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;

public class VideoPlayerSettingPVActivity extends BaseTitledActivity<ItemTripleBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoPlayerSettingPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Read once when the views are set up; the switch then shows this value until the user
        // moves it.
        boolean isVideoLastPlayTimeEnabled = AppPreferences.isVideoLastPlayTimeEnabled();
        binding.rememberItem.setSwitch(isVideoLastPlayTimeEnabled, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every change with no confirmation, so leaving the screen keeps whatever
                // the switch last showed.
                AppPreferences.setVideoLastPlayTimeEnabled(isChecked);
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting_video_player_setting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_video_player;
    }
}
