/*
 * Grid cell for one file item, showing a cached cover thumbnail, a video marker and a selection
 * overlay. bind must run before any tap or setChecked, since both use the stored item. In
 * selection mode a tap reports the opposite of the current checked state to the listener;
 * otherwise the tap reports an item click. The view does not flip its own mark on a tap; the mark
 * changes only through setChecked, which also writes item.selected.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanbetec.secret.binding.CardItemBaseBinding;
import com.torlevo.keepsafe.R;
import com.torlevo.util.PicassoUtils;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

public class WidgetRecyclerItem extends FrameLayout {
	private CardItemBaseBinding binding;
	private FileMetaDataItem item;
	private RecyclerItemListener actionListener;
	private boolean selectionMode = false;
	private boolean checked;

	public interface RecyclerItemListener {
		void onItemClick(FileMetaDataItem item);

		void onCheckChanged(FileMetaDataItem item, boolean isSelected);
	}

	public WidgetRecyclerItem(@NonNull Context context) {
		super(context);
		init();
	}

	public WidgetRecyclerItem(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WidgetRecyclerItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_recycler_item,
				this, true);

		binding.containerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectionMode) {
					// Only asks the listener. checked and item.selected stay as they are until
					// something calls setChecked.
					notifyCheckChanged(!checked);
				} else {
					notifyItemClicked();
				}

			}
		});
	}

	public void setOnActionListener(RecyclerItemListener listener) {
		this.actionListener = listener;
	}

	public void bind(FileMetaDataItem item, boolean selectionMode) {
		this.item = item;
		this.selectionMode = selectionMode;
		binding.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Loads the thumbnail at 200 by 200 from the item's path id, cropped to fill.
		PicassoUtils.loadCached(item.getPathId(), binding.coverImage, 200, 200);
		if (item instanceof VideoMetaDataItem) {
			binding.videoFlagImage.setVisibility(VISIBLE);
		} else {
			binding.videoFlagImage.setVisibility(GONE);
		}
		// Outside selection mode the item's selected flag is cleared, so leaving selection mode
		// and rebinding drops earlier selections.
		if (selectionMode) {
			setChecked(item.selected);
		} else {
			setChecked(false);
		}
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// Writes through to the shared item, so the selection outlives the view being rebound to
		// another item.
		item.selected = checked;
		binding.selectedImage.setVisibility(this.checked ? VISIBLE : GONE);
		binding.maskView.setVisibility(checked ? VISIBLE : GONE);
	}

	private void notifyItemClicked() {
		if (this.actionListener != null) {
			actionListener.onItemClick(item);
		}
	}

	private void notifyCheckChanged(boolean isSelected) {
		if (this.actionListener != null) {
			actionListener.onCheckChanged(item, isSelected);
		}
	}

}
