package com.torlevo.jobs.legacy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.torlevo.jobs.content.Screens;
import com.torlevo.jobs.account.ServerRule;
import com.torlevo.ui.faq.FAQAndFeedbackPVActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Job 58: the v1 FAQ and feedback screen, started by its own intent, over the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LegacyFaqTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void faqTabListsTheServersLinksAndFeedbackTabShowsTheForm() throws Exception {
        Files.write(new File(server.server.folder(), "faq.txt").toPath(), "One\t1.html\nTwo\t2.html\nThree\t3.html\n".getBytes("UTF-8"));
        FAQAndFeedbackPVActivity screen = L.open(new Intent(L.APP, FAQAndFeedbackPVActivity.class));
        ViewGroup list = (ViewGroup) Screens.find(screen, "recyclerView");
        L.waitFor("the FAQ links", () -> list.getChildCount() == 3);
        L.tap(screen, "Feedback");
        assertEquals(1, ((ViewPager) Screens.find(screen, "viewPager")).getCurrentItem());
        Screens.find(screen, "btnSubmit");
    }
}
