/*
 * Pushes locally saved purchase records to the server and, when no user is stored, refreshes the
 * device VIP flag. On its worker thread it first fetches device info if more than five minutes
 * have passed since the last fetch. It then uploads each of four stored purchase JSON strings that
 * is non-empty. Each string is cleared only after its own upload returns, so a failed upload stays
 * stored for the next run, and each upload is attempted independently of the others.
 */
package com.torlevo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.DeviceInfo;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;

public class SyncStatePVService  extends IntentService {

    public static void startSyncState(Context context) {
        Intent intent = new Intent(context, SyncStatePVService.class);
        context.startService(intent);
    }

    public SyncStatePVService() {
        super("SyncStateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A null user means no account is stored. Purchases are then sent with null user and auth
        // ids.
        User user = AppPreferences.getUser(this);

        UserApi userApi = HttpClientManager.getInstance().getConfigService();

        if(user == null) {

            long lastGetDeviceInfoTime = PrefManager.getInstance().getSubscribePref().getLastGetDeviceInfoTime();

            long currentTime = System.currentTimeMillis();
            // 5 * 60 * 1000 = 300000 ms. A fetch 200000 ms ago is skipped, while one 301000 ms ago
            // triggers a request. A stored time later than now gives a negative difference, so the
            // fetch is skipped.
            if(currentTime - lastGetDeviceInfoTime > 5 * 60 * 1000) {

                try {
                    DeviceInfo deviceInfo = userApi.getDeviceInfo();
                    PrefManager.getInstance().getSubscribePref().setDeviceVIP(deviceInfo.isDeviceVip);
                    // The timestamp moves only after the call succeeds, so a failure is retried on
                    // the next run instead of waiting five minutes.
                    PrefManager.getInstance().getSubscribePref().setLastGetDeviceInfoTime(System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // All four strings are read up front, and each block below handles one of them and clears
        // only its own key.
        String importantUserPlanPurchaseOriginJson = PrefManager.getInstance().getSubscribePref().getImportantUserPlanPurchaseOriginJson();
        String monthlyPlanPurchaseOrignJson = PrefManager.getInstance().getSubscribePref().getMonthlyPlanPurchaseOrignJson();
        String seasonPlanPurchaseOriginJson = PrefManager.getInstance().getSubscribePref().getSeasonPlanPurchaseOriginJson();
        String yealyPlanPurchaseOriginJson = PrefManager.getInstance().getSubscribePref().getYealyPlanPurchaseOriginJson();

        if (!TextUtils.isEmpty(importantUserPlanPurchaseOriginJson)) {

            try {
                if (user == null) {
                    userApi.syncUserPurchase(null, null, importantUserPlanPurchaseOriginJson);
                } else {
                    userApi.syncUserPurchase(user.userId, user.authId, importantUserPlanPurchaseOriginJson);
                }
                // The key is cleared only when the upload returns without throwing. An exception
                // skips this line and keeps the record for a later run.
                PrefManager.getInstance().getSubscribePref().setImportantUserPlanPurchaseOriginJson(null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // The monthly record goes through the same upload-then-clear steps, and this block runs
        // even when the previous upload failed.
        if (!TextUtils.isEmpty(monthlyPlanPurchaseOrignJson)) {
            try{
                if (user == null) {
                    userApi.syncUserPurchase(null, null, monthlyPlanPurchaseOrignJson);
                } else {
                    userApi.syncUserPurchase(user.userId, user.authId, monthlyPlanPurchaseOrignJson);
                }
                PrefManager.getInstance().getSubscribePref().setMonthlyPlanPurchaseOrignJson(null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(seasonPlanPurchaseOriginJson)) {

            try {
                if (user == null) {
                    userApi.syncUserPurchase(null, null, seasonPlanPurchaseOriginJson);
                } else {
                    userApi.syncUserPurchase(user.userId, user.authId, seasonPlanPurchaseOriginJson);
                }
                PrefManager.getInstance().getSubscribePref().setSeasonPlanPurchaseOriginJson(null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(yealyPlanPurchaseOriginJson)) {
            try {
                if (user == null) {
                    userApi.syncUserPurchase(null, null, yealyPlanPurchaseOriginJson);
                } else {
                    userApi.syncUserPurchase(user.userId, user.authId, yealyPlanPurchaseOriginJson);
                }
                PrefManager.getInstance().getSubscribePref().setYealyPlanPurchaseOriginJson(null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }


    }
}
