/*
 * A titled settings screen that only inflates the fake icon layout and adds no behaviour of its
 * own.
 */
package com.torlevo.activity.settings;

import com.torlevo.activity.BaseTitledActivity;
import com.torlevo.keepsafe.R;

public class FakeIconSettingPVActivity extends BaseTitledActivity {

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_fake_icon;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
