/*
 * Shows a dialog with the number of captured intruder photos and the most recent snapshot as a
 * thumbnail. showIntruderTips fills in the text and image, then show wraps this view in a
 * ContentDialog. Either button dismisses it, and the checkout button also opens the intruder photo
 * list. Every dismissal of the wrapping dialog is passed on to the listener set through
 * setOnDismissListener.
 */
package com.torlevo.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.TipsBindingBase;
import com.torlevo.activity.IntruderPhotoItemsListPVActivity;
import com.torlevo.dialog.ContentDialog;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;
import com.intruder.capture.model.IntruderPhotoItem;
import com.evnemex.kernel.media.Logger2;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class IntruderTipsView extends FrameLayout {
	private ContentDialog loadingDialog;
	private TipsBindingBase binding;
	/**
	 * It receives null as its dialog argument, because the wrapping dialog stays private to this
	 * view.
	 */
	private DialogInterface.OnDismissListener mOnDismissListener;
	
	public IntruderTipsView(@NonNull Context context) {
		super(context);
		init();
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		mOnDismissListener = onDismissListener;
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_intruder_tips, this, true);
		binding.checkoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the dialog first, which also fires the dismiss listener, and then opens
				// the photo list.
				dismiss();
				IntruderPhotoItemsListPVActivity.launch(getContext());
			}
		});
		binding.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void onDismiss() {
		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss(null);
		}
	}

	/**
	 * The list only supplies the count, so a null list throws and an empty one shows 0. The
	 * thumbnail comes from the stored last-snapshot path, not from the list.
	 */
	public void showIntruderTips(List<IntruderPhotoItem> list) {
		String lastIntruderSnapPath = AppPreferences.getIntruderLastJpgFile(getContext());
		String tips = getResources().getString(R.string.intruder_count_tips);

		// Replace the "#count" placeholder with the number of intruders in red
		tips = tips.replaceAll("#count", String.format("<font color='red'>%d</font>", list.size()));
		binding.countTipsView.setText(Html.fromHtml(tips));
		// With no stored path, the image view keeps whatever the layout gave it.
		if (!TextUtils.isEmpty(lastIntruderSnapPath)) {
			// Decodes the file scaled to 200 by 200 pixels instead of at its full size.
			Picasso.get()
					.load(new File(lastIntruderSnapPath))
					.resize(200, 200)
					.into(binding.intruderView);
		}
		show();
		Logger2.logDebug("IntruderTipsView", String.format(  "Last Intruder JPG Path is %s", lastIntruderSnapPath));
	}


	private void show() {
		// A second call replaces the earlier dialog, and if that one was showing, its dismissal
		// fires the listener before the new one opens.
		dismiss();
		// Passes false where LoadingView passes its cancelable flag; outside touches are turned
		// off separately below.
		loadingDialog = new ContentDialog(getContext(), R.style.LoadingDialog, this, false);

		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				IntruderTipsView.this.onDismiss();
			}
		});
		loadingDialog.show();
	}

	public void dismiss() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// Dropping the reference lets show and dismiss be called repeatedly without touching a
			// closed dialog.
			loadingDialog = null;
		}
	}
}
