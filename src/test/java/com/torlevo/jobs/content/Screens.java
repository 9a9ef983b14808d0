package com.torlevo.jobs.content;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.io.File;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.torlevo.TorleVoApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app's screens as the user does: start, find shown views by id name, click, follow started screens. */
public class Screens {

    /** The running test's application (each test has a new one; set by openVault). */
    public static Application APP;

    /** Storage granted and the vault opened for the default user, as the unlock path does. */
    public static VaultKernel openVault() {
        grantStorage();
        TorleVoApp.getKernel().setOwner(MetaDataItem.UserType.USER_DEFAULT);
        return TorleVoApp.getKernel();
    }

    /** The gallery in place and storage granted (the app's own path after a grant); the vault not opened. */
    public static void grantStorage() {
        APP = RuntimeEnvironment.getApplication();
        Gallery.install();
        // Robolectric does not create the manifest's library providers; Picasso takes its context from this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        shadowOf(APP).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TorleVoApp.getInstance().initKernelStorage();
    }

    public static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the kernel's tasks run on their own threads). */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            org.junit.Assert.assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            idle();
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.WeakHashMap<>();

    /** The user leaves the screen (it is paused, stopped and destroyed). */
    public static void close(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().destroy();
        idle();
    }

    /** Starts the screen the given one asked for; asserts it is of the expected class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** Starts the screen the given one asked for by an implicit intent (a deeplink), resolved through the manifest. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        android.content.pm.ResolveInfo info = APP.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent, info);
        return start((Class<? extends Activity>) Class.forName(info.activityInfo.name), intent);
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    public static void returnResult(Activity from, Activity to) {
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(from.getClass().getName(), request.getComponent().getClassName());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    public static View find(View root, String idName) {
        if (root.getId() > 0 && root.isShown()) {
            try {
                if (idName.equals(root.getResources().getResourceEntryName(root.getId()))) {
                    return root;
                }
            } catch (RuntimeException ignored) {
                // a generated id
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String idName) {
        View view = find(activity.getWindow().getDecorView(), idName);
        if (view == null) {
            dump(activity.getWindow().getDecorView(), "");
        }
        assertNotNull(activity.getClass().getSimpleName() + " shows no #" + idName, view);
        return view;
    }

    /** The shown dialog's views. */
    public static View dialog() {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root) && root.isShown()) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the dialog's text field and clicks its button with the given id. */
    public static void answer(String text, String buttonId) {
        View dialog = dialog();
        if (text != null) {
            first(dialog, android.widget.EditText.class).setText(text);
        }
        View button = find(dialog, buttonId);
        if (button == null) {
            dump(dialog, "");
        }
        assertNotNull("dialog has no #" + buttonId, button);
        button.performClick();
        idle();
    }

    /** Picks the menu entry with the given text in the shown list dialog. */
    public static void choose(int textRes) {
        dialog();
        android.widget.ListView list = ((android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        String text = APP.getString(textRes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("the menu has no " + text);
    }

    /** The list row showing the given text. */
    public static View rowWith(Activity activity, String listId, String text) {
        RecyclerView list = (RecyclerView) find(activity, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                return row;
            }
        }
        dump(list, "");
        throw new AssertionError("#" + listId + " shows no row " + text);
    }

    public static boolean hasText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types a PIN on the screen's number keypad. */
    public static void typePin(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            assertTrue("no key " + digit, clickText(activity.getWindow().getDecorView(), String.valueOf(digit)));
            idle();
        }
    }

    /** An album made by the user, holding the given gallery files (put there by the kernel's import). */
    public static DirectoryMetaDataItem albumWith(String name, File... files) {
        VaultKernel kernel = TorleVoApp.getKernel();
        DirectoryMetaDataItem album = kernel.createDirectory(null, name, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
        for (File file : files) {
            kernel.createAlbum(file, album.getPathId());
        }
        return (DirectoryMetaDataItem) kernel.getAlbumByName(album.getPathId());
    }

    /** Clicks the row of the screen's list that shows the vault item with the given name. */
    public static void clickItem(Activity activity, String listId, String name) {
        RecyclerView list = (RecyclerView) find(activity, listId);
        com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter<?, ?> adapter =
                (com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(((com.evnemex.kernel.d.info.MetaDataItem) adapter.getItemAt(i)).name)) {
                row(activity, listId, i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("#" + listId + " does not list " + name);
    }

    /** Clicks the i-th button of the screen's bottom action bar. */
    public static void action(Activity activity, int index) {
        ((ViewGroup) find(activity, "bottomActionViewContainer")).getChildAt(index).performClick();
        idle();
    }

    /** The shown popup window's views. */
    public static View popup() {
        android.widget.PopupWindow popup = shadowOf(APP).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        return popup.getContentView();
    }

    public static void click(View root, String idName) {
        View view = find(root, idName);
        assertNotNull("no #" + idName, view);
        view.performClick();
        idle();
    }

    public static void click(Activity activity, String idName) {
        find(activity, idName).performClick();
        idle();
    }

    /**
     * Taps the shown view as a finger does: a touch down and up at its centre, sent into the whole
     * window, so the views on the way (a bar drawn over it included) decide who takes it.
     */
    public static void tap(Activity activity, String idName) {
        View view = find(activity, idName);
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks the shown view whose text is the given one. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root.performClick() || clickParent(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean clickParent(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        return false;
    }

    /** The list's row at the given position, laid out. */
    public static View row(Activity activity, String listId, int position) {
        RecyclerView list = (RecyclerView) find(activity, listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("#" + listId + " has no row " + position, holder);
        return holder.itemView;
    }

    public static void dump(View v, String indent) {
        String id = "";
        try {
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = "";
        }
        System.out.println("[dump] " + indent + v.getClass().getSimpleName() + id + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    public static int count(Activity activity, String listId) {
        return ((RecyclerView) find(activity, listId)).getAdapter().getItemCount();
    }
}
