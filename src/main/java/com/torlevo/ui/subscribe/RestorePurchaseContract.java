/*
 * Restores subscriptions from Google Play Billing and reports them to a view. handleQueryResult
 * reads the client's "subs" purchases and keeps only completed ones, consumePurchases posts each
 * purchase's JSON to the server, and loadUserProfile fetches the device info. The two network
 * methods run their calls on the RxJava io scheduler and deliver results on the Android main
 * thread, and each of their view callbacks first checks that a view is still attached.
 */
package com.torlevo.ui.subscribe;

import io.reactivex.functions.Function;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.torlevo.base.MvpBase.BasePresenter;
import com.torlevo.base.MvpBase.BaseView;
import com.torlevo.model2.DeviceInfo;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RestorePurchaseContract {

    public interface RestorePurchaseView extends BaseView {

        /**
         * success is false only when the billing query returned a non-zero response code, which is
         * passed along; on success the code passed is 0.
         */
        void showRestoredPurchases(boolean success, List<Purchase> purchases, int responseCode);

        void showConsumeResult2(boolean success);

        void showUserProfile(boolean success, DeviceInfo deviceInfo);
    }

    public static class RestorePurchasePresenter extends BasePresenter<RestorePurchaseView> {

        private static Logger logger = LoggerFactory.getLogger("RestorePurchasePresenterImpl");

        public void handleQueryResult(BillingClient billingClient) {
            // The client must already be connected; this query returns its result directly rather
            // than through a listener.
            Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
            // 0 is the billing library's OK response code.
            if (result.getResponseCode() == 0) {
                List<Purchase> purchases = result.getPurchasesList();
                List<Purchase> purchasedList = new ArrayList<>();
                // A null list from the library counts as no purchases, so the view still gets
                // success with an empty list.
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        logger.debug("onPurchaseState:{}", purchase.getPurchaseState());
                        // 1 marks a completed purchase
                        if (purchase.getPurchaseState() == 1) {
                            purchasedList.add(purchase);
                        }
                    }
                }
                if (view != null) {
                    view.showRestoredPurchases(true, purchasedList, 0);
                }
            } else {
                view.showRestoredPurchases(false, null, result.getResponseCode());
            }
        }

        public void consumePurchases(final List<Purchase> purchases) {
            // just(1) only serves as a trigger so the blocking server calls run on an io thread;
            // the value itself is ignored.
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, Integer>() {
                        @Override
                        public Integer apply(Integer dummy) {
                            UserApi userApi = HttpClientManager.getInstance().getConfigService();
                            User user = AppPreferences.getUser(context);
                            for (Purchase purchase : purchases) {
                                logger.debug("purchase:{}", purchase.getOriginalJson());
                                // The user is read once before the loop, so every purchase is sent
                                // with the same ids, or with null ids when no user is stored.
                                if (user == null) {
                                    userApi.syncUserPurchase(null, null, purchase.getOriginalJson());
                                } else {
                                    userApi.syncUserPurchase(user.userId, user.authId, purchase.getOriginalJson());
                                }
                            }
                            // The server's reply to each sync is discarded; reaching this return
                            // only means no call threw. If one call throws, the later purchases
                            // are not sent and the error consumer runs instead.
                            return 1;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer consumeResult) {
                            onConsumed(consumeResult);
                        }

                        public void onConsumed(Integer consumeResult) {
                            // The view may have detached while the server calls ran, so endLoading
                            // and the result are skipped in that case.
                            if (view != null) {
                                view.endLoading();
                                view.showConsumeResult2(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onError(throwable);
                        }

                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.endLoading();
                                view.showConsumeResult2(false);
                            }
                        }
                    });
        }

        public void loadUserProfile() {
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Integer, DeviceInfo>() {
                        @Override
                        public DeviceInfo apply(Integer dummy) {
                            UserApi userApi = HttpClientManager.getInstance().getConfigService();
                            // Runs on the io thread; RxJava 2 rejects a null from map, so a null
                            // reply here ends in the error consumer and a failed result.
                            DeviceInfo deviceInfo = userApi.getDeviceInfo();
                            return deviceInfo;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DeviceInfo>() {
                        @Override
                        public void accept(DeviceInfo deviceInfo) {
                            onProfileLoaded(deviceInfo);
                        }

                        public void onProfileLoaded(DeviceInfo deviceInfo) {
                            if (view != null) {
                                view.endLoading();
                                view.showUserProfile(true, deviceInfo);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            onError(throwable);
                        }

                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.endLoading();
                                // Failure hands the view a null DeviceInfo together with false.
                                view.showUserProfile(false, null);
                            }
                        }
                    });
        }

    }
}
