/*
 * Supplies pager pages from a fragment list set through setFragments; getCount is the list size,
 * and getItem wraps the position by that size.
 */
package com.torlevo.ui.photopreviewv2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> mFragments = new ArrayList<>();

	public PhotoPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setFragments(List<Fragment> fragments) {
		mFragments.clear();
		// The fragments are copied into this adapter's own list, so later changes to the caller's
		// list do not reach the pager.
		mFragments.addAll(fragments);
	}

	@Override
	public Fragment getItem(int position) {
		// With five fragments, position 2 gives index 2, and position 7 would also give 2.
		return mFragments.get(position % mFragments.size());
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}
}
