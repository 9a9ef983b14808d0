/*
 * Pops up a vertical list of IntRange items through a TagAdapter, sized to its content and closed
 * by touches outside it. The adapter is built only when the constructor's list has items.
 * setItemClickListener stores the listener and applies it whenever the adapter exists.
 * notifyDataSetChanged either refreshes the adapter or tries to build it.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanbetec.secret.binding.ContentListBaseBinding;
import com.torlevo.adapter.TagAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.model.IntRange;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MenuPopup extends PopupWindow {
	private Context mContext;
	private TagAdapter adapter;
	private ContentListBaseBinding binding;
	/**
	 * Kept by reference, so items added later to this same list show up after
	 * notifyDataSetChanged.
	 */
	private final List<IntRange> menuItems;
	private BaseRecyclerAdapter.OnItemClickListener itemClickListener;

	public MenuPopup(Context context, List<IntRange> items) {
		super(context);
		mContext = context;
		menuItems = items;
		initView();
		initListeners();
	}

	private void initView() {
		// Inflated with no parent, so the wrap-content params are set on the root by hand below.
		binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_menu, null, false);
		setupList();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		binding.getRoot().setLayoutParams(layoutParams);
		setContentView(binding.getRoot());
		setOutsideTouchable(true);
		// A non-null background lets PopupWindow close on outside touches on older Android
		// releases.
		setBackgroundDrawable(new BitmapDrawable());
	}

	private void setupList() {
		// A null or empty list leaves the adapter null and the list view unset.
		if (menuItems == null || menuItems.size() <= 0) {
			return;
		}
		adapter = new TagAdapter(mContext);
		adapter.setData(menuItems);
		// No listener exists yet during construction; this branch applies when
		// notifyDataSetChanged builds the adapter later.
		if (itemClickListener != null) {
			adapter.setOnItemClickListener(itemClickListener);
		}

		binding.mContentList.setLayoutManager(new LinearLayoutManager(mContext));
		binding.mContentList.setAdapter(adapter);
	}

	private void initListeners() {

	}

	public void notifyDataSetChanged() {
		// The adapter is built in setupList once the list has items.
		if (adapter == null) {
			setupList();
			return;
		}
		adapter.notifyDataSetChanged();
	}

	public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
		itemClickListener = listener;
		if (adapter != null) {
			adapter.setOnItemClickListener(listener);
		}
	}
}
