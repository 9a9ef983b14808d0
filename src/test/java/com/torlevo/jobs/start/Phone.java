/*
 * Acts as a phone for end-to-end tests: it keeps its own stack of activities built with
 * Robolectric, starting from the manifest's launcher entry. settle repeats one loop: run the main
 * looper, open the next activity started from the last opened one, and close every finishing
 * activity. Closing hands a result back to the caller below when one was requested, and the loop
 * resumes whichever screen is now on top. It stops when nothing changes. open and close keep the
 * pause and stop calls on the covered screen. tap, type and waitFor act on the showing dialog or
 * the top screen and then settle. find and describe look up and print the visible views.
 */
package com.torlevo.jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.torlevo.ui.loadingpage.LoadingPagePVActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A phone for the app under Robolectric: starts the launcher entry of the manifest, runs every
 * screen the app starts (results go back to the screen that asked), finishes what the app
 * finishes, and taps or types on the screen on top.
 */
public class Phone {

    /**
     * One opened activity. requestCode is -1 when no result is wanted, and resumed records whether
     * this class last resumed it.
     */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        boolean resumed;
    }

    /**
     * Bottom first; the last entry is the screen on top.
     */
    private final List<Screen> stack = new ArrayList<>();
    /** The last screen opened: its shadow reads the starts of every screen, finished or not. */
    private Activity last;

    /** Starts the activity that the launcher's MAIN/LAUNCHER entry (an alias) resolves to. */
    public static Phone launch() {
        return launch(new Bundle());
    }

    /** Starts the launcher entry with extras, as a notification's launch intent does. */
    public static Phone launch(Bundle extras) {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher query is limited to the app's own package, and the given extras ride on the
        // launch intent.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName()).putExtras(extras);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("no launcher entry in the manifest");
        }
        ActivityInfo activity = info.activityInfo;
        // For an activity-alias, targetActivity names the real class to build; otherwise name is
        // that class.
        String target = activity.targetActivity != null ? activity.targetActivity : activity.name;
        Phone phone = new Phone();
        // Request code -1: the first screen expects no result.
        phone.open(intent.setClassName(context, target), -1);
        phone.settle();
        return phone;
    }

    public Activity top() {
        // Null when every screen has been closed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the main looper until no screen is started or finished any more. */
    public void settle() {
        // At most 50 rounds that change something. Waiting on the loading page steps round back,
        // so the wait doesn't use up rounds; it is capped by waits at 500 sleeps of 10 ms, about 5
        // seconds.
        int waits = 0;
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Only one started activity is taken per round; any further ones are taken in later
            // rounds.
            ShadowActivity.IntentForResult next = shadowOf(last).getNextStartedActivityForResult();
            if (next != null) {
                // An implicit intent (a deeplink) opens the app's screen that takes it, if any.
                ResolveInfo info = next.intent.getComponent() != null ? null
                        : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next.intent, 0);
                if (info != null) {
                    next.intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
                if (next.intent.getComponent() != null) {
                    open(next.intent, next.requestCode);
                }
                changed = true;
            }
            // Walking from the top down, removing index i never shifts the indices still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.controller.get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            Screen current = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (current != null && !current.resumed) {
                // A screen left uncovered by a closed one is restarted and resumed, so its
                // lifecycle matches a real return to it.
                current.controller.restart().resume();
                current.resumed = true;
                changed = true;
            }
            if (!changed && top() instanceof LoadingPagePVActivity && waits++ < 500) {
                // The loading page hands on once the kernel is ready, which it prepares off the main thread.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                round--;
            } else if (!changed) {
                return;
            }
        }
        throw new IllegalStateException("screens keep changing: " + top());
    }

    /**
     * Pauses the current top, builds the new activity from its component's class name, pushes it
     * and sets it up. last is set before setup so that starts made in the new activity's onCreate
     * are read from it. The covered screen is stopped afterwards unless it is already finishing;
     * settle closes finishing screens.
     */
    private void open(Intent intent, int requestCode) {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen.controller = Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(screen);
        last = screen.controller.get();
        screen.controller.setup();
        screen.resumed = true;
        if (below != null && below.resumed && !below.controller.get().isFinishing()) {
            below.controller.stop();
            below.resumed = false;
        }
    }

    /**
     * Closes the activity at the given index. Its result code and data go back only when a result
     * was requested, a screen lies below and the closed one was on top. The covered screen becomes
     * top, and settle resumes it. The shadow is read before close() so the result is still
     * available.
     */
    private void close(int index) {
        Screen screen = stack.remove(index);
        Activity activity = screen.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        screen.controller.close();
        if (screen.requestCode >= 0 && index > 0 && index == stack.size()) {
            Activity caller = stack.get(index - 1).controller.get();
            shadowOf(caller).receiveResult(screen.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** Taps the view named by its id (e.g. btnStart) or its text, in a dialog on top or on the screen; a disabled view takes no tap. */
    public void tap(String name) {
        // Finds the view by id name or text, throwing with a dump of the screen when nothing
        // matches.
        View view = find(name);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap named \"" + name + "\" on " + describe());
        }
        // A view inside a list is tapped as a list item, through performItemClick at its position,
        // because list rows often have no click listener of their own.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        // Climbs to the nearest clickable ancestor, so tapping a label inside a button works.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A disabled view is not clicked, but settle still runs.
        if (view.isEnabled()) {
            view.performClick();
        }
        settle();
    }

    /** Lets time pass on the main looper (delayed work such as the splash's hand-over runs). */
    public void waitFor(long millis) {
        // Advances the main looper's clock, so posted delayed work runs, then settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Types into the first text field, or taps the keys (the PIN pad) that show each character. */
    public void type(String text) {
        // When a text field is visible the whole text goes into the first one found; otherwise
        // each character is tapped as a key label, one settle per key.
        EditText field = firstField(root());
        if (field != null) {
            field.setText(text);
            settle();
            return;
        }
        for (char c : text.toCharArray()) {
            tap(String.valueOf(c));
        }
    }

    /**
     * Searches the showing dialog if there is one, otherwise the top screen.
     */
    public View find(String name) {
        return find(root(), name);
    }

    /** Every visible view that has an id or text, indented as on the screen, plus the last toast. */
    public String describe() {
        // Meant for failure messages, as in tap's exception.
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        if (top != null) {
            dump(top.getWindow().getDecorView(), "  ", out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed is left out; only one still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog:\n");
            dump(dialog.getWindow().getDecorView(), "  ", out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /**
     * A showing dialog takes the input; otherwise the top screen does, which must exist.
     */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /**
     * Depth-first search that skips invisible and gone subtrees whole and returns the first view
     * whose id entry name or exact text equals name.
     */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (name.equals(idName(view)) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first visible EditText; null when there is none.
     */
    private static EditText firstField(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Views with neither an id nor text are not printed but are still descended into. Their
     * children keep the same indent, so nesting shows only between printed views. Clickable,
     * enabled views are marked [tap].
     */
    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view.isClickable() && view.isEnabled()) {
                out.append(" [tap]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent, out);
            }
        }
    }

    /**
     * Ids of 0 or below, such as View.NO_ID, have no name. An id with no entry in the resources,
     * such as one generated at runtime, makes getResourceEntryName throw, and null is returned
     * then too.
     */
    private static String idName(View view) {
        if (view.getId() <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
