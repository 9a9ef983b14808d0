package com.torlevo.jobs.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.FAQPVActivityV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static com.torlevo.jobs.account.ServerRule.next;
import static com.torlevo.jobs.account.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 52: the FAQ list comes from the server and a row opens its page in the web view. */
    @Test
    public void faqLinkOpens() throws Exception {
        final Activity faq = Robolectric.buildActivity(FAQPVActivityV2.class).setup().get();
        final RecyclerView list = faq.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(0, 0);
                list.layout(0, 0, 320, 480);
                return list.getChildCount() == 3;
            }
        });
        list.getChildAt(1).performClick();
        Activity web = next(faq);
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(rule.server.baseUrl() + "faq/2.html", shadowOf(view).getLastLoadedUrl());
    }
}
