/*
 * The MVP contract for the subscription page built on Google Play Billing. View2 is the view's
 * callback surface, and Presenter owns a single BillingClient. The expected order of calls is:
 * start() connects; the view reacts to onBillingSetupResult by calling querySkuDetails; purchase()
 * launches the billing flow, whose outcome arrives through purchasesListener as onPurchaseResult;
 * the view then calls acknowledgePurchase and syncPurchaseToServer. A null billingClient means
 * there is no connection, and the billing calls then return without any callback. Several results
 * also call endLoading on the view, but only when a view is attached.
 */
package com.torlevo.ui.subscribe.importantuser;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import io.reactivex.functions.Consumer;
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
import com.torlevo.base.MvpBase;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;
import com.torlevo.model2.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ImportantUserContract {
    public interface View2 extends MvpBase.BaseView {

        /**
         * On failure purchase is null and responseCode carries the billing response code; on
         * success the code is 0.
         */
        void onPurchaseResult(boolean isSuccess, Purchase purchase,  int
                responseCode);

        /**
         * skuDetails is null whenever isSuccess is false.
         */
        void onGoodsLoaded(boolean isSuccess, SkuDetails skuDetails, int
                responseCode);

        void onAcknowledgeResult(boolean isSuccess);

        void onSyncServerResult(boolean isSuccess);

        void onBillingSetupResult(boolean isSuccess, int responseCode);
    }

    public static class Presenter extends MvpBase.BasePresenter<View2> {
        /**
         * Null before the first start(), after disconnect(), and after the service drops the
         * connection; start() and connectBilling build a new client only when it is null.
         */
        private BillingClient billingClient;
        private final static Logger logger = LoggerFactory.getLogger("ImportantUserContract");

        /**
         * If a client already exists, this only turns on the refreshing indicator and starts
         * nothing else.
         */
        public void start() {
            if (view != null) {
                view.setRefreshing(true);
            }
            if (billingClient == null) {
                connectBilling();
            }
        }

        /**
         * Builds a client with pending purchases enabled and purchasesListener as its purchase
         * listener, then starts an asynchronous connection. The field is set before setup
         * finishes, so a second start() during setup does not build another client.
         */
        private void connectBilling() {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                        .setListener(purchasesListener)
                        .build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        logger.debug("onBillingSetupFinished,responseCode:{}", billingResult
                                .getResponseCode
                                ());
                        // 0 is the billing library's OK response code.
                        if (billingResult.getResponseCode() == 0) {
                            // The BillingClient is ready. You can query purchases here.
                            if (view != null) {
                                view.endLoading();
                                // Passes 0 as the code, the same value as OK.
                                view.onBillingSetupResult(true, 0);
                            }
                        } else {
                            if (view != null) {
                                view.endLoading();
                                view.onBillingSetupResult(false, billingResult.getResponseCode());
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // Dropping the client makes the next start() reconnect.
                        logger.warn("onBillingServiceDisconnected");
                        billingClient = null;
                    }
                });
            }
        }

        /**
         * Ends the connection and clears the field so that a later start() builds a fresh client;
         * with no client this does nothing.
         */
        public void disconnect() {
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
            }
        }

        /**
         * May return null; the activity passes it straight to the restore presenter.
         */
        public BillingClient getBillingClient() {
            return billingClient;
        }

        /**
         * Asks for the details of one subscription product (type "subs"); when not connected it
         * returns without notifying the view.
         */
        public void querySkuDetails() {
            if (billingClient == null) {
                return;
            }
            List<String> skuList = new ArrayList<>();
            skuList.add("com.mv.12month");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType("subs");
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    logger.debug("onSkuDetailsResponse code:{}", billingResult.getResponseCode());
                    int responseCode = billingResult.getResponseCode();
                    // Success needs code 0 and a non-empty list. For example, code 0 with an empty
                    // list goes to the else branch as onGoodsLoaded(false, null, 0).
                    if (responseCode == 0 && skuDetailsList != null && skuDetailsList
                            .size() > 0) {
                        List<SkuDetails> validSkuDetails = new ArrayList<>();
                        // Got sku details
                        if (skuDetailsList != null) {
                            logger.debug("goods size:{}", skuDetailsList.size());
                            //去掉测试商品
                            for (Iterator<SkuDetails> iterator =
                                 skuDetailsList.iterator(); iterator
                                    .hasNext(); ) {
                                SkuDetails skuDetails = iterator.next();
                                // Removing through the iterator lets the list shrink during the
                                // loop without a ConcurrentModificationException.
                                if ("subscription_test".equals(skuDetails.getSku())) {
                                    iterator.remove();
                                }
                            }
                            // Keyed by product ID; if an ID repeats, the last entry wins.
                            Map<String, SkuDetails> map = new HashMap<>();
                            for (SkuDetails skuDetails : skuDetailsList) {
                                map.put(skuDetails.getSku(), skuDetails);
                                Log.d("ImportUserContract", skuDetails.getOriginalJson() + "");
                                logger.debug("suk origin json:{}", skuDetails.getOriginalJson());
                            }
                            // Only the product queried above is passed on, whatever else the
                            // response holds.
                            validSkuDetails.add(map.get("com.mv.12month"));
                        }
                        if (view != null) {
                            view.endLoading();
                            // Exactly one element was added above, so index 0 always exists here.
                            view.onGoodsLoaded(true, validSkuDetails.get(0), 0);
                        }
                    } else {
                        if (view != null) {
                            view.endLoading();
                            view.onGoodsLoaded(false, null, responseCode);
                        }
                    }
                }
            });
        }

        /**
         * The result does not come back from this call; it arrives later through
         * purchasesListener.
         */
        public void purchase(SkuDetails skuDetails) {
            launchBillingFlow(skuDetails);
        }


        /**
         * Requires a connected client and a purchase in the PURCHASED state; a null or pending
         * purchase returns early. Only a code-0 response reaches the view, and other responses
         * produce no callback.
         */
        public void acknowledgePurchase(Purchase purchase) {
            if (billingClient == null) {
                return;
            }
            if (purchase == null
                    || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                return;
            }
            if (view != null) {
                view.setRefreshing(true);
            }
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        if (view != null) {
                            view.onAcknowledgeResult(true);
                        }
                    }
                }
            });
        }

        /**
         * Casts context to Activity, so the presenter must be attached with an Activity. The
         * outcome arrives asynchronously in purchasesListener, and the analytics event is recorded
         * right after launch whatever the user then does.
         */
        private void launchBillingFlow(SkuDetails skuDetails) {
            if (billingClient == null) {
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            Activity activity = (Activity) context;
            billingClient.launchBillingFlow(activity, flowParams);
            AnalyticsHelper.recordSimpleEvent("System_PayUI");
        }


        /**
         * Runs the upload on the io scheduler and delivers the result on the main thread. The
         * value passed to just only triggers the chain. The purchase must be non-null, because its
         * original JSON is read inside the map. Any exception thrown in the map reaches the error
         * consumer.
         */
        public void syncPurchaseToServer(Purchase purchase) {
            if (view != null) {
                view.setRefreshing(true);
            }
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function() {
                        // Sends the purchase JSON together with the saved user's ID and auth ID,
                        // or with nulls for both when no user is saved. The returned value 0 is
                        // not used downstream.
                        public Integer syncUser(Integer i) {
                            User user = AppPreferences.getUser(context);
                            UserApi api = HttpClientManager.getInstance().getConfigService();
                            User response;
                            if (user == null) {
                                response = api.syncUserPurchase(null, null, purchase.getOriginalJson());
                            } else {
                                response = api.syncUserPurchase(user.userId, user.authId, purchase.getOriginalJson());
                            }
                            // A null response leaves the stored user as it was but still counts as
                            // success.
                            if (response != null) {
                                AppPreferences.saveUser(context, response);
                            }
                            return 0;
                        }

                        @Override
                        public Object apply(Object integer) {
                            return syncUser((Integer) integer);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {

                        public void onSuccess(Integer integer) {

                            if (view != null) {
                                view.endLoading();
                                view.onSyncServerResult(true);
                            }
                        }

                        @Override
                        public void accept(Object integer) {
                            onSuccess((Integer) integer);
                        }
                    }, new Consumer() {

                        // Any failure in the chain ends loading and reports false; the stack trace
                        // goes to standard error.
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view != null) {
                                view.endLoading();
                                view.onSyncServerResult(false);
                            }
                        }

                        @Override
                        public void accept(Object throwable) {
                            onError((Throwable) throwable);
                        }
                    });
        }

        /**
         * Registered on the client at build time, so it receives the outcome of every
         * launchBillingFlow. Success needs code 0 and a non-null list, and only the first purchase
         * is passed on; every other case reports null with the response code.
         */
        private PurchasesUpdatedListener purchasesListener =
                new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == 0
                                && purchases != null) {
                            if (view != null) {
                                view.onPurchaseResult(true, purchases.get(0), 0);
                            }
                        } else {
                            if (view != null) {
                                view.onPurchaseResult(false, null, billingResult.getResponseCode
                                        ());
                            }
                        }
                    }

                };
    }
}
