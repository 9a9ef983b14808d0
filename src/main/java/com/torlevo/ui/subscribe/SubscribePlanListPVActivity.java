/*
 * Shows subscription plans in a pager and drives purchase and restore through two presenters,
 * whose results come back through the show methods here. onCreate attaches both presenters, starts
 * billing, then builds the dialogs and the pager; a successful billing setup requests plans, and
 * showSkuDetails fills the pager. The buy button takes the plan at the current pager index, and a
 * purchase result leads to consume and verify, with the raw purchase JSON kept in prefs per SKU
 * until verification succeeds. Restore queries owned purchases, consumes them and may load the
 * device profile to show login tips.
 */
package com.torlevo.ui.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lanbetec.secret.binding.SubscribeLayoutBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.DeviceInfo;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.ui.subscribe.alert.FreeTrialAlert;
import com.torlevo.ui.subscribe.alert.PurchaseFailAlert;
import com.torlevo.ui.subscribe.alert.PurchaseSuccessAlert;
import com.torlevo.util.AppPreferences;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscribePlanListPVActivity extends BaseBindingActivity<SubscribeLayoutBinding> implements RestorePurchaseContract.RestorePurchaseView, SubscribePlanContract.SubscribePlanListView {

    private static Logger logger = LoggerFactory.getLogger("SubscribePlanListActivity");
    PlanPagerAdapter pagerAdapter;
    /**
     * purchasePresenter owns the billing client and handles plan, purchase, consume and verify
     * calls. syncPresenter handles restore and is handed that same client.
     */
    SubscribePlanContract.SubscribePlanListPresenter purchasePresenter;
    RestorePurchaseContract.RestorePurchasePresenter syncPresenter;
    /**
     * Set from the "notification" intent extra and read by onBackPressed.
     */
    private boolean fromNotification;


    @Override
    public boolean isFullScreenStatusBar() {
        return false;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SubscribePlanListPVActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent is already available before super.onCreate, so the extra is read first. It
        // defaults to false when absent.
        readNotificationExtra();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_plan);
        purchasePresenter = new SubscribePlanContract.SubscribePlanListPresenter();
        // Both presenters are attached before startSubscribing, because they call back into this
        // view.
        purchasePresenter.attach(this, this);
        syncPresenter = new RestorePurchaseContract.RestorePurchasePresenter();
        syncPresenter.attach(this, this);
        // Billing starts before setupPlanViews, yet renderPlans and the purchase results use
        // pagerAdapter and the dialogs created there, so those results must arrive after
        // setupPlanViews returns.
        purchasePresenter.startSubscribing();
        setupPlanViews();
        PrefManager.getInstance().getSubscribePref().setLastShowSubscribeTime(System.currentTimeMillis());
        AnalyticsHelper.recordSimpleEvent("VipPage_Show");
    }

    private void readNotificationExtra() {
        Intent intent = getIntent();
        fromNotification = intent.getBooleanExtra("notification", false);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Positions 0, 1 and 2 map to the VIP, SVIP and SSVIP styles; any other index keeps
            // the current style.
            if (position == 0) {
                applyVipStyle();
            } else if (position == 1) {
                applySvipStyle();
            } else if (position == 2) {
                applySsvipStyle();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupPlanViews() {

        // Each dialog is built once and reused. Their listeners read selectedPlan at tap time, so
        // they act on the plan from the most recent buy click.
        confirmDialog = new FreeTrialAlert(mActivity);
        confirmDialog.setOnActionListener(new FreeTrialAlert.Listener() {
            @Override
            public void onAccept() {
                // Accepting the free-trial offer starts the purchase again for the same plan.
                purchasePresenter.onPurchaseUpdated(selectedPlan);
                confirmDialog.dismiss();
            }

            @Override
            public void onReject() {
                confirmDialog.dismiss();
            }
        });

        purchaseErrorDialog = new PurchaseFailAlert(this);
        purchaseErrorDialog.setOnActionListener(new PurchaseFailAlert.Listener() {
            @Override
            public void onTryAgain() {
                purchaseErrorDialog.dismiss();
                purchasePresenter.onPurchaseUpdated(selectedPlan);
            }

            @Override
            public void onExit() {
                purchaseErrorDialog.dismiss();
                finish();
            }

            @Override
            public void onGetHelp() {
                purchaseErrorDialog.dismiss();
                // The feedback screen opens and this screen finishes, so going back from feedback
                // does not return here.
                FeedBackV2PVActivity.launch(mActivity);
                finish();
            }
        });

        deviceLimitDialog = new PurchaseSuccessAlert(this);
        deviceLimitDialog.setOnActionListener(new PurchaseSuccessAlert.Listener() {
            @Override
            public void onLogin() {
                deviceLimitDialog.dismiss();
            }

            @Override
            public void onExit() {
                deviceLimitDialog.dismiss();
            }
        });

        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pagerAdapter = new PlanPagerAdapter(this);
        // Keeping up to three pages on each side alive means plan pages are not rebuilt while
        // swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // onPageSelected does not fire for the initial page, so the style of the first page is
        // applied here directly.
        applyVipStyle();

        binding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager index is used directly as an index into plans. This holds because
                // renderPlans adds pages in list order. plans is null until showSkuDetails
                // succeeds, and the button is enabled by setContentVisible(true) only after
                // rendering.
                selectedPlan = plans.get(binding.viewPager.getCurrentItem());
                selectedPlan.getSku();
                purchasePresenter.onPurchaseUpdated(selectedPlan);
                // For example, current item 1 records "vip_3month" and then "vip_click".
                int ii = binding.viewPager.getCurrentItem();
                if (ii == 0) {
                    AnalyticsHelper.recordSimpleEvent("vip_1month");
                } else if (ii == 1) {
                    AnalyticsHelper.recordSimpleEvent("vip_3month");
                } else if (ii == 2) {
                    AnalyticsHelper.recordSimpleEvent("vip_12month");
                }
                AnalyticsHelper.recordSimpleEvent("vip_click");
            }
        });

        binding.tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore reuses the billing client owned by purchasePresenter instead of opening
                // its own.
                syncPresenter.handleQueryResult(purchasePresenter.getBillingClient());
            }
        });

        // Hidden at first; onResume and a successful billing setup can show it again.
        binding.tvRestore.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The billing connection is released here, after the base teardown.
        purchasePresenter.disconnectBilling();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first. Then, if the screen was opened from a
        // notification and secret mode is off, the app's launch intent is started.
        if (fromNotification && !TorleVoApp.getInstance().isSecretModeOn()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restore is offered only when an order record is stored. TextUtils.isEmpty treats null
        // and "" alike, so both hide it.
        if (TextUtils.isEmpty(AppPreferences.getOrderInfo(mActivity))) {
            binding.tvRestore.setVisibility(View.GONE);
        } else {
            binding.tvRestore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBillingSetup(boolean isSuccess, int responseCode) {
        if (isSuccess) {
            // On success, plans are requested and restore becomes visible whatever order info is
            // stored.
            purchasePresenter.refreshPlans();
            binding.tvRestore.setVisibility(View.VISIBLE);
        } else {
            // A failed setup records an event and shows the connection error; no plan request is
            // made.
            AnalyticsHelper.recordSimpleEvent("Cannot_Connect_Google");
            showErrorCode(R.string.connect_2_google_error);
        }
    }

    @Override
    public void showSkuDetails(boolean isSuccess, List<SkuDetails> detailsList, int responseCode) {
        if (isSuccess) {
            if ((detailsList == null || detailsList.size() == 0)) {
                renderPlans(detailsList);
            } else {
                renderPlans(detailsList);
            }
        } else {
            // A failure swaps the plan content for the error container and disables the buy
            // button.
            showPlanError();
        }
    }

    /**
     * Kept so that showConsumeResult can retry consuming the same purchase.
     */
    Purchase purchase;

    @Override
    public void showPurchaseResult(boolean isSuccess, Purchase purchases, int responseCode) {
        purchase = purchases;
        if (isSuccess) {
            // The raw purchase JSON is saved under the pref for its SKU before consume and verify.
            // showVerifyResult clears it once verification succeeds, so a stored value marks a
            // purchase not yet verified. Unknown SKUs store nothing.
            if (selectedPlan.getSku().equals("com.mv.1month")) {
                PrefManager.getInstance().getSubscribePref().setMonthlyPlanPurchaseOrignJson(purchase.getOriginalJson());
            } else if (selectedPlan.getSku().equals("com.mv.3month")) {
                PrefManager.getInstance().getSubscribePref().setSeasonPlanPurchaseOriginJson(purchase.getOriginalJson());
            } else if (selectedPlan.getSku().equals("com.mv.12month")) {
                PrefManager.getInstance().getSubscribePref().setYealyPlanPurchaseOriginJson(purchase.getOriginalJson());
            }
            // Consume and verify both start here, and their results come back separately through
            // showConsumeResult and showVerifyResult.
            purchasePresenter.consumePurchase(purchases);
            purchasePresenter.verifyPurchase(purchase.getOriginalJson());

        } else {
            boolean isFirstPurchase;
            // isFirstPurchase is true only when the selected SKU is one of the three known ones
            // and its free-trial count is above zero. Example: "com.mv.3month" with a season trial
            // count of 1 and response code 1 shows the free-trial alert; with a count of 0, any
            // code shows the failure alert.
            if (selectedPlan.getSku().equals("com.mv.1month")) {
                isFirstPurchase = PrefManager.getInstance().getSubscribePref().getMonthlyPlanFreeTrial() > 0;
            } else if (selectedPlan.getSku().equals("com.mv.3month")) {
                isFirstPurchase = PrefManager.getInstance().getSubscribePref().getSeasonPlanFreeTrial() > 0;
            } else {
                isFirstPurchase = selectedPlan.getSku().equals("com.mv.12month") && PrefManager.getInstance().getSubscribePref().getYearPlanFreeTrial() > 0;
            }
            if (isFirstPurchase) {
                // Code 1 offers the free trial, code 7 shows the already-owned message, and every
                // other code shows the generic failure alert.
                if (responseCode == 1) {
                    confirmDialog.show();
                } else if (responseCode == 7) {
                    showErrorCode(R.string.you_have_already_owned_this_item);
                } else {
                    purchaseErrorDialog.show();
                }
            } else {
                purchaseErrorDialog.show();
            }
        }
    }

    // A client that can't reach the store answers the acknowledgement at once, so retries are
    // counted rather than recursing without end.
    private int consumeRetries;

    @Override
    public void showConsumeResult(boolean isSuccess) {
        // On failure, consume runs again (up to three times) with the purchase kept from
        // showPurchaseResult.
        if (!isSuccess && consumeRetries++ < 3) {
            purchasePresenter.consumePurchase(purchase);
        }
    }

    @Override
    public void showVerifyResult(boolean isSuccess) {
        if (isSuccess) {
            // Device VIP is set before any message, whichever plan was bought.
            PrefManager.getInstance().getSubscribePref().setDeviceVIP(true);
            // A logged-in user gets the success message; when no user is stored, deviceLimitDialog
            // is shown instead.
            if (AppPreferences.getUser(mActivity) != null) {
                showErrorCode(R.string.subscribe_success);
            } else {
                deviceLimitDialog.show();
            }
            // Clears the pending JSON saved in showPurchaseResult for the same SKU. This relies on
            // selectedPlan still being the plan that was bought.
            if (selectedPlan.getSku().equals("com.mv.1month")) {
                PrefManager.getInstance().getSubscribePref().setMonthlyPlanPurchaseOrignJson(null);
            } else if (selectedPlan.getSku().equals("com.mv.3month")) {
                PrefManager.getInstance().getSubscribePref().setSeasonPlanPurchaseOriginJson(null);
            } else if (selectedPlan.getSku().equals("com.mv.12month")) {
                PrefManager.getInstance().getSubscribePref().setYealyPlanPurchaseOriginJson(null);
            }
        } else {
            // On failure the stored purchase JSON stays in prefs.
            showLongToast(R.string.sync_server_error);
        }
    }

    /** local data **/
    List<SkuDetails> plans;
    /**
     * Set on each buy click. The purchase and verify results and the dialog listeners all read it,
     * so it must be set before any of them run.
     */
    SkuDetails selectedPlan;
    FreeTrialAlert confirmDialog;
    PurchaseFailAlert purchaseErrorDialog;
    PurchaseSuccessAlert deviceLimitDialog;

    /**
     * Each SkuDetails is wrapped and appended to the adapter in list order, which lets the buy
     * button find plans by pager position. The content is then shown and the button enabled.
     */
    private void renderPlans(List<SkuDetails> plans) {

        Log.d("SubscribePlanList", "renderView");
        this.plans = plans;

        for (SkuDetails p : this.plans) {
            pagerAdapter.addPlan(new SubscribePlan(p));
        }
        pagerAdapter.notifyDataSetChanged();

        setContentVisible(true);
    }

    private void showPlanError() {
        setContentVisible(false);
    }

    private void setContentVisible(boolean visible) {

        if (visible) {
            binding.topContentContainer.setVisibility(View.VISIBLE);
            binding.topErrorContainer.setVisibility(View.GONE);
            binding.vipButton.setEnabled(true);

        } else {
            binding.topErrorContainer.setVisibility(View.VISIBLE);
            binding.topContentContainer.setVisibility(View.GONE);
            binding.vipButton.setEnabled(false);
        }
    }

    /**
     * Each style method updates the medal, the item list, the indicator image and the button
     * together, so all four show the same tier.
     */
    private void applyVipStyle() {
        binding.medalItemView.applyVipMedal();
        binding.vipItemsView.applyVipItems();
        binding.imgPageIndicator.setImageResource(R.mipmap.ic_vip_indicator_vip);
        binding.vipButton.applyVipStyle();
    }

    private void applySvipStyle() {
        binding.medalItemView.applySvipMedal();
        binding.vipItemsView.applySvipItems();
        binding.imgPageIndicator.setImageResource(R.mipmap.ic_vip_indicator_svip);
        binding.vipButton.applySvipStyle();
    }

    private void applySsvipStyle() {
        binding.medalItemView.applySsvipMedal();
        binding.vipItemsView.applySsvipItems();
        binding.imgPageIndicator.setImageResource(R.mipmap.ic_vip_indicator_ssvip);
        binding.vipButton.applySsvipStyle();
    }

    @Override
    public void showRestoredPurchases(boolean isSuccess, List<Purchase> purchases, int responseCode) {
        // A null list is logged with size -1.
        logger.debug("onQueryPurchaseResult,isSuccess:{},PurchaseList:{},responseCode:{}", isSuccess, purchases == null ? -1 : purchases.size(), responseCode);
        if (isSuccess) {
            // A successful query that finds nothing owned shows a message instead of consuming.
            if (purchases == null || purchases.size() == 0) {
                showLongToast(R.string.get_empty_purchase_list);
            } else {
                syncPresenter.consumePurchases(purchases);
            }
        } else {
            showLongToast(R.string.get_purchase_list_error);
        }
    }

    @Override
    public void showConsumeResult2(boolean isSuccess) {
        logger.debug("onRestoreResult,isSuccess:{}", isSuccess);
        if (isSuccess) {
            // With no logged-in user, the device profile is loaded next and its result lands in
            // showUserProfile; a logged-in user just gets the success message.
            if (AppPreferences.getUser(mActivity) == null) {
                syncPresenter.loadUserProfile();
            } else {
                showLongToast(R.string.sync_purchase_data_success);
            }
        } else {
            showLongToast(R.string.sync_purchase_data_error);
        }
    }

    @Override
    public void showUserProfile(boolean isSuccess, DeviceInfo deviceInfo) {
        logger.debug("onGetDeviceInfo:isSuccess:{},deviceInfo:{}", isSuccess, deviceInfo);
        if (isSuccess) {
            // LOGIN_TO_BIND shows purchase tips and LOGIN_TO_USE shows restore tips in the same
            // dialog; NEVER, EVER or any other state shows nothing. deviceInfo must be non-null on
            // success because its state is read here.
            if (DeviceInfo.LOGIN_TO_BIND.equals(deviceInfo.deviceState)) {
                deviceLimitDialog.showPurchaseTips();
                deviceLimitDialog.show();
            } else if (DeviceInfo.LOGIN_TO_USE.equals(deviceInfo.deviceState)) {
                deviceLimitDialog.showRestoreTips();
                deviceLimitDialog.show();
            } else if (DeviceInfo.NEVER.equals(deviceInfo.deviceState)) {
            } else if (DeviceInfo.EVER.equals(deviceInfo.deviceState)) {
            }
        } else {
            showLongToast(R.string.sync_purchase_data_error);
        }
    }
}
