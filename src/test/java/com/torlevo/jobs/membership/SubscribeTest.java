/*
 * Covers buying a subscription on the plan page, verifying it against a local account server,
 * retrying later and restoring. Billing can't reach a store here, so each test hands the page the
 * store's answers itself. It passes plans through showSkuDetails, the purchase as a
 * PURCHASES_UPDATED broadcast and restored purchases through showRestoredPurchases. The server
 * only verifies tokens the test registered with recordVerifiedPurchase. The tests then read the
 * outcome from preferences, the saved user and the device info that the config service holds.
 * purchaseJson is shared with the offer tests.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.network.UserApi;
import com.torlevo.service.SyncStatePVService;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.util.AppPreferences;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.AccountServer;

/**
 * Job 42: buy a subscription on the plan page, the server verifies it, the device turns VIP; restore.
 * Billing here answers "unavailable"; the store's answers (plans, the purchase) are the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * A fresh server for each test, so registered purchases never carry over.
     */
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = AccountServer.start();
        // Has to run before any page is built so that every request reaches the local server.
        UserApi.setBaseUrls(server.baseUrl(), server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a store purchase in which only the token varies; productId is com.mv.1month and
     * acknowledged is false. The offer tests replace that product id text, so it must stay exactly
     * as written.
     */
    static String purchaseJson(String token) {
        return "{\"orderId\":\"GPA.1\",\"packageName\":\"com.torlevo.keepsafe\",\"productId\":\"com.mv.1month\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}";
    }

    /** Opens the plan page, shows the store's plans, taps buy, and the store reports the purchase. */
    private SubscribePlanListPVActivity buy(String token) throws JSONException {
        SubscribePlanListPVActivity page = Robolectric.buildActivity(SubscribePlanListPVActivity.class).setup().get();
        // Lets the page's startup work, including billing reporting it is unavailable, finish
        // before plans are shown.
        Host.idle();
        // One monthly plan; price_amount_micros 1990000 is 1,990,000 / 1,000,000 = 1.99 USD,
        // matching the price text.
        page.showSkuDetails(true, Collections.singletonList(new SkuDetails("{\"productId\":\"com.mv.1month\",\"type\":\"subs\","
                + "\"price\":\"$1.99\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"VIP\"}")), 0);
        // Tapping vipButton starts the purchase of the plan just shown.
        page.findViewById(R.id.vipButton).performClick();
        ArrayList<String> purchases = new ArrayList<>(Collections.singletonList(purchaseJson(token)));
        // Response code 0 with one purchase and one signature stands in the place of the store's
        // reply to that purchase.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("sig"))));
        // Lets the verification request finish before the caller asserts anything.
        Host.idle();
        return page;
    }

    @Test
    public void purchaseVerifiedByTheServerMakesTheDeviceVip() throws Exception {
        // Registered as vip, so the server's answer makes the device VIP.
        server.recordVerifiedPurchase("tok-1", "vip");
        buy("tok-1");
        assertTrue(PrefManager.getInstance().getSubscribePref().getDeviceVIP());
        assertNull("nobody logged in: no account saved", AppPreferences.getUser(RuntimeEnvironment.getApplication()));
        assertNull("the stored purchase is cleared once verified", PrefManager.getInstance().getSubscribePref().getMonthlyPlanPurchaseOrignJson());
    }

    @Test
    public void purchaseTheServerDoesNotKnowLeavesTheUserFree() throws Exception {
        // An unregistered token: the server refuses it, the device stays free and the error toast
        // shows.
        buy("forged");
        assertFalse(PrefManager.getInstance().getSubscribePref().getDeviceVIP());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sync_server_error), ShadowToast.getTextOfLatestToast());
        assertEquals("kept for a later retry", purchaseJson("forged"), PrefManager.getInstance().getSubscribePref().getMonthlyPlanPurchaseOrignJson());
    }

    @Test
    public void purchaseKeptUnverifiedIsSentAgainWhenLeavingAScreen() throws Exception {
        // The token is unknown at first, so the purchase is refused and stays in preferences.
        buy("late");
        // Registering the token only now makes the resend the step that verifies it.
        server.recordVerifiedPurchase("late", "vip");   // the server can verify it now
        // Pausing a second plan page is the leaving of a screen that sends the kept purchase
        // again.
        Robolectric.buildActivity(SubscribePlanListPVActivity.class).setup().pause();
        // Runs the sync service, after which the kept purchase is gone and the device info reports
        // VIP.
        Host.run(SyncStatePVService.class);
        assertNull(PrefManager.getInstance().getSubscribePref().getMonthlyPlanPurchaseOrignJson());
        assertTrue(com.torlevo.network.HttpClientManager.getInstance().getConfigService().getDeviceInfo().isDeviceVip);
    }

    @Test
    public void restoreSendsTheStorePurchasesToTheServer() throws Exception {
        server.recordVerifiedPurchase("tok-2", "svip");
        SubscribePlanListPVActivity page = Robolectric.buildActivity(SubscribePlanListPVActivity.class).setup().get();
        // Without plans from the store the buy button stays disabled.
        assertFalse("no plans from the store, no buying", page.findViewById(R.id.vipButton).isEnabled());
        // Restore asks billing for purchases; since billing is unavailable, the purchase-list
        // error toast appears.
        page.findViewById(R.id.tvRestore).performClick();
        assertEquals(page.getString(R.string.get_purchase_list_error), ShadowToast.getTextOfLatestToast());

        // Hands the page a restored purchase directly, with token tok-2, registered above as svip.
        page.showRestoredPurchases(true, Collections.singletonList(new Purchase(purchaseJson("tok-2"), "sig")), 0);
        Host.idle();
        // After restore the device info state is expected to be login_to_bind.
        assertEquals("device/info then says the device bought a plan: log in to bind it", "login_to_bind",
                com.torlevo.network.HttpClientManager.getInstance().getConfigService().getDeviceInfo().deviceState);
    }
}
