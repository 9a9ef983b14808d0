/*
 * Placeholder for an empty media list that switches between an empty-state message and a
 * no-permission layout. Each method sets both views, which keeps them mutually exclusive. Until
 * one method is called, visibility is whatever the inflated layout declares.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.EmptyStateBaseBinding;
import com.torlevo.keepsafe.R;

public class WidgetMediaEmptyView extends FrameLayout {
	private EmptyStateBaseBinding binding;
	
	public WidgetMediaEmptyView(@NonNull Context context) {
		super(context);
		init();
	}

	public WidgetMediaEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WidgetMediaEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_media_empty_view,
				this, true);
	}

	public void showEmptyState() {
		binding.mEmptyText.setVisibility(VISIBLE);
		binding.mNoPermissionLayout.setVisibility(GONE);
	}

	/**
	 * Hiding the empty message shows the no-permission layout in its place, so this method does
	 * not hide the whole placeholder.
	 */
	public void hideEmptyState() {
		binding.mEmptyText.setVisibility(GONE);
		binding.mNoPermissionLayout.setVisibility(VISIBLE);
	}
}
