/*
 * Drives the limited-time offer page from launch to purchase against a local account server and
 * checks what the device stores afterwards. Each test starts a fresh AccountServer and points
 * UserApi at it. The shared buyOffer helper then opens the page through its launch intent, feeds
 * it the 12-month product and broadcasts the store's purchase. A purchase the server accepts still
 * leaves the device non-VIP until the page gets onAcknowledgeResult(true). A purchase the server
 * refuses is kept in preferences.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.network.UserApi;
import com.torlevo.ui.subscribe.importantuser.ImportantUserPVActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.AccountServer;

/**
 * Job 43: the limited-time offer page sells the 12-month plan and sends it to the server; the device turns VIP
 * once the store acknowledges it (billing here can't reach the store, so the test gives that answer).
 */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    /**
     * A new server per test, started before and stopped after it, so each test sees only the
     * purchases it registers itself.
     */
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = AccountServer.start();
        // Both UserApi base URLs point at the local server; this has to happen before any page is
        // built, or the page's requests would go elsewhere.
        UserApi.setBaseUrls(server.baseUrl(), server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the page so the caller can go on to drive the acknowledgement step itself.
     */
    private ImportantUserPVActivity buyOffer(String token) throws Exception {
        // A plain host activity launches the page, so the intent that launch() builds, extras
        // included, is the one the page receives.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImportantUserPVActivity.launch(home);
        Intent launch = shadowOf(home).getNextStartedActivity();
        ImportantUserPVActivity page = Robolectric.buildActivity(ImportantUserPVActivity.class, launch).setup().get();
        // Before the store has answered, the Buy button is expected to be GONE.
        assertEquals("no goods from the store, no Buy", View.GONE, page.findViewById(R.id.btnBuy).getVisibility());
        // The product id given here, com.mv.12month, is the one the purchase broadcast below has
        // to carry.
        page.onGoodsLoaded(true, new SkuDetails("{\"productId\":\"com.mv.12month\",\"type\":\"subs\",\"price\":\"$19.99\"}"), 0);
        page.findViewById(R.id.btnBuy).performClick();
        // The purchase JSON is the one SubscribeTest builds, with the 1-month product id swapped
        // for the 12-month one so that it matches the offer's product; response code 0 reports
        // success.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(
                        SubscribeTest.purchaseJson(token).replace("com.mv.1month", "com.mv.12month"))))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("sig"))));
        // Lets the broadcast handling and the server round trip finish before the caller asserts
        // anything.
        Host.idle();
        return page;
    }

    @Test
    public void acknowledgedOfferPurchaseMakesTheDeviceVip() throws Exception {
        // Only a token registered this way is expected to verify; here it is registered with the
        // plan name ssvip.
        server.recordVerifiedPurchase("tok-12", "ssvip");
        ImportantUserPVActivity page = buyOffer("tok-12");
        assertNotNull("log in to bind the purchase", ShadowDialog.getLatestDialog());
        // Once the server has accepted the purchase, no original purchase JSON is left in
        // preferences.
        assertEquals(null, PrefManager.getInstance().getSubscribePref().getImportantUserPlanPurchaseOriginJson());
        assertFalse("the server's answer alone does not", PrefManager.getInstance().getSubscribePref().getDeviceVIP());
        page.onAcknowledgeResult(true);   // the store acknowledges the purchase
        assertTrue(PrefManager.getInstance().getSubscribePref().getDeviceVIP());
    }

    @Test
    public void offerPurchaseTheServerRefusesIsKeptForLater() throws Exception {
        buyOffer("forged");
        // The token forged was never registered, so the server refuses it and the page shows the
        // sync_server_error text as a toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sync_server_error), ShadowToast.getTextOfLatestToast());
        // The refused purchase stays in preferences so that it can be sent again.
        assertNotNull(PrefManager.getInstance().getSubscribePref().getImportantUserPlanPurchaseOriginJson());
    }
}
