/*
 * Covers the support screens against the test server. The FAQ list is read from a tab-separated
 * file placed in the server folder, and tapping a row opens its page in a web view. The feedback
 * form is sent, then a lost-file report is sent that carries the user action log. Completion of
 * the report is detected by the log file disappearing, and the stored feedback files are then
 * searched for both texts.
 */
package com.torlevo.jobs.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.FAQPVActivityV2;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.util.UserActionWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.click;
import static com.torlevo.jobs.account.ServerRule.next;
import static com.torlevo.jobs.account.ServerRule.type;
import static com.torlevo.jobs.account.ServerRule.waitForToast;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 52: the FAQ list comes from the server's FAQ file, shown in the screen's own layout, and a row opens its page in the web view. */
    @Test
    public void faqLinkOpens() throws Exception {
        // Each line is a title, a tab, then a page name, so three lines give three rows and the
        // pages resolve under faq/ on the server.
        Files.write(new File(rule.server.folder(), "faq.txt").toPath(),
                "Hiding photos\thide.html\nA forgotten PIN\tpin.html\nCloud backup\tcloud.html\n".getBytes("UTF-8"));
        final Activity faq = Robolectric.buildActivity(FAQPVActivityV2.class).setup().get();
        final RecyclerView list = faq.findViewById(R.id.recyclerView);
        // The rows are filled after the list loads from the server, so the test polls the child
        // count.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 3;
            }
        });
        // Row index 1 is the second line of the file.
        assertEquals("A forgotten PIN", ((TextView) list.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        list.getChildAt(1).performClick();
        // next waits for the activity the FAQ screen started and builds it with that intent.
        Activity web = next(faq);
        // The web view is read as the first child of the content root.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(rule.server.baseUrl() + "faq/pin.html", shadowOf(view).getLastLoadedUrl());
    }

    /** Job 53: feedback from the form, and a lost-file report carrying the action log. */
    @Test
    public void feedbackWithLogFile() throws Exception {
        Activity form = Robolectric.buildActivity(FeedBackV2PVActivity.class).setup().get();
        type(form, R.id.edtTextContent, "The album list is empty after update");
        type(form, R.id.edtTextEmail, "eve@mail.test");
        click(form, R.id.btnSubmit);
        waitForToast(form.getString(R.string.feedback_send_success));

        // A line is written into the action log, so the report has something to carry.
        final File log = UserActionWriter.getLogFile(form);
        Files.write(log.toPath(), "{\"action\":\"import\"}\n".getBytes("UTF-8"));
        // A new form is built so the report starts from a fresh screen after the first submission.
        form = Robolectric.buildActivity(FeedBackV2PVActivity.class).setup().get();
        click(form, R.id.txtViewReportLost);
        ShadowDialog.getLatestDialog().findViewById(R.id.didNothingBox).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Once the report is sent the log file no longer exists, so its absence marks the upload
        // as done.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !log.exists();
            }
        });
        StringBuilder stored = new StringBuilder();
        // Both submissions may land in separate files, so all stored files are joined before
        // searching for the two texts.
        for (File f : rule.server.feedbackFolder().listFiles()) {
            stored.append(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        }
        assertTrue(stored.toString().contains("The album list is empty after update"));
        assertTrue(stored.toString().contains("{\"action\":\"import\"}"));
    }
}
