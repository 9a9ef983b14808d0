/*
 * Tests the photo viewer's extra page against a native ad scene whose config Host.adScene stores.
 * The helper looks the scene up once, idles, and looks it up again. As the third test shows, a
 * lookup made right after the config is stored does not yet return the scene. The helper then
 * caches a loader that is already marked loaded and returns a plain TextView, so the page has an
 * ad without any network fill. A free user must see that exact view in the container, while a VIP
 * gets an empty, invisible ad area.
 */
package com.torlevo.jobs.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.loader.NativeViewBinder;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.crash.CrashTipsPVActivity;
import com.torlevo.ui.photopreviewv2.PhotoAdditionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 47: the photo viewer's extra page shows the "BrowsePhoto_NativeAd" native ad to a free user
 * (AdMob gives no fill here: the filled ad is the test's own), and none to a VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * This is the view the cached loader returns; the free-user test compares the container's
     * first child to it by identity.
     */
    private View adView;

    private PhotoAdditionFragment viewerPageWithAnAdReady() {
        Host.adScene("BrowsePhoto_NativeAd", "native");
        // This first lookup only sets the scene going, and the usable scene is fetched after the
        // looper has run.
        BambooManager.getInstance().findNativeAdScene("BrowsePhoto_NativeAd");
        Host.idle();
        NativeScene scene = BambooManager.getInstance().findNativeAdScene("BrowsePhoto_NativeAd");
        Context context = RuntimeEnvironment.getApplication();
        adView = new TextView(context);
        // This loader never fetches anything: its load state and time are set by hand below, and
        // building its view marks it used.
        NativeLoader filled = new NativeLoader(context) {
            public void loadAd() {
            }

            public View buildView(NativeViewBinder binder) {
                setLoadState(LoadState.LOAD_STATE_USED);
                return adView;
            }

            public String getPlatformName() {
                return "admob";
            }
        };
        // It is marked loaded with the current time before caching, as a loader that had just
        // finished loading would be.
        filled.setLoadState(NativeLoader.LoadState.LOAD_STATE_LOADED);
        filled.setLoadTimestamp(System.currentTimeMillis());
        scene.cacheLoader(filled);
        return Host.show(PhotoAdditionFragment.newInstance("none.jpg"));
    }

    @Test
    public void freeUserSeesTheNativeAdInTheViewer() {
        PhotoAdditionFragment page = viewerPageWithAnAdReady();
        // The page is selected and the looper is run before the ad container is inspected.
        page.onPageSelected(0);
        Host.idle();
        ViewGroup container = page.getView().findViewById(R.id.flAdContainer);
        assertSame(adView, container.getChildAt(0));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.llAdParent).getVisibility());
    }

    @Test
    public void beforeAnyAdConfigArrivesThereIsNoAdAndNoCrash() {
        assertNull(BambooManager.getInstance().findNativeAdScene("HomeTop"));
        Host.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // No crash screen may have started: either no activity was started, or the one started is
        // a different activity.
        assertTrue(next == null || !CrashTipsPVActivity.class.getName().equals(next.getComponent().getClassName()));
        Host.adScene("HomeTop", "native");   // the config service stores the fetched config later
        BambooManager.getInstance().findNativeAdScene("HomeTop");
        Host.idle();
        // After the config is stored, a lookup plus idling is enough for the scene to appear.
        assertNotNull(BambooManager.getInstance().findNativeAdScene("HomeTop"));
    }

    @Test
    public void vipSeesNoAd() {
        PhotoAdditionFragment page = viewerPageWithAnAdReady();
        // VIP is set after the ad is cached but before the page is selected, so an ad is ready yet
        // must stay hidden.
        PrefManager.getInstance().getSubscribePref().setDeviceVIP(true);
        page.onPageSelected(0);
        Host.idle();
        assertEquals(0, ((ViewGroup) page.getView().findViewById(R.id.flAdContainer)).getChildCount());
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.llAdParent).getVisibility());
    }
}
