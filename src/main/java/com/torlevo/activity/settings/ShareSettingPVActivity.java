/*
 * Lets the user turn the app on or off as a share target. The switch starts from the stored share
 * preference. Each change enables or disables the PVShareTargetActivity component in the package
 * manager and then saves the new value, so both stay in step with the last position of the switch.
 */
package com.torlevo.activity.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.lanbetec.secret.binding.ShareToTimaBinding;
import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.activity.PVShareTargetActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class ShareSettingPVActivity extends BaseTitledActivity<ShareToTimaBinding> {
    public static void start(Context context) {
        Intent intent = new Intent(context, ShareSettingPVActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding.shareToTimaItem.setContentWithSwitch(
                -1,
                getString(R.string.setting_shareto),
                getString(R.string.setting_share_description),
                PrefManager.getInstance().getSystemKernelPref().getShareToEnable(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The component state is changed before the preference is written.
                        setShareEnabled(isChecked);
                        PrefManager.getInstance().getSystemKernelPref().setShareToEnable(isChecked);
                    }
                });
    }

    private void setShareEnabled(boolean enabled) {
        ComponentName componentName = new ComponentName(this, PVShareTargetActivity.class);
        // Maps the switch to an explicit enabled or disabled state, never to the manifest default.
        int what = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP applies the component change without stopping the app's running process.
        mActivity.getPackageManager().setComponentEnabledSetting(componentName, what, PackageManager.DONT_KILL_APP);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.setting_shareto);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_share;
    }
}
