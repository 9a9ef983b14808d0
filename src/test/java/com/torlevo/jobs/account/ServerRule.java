package com.torlevo.jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.util.AppPreferences;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.AccountServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for a test and points the app's server settings at it. */
public class ServerRule extends ExternalResource {

    public AccountServer server;

    @Override
    protected void before() throws Throwable {
        server = AccountServer.start();
        UserApi.setBaseUrls(server.baseUrl(), server.baseUrl());
        UserApi.updateBaseUrls(false);
        UserApi.setServiceUrl("config_base_url", server.baseUrl());
        UserApi.setServiceUrl("static_base_url", server.baseUrl());
        UserApi.setServiceUrl("mail_base_url", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    static UserApi api() {
        return HttpClientManager.getInstance().getConfigService();
    }

    /** An account registered on the server and saved as the app's user, as a login leaves it. */
    User loggedIn(String email) {
        User user = HttpClientManager.getInstance().getConfigService().register(email, "secret1");
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** True once a mail has gone to this address since this call. */
    Callable<Boolean> mailed(final String email) {
        final int before = server.outbox().list().length;
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.outbox().list().length > before && server.lastCode(email) != null;
            }
        };
    }

    /** Idles the main looper until the condition holds (the presenters answer from an io thread). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Types into the field with this id, or into the EditText of the input widget with this id. */
    static void type(Activity activity, int id, String text) throws Exception {
        View view = activity.findViewById(id);
        if (!(view instanceof TextView)) {
            view = (View) view.getClass().getMethod("getEditText").invoke(view);
        }
        ((TextView) view).setText(text);
    }

    /** Starts the screen this one started last (waiting for it), as the system would. */
    static Activity next(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
