package com.torlevo.ui.locker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.evnemex.kernel.d.info.MetaDataItem;
import com.lanbetec.secret.binding.IntroLayoutBinding;
import com.torlevo.fcm.DeeplinkUtils;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.setpassword.SetPhotoKeeperPasswordPVActivity;
import com.torlevo.ui.splashguide.adapter.GuidePagerAdapter;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.KernelSystemUtils;

/**
 * Start screen. A new user sees the guide pages; finishing them asks for the app password once.
 * Afterwards the calculator (disguise on) or the lock screen opens; without a password the vault
 * opens directly.
 */
public class PVSplashActivity extends BaseBindingActivity<IntroLayoutBinding> {

    private static final int REQUEST_SET_PASSWORD = 1;
    private static final long SPLASH_DELAY = 1000;

    private final Runnable openNextTask = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                openNext();
            }
        }
    };

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AnalyticsHelper.recordSimpleEvent("SplashPage_Show");
        // Once per install: the PIN and switches come back from the settings mirror of the vault in
        // use (the external one only when storage was already granted at start-up).
        KernelSystemUtils.importSettingsFromSdCard();
        // A notification's link (whitelisted only) opens once the vault home is reached.
        String deeplink = getIntent().getStringExtra("deeplink");
        if (DeeplinkUtils.isValidDeeplink(deeplink)) {
            IndexPVActivity.pendingUrl = deeplink;
        }
        String remoteAction = getIntent().getStringExtra("remote_action");
        if (!TextUtils.isEmpty(remoteAction)) {
            AnalyticsHelper.reportEventWithParams("Push_Click", AnalyticsHelper.createParamMap("which", remoteAction));
        }
        if (!PrefManager.getInstance().getApplicationPref().getOldUserState() && !hasPassword()) {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), true, true));
            binding.btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishSplash();
                }
            });
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.getRoot().postDelayed(openNextTask, SPLASH_DELAY);
        }
    }

    @Override
    protected void onDestroy() {
        binding.getRoot().removeCallbacks(openNextTask);
        super.onDestroy();
    }

    /** Called by the guide pages and the start button when the guide is done. */
    public void finishSplash() {
        if (hasPassword()) {
            openNext();
        } else {
            SetPhotoKeeperPasswordPVActivity.startForResult(this, REQUEST_SET_PASSWORD, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SET_PASSWORD) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            String password = SetPhotoKeeperPasswordPVActivity.getPasswordFromResult(data);
            if (!TextUtils.isEmpty(password)) {
                PrefManager.getInstance().getSystemKernelPref().setPassword(password);
            }
        }
        // The password has just been chosen (or skipped), so the vault opens without asking.
        LockPVActivity.launchForAccount(this, true, MetaDataItem.UserType.USER_DEFAULT.getUserName());
        finish();
    }

    private boolean hasPassword() {
        return !TextUtils.isEmpty(PrefManager.getInstance().getSystemKernelPref().getPassword());
    }

    private void openNext() {
        if (!hasPassword()) {
            LockPVActivity.launchForAccount(this, true, MetaDataItem.UserType.USER_DEFAULT.getUserName());
        } else if (AppPreferences.isPretendEnabled()) {
            CalculatePVActivity.start(this);
        } else {
            LockPVActivity.launch(this);
        }
        finish();
    }
}
