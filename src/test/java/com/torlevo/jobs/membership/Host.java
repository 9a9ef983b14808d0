package com.torlevo.jobs.membership;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.torlevo.galleryad.bamboo.storage.BambooPrefs;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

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

    /** An ad config with one AdMob source for the named scene, as BambooConfigService stores a fetched one. */
    static void adScene(String scene, String type) {
        BambooPrefs.getInstance().setConfig("{\"plateform_configs\":[{\"plateform_name\":\"admob\",\"enable\":true}],"
                + "\"scenes\":[{\"scene_name\":\"" + scene + "\",\"ad_type\":\"" + type + "\",\"enable\":true,\"cache_count\":1,"
                + "\"ad_sources\":[[{\"plateform\":\"admob\",\"enable\":true,\"id\":\"test-unit\",\"source_type\":\"" + type + "\"}]]}]}");
    }

    private Host() {
    }
}
