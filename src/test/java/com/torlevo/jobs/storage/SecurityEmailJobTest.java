/*
 * Robolectric tests for binding a security email through three paths: the settings item, the bind
 * screen and the older set screen. They run against an AccountServer that the test starts. The
 * server's base URL is passed to UserApi before any screen sends a request. The server keeps the
 * last code it mailed for each address, and the tests read it back and type it in.
 * StorageSupport.start builds the activities, and waitFor polls conditions while requests finish
 * in the background.
 */
package com.torlevo.jobs.storage;

import static com.torlevo.jobs.storage.StorageSupport.start;
import static com.torlevo.jobs.storage.StorageSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.network.HttpClientManager;
import com.torlevo.network.UserApi;
import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.ui.securityemail.set.SetSecurityMailActivity;
import com.torlevo.ui.securityemail.show.SecurityMailPVActivity;
import com.torlevo.ui.settings.main.SettingsPVActivity;
import com.torlevo.ui.user.bindmail.UserBindEmailPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountServer;

/** Job 37: the security email shown from settings, and bound with a mailed code (server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SecurityEmailJobTest {

    private AccountServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void job37_bindShowAndOpenTheSecurityEmail() throws Exception {
        // Nobody signed in and no email: the item leads to the email check.
        SettingsPVActivity settings = start(SettingsPVActivity.class);
        // The started intent is only read from the shadow activity and is never run.
        settings.findViewById(R.id.stvSecurityEmail).performClick();
        assertEquals(CheckEmailPVActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        server = AccountServer.start();
        // Both base URLs point at the server, and updateBaseUrls is called before the register
        // request, so registration and the later bind requests go to it.
        UserApi.setBaseUrls(server.baseUrl(), server.baseUrl());
        UserApi.updateBaseUrls(false);
        User user = HttpClientManager.getInstance().getConfigService().register("me@mail.example", "secret1");
        // Saving the registered user gives the bind screen a signed-in account to bind against.
        AppPreferences.saveUser(RuntimeEnvironment.getApplication(), user);
        // Kept so the test can show that a refused bind leaves the stored security email
        // unchanged.
        final String before = PrefManager.getInstance().getSystemKernelPref().getSecurityEmail();

        final UserBindEmailPVActivity bind = start(UserBindEmailPVActivity.class);
        ((TextView) bind.findViewById(R.id.edtEmail)).setText("safe.box@mail.example");
        bind.findViewById(R.id.txtViewSend).performClick();
        waitFor("code mailed", () -> server.lastCode("safe.box@mail.example") != null);
        // The test waits until Confirm is enabled before it types a code.
        waitFor("code field open", () -> bind.findViewById(R.id.btnConfirm).isEnabled());
        ((TextView) bind.findViewById(R.id.edtVerifyCode)).setText("000000".equals(server.lastCode("safe.box@mail.example")) ? "111111" : "000000");
        // The typed code is picked to differ from the mailed one: if the server mailed 000000,
        // 111111 is typed, otherwise 000000, so this click must be refused.
        bind.findViewById(R.id.btnConfirm).performClick();
        final String failed = bind.getString(R.string.bind_failure);
        // A refusal shows the bind_failure toast, keeps the screen open and leaves the security
        // email at its earlier value.
        waitFor("a wrong code is refused", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertEquals(before, PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());

        ((TextView) bind.findViewById(R.id.edtVerifyCode)).setText(server.lastCode("safe.box@mail.example"));
        bind.findViewById(R.id.btnConfirm).performClick();
        // With the mailed code typed, the bind finishes the screen and shows bind_successfully,
        // and the address becomes the stored security email.
        waitFor("bound", bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("safe.box@mail.example", PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());

        // Settings now opens the screen that shows it.
        settings = start(SettingsPVActivity.class);
        settings.findViewById(R.id.stvSecurityEmail).performClick();
        // Now that an email is stored, the same item starts SecurityMailPVActivity. Its intent is
        // run with buildActivity to check the address the screen displays.
        Intent show = shadowOf(settings).getNextStartedActivity();
        assertEquals(SecurityMailPVActivity.class.getName(), show.getComponent().getClassName());
        SecurityMailPVActivity mail = Robolectric.buildActivity(SecurityMailPVActivity.class, show).setup().get();
        assertEquals("safe.box@mail.example", ((TextView) mail.findViewById(R.id.txtViewEmail)).getText().toString());
    }

    /** The v1 screen (SetSecurityMailActivity): its own code goes out through MailApi and binds when typed back. */
    @Test
    public void legacyScreenBindsWithTheMailedCode() throws Exception {
        server = AccountServer.start();
        // Only the mail_base_url service is pointed at the server; this screen sends its code
        // through that service.
        UserApi.setServiceUrl("mail_base_url", server.baseUrl());
        final SetSecurityMailActivity set = start(SetSecurityMailActivity.class);
        assertEquals(set.getString(R.string.lbl_txtViewTipsSecurityMail), ((TextView) set.findViewById(R.id.txtViewTips)).getText().toString());
        ((TextView) set.findViewById(R.id.edtEmail)).setText("old.box@mail.example");
        set.findViewById(R.id.txtViewSend).performClick();
        waitFor("code mailed", () -> server.lastCode("old.box@mail.example") != null);
        ((TextView) set.findViewById(R.id.edtVerifyCode)).setText(server.lastCode("old.box@mail.example"));
        set.findViewById(R.id.btnConfirm).performClick();
        // Unlike the bind screen, no waitFor follows Confirm here: finishing and saving are
        // checked right after the click.
        assertTrue(set.isFinishing());
        assertEquals("old.box@mail.example", PrefManager.getInstance().getSystemKernelPref().getSecurityEmail());
    }
}
