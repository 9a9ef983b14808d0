/*
 * Serves fragments and optional tab titles from two parallel lists to a FragmentStatePagerAdapter.
 * A null fragment list counts as zero pages, and a null or short title list yields empty titles.
 */
package com.torlevo.fragment.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentStateListAdapter extends FragmentStatePagerAdapter {

	private List<? extends Fragment> fragments;
	private List<String> titles;

	public FragmentStateListAdapter(android.support.v4.app.FragmentManager manager , List<? extends Fragment> fragments, List<String> titles) {
		super(manager);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments == null ? null : fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles may be fewer than fragments; e.g. with two titles and three fragments, position 2
		// gets "".
		if(titles != null && titles.size() > position) {
			return titles.get(position);
		} else {
			return "";
		}
	}


	@Override
	public int getCount() {
		return (fragments == null) ? 0 : fragments.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);

	}
}
