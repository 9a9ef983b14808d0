/*
 * Writes a three-entry FAQ index to the server's folder, opens the FAQ and feedback screen and
 * waits for three list rows. It then switches to the feedback tab, fills the text and email fields
 * and submits. Success is judged by the toast and by one stored feedback file on the server
 * holding the text.
 */
package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlevo.jobs.content.Screens;
import com.torlevo.jobs.account.ServerRule;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.FAQAndFeedbackPVActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 58: the v1 FAQ and feedback screen, started by its own intent, over the server stand-in; the feedback reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyFaqTest {

    /**
     * JUnit runs this rule around the test; its server gives the folders the test writes the FAQ
     * into and reads the feedback from.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void faqTabListsTheServersLinksAndFeedbackTabSendsTheForm() throws Exception {
        // One line per entry, a title and a page name separated by a tab, so three lines should
        // give three rows.
        Files.write(new File(server.server.folder(), "faq.txt").toPath(), "One\t1.html\nTwo\t2.html\nThree\t3.html\n".getBytes("UTF-8"));
        FAQAndFeedbackPVActivity screen = L.open(new Intent(L.APP, FAQAndFeedbackPVActivity.class));
        ViewGroup list = (ViewGroup) Screens.find(screen, "recyclerView");
        L.waitFor("the FAQ links", () -> list.getChildCount() == 3);
        L.tap(screen, "Feedback");
        assertEquals(1, ((ViewPager) Screens.find(screen, "viewPager")).getCurrentItem());
        ((TextView) Screens.find(screen, "edtContent")).setText("The albums are gone");
        ((TextView) Screens.find(screen, "edtEmail")).setText("eve@mail.example");
        L.click(screen, "btnSubmit");
        L.waitFor("the feedback sent", () -> ShadowToast.showedToast(screen.getString(R.string.feedback_send_success)));
        File[] stored = server.server.feedbackFolder().listFiles();
        assertEquals(1, stored.length);
        assertTrue(new String(Files.readAllBytes(stored[0].toPath()), "UTF-8").contains("The albums are gone"));
    }
}
