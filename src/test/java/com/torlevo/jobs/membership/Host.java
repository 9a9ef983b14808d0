package com.torlevo.jobs.membership;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.torlevo.galleryad.bamboo.storage.BambooPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: a screen hosting one fragment, the main looper, and the remote ad config as the config service stores it. */
final class Host {

    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Runs the main looper, giving background work (config reads, server calls) time to post back. */
    static void idle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Idles the main looper until background work (a kernel task on the io scheduler) has done what the check asks. */
    static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 50 && !done.call(); i++) {
            idle();
        }
        assertTrue(done.call());
    }

    /** Clicks the view showing this text in the dialog shown last. */
    static void clickInLatestDialog(String text) {
        RewardedUnlockTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Runs the service the app last asked for of this class, as the system does, until it stops itself. */
    static void run(Class<? extends IntentService> service) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        while (start != null && !service.getName().equals(start.getComponent().getClassName())) {
            start = Shadows.shadowOf(app).getNextStartedService();   // others the start-up asked for (ad config)
        }
        ServiceController<? extends IntentService> controller = Robolectric.buildService(service, start).create().startCommand(0, 1);
        for (int i = 0; i < 500 && !Shadows.shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }

    /** An ad config with one AdMob source for the named scene, as BambooConfigService stores a fetched one. */
    static void adScene(String scene, String type) {
        BambooPrefs.getInstance().setConfig("{\"plateform_configs\":[{\"plateform_name\":\"admob\",\"enable\":true}],"
                + "\"scenes\":[{\"scene_name\":\"" + scene + "\",\"ad_type\":\"" + type + "\",\"enable\":true,\"cache_count\":1,"
                + "\"ad_sources\":[[{\"plateform\":\"admob\",\"enable\":true,\"id\":\"test-unit\",\"source_type\":\"" + type + "\"}]]}]}");
    }

    private Host() {
    }
}
