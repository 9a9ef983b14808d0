/*
 * Detail panel that lists a file's name, backup location, source path, size, image dimensions and
 * added and modified times in numbered label rows. bind fills the rows from a FileMetaDataItem,
 * setAndroidVideo fills a subset from an AndroidVideoInfo and hides the rest, and each
 * single-field setter changes one label. The mapping from label number to field exists only in
 * these methods, so a change in the layout's row order has to be matched here.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.DetailRowsBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.keepsafe.R;
import com.torlevo.util.MediaUtil;
import com.evnemex.kernel.model.AndroidVideoInfo;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.quavetia.commonlibrary.utils.DateUtils;

import java.util.Date;

public class FileDetailView extends FrameLayout {
	private DetailRowsBinding binding;

	public FileDetailView(@NonNull Context context) {
		super(context);
		initBinding();
	}

	private void initBinding() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_detail_info, this,
				true);
	}

	public void setInfoName(String name) {
		binding.fourthLabel.setText(name);
	}

	public void setFileSize(String text) {
		binding.thirdLabel.setText(text);
	}

	public void setOriginalPath(String text) {
		binding.sixthLabel.setText(text);
	}

	public void setPicDimension(String text) {
		binding.seventhLabel.setText(text);
	}

	public void setAddedTime(String text) {
		binding.firstLabel.setText(text);
	}

	/**
	 * isHideItem only switches to the alternate color and the rounded white background; passing
	 * false does not restore earlier colors. Rows set to GONE in this class are never made visible
	 * again, so a reused instance keeps rows hidden by earlier calls.
	 */
	public void bind(FileMetaDataItem item, boolean isHideItem) {
		if (isHideItem) {
			setTextColor(R.color.gvMainT2);
			binding.fifthRow.setBackgroundResource(R.drawable.shape_corner_white_8);
		}
		binding.fourthLabel.setText(item.name);
		// Shows where the item's file sits under the backup directory, as the item resolves it.
		binding.fifthLabel.setText(item.getTargetFile(TorleVoApp.getKernel().getBackupDir()).getAbsolutePath());
		binding.sixthLabel.setText(item.sourcePath);
		binding.thirdLabel.setText(MediaUtil.formatSize(item.fileSize));

		if (item instanceof GifMetaDataItem) {
			GifMetaDataItem gif = (GifMetaDataItem) item;
			// Only GIF items carry dimensions, so width 320 and height 240 give "320*240". Any
			// other type hides the whole dimension row.
			binding.seventhLabel.setText(gif.width + "*" + gif.height);
		} else {
			binding.fourthRow.setVisibility(View.GONE);
		}

		// The Date constructor reads addAt and lastModifyAt as epoch milliseconds.
		Date addedDate = new Date(item.addAt);
		binding.firstLabel.setText(DateUtils.format(addedDate, DateUtils.DATE_TIME_PATTERN));
		Date modifiedDate = new Date(item.lastModifyAt);
		binding.secondLabel.setText(DateUtils.format(modifiedDate, DateUtils.DATE_TIME_PATTERN));
		postInvalidate();

	}

	/**
	 * Resolves the color resource and applies it to the seven labels that bind fills.
	 */
	public void setTextColor(int colorRes) {
		binding.fourthLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.fifthLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.sixthLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.thirdLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.seventhLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.firstLabel.setTextColor(getContext().getResources().getColor(colorRes));
		binding.secondLabel.setTextColor(getContext().getResources().getColor(colorRes));
	}

	/**
	 * Video entries have no added, modified or dimension data, so those rows are hidden.
	 */
	public void setAndroidVideo(AndroidVideoInfo info) {
		binding.fourthLabel.setText(info.displayName);
		binding.fifthLabel.setText(info.path);
		binding.thirdRow.setVisibility(View.GONE);
		binding.thirdLabel.setText(MediaUtil.formatSize(info.size));

		binding.fourthRow.setVisibility(View.GONE);
		binding.firstRow.setVisibility(View.GONE);
		binding.secondRow.setVisibility(View.GONE);

		postInvalidate();
	}

}
