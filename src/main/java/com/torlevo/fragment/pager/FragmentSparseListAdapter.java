/*
 * Pages a fixed list of fragments through FragmentPagerAdapter, keeping them in a SparseArray
 * keyed 0..n-1 in list order. Because getItemPosition always answers POSITION_NONE, the pager
 * treats every page as changed whenever the adapter is notified.
 */
package com.torlevo.fragment.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import java.util.List;

public class FragmentSparseListAdapter extends FragmentPagerAdapter {

	SparseArray<Fragment> fragmentArray = new SparseArray<Fragment>();

	private List<Fragment> fragments;

	FragmentManager fragmentManager;

	public FragmentSparseListAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;

		// The array is filled once here, so later changes to the list change getCount() but not
		// the array.
		int counter = 0;
		for(Fragment fragment : fragments) {
			fragmentArray.put(counter, fragment);
			counter++;
		}

	}

	@Override
	public long getItemId(int position) {
		// Keys are 0..n-1 with no gaps, so keyAt(position) equals position; e.g. position 2 gives
		// id 2.
		return fragmentArray.keyAt(position);
	}

	@Override
	public Fragment getItem(int index) {
		return fragmentArray.valueAt(index);
	}


	@Override
	public int getCount() {
		return (fragments == null) ? 0 : fragments.size();
	}


	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
