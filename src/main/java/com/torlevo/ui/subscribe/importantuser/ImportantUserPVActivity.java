/*
 * The subscription page: it lists the privileges, shows the subscription price, and runs the
 * purchase and restore flows through two presenters attached in onCreate. Purchase path:
 * presenter19 connects, onBillingSetupResult queries the product, and onGoodsLoaded stores
 * skuDetails and reveals the buy and restore controls. The buy button then launches the flow, and
 * onPurchaseResult acknowledges the purchase, syncs it to the server, and keeps its JSON in
 * preferences until the sync succeeds. Restore path: the restore text hands the billing client to
 * subscribePresenter, whose results come back through showRestoredPurchases, showConsumeResult2
 * and showUserProfile. Three alert dialogs, each built once in initViews, send the user to retry,
 * feedback or login.
 */
package com.torlevo.ui.subscribe.importantuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lanbetec.secret.binding.PurchaseCardBindingBase;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.DeviceInfo;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.ui.login.indicatorv3.LoginIndicatorV3PVActivity;
import com.torlevo.ui.subscribe.RestorePurchaseContract;
import com.torlevo.ui.subscribe.alert.FreeTrialAlert;
import com.torlevo.ui.subscribe.alert.PurchaseFailAlert;
import com.torlevo.ui.subscribe.alert.PurchaseSuccessAlert;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImportantUserPVActivity
        extends BaseBindingActivity<PurchaseCardBindingBase>
        implements RestorePurchaseContract.RestorePurchaseView, ImportantUserContract.View2 {
    /**
     * Latest value from onPurchaseResult, null after a failure; onAcknowledgeResult re-sends it
     * when acknowledgement fails.
     */
    private Purchase purchase;
    /**
     * Null until onGoodsLoaded succeeds; the buy, try-again and free-trial actions all pass it to
     * purchase.
     */
    private SkuDetails skuDetails;
    /**
     * Creation time in milliseconds, used by onDestroy to report how long the page stayed open.
     */
    private long startTime;

    ImportantUserContract.Presenter presenter19;
    RestorePurchaseContract.RestorePurchasePresenter subscribePresenter;
    ImportantUserAdapter adapter;

    PurchaseFailAlert purchaseFailAlert;

    PurchaseSuccessAlert purchaseSuccessAlert;

    FreeTrialAlert freeTrialAlert;

    private static Logger logger = LoggerFactory.getLogger("ImportantUsreActivity");

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ImportantUserPVActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_user);
        // The presenters are attached before start() so that their callbacks reach this activity.
        initPresenters();
        initViews();
        presenter19.start();
        AnalyticsHelper.recordSimpleEvent("PromotePage_Show");
        startTime = System.currentTimeMillis();
    }

    private void initViews() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("PromotePage_close_Clicked");
                finish();
            }
        });

        purchaseFailAlert = new PurchaseFailAlert(ImportantUserPVActivity.this);
        purchaseFailAlert.setOnActionListener(new PurchaseFailAlert.Listener() {
            @Override
            public void onTryAgain() {
                purchaseFailAlert.dismiss();
                // The dialog is dismissed first, then the flow is relaunched with the product
                // already loaded.
                presenter19.purchase(skuDetails);
            }

            @Override
            public void onExit() {
                finish();
                purchaseFailAlert.dismiss();
            }

            @Override
            public void onGetHelp() {
                purchaseFailAlert.dismiss();
                FeedBackV2PVActivity.launch(mActivity);
                finish();
            }
        });

        purchaseSuccessAlert = new PurchaseSuccessAlert(ImportantUserPVActivity.this);
        purchaseSuccessAlert.setOnActionListener(new PurchaseSuccessAlert.Listener() {
            @Override
            public void onLogin() {
                LoginIndicatorV3PVActivity.launch(mActivity);
                purchaseSuccessAlert.dismiss();
                finish();
            }

            @Override
            public void onExit() {
                purchaseSuccessAlert.dismiss();
                finish();
            }
        });

        freeTrialAlert = new FreeTrialAlert(mActivity);
        freeTrialAlert.setOnActionListener(new FreeTrialAlert.Listener() {
            @Override
            public void onAccept() {
                presenter19.purchase(skuDetails);
                freeTrialAlert.dismiss();
            }

            @Override
            public void onReject() {
                freeTrialAlert.dismiss();
            }
        });

        // Four fixed privilege rows, shown in this order.
        adapter = new ImportantUserAdapter(this);
        List<Privilege> privilegeList = new ArrayList<>();
        privilegeList.add(new Privilege(R.mipmap.ic_important_user_noad, R.string.no_ads));
        privilegeList.add(new Privilege(R.mipmap.ic_important_user_cloud, R.string
                .upload_photo_2_cloud));
        privilegeList.add(new Privilege(R.mipmap.ic_important_user_diamond, R.string
                .use_all_7_premium_function));
        privilegeList.add(new Privilege(R.mipmap.ic_important_user_crown, R.string
                .be_import_user));
        adapter.setData(privilegeList);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("PromotePage_Purchase_Clicked");
                // Buying uses whatever skuDetails holds at tap time.
                presenter19.purchase(skuDetails);
            }
        });

        // Hidden until onGoodsLoaded succeeds, so restore is offered only after billing has
        // connected and the product has loaded.
        binding.restoreText.setVisibility(View.GONE);
        binding.restoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client handed over may be null if the connection has dropped since then.
                subscribePresenter.handleQueryResult(presenter19.getBillingClient());
            }
        });
    }

    private void initPresenters() {
        presenter19 = new ImportantUserContract.Presenter();
        // Attached with this activity as both arguments; the contract's presenter casts its
        // context to Activity when launching a flow.
        presenter19.attach(this, this);
        subscribePresenter = new RestorePurchaseContract.RestorePurchasePresenter();
        subscribePresenter.attach(this, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the billing connection before detaching, while the presenter still holds the
        // client.
        presenter19.disconnect();
        presenter19.detach();
        subscribePresenter.detach();
        Map<String, String> params = new HashMap<>();
        // Integer seconds: created at 10,000 ms and destroyed at 75,500 ms gives 65,500 / 1000 =
        // 65.
        params.put("stay", (System.currentTimeMillis() - startTime) / 1000 + "");
        AnalyticsHelper.reportEventWithParams("Leave_VIP_Page", params);
    }

    @Override
    public void onBillingSetupResult(boolean isSuccess, int responseCode) {
        if (isSuccess) {
            // Setup and product loading are chained, so the price is fetched only after a
            // successful connection.
            presenter19.querySkuDetails();
        } else {
            AnalyticsHelper.recordSimpleEvent("Cannot_Connect_Google");
            showErrorCode(R.string.connect_2_google_error);
        }
    }

    @Override
    public void onGoodsLoaded(boolean isSuccess, SkuDetails skuDetails, int responseCode) {
        logger.debug("onGoodsLoadResult isSuccess:{},responseCode:{}", isSuccess,
                responseCode);
        if (isSuccess) {
            this.skuDetails = skuDetails;
            binding.buyButton.setText(getString(R.string.important_user_price, skuDetails.getPrice()));
            binding.buyButton.setVisibility(View.VISIBLE);
            binding.restoreText.setVisibility(View.VISIBLE);
        } else {
            // On failure the buy button is hidden and restore keeps its hidden state.
            showErrorCode(R.string.load_good_error);
            binding.buyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPurchaseResult(boolean isSuccess, Purchase purchase, int responceCode) {
        logger.debug("onPurchaseResult isSuccess:{},responseCode:{}", isSuccess, responceCode);
        // Stored even on failure, which sets it to null.
        this.purchase = purchase;
        if (isSuccess) {
            // Acknowledge and sync both run asynchronously and independently. The sync result is
            // posted to the main thread, so the JSON saved below is in place before
            // onSyncServerResult can clear it.
            presenter19.acknowledgePurchase(purchase);
            presenter19.syncPurchaseToServer(this.purchase);
            PrefManager.getInstance().getSubscribePref().setImportantUserPlanPurchaseOriginJson
                    (this.purchase
                    .getOriginalJson());
        } else {
            // With a free-trial value above 0, response codes are split: 1 (user canceled) offers
            // the free trial, 7 (item already owned) shows a message, and anything else shows the
            // fail alert. For example, a value of 3 and the user backing out of the billing sheet
            // gives the free-trial alert.
            if (PrefManager.getInstance().getSubscribePref().getImportantUserPlanFreeTrial() > 0) {
                if (responceCode == 1) {
                    freeTrialAlert.show();
                } else if (responceCode == 7) {
                    showErrorCode(R.string.you_have_already_owned_this_item);
                } else {
                    purchaseFailAlert.show();
                }
            } else {
                purchaseFailAlert.show();
            }
        }
    }

    @Override
    public void onAcknowledgeResult(boolean isSuccess) {
        logger.debug("onAcknowledgetResult：{}", isSuccess);
        // Success marks the device VIP in preferences; otherwise the stored purchase is
        // acknowledged again.
        if (isSuccess) {
            PrefManager.getInstance().getSubscribePref().setDeviceVIP(true);
        } else {
            presenter19.acknowledgePurchase(purchase);
        }
    }

    @Override
    public void onSyncServerResult(boolean isSuccess) {
        logger.debug("onSyncServerResult:result:{}", isSuccess);
        // Success clears the saved purchase JSON. A logged-in user only gets a message, while a
        // user with no saved account sees the success alert inviting login. Failure keeps the JSON
        // and shows a long toast.
        if (isSuccess) {
            PrefManager.getInstance().getSubscribePref().setImportantUserPlanPurchaseOriginJson
                    (null);
            if (AppPreferences.getUser(mActivity) != null) {
                showErrorCode(R.string.subscribe_success);
            } else {
                purchaseSuccessAlert.showPurchaseTips();
                purchaseSuccessAlert.show();
            }
        } else {
            showLongToast(R.string.sync_server_error);
        }
    }

    @Override
    public void finish() {
        // Every finish, including those from the alert listeners, uses this slide-out animation.
        super.finish();
        overridePendingTransition(R.anim.pull_from_bottom_to_top, R.anim.push_from_top_to_bottom);
    }

    @Override
    public void showRestoredPurchases(boolean isSuccess, List<Purchase> purchases, int
            responseCode) {
        logger.debug("onQueryPurchaseResult,isSuccess:{},PurchaseList:{},responseCode:{}",
                isSuccess,
                purchases == null ? -1 : purchases.size(), responseCode);
        // A null or empty list counts as a successful query with nothing to restore; otherwise the
        // purchases go to consumePurchases.
        if (isSuccess) {
            if (purchases == null || purchases.size() == 0) {
                showLongToast(R.string.get_empty_purchase_list);
            } else {
                subscribePresenter.consumePurchases(purchases);
            }
        } else {
            showLongToast(R.string.get_purchase_list_error);
        }
    }

    @Override
    public void showConsumeResult2(boolean isSuccess) {
        logger.debug("onRestoreResult,isSuccess:{}", isSuccess);
        // After a successful restore with no saved user, the profile is loaded so showUserProfile
        // can choose which alert to show.
        if (!isSuccess) {
            showLongToast(R.string.sync_purchase_data_error);
        } else if (AppPreferences.getUser(mActivity) == null) {
            subscribePresenter.loadUserProfile();
        } else {
            showLongToast(R.string.sync_purchase_data_success);
        }
    }

    @Override
    public void showUserProfile(boolean isSuccess, DeviceInfo deviceInfo) {
        logger.debug("onGetDeviceInfo:isSuccess:{},deviceInfo:{}", isSuccess, deviceInfo);
        // The VIP flag is updated from the profile. LOGIN_TO_BIND shows the purchase tips and
        // LOGIN_TO_USE shows the restore tips; NEVER and EVER show nothing.
        if (isSuccess) {
            if (deviceInfo != null) {
                PrefManager.getInstance().getSubscribePref().setDeviceVIP(deviceInfo.isDeviceVip);
            }
            if (DeviceInfo.LOGIN_TO_BIND.equals(deviceInfo.deviceState)) {
                purchaseSuccessAlert.showPurchaseTips();
                purchaseSuccessAlert.show();
            } else if (DeviceInfo.LOGIN_TO_USE.equals(deviceInfo.deviceState)) {
                purchaseSuccessAlert.showRestoreTips();
                purchaseSuccessAlert.show();
            } else if (DeviceInfo.NEVER.equals(deviceInfo.deviceState)) {

            } else if (DeviceInfo.EVER.equals(deviceInfo.deviceState)) {

            }
        } else {
            showLongToast(R.string.sync_purchase_data_error);
        }
    }

}
