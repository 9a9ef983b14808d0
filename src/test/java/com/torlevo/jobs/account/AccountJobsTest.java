/*
 * Runs the account jobs against the server that ServerRule provides. The first test covers
 * registration, a login with a wrong then a right password, the forgot-password code and a reset.
 * The second sets a username and an uploaded avatar. Screens are built with Robolectric and filled
 * with type and click, and next hands each test the following screen. waitFor waits on Callable
 * conditions such as finished, and waitForToast waits on a given message. Results are checked in
 * the locally saved user and, through api(), in what the server returns.
 */
package com.torlevo.jobs.account;

import android.app.Activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.torlevo.model2.User;
import com.torlevo.ui.user.avatar.UserAvatarPVActivity;
import com.torlevo.ui.user.username.UserSetNamePVActivity;
import com.torlevo.ui.login.verifyemail.CheckEmailPVActivity;
import com.torlevo.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.api;
import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.next;
import static com.torlevo.jobs.account.ServerRule.type;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * JUnit only applies a rule held in a public field.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 39: register, log in (wrong password first), verify the email with the mailed code, reset. */
    @Test
    public void registerLoginVerifyReset() throws Exception {
        String email = "ann@mail.test";
        // The screen after the email check is used as the registration form: the same password
        // goes into both fields before submitting.
        Activity register = next(checkEmail(email));
        type(register, R.id.passwordInputView1, "secret1");
        type(register, R.id.passwordInputView2, "secret1");
        click(register, R.id.btnNext);
        waitFor(finished(register));
        // The user saved on the device after registering must carry the registered address.
        assertEquals(email, AppPreferences.getUser(register).userEmail);

        // The same address checked again leads to the single-password login form.
        Activity login = next(checkEmail(email));
        type(login, R.id.passwordInputWidget, "wrong1");
        click(login, R.id.btnNext);
        waitForToast(login.getString(R.string.login_failure_password_not_match));
        // The mail condition is taken before the tap that asks for a code and awaited afterwards;
        // lastCode then reads the code the server sent.
        Callable<Boolean> mailed = rule.mailed(email);
        click(login, R.id.txtViewForgetPassword);
        Activity verify = next(login);
        waitFor(mailed);
        type(verify, R.id.codeInputWidget, rule.server.lastCode(email));
        click(verify, R.id.btnNext);
        Activity reset = next(verify);
        type(reset, R.id.passwordInputView1, "secret2");
        type(reset, R.id.passwordInputView2, "secret2");
        click(reset, R.id.btnNext);
        waitFor(finished(reset));

        // Clearing the saved user means the next email check starts without a signed-in user, so
        // the new password is tried on a fresh login.
        AppPreferences.saveUser(reset, null);
        login = next(checkEmail(email));
        type(login, R.id.passwordInputWidget, "secret2");
        click(login, R.id.btnNext);
        waitFor(finished(login));
        assertEquals(email, AppPreferences.getUser(login).userEmail);
    }

    /** Job 40: set the username, then pick a picture, crop it (the crop screen's result) and upload it. */
    @Test
    public void usernameAndAvatar() throws Exception {
        User user = rule.loggedIn("bob@mail.test");
        // The screen starts with the current name in the username extra.
        Activity name = Robolectric.buildActivity(UserSetNamePVActivity.class,
                new Intent().putExtra("username", user.username)).setup().get();
        type(name, R.id.nameInput, "Bob B");
        click(name, R.id.confirmButton);
        waitFor(finished(name));
        // The new name is read back from the server with the user's id and auth id.
        assertEquals("Bob B", api().fetchUser(user.userId, user.authId).username);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity avatar = Robolectric.buildActivity(UserAvatarPVActivity.class).setup().get();
        click(avatar, R.id.moreLayout);
        // Waits until any dialog is showing, then picks the album row from it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.rlSelectFromAlbum).performClick();
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // A small five-byte file stands as the picked image returned for the GET_CONTENT request.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        // The crop request names its output in EXTRA_OUTPUT. That URI is turned into a file path,
        // its folders are created, and the picked file is copied there before the crop result is
        // delivered.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String path = new MediaStoreHelper(avatar).getPathFromUri(out);
        new File(path).getParentFile().mkdirs();
        Files.copy(picked.toPath(), new File(path).toPath()); // what the crop screen writes
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // An OK crop result with an empty intent must lead to the success toast.
        waitForToast(avatar.getString(R.string.set_avatar_success));
        String url = AppPreferences.getUser(avatar).userAvatar;
        // The avatar URL saved locally must equal the one the server holds.
        assertEquals(url, api().fetchUser(user.userId, user.authId).userAvatar);
    }

    /**
     * Builds the email-check screen, types the address and submits. The screen is returned so the
     * caller can pass it to next.
     */
    static Activity checkEmail(String email) throws Exception {
        Activity check = Robolectric.buildActivity(CheckEmailPVActivity.class).setup().get();
        type(check, R.id.emailInputWidget, email);
        click(check, R.id.btnNext);
        return check;
    }

    /**
     * The condition becomes true once the given screen is finishing; waitFor uses it to wait for a
     * flow to complete.
     */
    static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
