/*
 * A screen with two tabs, FAQ and Feedback, that share one view pager. An adapter holds one
 * fragment of each kind. Opening the screen logs a page-view analytics event.
 */
package com.torlevo.ui.faq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.lanbetec.secret.binding.ToolbarTabBinding;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.faq.fragment.FAQFragment;
import com.torlevo.ui.faq.fragment.FeedbackFragment;

import java.util.ArrayList;
import java.util.List;

public class FAQAndFeedbackPVActivity extends BaseBindingActivity<ToolbarTabBinding> {

    FaqPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initViews();
        // The two literals join into the single event name "page_faqandfeedback".
        AnalyticsHelper.recordSimpleEvent("page_" + "faqandfeedback");
    }

    private void initViews() {
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagerAdapter = new FaqPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FAQFragment());
        fragments.add(new FeedbackFragment());
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager removes the tabs added just above and rebuilds them from the
        // adapter's page titles. The labels shown on screen therefore come from getPageTitle.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("FAQ"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Feedback"));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    /**
     * A state pager adapter over a fixed list of fragments. It keeps its own list and fills it
     * from setFragments.
     */
    static class FaqPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public FaqPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not affect paging. Call it before the adapter is attached to the pager.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws, because get is called without a bounds check.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is "FAQ", and every other position is "Feedback". This matches the order
            // in which initViews adds the fragments.
            return position == 0 ? "FAQ" : "Feedback";
        }
    }
}
