/*
 * Drives the account and settings page. At creation it subscribes to a badge event stream; once
 * the view exists it wires click handlers and two presenters. On each resume it reloads the
 * profile and re-applies section visibility. The profile presenter answers through showProfile,
 * which may ask the user presenter to refresh an expired user. That answer arrives in
 * onUserRefreshed or onSessionExpired, which switch between the login prompt and the user card.
 * When the kernel owner is USER_FAKEER, only the fake settings layout stays visible.
 */
package com.torlevo.ui.me;

import android.text.TextUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.SettingsBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.IconsDisguisePVActivity;
import com.torlevo.activity.password.SetPasswordPVActivity;
import com.torlevo.activity.settings.AboutUsPVActivity;
import com.torlevo.activity.settings.FakePasswordSettingPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.cloudsync.CloudAsyncPVActivity;
import com.torlevo.ui.cloudsync.widget.TipRemainDayWidget;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.membership.LoadProfileFunction;
import com.torlevo.ui.membership.RefreshUserFunction;
import com.torlevo.ui.settings.intruder.IntruderSettingPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.user.info.UserInfoPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.SecurityEmailReminder;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.Logger2;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import io.reactivex.functions.Consumer;

public class MeFragment extends BaseBindingFragment<SettingsBindingBase>
        implements RefreshUserFunction.RefreshUserView, LoadProfileFunction.LoadProfileView {

    private static Logger2.TaggedLogger logger = Logger2.forTag("MeFragment");

    /**
     * Both presenters are created in onViewCreated and detached in onDestroy, so they are null
     * until the view exists.
     */
    RefreshUserFunction.RefreshUserPresenter userPresenter;
    LoadProfileFunction.LoadProfilePresenter statusPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeToEvents();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onResume calls statusPresenter.loadProfile, so the presenters must be attached here,
        // before the first resume.
        setClickListeners();
        loadAd();
        userPresenter = new RefreshUserFunction.RefreshUserPresenter();
        userPresenter.attach(this, getActivity());

        statusPresenter = new LoadProfileFunction.LoadProfilePresenter();
        statusPresenter.attach(this, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userPresenter.detach();
        statusPresenter.detach();
    }

    private void updateViewsForMode() {
        // The kernel's owner type picks which sections show; every other visibility decision on
        // this page feeds into this check.
        final MetaDataItem.UserType userMode = TorleVoApp.getKernel().getOwner();
        if (userMode == MetaDataItem.UserType.USER_FAKEER) {
            binding.vipWidget.setVisibility(View.GONE);
            binding.userWidget.setVisibility(View.GONE);
            binding.loginWidget.setVisibility(View.GONE);
            binding.cloudSyncLayout.setVisibility(View.GONE);
            binding.settingTopLayout.setVisibility(View.GONE);
            binding.settingContentLayout.setVisibility(View.GONE);
            binding.cloudSyncLayout.setVisibility(View.GONE);
            binding.fakeSettingLayout.setVisibility(View.VISIBLE);
        } else {
            // The stored user picks the login prompt or the user card for now; presenter callbacks
            // may switch it once the profile loads.
            if (AppPreferences.getUser(getContext()) != null) {
                updateLoginViews(true);
            } else {
                updateLoginViews(false);
            }
            binding.cloudSyncLayout.setVisibility(View.VISIBLE);
            binding.settingTopLayout.setVisibility(View.VISIBLE);
            binding.settingContentLayout.setVisibility(View.VISIBLE);
            binding.cloudSyncLayout.setVisibility(View.VISIBLE);
            binding.fakeSettingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // badge on the settings item while the security email reminder is due
        if (SecurityEmailReminder.getInstance().shouldShowEmailReminder(getActivity())) {
            // While the reminder is due the badge is set with a count of 0; otherwise it is
            // cleared.
            binding.settingsItem.setBadgeCount(0);
        } else {
            binding.settingsItem.clearBadge();
        }

        // The result comes back asynchronously through showProfile.
        statusPresenter.loadProfile();

        User user = AppPreferences.getUser(getContext());
        // A VIP user hides both the ad container and the VIP entry. For others only the VIP entry
        // is shown again; the ad container's visibility is left unchanged here.
        if (user != null && user.isVipAccount()) {
            binding.adContainer.setVisibility(View.GONE);
            binding.vipWidget.setVisibility(View.GONE);
        } else {
            binding.vipWidget.setVisibility(View.VISIBLE);
        }

        // Runs last, so for a USER_FAKEER owner it hides vipWidget even after the line above
        // showed it.
        updateViewsForMode();
    }


    private void setClickListeners() {
        binding.vipWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click records two analytics events, an older name and a MePage_ name, as
                // the other handlers do.
                AnalyticsHelper.recordSimpleEvent("me_vipcenter_get_click");
                AnalyticsHelper.recordSimpleEvent("MePage_VIP_Clicked");
                SubscribePlanListPVActivity.start(getContext());
            }
        });
        binding.loginWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginIndicatorV2PVActivity.launchFromContext(getContext(),"me_login");
            }
        });

        binding.userWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoPVActivity.start(getActivity());
            }
        });
        binding.cloudSyncItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("MePage_CloudSync_Clicked");
                CloudAsyncPVActivity.start(getContext());
            }
        });
        binding.settingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPVActivity.start(getActivity());
                AnalyticsHelper.recordSimpleEvent("mefragment_settingclick_action");
                AnalyticsHelper.recordSimpleEvent("MePage_Settings_Clicked");
            }
        });

        binding.iconDisguiseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IconsDisguisePVActivity.startActivity(getActivity());
                AnalyticsHelper.recordSimpleEvent("mefragment_icondisguiseclick_action");
                AnalyticsHelper.recordSimpleEvent("MePage_IconDisguise_Clicked");
            }
        });

        binding.fakePasswordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FakePasswordSettingPVActivity.start(getContext());
                AnalyticsHelper.recordSimpleEvent("mefragment_fakepasswordclick_action");
                AnalyticsHelper.recordSimpleEvent("MePage_FakePassword_Clicked");
            }
        });

        binding.aboutUsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsPVActivity.start(getContext());
            }
        });
        binding.changeFakePasswordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 84 must match the check in onActivityResult, or the chosen password
                // is never saved.
                SetPasswordPVActivity.start(MeFragment.this, 84);
            }
        });

        binding.changeFakePasswordItem.setArrowVisible(true);

        binding.breakAlertItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntruderSettingPVActivity.start(getActivity());
                AnalyticsHelper.recordSimpleEvent("mefragment_intruderaclick_action");
                AnalyticsHelper.recordSimpleEvent("MePage_Intruderselfie_Clicked");
            }
        });
    }

    private void subscribeToEvents() {
        // Integer values observed under key 3 drive the intruder-alert badge. The subscription is
        // handed to addDisposable rather than kept here.
        addDisposable(ActionTracker.getInstance().observe(
                3, Integer.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        updateBadge((Integer) o);
                    }

                    public void updateBadge(Integer eventCode) {
                        // A count of 5 shows a badge of 5. A count of 0 or a negative number
                        // clears the badge.
                        if (eventCode > 0) {
                            binding.breakAlertItem.setBadgeCount(eventCode);
                        } else {
                            binding.breakAlertItem.clearBadge();
                        }
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 84) {
            if (resultCode == Activity.RESULT_OK) {
                String password = SetPasswordPVActivity.getPasswordExtra(data);
                // Only a non-empty string of exactly 4 characters is stored: "1234" is saved,
                // while "123" or a null extra is silently ignored.
                if (!TextUtils.isEmpty(password) && password.length() == 4) {
                    // set fake password
                    PrefManager.getInstance().getSystemKernelPref().setFakePassword(password);
                }
            }
        }
    }

    private void loadAd() {
        showAd("30009");
    }

    private void showAd(String pos) {
        if (User.isCurrentUserVip(getContext())) {
            return;
        }
    }

    @Override
    public void onUserRefreshed(User user) {
        updateLoginViews(true);
        binding.userWidget.setUser(user);
        // The tip is considered only when days remain and at least one item exists. For example, 3
        // days with 0 photos and 2 videos passes this check; 3 days with no media does not.
        if (user.cloudRemainDays > 0  && (user.photoCount + user.videoCount > 0)) {
            long lastTime = PrefManager.getInstance().getCloudSyncPref().getLastTipsVipExipreTime();
            // 86400000 ms is 24 hours. If the tip was last shown 10 hours ago, this returns.
            // Math.abs also suppresses it when the stored time lies up to a day in the future.
            if (Math.abs(System.currentTimeMillis() - lastTime) < 86400000L) {
                return;
            }

            TipRemainDayWidget tipWidget = new TipRemainDayWidget(getContext());
            tipWidget.setOnActionListener(new TipRemainDayWidget.TipRemainDayListener() {
                @Override
                public void onRenew() {
                    tipWidget.dismiss();
                    SubscribePlanListPVActivity.start(getContext());
                }

                @Override
                public void onCancel() {
                    tipWidget.dismiss();
                }
            });
            // The time is saved before showing, so renewing or cancelling both start the next
            // 24-hour wait.
            PrefManager.getInstance().getCloudSyncPref().setLastTipsVipExipreTime(System.currentTimeMillis());
            tipWidget.show();
        }
    }

    @Override
    public void onRefreshError(int errorCode) {
    }

    @Override
    public void onSessionExpired() {
        // The saved user is replaced with null and the login prompt is shown. The user card keeps
        // its last data but is hidden.
        AppPreferences.saveUser(getContext(), null);
        updateLoginViews(false);
    }

    private void updateLoginViews(boolean isLogin) {
        // Exactly one of the login prompt and the user card is visible after each call.
        binding.loginWidget.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        binding.userWidget.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProfile(User user, DataManager.DirectoryStats dirStats) {
        // A null user shows the login prompt. Otherwise the card shows the stored data at once. If
        // that user is expired, a refresh is requested, and its result reaches onUserRefreshed or
        // onSessionExpired.
        if (user == null) {
            updateLoginViews(false);
        } else {
            updateLoginViews(true);
            binding.userWidget.setUser(user);
            if (user.isExpired()) {
                userPresenter.refreshUser();
            }
        }
    }

}
