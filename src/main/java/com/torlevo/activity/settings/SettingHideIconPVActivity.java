/*
 * A titled screen for the hide-icon setting that shows the title and inflates its layout;
 * initViews wires no views.
 */
package com.torlevo.activity.settings;

import android.content.Context;
import android.content.Intent;

import com.lanbetec.secret.binding.AppLaunchSettingsBindingBase;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;

public class SettingHideIconPVActivity extends BaseTitledActivity<AppLaunchSettingsBindingBase> {
    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingHideIconPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting_hide_icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_hide_icon;
    }

    @Override
    protected void initViews() {

    }
}
