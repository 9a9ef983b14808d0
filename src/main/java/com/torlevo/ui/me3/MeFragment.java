/*
 * Drives the "me" page. On view creation it wires the hot tools grid, the cloud sync and no-ad VIP
 * items, and the logged-in and logged-out header widgets to their actions, then decides whether
 * the fingerprint tile is shown. update is the one refresh path: it picks which header is visible,
 * fills the VIP item descriptions from the stored User, and refreshes tile badges. It runs on view
 * creation, on every resume, when the presenter reports a synced user, and through refresh.
 * VIP-only actions go through checkVipOrPrompt, which shows an upgrade dialog to non-VIP users.
 */
package com.torlevo.ui.me3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanbetec.secret.binding.HomeToolsBindingBase;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.ui.cloudsync.CloudAsyncPVActivity;
import com.torlevo.ui.login.indicator.LoginIndicatorV2PVActivity;
import com.torlevo.ui.membership.SyncUserFunction;
import com.torlevo.ui.me3.redalert.FingerprintAction;
import com.torlevo.ui.me3.redalert.FakePasswordItem;
import com.torlevo.ui.me3.redalert.IconDisguiseAction;
import com.torlevo.ui.me3.redalert.IntruderAction;
import com.torlevo.ui.me3.redalert.RandomKeyboardItem;
import com.torlevo.ui.me3.redalert.ShakeCloseItem;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.user.avatar.UserAvatarPVActivity;
import com.torlevo.ui.user.info.UserInfoPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.GetProView;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.lanmelix.identify.core.base.VipLevelChecker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeFragment extends BaseBindingFragment<HomeToolsBindingBase> implements SyncUserFunction.SyncUserView{
    static Logger logger = LoggerFactory.getLogger("MeFragment");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me3;
    }

    /**
     * Attached with this fragment as its view in onViewCreated and detached in onDestroy. When a
     * sync finishes it calls back into onUserSynced, which reruns update.
     */
    SyncUserFunction.SyncUserPresenter presenter;

    private void initPresenter(){
        presenter = new SyncUserFunction.SyncUserPresenter();
        presenter.attach(this,getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();

        // Each tile handler records its analytics event, then builds and runs a new action object
        // with this fragment and the context. The grid has already hidden that tile's badge.
        binding.hotToolsGrid.setOnActionListener(new HotToolsGridWidget.ToolActionListener() {
            @Override
            public void onIconDisguiseClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_IconDisguise_Clicked");
                new IconDisguiseAction(MeFragment.this,getContext()).run();
            }

            @Override
            public void onIntruderClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_Intruder_Clicked");
                new IntruderAction(MeFragment.this,getContext()).run();
            }

            @Override
            public void onFakePasswordClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_Fakepassword_Clicked");
                new FakePasswordItem(MeFragment.this,getContext()).run();
            }

            @Override
            public void onShakeCloseClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_ShakeClose_Clicked");
                new ShakeCloseItem(MeFragment.this,getContext()).run();
            }

            @Override
            public void onFingerprintClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_FingerPrinter_Clicked");
                new FingerprintAction(MeFragment.this,getContext()).run();
            }

            @Override
            public void onRandomKeyboardClick() {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("HotTool_RandomKeyboard_Clicked");
                new RandomKeyboardItem(MeFragment.this,getContext()).run();
            }
        });

        // showCloudSync decides the initial red dot from preferences. The click handler below
        // hides the dot and records the click.
        binding.vipCloudSyncItem.showCloudSync();
        binding.vipCloudSyncItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报点击事件
                binding.vipCloudSyncItem.setRedDotVisible(false);
                AnalyticsHelper.recordSimpleEvent("MePage_CloudSYS_Clicked");

                // Storing the click keeps the dot off on later screens, because showCloudSync
                // shows it only while getCloudSynClicked is false.
                PrefManager.getInstance().getRedAlertPref().setCloudSynClicked(true);
                //tracker
                ActionTracker.getInstance().track(13,"");

                // Only VIP users reach the cloud sync screen; anyone else gets the upgrade dialog
                // instead.
                if (checkVipOrPrompt(true)){
                    CloudAsyncPVActivity.start(getActivity());
                }
            }
        });

        binding.vipNoAdItem.showNoAd();
        binding.vipNoAdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报点击事件
                AnalyticsHelper.recordSimpleEvent("VipFunction_NoAd_Clicked");
                // The result is ignored, so a tap shows the upgrade dialog to non-VIP users and
                // does nothing further for VIP users.
                checkVipOrPrompt(true);
            }
        });

        // Both header widgets open the same settings screen. update makes only one of them visible
        // at a time.
        binding.unLoginView.setOnActionListener(new UnLoginWidget.UnLoginActionListener() {
            @Override
            public void onSettingsClick() {
                SettingsPVActivity.start(getActivity());
            }

            @Override
            public void onLoginClick() {
                LoginIndicatorV2PVActivity.launchFromContext(getContext(),"me");
            }
        });

        binding.userLoginIndicator.setOnActionListener(new UserLoginIndicatorWidget.UserLoginActionListener() {
            @Override
            public void onSettingsClick() {
                SettingsPVActivity.start(getActivity());
            }

            @Override
            public void onAvatarClick() {
                UserAvatarPVActivity.start(getContext());
            }

            @Override
            public void onUserInfoClick() {
                UserInfoPVActivity.start(getContext());
            }
        });

        // 检测通过时显示全部工具，否则不显示指纹工具
        VipLevelChecker checker = new VipLevelChecker(getContext());

        // The fingerprint tile appears only when checker.isHardwareSupported returns true. This
        // choice is made in onViewCreated alone, not again on resume.
        if (checker.isHardwareSupported()){
            binding.hotToolsGrid.showAllTools();
        }else {
            binding.hotToolsGrid.showToolsWithoutFingerprint();
        }

        // Fills the page from stored data right away. syncUser then refreshes the user, and
        // onUserSynced runs update again with the result.
        update();

        presenter.syncUser(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning update on resume picks up login, VIP and badge changes made on other screens.
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the attach call in initPresenter.
        presenter.detach();
    }

    /**
     * binding is null before the view exists, so the method returns early. Any exception is logged
     * and swallowed, so a failed refresh leaves the page as it was instead of crashing it.
     */
    private void update(){
        try{
            if (binding == null){
                return;
            }

            // Logged in means a stored user exists and isValid() is true. The VIP check only
            // affects the descriptions inside this branch.
            if (isLoggedIn()){
                //已经登录
                binding.userLoginIndicator.setVisibility(View.VISIBLE);
                binding.unLoginView.setVisibility(View.GONE);

                binding.userLoginIndicator.update();

                if (isVip()){
                    //显示没广告与空间大小
                    binding.vipNoAdItem.setDescription(getString(R.string.working));

                    // Example: usageStorage 3,145,728 and totalStorage 10,737,418,240 give
                    // "3MB/10GB".
                    User user = AppPreferences.getUser(getContext());

                    String usageString = formatSize(user.usageStorage);
                    String totalStr = formatSize(user.totalStorage);
                    binding.vipCloudSyncItem.setDescription(usageString + "/" + totalStr);

                }else {
                    //显示现在就去
                    binding.vipCloudSyncItem.setDescription(getString(R.string.start_free_trial));
                    binding.vipNoAdItem.setDescription(getString(R.string.start_free_trial));
                }

            }else {
                // Logged-out users see the trial prompt on both items, whatever the device VIP
                // flag says.
                binding.userLoginIndicator.setVisibility(View.GONE);
                binding.unLoginView.setVisibility(View.VISIBLE);

                binding.vipCloudSyncItem.setDescription(getString(R.string.start_free_trial));
                binding.vipNoAdItem.setDescription(getString(R.string.start_free_trial));
            }


            //刷新badge
            binding.hotToolsGrid.refreshTools();

        }catch (Exception e){
            logger.warn("update exception!",e);
        }

    }

    /**
     * Lets code outside the fragment rerun update.
     */
    public void refresh(){
        update();
    }

    /**
     *
     * @param prompt 当不是VIP的时候是否提示
     * @return 是否是VIP用户
     */
    private boolean checkVipOrPrompt(boolean prompt){
        // A VIP user returns true without any dialog, whatever prompt is.
        if (isVip()){
            return true;
        }

        if (prompt){
            //弹出升级提示
            final GetProView getProView = new GetProView(getActivity());
            getProView.setOnActionListener(new GetProView.GetProListener(){

                @Override
                public void onUpgradeClicked() {
                    getProView.dismiss();
                    SubscribePlanListPVActivity.start(getActivity());
                }
            });
            getProView.show();
        }


        return false;
    }

    /**
     * 是否是VIP用户
     */
    private boolean isVip(){
        // With no stored user, the device VIP flag in SubscribePref decides. With a stored user,
        // only the account's isVipAccount counts, even when the device flag is set.
        User user = AppPreferences.getUser(getActivity());

        return user == null ? PrefManager.getInstance().getSubscribePref().getDeviceVIP() : (user != null && user.isVipAccount());

    }

    /**
     * 是否是登录用户
     */
    private boolean isLoggedIn(){
        // A stored user alone is not enough; isValid must also be true.
        User user = AppPreferences.getUser(getActivity());
        return (user != null && user.isValid());
    }

    @Override
    public void onUserSynced() {
        update();
    }

    @Override
    public void onSyncError(int errorCode) {
    }

    /**
     * Picks the largest 1024-based unit the size reaches and divides with integer division,
     * dropping the remainder. For example, 1,536 bytes gives "1KB" and 1,048,575 bytes gives
     * "1023KB".
     */
    String formatSize(long size){
        if (size < 1024){
            return size + "B";
        }else if (size < 1024 * 1024){
            return size/1024 + "KB";
        }else if (size < 1024 * 1024 * 1024){
            return size/(1024 * 1024) + "MB";
        }else {
            return size/(1024 * 1024 * 1024) + "GB";
        }
    }
}
