/*
 * Drives the subscription purchase flow against Google Play Billing for a view. startSubscribing
 * builds and connects a BillingClient and reports the result through showBillingSetup;
 * refreshPlans then queries the three subscription SKUs, onPurchaseUpdated opens the Play purchase
 * screen, and the shared purchasesUpdatedListener reports how that ended. consumePurchase
 * acknowledges a purchase with Play, and verifyPurchase posts a token to the server on an io
 * thread and stores the user it returns. The methods that need the client return without effect
 * while billingClient is null, which holds before connecting and after a disconnect or
 * disconnectBilling.
 */
package com.torlevo.ui.subscribe;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import io.reactivex.functions.Function;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class SubscribePlanContract {

    public interface SubscribePlanListView extends BaseView {

        void showConsumeResult(boolean success);

        void showSkuDetails(boolean success, List<SkuDetails> skuDetails, int responseCode);

        void showBillingSetup(boolean success, int responseCode);

        /**
         * On success purchase is the first entry of the update's list; on failure it is null and
         * responseCode carries the billing code.
         */
        void showPurchaseResult(boolean success, Purchase purchase, int responseCode);

        void showVerifyResult(boolean success);
    }

    public static class SubscribePlanListPresenter extends BasePresenter<SubscribePlanListView> {

        private BillingClient billingClient;

        /**
         * Keyed by the same three SKU ids that querySkuDetails requests; each value is a byte
         * count set in initStorageLimits.
         */
        Map<String /* skuid */, Long /* storage limit */> planStorageLimits = new HashMap<>();

        /**
         * Play reports purchase updates here; only the first purchase of a successful update
         * reaches the view, and an OK code with a null or empty list is reported as failure with
         * code 0.
         */
        private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                if (billingResult.getResponseCode() == 0
                        && purchases != null && purchases.size() > 0) {
                    if (view != null) {
                        view.showPurchaseResult(true, purchases.get(0), 0);
                    }
                } else {
                    if (view != null) {
                        view.showPurchaseResult(false, null, billingResult.getResponseCode());
                    }
                }
            }
        };

        @Override
        public void attach(SubscribePlanListView listView, Context context) {
            super.attach(listView, context);
            // Runs on every attach; repeated puts overwrite the same three keys, so the map never
            // holds more than three entries.
            initStorageLimits();
        }

        public void startSubscribing() {
            if (view != null) {
                // This refresh state is cleared by endLoading only on a setup failure or when the
                // SKU query answers; a successful setup leaves it on.
                view.setRefreshing(true);
            }
            // A second call while a client exists only sets the refresh state, so no new
            // showBillingSetup arrives.
            if (billingClient == null) {
                connectBilling();
            }
        }

        public void disconnectBilling() {
            if (billingClient != null) {
                billingClient.endConnection();
                // Dropping the reference lets the next startSubscribing build a new client, since
                // an ended client is not reconnected here.
                billingClient = null;
            }
        }

        public void refreshPlans() {
            querySkuDetails();
        }

        public void onPurchaseUpdated(SkuDetails skuDetails) {
            launchBillingFlow(skuDetails);
        }

        public void consumePurchase(Purchase purchase) {
            Log.d("SubscribePlanList", "orderId:" + purchase.getOrderId() + ",sku" + purchase.getSkus()
                    + ",json:" + purchase.getOriginalJson());

            if (billingClient == null) {
                return;
            }
            // Acknowledging uses the purchase token, not the order id; the result arrives
            // asynchronously in the listener below.
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.d("SubscribePlanList", "onConsumeResponse" + billingResult.getResponseCode());
                    // Any non-zero code is reported as a plain false, without the code itself.
                    if (billingResult.getResponseCode() == 0) {
                        view.showConsumeResult(true);
                    } else {
                        view.showConsumeResult(false);
                    }
                }
            });
        }

        /**
         * 1024L makes the whole product long; with int factors 1024 * 1024 * 1024 * 10 would
         * overflow, whereas here the 10 GB plan comes out as 10,737,418,240 bytes.
         */
        private void initStorageLimits() {
            // 1-month plan: 10 GB
            planStorageLimits.put("com.mv.1month", 1024L * 1024 * 1024 * 10);
            // 3-month plan: 20 GB
            planStorageLimits.put("com.mv.3month", 1024L * 1024 * 1024 * 20);
            // 12-month plan: 50 GB
            planStorageLimits.put("com.mv.12month", 1024L * 1024 * 1024 * 50);
        }

        private void connectBilling() {
            if (billingClient == null) {
                // The billing library refuses to build a client without enablePendingPurchases;
                // every purchase update from this client goes to the shared
                // purchasesUpdatedListener.
                billingClient = BillingClient.newBuilder(context)
                        .enablePendingPurchases()
                        .setListener(purchasesUpdatedListener)
                        .build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        Log.d("SubscribePlanList", "onBillingSetupFinished" + billingResult.getResponseCode());
                        // Setup success only informs the view; the SKU query waits for an explicit
                        // refreshPlans call.
                        if (billingResult.getResponseCode() == 0) {
                            if (view != null) {
                                view.showBillingSetup(true, 0);
                            }
                        } else {
                            if (view != null) {
                                view.endLoading();
                                view.showBillingSetup(false, billingResult.getResponseCode());
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.d("SubscribePlanList", "onBillingServiceDisconnected");
                        // Nulling the client makes the guarded methods no-ops and lets the next
                        // startSubscribing create a fresh client instead of retrying this one.
                        billingClient = null;
                    }
                });
            }
        }

        private void querySkuDetails() {
            if (billingClient == null) {
                return;
            }
            List<String> skuList = new ArrayList<>();
            skuList.add("com.mv.1month");
            skuList.add("com.mv.3month");
            skuList.add("com.mv.12month");

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("subs");
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    Log.d("SubscribePlanList", "onSkuDetailsResponse" + billingResult.getResponseCode());
                    int responseCode = billingResult.getResponseCode();
                    // An OK code with a null or empty list counts as failure and passes code 0 to
                    // the view.
                    if (responseCode == 0 && skuDetailsList != null
                            && skuDetailsList.size() > 0) {
                        List<SkuDetails> subscriptionPlans = new ArrayList<>();
                        if (skuDetailsList != null) {
                            Log.d("SubscribePlanList", "goods size:" + skuDetailsList.size());
                            // Removal goes through the iterator because removing inside a for-each
                            // loop would throw ConcurrentModificationException.
                            for (Iterator<SkuDetails> iterator = skuDetailsList.iterator(); iterator.hasNext(); ) {
                                SkuDetails goodsDetail = iterator.next();
                                if ("subscription_test".equals(goodsDetail.getSku())) {
                                    iterator.remove();
                                }
                            }
                            // The map reorders by SKU id, so the view always gets exactly three
                            // entries in 1-, 3-, 12-month order, with null in any slot whose SKU
                            // the response lacked; a duplicated SKU keeps its last entry.
                            Map<String, SkuDetails> goodsDetailsMap = new HashMap<>();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                goodsDetailsMap.put(skuDetails.getSku(), skuDetails);
                                Log.d("SubscribePlanList", skuDetails.getOriginalJson() + "");
                            }
                            subscriptionPlans.add(goodsDetailsMap.get("com.mv.1month"));
                            subscriptionPlans.add(goodsDetailsMap.get("com.mv.3month"));
                            subscriptionPlans.add(goodsDetailsMap.get("com.mv.12month"));
                        }
                        if (view != null) {
                            view.endLoading();
                            view.showSkuDetails(true, subscriptionPlans, 0);
                        }
                    } else {
                        if (view != null) {
                            view.endLoading();
                            view.showSkuDetails(false, null, responseCode);
                        }
                    }
                }
            });
        }

        private void launchBillingFlow(SkuDetails skuDetails) {
            if (billingClient == null) {
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            // The context given to attach must be an Activity; any other Context makes this cast
            // throw ClassCastException.
            Activity activity = (Activity) context;
            billingClient.launchBillingFlow(activity, flowParams);
            // The event is recorded whatever launchBillingFlow returned, before the user finishes
            // or cancels; the outcome comes later through purchasesUpdatedListener.
            AnalyticsHelper.recordSimpleEvent("System_PayUI");
        }

        /**
         * Sends the purchase token to the server, with null ids when no user is stored. On success
         * the returned user, if any, replaces the stored one. On error nothing is saved and the
         * view gets false.
         */
        public void verifyPurchase(final String purchaseToken) {
            if (view != null) {
                view.setRefreshing(true);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, User>() {
                        @Override
                        public User apply(Integer dummy) {
                            // Runs on the io thread, so the blocking server call in verifyRemote
                            // stays off the main thread.
                            return verifyRemote(dummy);
                        }

                        private User verifyRemote(Integer dummy) {
                            User user = AppPreferences.getUser(context);
                            UserApi userApi = HttpClientManager.getInstance().getConfigService();
                            User remoteVerifiedUser;
                            if (user == null) {
                                remoteVerifiedUser = userApi.syncUserPurchase(null, null, purchaseToken);
                            } else {
                                remoteVerifiedUser = userApi.syncUserPurchase(user.userId, user.authId, purchaseToken);
                            }
                            // an empty User carries "no user" (RxJava takes no null)
                            return remoteVerifiedUser == null ? new User() : remoteVerifiedUser;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) {
                            onVerified(user);
                        }

                        public void onVerified(User remoteVerifiedUser) {
                            // The view gets true whether or not the user was saved; true here
                            // means only that the server call did not throw.
                            if (remoteVerifiedUser.isValid()) {
                                AppPreferences.saveUser(context, remoteVerifiedUser);
                            }
                            if (view != null) {
                                view.endLoading();
                                view.showVerifyResult(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onError(throwable);
                        }

                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view != null) {
                                view.endLoading();
                                view.showVerifyResult(false);
                            }
                        }
                    });
        }

        /**
         * Exposes the live client, which is null until startSubscribing connects and again after a
         * disconnect or disconnectBilling.
         */
        public BillingClient getBillingClient() {
            return billingClient;
        }
    }
}
