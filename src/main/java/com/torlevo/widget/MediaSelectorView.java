/*
 * Lets the user tick media items in a three-column grid and hand the ticked ones to a listener.
 * Item taps, the select-all toggle and preview results all change the items' selected flags, and
 * each path then calls updateSelection. updateSelection rebuilds selectedItems and selectedCount
 * and refreshes the counter, the add button and the select-all state. The add button reads that
 * cached list, so it only sees changes that have passed through updateSelection. showWithItems and
 * hide fade the view in and out.
 */
package com.torlevo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.PictureListBaseBinding;
import com.torlevo.adapter.ClassifiedAdapter;
import com.torlevo.activity.fileselector.PicturePreviewPVActivity;
import com.torlevo.activity.video.SimpleVideoPVActivity;
import com.torlevo.adapter.listener.OnPhotoActionListener;
import com.torlevo.decor.ThreeColumnSpacingDecoration;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectorView extends FrameLayout implements View.OnClickListener, OnPhotoActionListener {
	private ClassifiedAdapter adapter;
	private PictureListBaseBinding binding;
	/**
	 * This is the cache of ticked items, rebuilt in place by updateSelection. The same list object
	 * is passed to onAddClick, so its contents change on the next update.
	 */
	private List<MediaInfo> selectedItems;
	private int selectedCount;
	private MediaSelectorListener listener;
	private Context mContext;

	public MediaSelectorView(@NonNull Context context) {
		this(context, null);
	}

	public MediaSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MediaSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setupView(context);
	}

	private void setupView(Context context) {
		mContext = context;
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_media_selector, this, true);
		adapter = new ClassifiedAdapter(getContext());

		binding.mPictureRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
		binding.mPictureRecycler.addItemDecoration(new ThreeColumnSpacingDecoration((int) getResources().getDimension(R.dimen.medialFileSpace1)));
		binding.mPictureRecycler.setAdapter(adapter);

		bindListeners();
	}

	private void bindListeners() {
		binding.mPictureTitleBar.backButton.setOnClickListener(this);
		adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
				// Flips the flag on the shared item object, recomputes the counts, then redraws
				// every row so the tick marks match.
				if (item instanceof MediaInfo) {
					MediaInfo mediaInfo = (MediaInfo) item;
					boolean isChecked = mediaInfo.selected;

					isChecked = !isChecked;

					((MediaInfo) item).selected = isChecked;
					updateSelection();
					MediaSelectorView.this.adapter.notifyDataSetChanged();
				}
			}
		});
		adapter.setActionListener(this);
		binding.mAddText.setOnClickListener(this);
		binding.mPictureTitleBar.selectAllView.setOnClickListener(this);
	}

	public void setData(List<MediaInfo> data) {
		if (adapter == null) {
			return;
		}
		adapter.setData(data);
	}

	public void hide() {
		// The view becomes GONE only once the 50 ms fade has run, but onHide is called right away,
		// before that.
		animate().alpha(0).setDuration(50).start();
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setVisibility(GONE);
			}
		}, 50);
		if (listener != null) {
			listener.onHide();
		}
	}

	public void showWithItems(List<MediaInfo> items) {
		setVisibility(VISIBLE);
		animate().alpha(1).setDuration(50).start();
		// A null or empty list keeps the items already shown, yet the counts are still recomputed.
		if (items != null && items.size() > 0) {
			setData(items);
		}
		updateSelection();
	}

	@Override
	public void onClick(View v) {
		// The case ids are the layout ids of the back button, the add text and the select-all view
		// that bindListeners registered.
		switch (v.getId()) {
			case R.id.picture_left_back:
				hide();
				break;
			case R.id.tv_add:
				// This guard also covers taps before the first updateSelection, when selectedItems
				// is still null.
				if (selectedItems != null && selectedItems.size() > 0 && selectedCount > 0) {
					if (listener != null) {
						listener.onAddClick(selectedItems);
					}
				}
				break;
			case R.id.ivSelectedAll:
				// The toggle's current state sets the new value for every item: on clears them
				// all, off ticks them all. updateSelection then resets the toggle from the real
				// counts.
				boolean isSelectAll = binding.mPictureTitleBar.selectAllView.isSelected();

				binding.mPictureTitleBar.selectAllView.setSelected(!isSelectAll);
				for (MediaInfo item : adapter.getData()) {
					item.selected = !isSelectAll;
				}
				adapter.notifyDataSetChanged();
				updateSelection();
				break;
		}
	}

	@Override
	public void onItemSelected(int position) {
		// Opens the preview screen with the whole list and the tapped position.
		PicturePreviewPVActivity.start(mContext, adapter.getData(), position, true);
	}

	@Override
	public void onItemDelete(int position) {
		// For a video item with a non-empty path this starts the video player; any other item is
		// ignored.
		MediaInfo mediaInfo = adapter.getData().get(position);

		if (mediaInfo instanceof AndroidVideoInfo) {
			AndroidVideoInfo androidVideoInfo = (AndroidVideoInfo) mediaInfo;
			if (TextUtils.isEmpty(androidVideoInfo.path)) {
				return;
			}
			SimpleVideoPVActivity.launch(mContext, androidVideoInfo);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			List<MediaInfo> selectList = (List<MediaInfo>) data.getSerializableExtra("EXTRA_PREVIEW_SELECT_LIST");

			// The returned list replaces the data only when the sizes match, for example 12 items
			// back for 12 shown. Otherwise the current items stay, and the counts are refreshed
			// either way.
			if (selectList != null && selectList.size() == adapter.getItemCount()) {
				adapter.clear();
				adapter.setData(selectList);
			}
			updateSelection();
		}
	}

	/**
	 * With 5 items and 2 ticked, the title reads "2/5", the add text is clickable with the primary
	 * background, and select-all is off. With all 5 ticked, select-all turns on. An empty list
	 * gives "0/0" with select-all on, since 0 equals 0.
	 */
	private void updateSelection() {
		List<MediaInfo> data = adapter.getData();


		if (selectedItems == null) {
			selectedItems = new ArrayList<>();
		}

		selectedItems.clear();
		selectedCount = 0;
		for (MediaInfo item : data) {
			if (item.selected) {
				selectedCount++;
				selectedItems.add(item);
			}
		}

		String titleText = selectedCount + "/" + data.size();

		binding.mPictureTitleBar.countText.setText(titleText);
		// setOnClickListener made the add text clickable, and this turns that off again while
		// nothing is ticked.
		binding.mAddText.setClickable(selectedCount > 0);
		binding.mAddText.setBackgroundResource(selectedCount > 0 ? R.drawable.shape_bg_corner_primary_4 : R.drawable.shape_bg_corner_gray_4);
		binding.mPictureTitleBar.selectAllView.setSelected(selectedCount == data.size());
	}

	public void setMediaSelectorListen(MediaSelectorListener listener) {
		this.listener = listener;
	}
	public interface MediaSelectorListener {
		void onHide();
		void onAddClick(List<MediaInfo> data);
	}
}
