package com.torlevo.jobs.access;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.ui.locker.LockPVActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives screens as a user does: starts them, taps what shows a text, follows started screens. */
public final class Ui {
    private Ui() {
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS =
            new java.util.WeakHashMap<>();

    /** The user leaves the screen for good (Back): it pauses, stops and is destroyed. */
    static void leave(Activity a) {
        CONTROLLERS.remove(a).pause().stop().destroy();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen an intent names, runs it to resumed and lets posted work finish. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(c.get(), c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Every screen the app asked to start since the last call. */
    static java.util.List<Intent> started() {
        java.util.List<Intent> all = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            all.add(i);
        }
        return all;
    }

    /** Opens the screen of the given class that the app asked to start (other starts are dropped). */
    static <T extends Activity> T follow(Class<T> expected) {
        java.util.List<Intent> all = new java.util.ArrayList<>();
        // A screen may hand on from work it runs off the main thread (the loading page does): wait for it.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; idle()) {
            all.addAll(started());
            for (Intent next : all) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    return open(next);
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(expected.getSimpleName() + " not started; started: " + all);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text (its nearest clickable container). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows \"" + text + "\"", v);
        while (!v.isClickable()) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        v.performClick();
        idle();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /** Types digits on the screen's keypad. */
    public static void keys(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            tap(a, String.valueOf(c));
        }
    }

    /** Clicks the switch of the settings row titled title. */
    static void toggle(Activity a, String title) {
        View v = find(a.getWindow().getDecorView(), title);
        assertNotNull("no row \"" + title + "\"", v);
        View box = null;
        while (box == null) {
            v = (View) v.getParent();
            box = v.findViewById(com.torlevo.keepsafe.R.id.chbState);
        }
        box.performClick();
        idle();
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static <V extends View> java.util.List<V> all(View root, Class<V> type) {
        java.util.List<V> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    public static void returnTo(Activity caller, Activity done) {
        org.junit.Assert.assertTrue("still open", done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** Stores the PIN as the first-run screen leaves it. */
    static void setPin(String pin) {
        PrefManager.getInstance().getSystemKernelPref().setPassword(pin);
    }

    /** Opens the lock screen and types pin on it. */
    static LockPVActivity lockWith(String pin) {
        LockPVActivity lock = open(LockPVActivity.class);
        keys(lock, pin);
        return lock;
    }

    /** Types pin on the lock screen and follows the unlock through the loading page. */
    static <T extends Activity> T unlock(String pin, Class<T> main) {
        lockWith(pin);
        Ui.follow(com.torlevo.ui.loadingpage.LoadingPagePVActivity.class);
        return follow(main);
    }
}
