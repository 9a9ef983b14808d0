package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;
import com.torlevo.jobs.content.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Drives the legacy screens: vault set-up through the kernel, the screen a start method asked for, views by id. */
final class L {
    static final Application APP = RuntimeEnvironment.getApplication();

    private L() {
    }

    /** Storage granted and the vault opened for the default user, as the app does after a grant. */
    static VaultKernel vault() {
        // Robolectric does not create the manifest's library providers; Picasso takes its context from this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        shadowOf(APP).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TorleVoApp.getInstance().initKernelStorage();
        TorleVoApp.getKernel().setOwner(MetaDataItem.UserType.USER_DEFAULT);
        // What the home screen's onResume does: mirrors the settings, which also loads the vault's own.
        com.torlevo.util.KernelSystemUtils.exportSettingsToSdCard();
        return TorleVoApp.getKernel();
    }

    /** A gallery photo imported into the directory through the kernel's own import. */
    static FileMetaDataItem importPhoto(String dirId, String name) throws Exception {
        File photo = com.evnemex.kernel.KernelTestSupport.photo(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), name, 40, 30);
        return (FileMetaDataItem) TorleVoApp.getKernel().createAlbum(photo, dirId);
    }

    static void idle() {
        for (int i = 0; i < 10; i++) {
            // Frames (layout of new list items) come on the clock: let it run a frame's time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            org.junit.Assert.assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            idle();
        }
    }

    /** Runs the screen an intent names to resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // A permission request (Dexter's own screen) is answered by the system from the grants.
            Intent next = shadowOf(a).peekNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("DexterActivity")) {
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                        shadowOf(a).getNextStartedActivity()).setup();
            }
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the app (or the given activity) last asked to start; asserts its class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = from == null ? shadowOf(APP).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " was not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** A plain activity to call Activity-taking start methods from. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Clicks the view (or, for a list item's part, the clickable item around it). */
    static void click(Activity a, String idName) {
        View v = Screens.find(a, idName);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static String text(Activity a, String idName) {
        return ((TextView) Screens.find(a, idName)).getText().toString();
    }

    /** The first shown view with this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the row/item that shows this text (its clickable ancestor). */
    static void tap(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(a.getClass().getSimpleName() + " shows no \"" + text + "\"", v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void dialogButton(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        }
        idle();
    }
}
