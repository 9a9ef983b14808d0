/*
 * Runs the "me" screen: it attaches click listeners to a column of feature items, puts each
 * premium feature behind a gate, and keeps the item switches in line with stored preferences. The
 * gate is a VIP check, then a stored reward flag, then a tips dialog that offers a rewarded video
 * or a purchase screen. Two presenters supply user data: the profile presenter's loadProfile
 * answers through showProfile, which can ask the refresh presenter to renew an expired user, and
 * that presenter answers through onUserRefreshed or onSessionExpired. refreshSwitchStates is the
 * only method that sets switch states; it runs on view creation, on resume, after each toggle and
 * on each bus event 13, which every item listener posts. Presenters are created in onViewCreated
 * and detached in onDestroyView, so they last as long as the view does.
 */
package com.torlevo.ui.me2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.intruder.capture.util.PermissionHelper;
import com.lanmelix.identify.core.base.VipLevelChecker;
import com.lanbetec.secret.binding.MeMenuBindingBase;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.IconsDisguisePVActivity;
import com.torlevo.activity.settings.FakePasswordSettingPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;
import com.torlevo.galleryad.bamboo.scene.RewardedVideoScene;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.torlevo.service.MonitorPVService;
import com.torlevo.ui.membership.RefreshUserFunction;
import com.torlevo.ui.membership.LoadProfileFunction;
import com.torlevo.ui.membership.ProFunction;
import com.torlevo.ui.cloudsync.CloudAsyncPVActivity;
import com.torlevo.ui.index.widget.GiftView2;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.me2.widget.FunctionTipsWidget;
import com.torlevo.ui.me2.widget.ItemWidget;
import com.torlevo.ui.me2.widget.UserInfoIndicatorWidget;
import com.torlevo.ui.me2.widget.UserUnLoginWidget;
import com.torlevo.ui.settings.intruder.IntruderSettingPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.subscribe.importantuser.ImportantUserPVActivity;
import com.torlevo.ui.user.avatar.UserAvatarPVActivity;
import com.torlevo.ui.user.info.UserInfoPVActivity;
import com.torlevo.widget.GetProView;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the view for three presenter contracts, but only the refresh and profile presenters are
 * created in this class; the ProView callbacks (onTrialState, onVipActive and the trial and
 * permission error hooks) come from no presenter built here.
 */
public class MeFragment extends BaseBindingFragment<MeMenuBindingBase> implements RefreshUserFunction.RefreshUserView, LoadProfileFunction.LoadProfileView, ProFunction.ProView {
    private static Logger logger = LoggerFactory.getLogger("MeFragment");
    /**
     * Created in initPresenters and detached in onDestroyView; showProfile calls its refreshUser
     * only when the loaded user reports itself expired.
     */
    RefreshUserFunction.RefreshUserPresenter userStatePresenter;
    /**
     * Loads the profile on every resume and on every bus event 12; each result comes back through
     * showProfile.
     */
    LoadProfileFunction.LoadProfilePresenter userInfoPresenter;
    /**
     * Built lazily by onTrialState and reused on later calls; checkVipOrShowDialog builds its own
     * local dialog and never reads or sets this field.
     */
    GetProView vipDialog;

    /**
     * Both presenters get this fragment as their view together with the hosting activity. This
     * must run before subscribeEvents and onResume, because both of those call userInfoPresenter
     * and would hit a null field otherwise.
     */
    private void initPresenters() {
        userStatePresenter = new RefreshUserFunction.RefreshUserPresenter();
        userStatePresenter.attach(this, getActivity());
        userInfoPresenter = new LoadProfileFunction.LoadProfilePresenter();
        userInfoPresenter.attach(this, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters come first so that the event subscriptions and the later onResume find them
        // already attached.
        initPresenters();
        // Logged-out banner: both of its actions leave this screen, and its VIP action goes to the
        // settings screen, not to a purchase page.
        binding.userUnLoginView.setOnActionListener(new UserUnLoginWidget.UserUnLoginActionListener() {
            @Override
            public void onVipClicked() {
                SettingsPVActivity.start(getActivity());
            }

            @Override
            public void onLoginClicked() {
                LoginIndicatorV2PVActivity.launchFromContext(getContext(), "me");
            }
        });
        // Logged-in header, shown in place of the banner after setUserInfoVisible(true); its VIP
        // action also opens settings, while avatar and name open their own editing screens.
        binding.userLoginIndicator.setOnActionListener(new UserInfoIndicatorWidget.UserInfoActionListener() {
            @Override
            public void onVipClicked() {
                SettingsPVActivity.start(getActivity());
            }

            @Override
            public void onAvatarClicked() {
                UserAvatarPVActivity.start(getContext());
            }

            @Override
            public void onNameClicked() {
                UserInfoPVActivity.start(getContext());
            }
        });
        // Icon disguise reacts only to its action button, and its switch callback does nothing.
        // Its switch state comes from AppPreferences.isPretendEnabled in refreshSwitchStates, not
        // from the unlock flag.
        binding.calculatorItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onSwitchClicked() {

            }

            @Override
            public void onActionClicked() {
                AnalyticsHelper.recordSimpleEvent("MePage_IconDisguise_Clicked");
                // The stored flag records that the dot was seen; the next line hides the dot on
                // screen at once rather than waiting for a redraw.
                PrefManager.getInstance().getRedAlertPref().setRedAlertIconDisguiseClicked(true);
                binding.calculatorItem.setRedAlertVisible(false);
                // Event 13 reaches the subscriber set up in subscribeEvents, which redraws all
                // switches while the fragment is added; every item listener below posts the same
                // event after clearing its dot.
                ActionTracker.getInstance().post(13, "");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("IconDisguised onMoreClicked isVip:{},isFunctionEnable:{}", vip, enable);
                // Example: VIP true with the flag false still opens the screen; VIP false with the
                // flag true opens it; both false leads to the dialog.
                if (vip) {
                    IconsDisguisePVActivity.startActivity(getContext());
                } else {
                    if (enable) {
                        IconsDisguisePVActivity.startActivity(getContext());
                    } else {
                        // A new dialog is built on each click, and the anonymous listener closes
                        // over this local, so each action dismisses the dialog it belongs to.
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setCalcFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_IconDisguise");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_IconDisguise");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_IconDisguise");
                            }
                        });
                        // The toggle is set only when the app channel equals "Channel_A"; because
                        // equals is called on the literal, a null channel gives false instead of
                        // throwing.
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_IconDisguise");
                    }
                }
            }

            // The icon disguise unlock flag is kept in the VIP2 function preferences and set only
            // by onRewarded in loadRewardedAd below.
            private boolean isFunctionEnabled() {
                return PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
            }

            // Looks up the "FirstReward" scene and returns without any message when none is
            // registered. If the scene already holds a loader, the listener is attached, the
            // loader is shown and prepare is called on the scene. If not, the scene loads with the
            // listener, and onLoaded shows the ad once it arrives.
            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        // The ad can finish loading after the user has left; it is shown only
                        // while the fragment is still added to an activity, otherwise the loaded
                        // ad stays unshown.
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        // Every load failure gives the same long toast, and errorCode is not
                        // looked at.
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        // Storing the flag is the whole reward: the feature is not opened here,
                        // but the next click on the item passes isFunctionEnabled.
                        PrefManager.getInstance().getVIP2FunctionPref().setIconDisguiseFunctionEnable(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
                    }
                };

                if (rewardedLoader != null) {
                    // setListener comes before show, so this listener is the one attached to the
                    // loader when show runs.
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    // With no loader yet, the listener goes in with the load request, and onLoaded
                    // is what finally shows the ad.
                    rewardedVideoAdScene.loadAd(listener);
                }
            }
        });

        // Intruder follows the same gate as icon disguise but opens the intruder settings screen.
        // Its switch shows camera permission combined with the stored intruder state, not the
        // unlock flag.
        binding.intruderItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onSwitchClicked() {

            }

            @Override
            public void onActionClicked() {
                // Same order as the other items: dot flag stored, dot hidden, event 13 posted, and
                // only then the gate check.
                PrefManager.getInstance().getRedAlertPref().setRedAlertIntruderClicked(true);
                binding.intruderItem.setRedAlertVisible(false);
                ActionTracker.getInstance().post(13, "");
                AnalyticsHelper.recordSimpleEvent("MePage_Intruder_Clicked");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("Intruder onMoreClicked isVip:{},isFunctionEnable:{}", vip, enable);
                if (vip) {
                    IntruderSettingPVActivity.start(getContext());
                } else {
                    if (isFunctionEnabled()) {
                        IntruderSettingPVActivity.start(getContext());
                    } else {
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setIntruderFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_Intruder");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_Intruder");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_Intruder");
                            }
                        });
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_Intruder");
                    }
                }
            }

            // The intruder unlock flag is also kept in the VIP2 function preferences.
            private boolean isFunctionEnabled() {
                return PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();
            }

            // Same scene lookup and show-or-load path as the icon disguise handler, and no message
            // is shown before a fresh load starts.
            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        // Unlocks the intruder settings screen for later clicks; the current
                        // dialog is already dismissed, so nothing opens now.
                        PrefManager.getInstance().getVIP2FunctionPref().setIntruderFunctionEnable(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");

                    }
                };

                if (rewardedLoader != null) {
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    rewardedVideoAdScene.loadAd(listener);
                }
            }
        });
        // Fake password: the action button opens its settings screen behind the same VIP, flag or
        // dialog gate; this handler records no MePage click event.
        binding.fakePasswordItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onSwitchClicked() {

            }

            @Override
            public void onActionClicked() {
                PrefManager.getInstance().getRedAlertPref().setRedAlertFakePasswordClicked(true);
                binding.fakePasswordItem.setRedAlertVisible(false);
                ActionTracker.getInstance().post(13, "");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("FakePassword onMoreClicked isVip:{},isFunctionEnable:{}", vip, enable);
                if (vip) {
                    FakePasswordSettingPVActivity.start(getContext());
                } else {
                    if (enable) {
                        FakePasswordSettingPVActivity.start(getContext());
                    } else {
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setFakePasswordFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_FakePassword");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_FakePassword");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_FakePassword");
                            }
                        });
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_FakePassword");
                    }
                }
            }

            // Unlike the first two items, this unlock flag is kept in the red alert preferences
            // beside the dot state.
            private boolean isFunctionEnabled() {
                return PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
            }

            // When no loader is ready, a preparing message is shown before the scene loads,
            // because the ad appears only later, when onLoaded runs.
            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        // Sets the fake password flag that isFunctionEnabled reads on the next
                        // click.
                        PrefManager.getInstance().getRedAlertPref().setFakePasswordRewarded(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
                    }
                };

                if (rewardedLoader != null) {
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    showErrorCode(R.string.preparing_rewardedvideo_ad);
                    rewardedVideoAdScene.loadAd(listener);
                }
            }
        });

        // Cloud sync has no reward path: only a VIP passes checkVipOrShowDialog, and anyone else
        // gets the upgrade dialog.
        binding.cloudSyncItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onSwitchClicked() {

            }

            @Override
            public void onActionClicked() {
                AnalyticsHelper.recordSimpleEvent("MePage_CloudSYS_Clicked");
                PrefManager.getInstance().getRedAlertPref().setCloudSynClicked(true);
                ActionTracker.getInstance().post(13, "");
                binding.cloudSyncItem.setRedAlertVisible(false);
                binding.cloudSyncItem.setRedAlertVisible(false);
                // Example: logged out with device VIP true passes here and opens sync. Its switch
                // still shows off, because isCloudSyncEnabled requires a stored VIP account.
                if (checkVipOrShowDialog(true)) {
                    CloudAsyncPVActivity.start(getActivity());
                }
            }
        });

        // Shake to close reacts to its switch, not its action button; the empty onActionClicked
        // further down completes the interface.
        binding.shakeToCloseItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onSwitchClicked() {
                PrefManager.getInstance().getRedAlertPref().setRedAlertShakeCloseClicked(true);
                binding.shakeToCloseItem.setRedAlertVisible(false);
                ActionTracker.getInstance().post(13, "");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("Shake2Close onSwitchClicked isVip:{},isFunctionEnable:{}", vip, enable);
                if (vip) {
                    logger.info("onStatusClicked.....");
                    toggleFunction();
                } else {
                    if (enable) {
                        toggleFunction();
                    } else {
                        // The dialog for switch items offers the same three actions as the others;
                        // closing it changes no setting, so the stored state stays as it was.
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setShakeCloseFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_ShakeClose");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_ShakeClose");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_ShakeClose");
                            }
                        });
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_ShakeClose");
                    }
                }
            }

            // Reads the current state, stores its inverse, then acts on the old value. Old false
            // means shaking was just turned on, so the monitor service is asked for shake checks;
            // old true means it was turned off, so the monitor is stopped. The closing redraw
            // moves the switch to the new stored value.
            private void toggleFunction() {
                boolean shakeEngineState = PrefManager.getInstance().getSystemKernelPref().getShakeEngineState();
                PrefManager.getInstance().getSystemKernelPref().setShakeEngineState(!shakeEngineState);
                if (!shakeEngineState) {
                    //抖动打开
                    showErrorCode(R.string.function_opened);
                    MonitorPVService.requestShakeCheck(getActivity());
                } else {
                    //抖动关闭
                    showErrorCode(R.string.function_closed);
                    MonitorPVService.stopMonitor(getActivity());
                }
                refreshSwitchStates();
            }

            // Reward flag kept in the red alert preferences; setting it does not turn shaking on,
            // the user must press the switch again.
            private boolean isFunctionEnabled() {
                return PrefManager.getInstance().getRedAlertPref().getShakeCloseRewarded();
            }

            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        PrefManager.getInstance().getRedAlertPref().setShakeCloseRewarded(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
                    }
                };

                if (rewardedLoader != null) {
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    // A message is shown because the ad comes only after the scene finishes
                    // loading and onLoaded runs.
                    showErrorCode(R.string.preparing_rewardedvideo_ad);
                    rewardedVideoAdScene.loadAd(listener);
                }
            }

            // The action button is unused for this item; only the switch is wired.
            @Override
            public void onActionClicked() {

            }
        });

        // Random password keyboard works by its switch, like shake to close, and flips the stored
        // random keyboard setting.
        binding.randomPasswordItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onActionClicked() {

            }

            @Override
            public void onSwitchClicked() {
                PrefManager.getInstance().getRedAlertPref().setRedAlertRandomPasswordClicked(true);
                binding.randomPasswordItem.setRedAlertVisible(false);
                ActionTracker.getInstance().post(13, "");
                AnalyticsHelper.recordSimpleEvent("MePage_RandomKeyboard_Clicked");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("RandomPassword onSwitchClicked isVip:{},isFunctionEnable:{}", vip, enable);
                if (vip) {
                    toggleFunction();
                } else {
                    if (enable) {
                        toggleFunction();
                    } else {
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setRandomPasswordFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_RadomPassword");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_RadomPassword");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_RadomPassword");
                            }
                        });
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_RadomPassword");
                    }
                }
            }

            // The message comes from the old value before the inverse is stored: old false shows
            // the opened message and records an enable event, old true shows the closed message.
            // The redraw then reads the new value.
            private void toggleFunction() {
                boolean keyboard = PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard();
                if (!keyboard) {
                    showErrorCode(R.string.function_opened);
                    AnalyticsHelper.recordSimpleEvent("MePage_RandomKeyboard_Enabled");
                } else {
                    showErrorCode(R.string.function_closed);
                }
                PrefManager.getInstance().getSystemKernelPref().setRandomKeyboard(!keyboard);
                refreshSwitchStates();
            }

            // Reward flag for the random keyboard, also in the red alert preferences.
            private boolean isFunctionEnabled() {
                return PrefManager.getInstance().getRedAlertPref().getRandomPasswordRewarded();
            }

            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        // Unlocks the random keyboard switch for the next press without changing
                        // the keyboard setting itself.
                        PrefManager.getInstance().getRedAlertPref().setRandomPasswordRewarded(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
                    }
                };

                if (rewardedLoader != null) {
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    showErrorCode(R.string.preparing_rewardedvideo_ad);
                    rewardedVideoAdScene.loadAd(listener);
                }
            }
        });

        // Fingerprint unlock works by its switch, and the last steps of onViewCreated hide its
        // whole row when the hardware is not supported.
        binding.fingerprintItem.setOnActionListener(new ItemWidget.ItemActionListener() {
            @Override
            public void onActionClicked() {

            }

            @Override
            public void onSwitchClicked() {
                PrefManager.getInstance().getRedAlertPref().setRedAlertFingerPrinterClicked(true);
                binding.fingerprintItem.setRedAlertVisible(false);
                ActionTracker.getInstance().post(13, "");
                AnalyticsHelper.recordSimpleEvent("MePage_Fingerprint_Clicked");
                boolean vip = isVip();
                boolean enable = isFunctionEnabled();
                logger.debug("Finger printer onSwitchClicked isVip:{},isFunctionEnable:{}", vip, enable);
                if (vip) {
                    toggleFunction();
                } else {
                    if (enable) {
                        toggleFunction();
                    } else {
                        FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                        tipsWidget.setFingerprintFunction();
                        tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                            @Override
                            public void onFirstActionClicked() {
                                tipsWidget.dismiss();
                                loadRewardedAd();
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_Fingerprint");
                            }

                            @Override
                            public void onSecondActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_Fingerprint");
                            }

                            @Override
                            public void onThirdActionClicked() {
                                tipsWidget.dismiss();
                                if (GiftView2.isWithinDuration()) {
                                    ImportantUserPVActivity.launch(getContext());
                                } else {
                                    SubscribePlanListPVActivity.start(getContext());
                                }
                                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_Fingerprint");
                            }
                        });
                        tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                        tipsWidget.show();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_Fingerprint");
                    }
                }
            }

            // The enrolled check runs before either direction, so with no fingerprints enrolled
            // the user gets a toast and the setting can be neither turned on nor turned off here.
            // With fingerprints present it flips the stored unlock setting, choosing the message
            // from the old value as the random keyboard toggle does.
            private void toggleFunction() {
                VipLevelChecker levelChecker = new VipLevelChecker(getContext());
                boolean hasFingerprint = levelChecker.hasEnrolledFingerprints();
                if (!hasFingerprint) {
                    ToastUtils.show(getActivity(), getString(R.string.toast_tips_set_fingerprint));
                } else {
                    boolean fingerprintState = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
                    if (!fingerprintState) {
                        showErrorCode(R.string.function_opened);
                        AnalyticsHelper.recordSimpleEvent("MePage_Fingerprint_Enabled");
                    } else {
                        showErrorCode(R.string.function_closed);
                    }
                    PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(!fingerprintState);
                    refreshSwitchStates();
                }
            }

            private boolean isFunctionEnabled() {
                // Reward flag for fingerprint unlock, stored with the other red alert flags.
                return PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();
            }

            private void loadRewardedAd() {
                RewardedVideoScene rewardedVideoAdScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
                if (rewardedVideoAdScene == null) {
                    return;
                }

                final RewardedLoader rewardedLoader = rewardedVideoAdScene.getRewardedVideoLoader();
                RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
                    boolean rewarded = false;

                    @Override
                    public void onLoaded(RewardedLoader adLoader) {
                        if (isAdded()) {
                            adLoader.show();
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader adLoader, int errorCode) {
                        showLongToast(R.string.rewardedvideo_load_error);
                    }

                    @Override
                    public void onRewarded() {
                        rewarded = true;
                        PrefManager.getInstance().getRedAlertPref().setFingerPrinterRewarded(true);
                        AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
                    }
                };

                if (rewardedLoader != null) {
                    rewardedLoader.setListener(listener);
                    rewardedLoader.show();
                    rewardedVideoAdScene.prepare();
                } else {
                    showErrorCode(R.string.preparing_rewardedvideo_ad);
                    rewardedVideoAdScene.loadAd(listener);
                }
            }
        });
        // The first redraw runs after every listener is attached, so the switches show stored
        // state before any click can happen.
        refreshSwitchStates();
        VipLevelChecker levelChecker = new VipLevelChecker(getActivity());
        // Row visibility depends only on hardware support; whether fingerprints are enrolled is
        // checked later, when the switch is pressed.
        boolean fingerPrinter = levelChecker.isHardwareSupported();
        if (fingerPrinter) {
            binding.fingerprintItem.setVisibility(View.VISIBLE);
        } else {
            binding.fingerprintItem.setVisibility(View.GONE);
        }
        // Subscriptions come last and are registered through the base fragment's addDisposable.
        subscribeEvents();
    }

    /**
     * Two bus subscriptions: event 12 reloads the profile through the presenter, and event 13
     * redraws the switches.
     */
    private void subscribeEvents() {
        addDisposable(
                ActionTracker
                        .getInstance().toObservable(12, String.class).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        logger.info("accept.....UPDATE_USER_STATE");
                        userInfoPresenter.loadProfile();
                    }
                }));

        addDisposable(
                ActionTracker
                        .getInstance().toObservable(13, String.class).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Skips the redraw while the fragment is not added, since
                        // refreshSwitchStates reads the activity and the binding.
                        if (isAdded()) {
                            refreshSwitchStates();
                        }
                    }
                }));
    }

    /**
     * Rebinds each item's fixed content and sets the logged-out banner text. It then reads every
     * stored state and pushes it into the switches; the no-ads switch simply mirrors isVip, and
     * the header's user info is refreshed last.
     */
    private void refreshSwitchStates() {
        binding.calculatorItem.bindCalcFunction();
        binding.intruderItem.bindIntruderFunction();
        binding.shakeToCloseItem.bindShakeCloseFunction();
        binding.fakePasswordItem.bindFakePasswordFunction();
        binding.randomPasswordItem.bindRandomPasswordFunction();
        binding.fingerprintItem.bindFingerprintFunction();
        binding.cloudSyncItem.bindCloudSyncFunction();
        binding.noAdItem.bindNoAdFunction();
        // The banner text is changed only when no user is stored.
        boolean isLogin = isLoggedIn();
        if (!isLogin) {
            PrefManager prefManager = PrefManager.getInstance();
            boolean deviceVIP = prefManager.getSubscribePref().getDeviceVIP();
            // Example: logged out with device VIP false asks the user to log in to get VIP; with
            // device VIP true it asks them to log in to check it.
            if (!deviceVIP) {
                binding.userUnLoginView.showLoginToGetVip();
            } else {
                binding.userUnLoginView.showLoginToCheckVip();
            }
        }
        // The intruder switch shows on only when both the camera permission and the stored
        // intruder state are true.
        boolean intruderState = PermissionHelper.hasCameraPermission(getActivity()) && AppPreferences.isIntruderOpenState(getActivity());
        boolean iconDiguiseState = AppPreferences.isPretendEnabled();
        boolean shakeEngineState = PrefManager.getInstance().getSystemKernelPref().getShakeEngineState();
        boolean fakePassword = PrefManager.getInstance().getSystemKernelPref().getFakePasswordEnable();
        boolean randomKeyboardState = PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard();
        boolean fingerPrinter = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
        logger.info("isLogin:{},intruderState:{},iconDiguiseState:{},shakeEngineState:{},fakePassword:{},randomKeyboardState:{},fingerPrint:{}",
                isLogin, intruderState, iconDiguiseState, shakeEngineState, fakePassword, randomKeyboardState, fingerPrinter);
        binding.calculatorItem.setSwitchState(iconDiguiseState);
        binding.intruderItem.setSwitchState(intruderState);
        binding.shakeToCloseItem.setSwitchState(shakeEngineState);
        binding.fakePasswordItem.setSwitchState(fakePassword);
        binding.randomPasswordItem.setSwitchState(randomKeyboardState);
        binding.fingerprintItem.setSwitchState(fingerPrinter);
        // On only when a user is stored, that user's account is VIP and the stored cloud state is
        // true.
        binding.cloudSyncItem.setSwitchState(isCloudSyncEnabled());
        // Follows isVip, so a logged-out device VIP also shows this switch on.
        binding.noAdItem.setSwitchState(isVip());
        binding.userLoginIndicator.refreshUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userStatePresenter.detach();
        userInfoPresenter.detach();
    }

    /**
     * Logged in means a user object is stored; onSessionExpired clears it, and this then returns
     * false.
     */
    private boolean isLoggedIn() {
        User user = AppPreferences.getUser(getActivity());
        return user != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me2;
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfoPresenter.loadProfile();
        refreshSwitchStates();
    }

    /**
     * Example: stored VIP user with the cloud state false gives false; no stored user gives false
     * whatever the device VIP flag says.
     */
    private boolean isCloudSyncEnabled() {
        boolean cloudSyncState = PrefManager.getInstance().getCloudSyncPref().getCloudSyncState();
        User user = AppPreferences.getUser(getActivity());
        return (user != null && user.isVipAccount() && cloudSyncState);
    }

    /**
     * When a user is stored, its account VIP status decides and the device flag is ignored; with
     * no stored user, the device VIP flag decides. Example: a stored non-VIP user on a device
     * flagged VIP gives false.
     */
    private boolean isVip() {
        User user = AppPreferences.getUser(getActivity());
        if (user != null) {
            return (user != null && user.isVipAccount());
        } else {
            PrefManager prefManager = PrefManager.getInstance();
            boolean deviceVIP = prefManager.getSubscribePref().getDeviceVIP();
            return deviceVIP;
        }
    }

    @Override
    public void onUserRefreshed(User user) {
        setUserInfoVisible(true);
        binding.userLoginIndicator.bindUserInfo(user);
    }

    @Override
    public void onTrialStarted() {

    }

    @Override
    public void onTrialUnavailable() {

    }

    @Override
    public void onSessionExpired() {
        AppPreferences.saveUser(getContext(), null);
        setUserInfoVisible(false);
    }

    @Override
    public void onRefreshError(int errorMessage) {
        // Ignore
    }

    @Override
    public void showProfile(User user, DataManager.DirectoryStats mediaStats) {
        if (user == null) {
            setUserInfoVisible(false);
            refreshSwitchStates();
        } else {
            setUserInfoVisible(true);
            binding.userLoginIndicator.bindUserInfo(user);
            // The refresh answers through onUserRefreshed or onSessionExpired; until then the
            // header shows the expired user's data.
            if (user.isExpired()) {
                userStatePresenter.refreshUser();
            }
            binding.userLoginIndicator.setMediaCount(mediaStats);
        }
    }

    /**
     * Header and banner are never visible together: one is set visible and the other gone.
     */
    private void setUserInfoVisible(boolean visible) {
        binding.userLoginIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.userUnLoginView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns whether the caller may go on. With isShow2 true a non-VIP also sees an upgrade
     * dialog, whose button opens the plan list; the return value is false either way.
     */
    private boolean checkVipOrShowDialog(boolean isShow2) {
        if (isVip()) {
            return true;
        }
        if (isShow2) {
            // A fresh dialog each time, separate from the vipDialog field used by onTrialState.
            GetProView vipDialog = new GetProView(getActivity());
            vipDialog.setOnActionListener(new GetProView.GetProListener() {
                @Override
                public void onUpgradeClicked() {
                    vipDialog.dismiss();
                    SubscribePlanListPVActivity.start(getActivity());
                }

            });
            vipDialog.show();
        }
        return false;
    }

    @Override
    public void onTrialError(int errorMessage) {

    }

    @Override
    public void onTrialState(boolean trialAvailable) {
        if (vipDialog == null) {
            vipDialog = new GetProView(getActivity());
            vipDialog.setOnActionListener(new GetProView.GetProListener() {
                @Override
                public void onUpgradeClicked() {
                    SubscribePlanListPVActivity.start(getActivity());
                    vipDialog.dismiss();
                }

            });
        }
        vipDialog.show();
    }

    @Override
    public void onVipActive() {
        CloudAsyncPVActivity.start(getActivity());
    }

    @Override
    public void onPermissionError(int errorMessage) {

    }
}
