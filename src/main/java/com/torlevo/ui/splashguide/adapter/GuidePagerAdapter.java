/*
 * Supplies a fixed list of three guide pages to a ViewPager and builds all of them up front in the
 * constructor with the flags passed in. Page3Fragment receives only the indicator flag. getItem
 * and getCount read straight from that list.
 */
package com.torlevo.ui.splashguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torlevo.fragment.BaseFragment;
import com.torlevo.ui.splashguide.fragment.Page1Fragment;
import com.torlevo.ui.splashguide.fragment.Page2Fragment;
import com.torlevo.ui.splashguide.fragment.Page3Fragment;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();
    private boolean showSkip = true;

    public GuidePagerAdapter(FragmentManager fm, boolean showSkip, boolean showIndicator) {
        super(fm);
        this.showSkip = showSkip;
        mFragments.add(0, Page1Fragment.newInstance(this.showSkip, showIndicator));
        mFragments.add(1, Page2Fragment.newInstance(this.showSkip, showIndicator));
        mFragments.add(2, Page3Fragment.newInstance(showIndicator));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only asks for a position the FragmentManager has no fragment for,
        // so after state restore the page shown can be a restored instance rather than the one
        // held in this list. Positions outside 0..2 throw from List.get.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
