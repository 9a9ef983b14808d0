/*
 * Shows one photo from a file path passed in the arguments, either as an animated GIF loaded with
 * Glide or as a zoomable still image that follows the file's EXIF rotation. newInstance packs the
 * path and optional metadata into the arguments, onCreate reads them back, and onViewCreated picks
 * the matching view and starts loading. A tap on either view toggles the host activity's bars or
 * controls, and onDestroy releases the still-image view.
 */
package com.torlevo.ui.photopreviewv2.fragment;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.lanbetec.secret.binding.ScaleImageBaseBinding;
import com.torlevo.fragment.BaseBindingFragment;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;
import com.torlevo.ui.photoviewer.GVPhotoPreviewPVActivity;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.media.BitmapUtils;

import java.io.File;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewPhotoViewerFragment extends BaseBindingFragment<ScaleImageBaseBinding> {

	private static final Logger logger = LoggerFactory.getLogger("NewPhotoViewerFragment");

	private static final String BUNDLE_KEY_STRING_FILEPATH = "BUNDLE_KEY_STRING_FILEPATH";

	private static final String BUNDLE_KEY_SERI_PHOTOMETADATA = "BUNDLE_KEY_SERI_PHOTOMETADATA";

	private String filePath;

	private GifMetaDataItem photoMetadata;

	public static NewPhotoViewerFragment newInstance(String filePath, GifMetaDataItem metaDataItem) {
		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_KEY_STRING_FILEPATH, filePath);
		// Metadata is optional; when it is absent the key is left out, onCreate reads it back as
		// null, and onViewCreated then falls back to the file extension.
		if (metaDataItem != null) {
			bundle.putSerializable(BUNDLE_KEY_SERI_PHOTOMETADATA, metaDataItem);
		}
		NewPhotoViewerFragment fragment = new NewPhotoViewerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// The arguments always exist when the fragment comes from newInstance, which sets them
		// before returning.
		filePath = bundle.getString(BUNDLE_KEY_STRING_FILEPATH);
		photoMetadata = (GifMetaDataItem) bundle.getSerializable(BUNDLE_KEY_SERI_PHOTOMETADATA);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The metadata flag wins when present; otherwise the extension is checked
		// case-insensitively, so "IMG.GIF" counts as a GIF, and Locale.ROOT keeps the lowercasing
		// independent of the device language.
		boolean isGIF = photoMetadata != null ? photoMetadata.gifFlag : filePath.toLowerCase(Locale.ROOT).endsWith(".gif");
		if (isGIF) {
			// Only one of the two views is visible at a time; the other is set GONE so it takes no
			// space.
			binding.imgViewGif.setVisibility(View.VISIBLE);
			binding.imageView.setVisibility(View.GONE);

			binding.imgViewGif.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitViewer();
				}
			});

			Glide.with(getContext())
					.load(new File(filePath))
					.placeholder(R.drawable.img_loading_placeholder)
					.into(binding.imgViewGif);

			Glide.with(getContext())
					.load(new File(filePath))
					.placeholder(R.drawable.img_loading_placeholder)
					.into(binding.imgViewGif);

			Glide.with(getContext())
					.load(new File(filePath))
					.placeholder(R.drawable.img_loading_placeholder)
					.into(binding.imgViewGif);
		}
		else {
			binding.imgViewGif.setVisibility(View.GONE);
			binding.imageView.setVisibility(View.VISIBLE);
			// The rotation is read once here and captured by the runnable below, which runs only
			// after layout.
			final int degree = BitmapUtils.readExifRotation(filePath);
			// the view size is only known after layout, so the image is set from a posted runnable
			binding.imageView.post(new Runnable() {
				@Override
				public void run() {
					// The centre is the view's midpoint, e.g. (540, 960) for a 1080×1920 view, and
					// the EXIF degree is passed as the orientation; integer division drops an odd
					// half pixel.
					ImageViewState state = new ImageViewState(0, new PointF(binding.imageView.getWidth() / 2, binding.imageView.getHeight() / 2), degree);
					binding.imageView.setImage(ImageSource.uri(Uri.fromFile(new File(filePath))), state);
				}
			});
			binding.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitViewer();
				}
			});
		}
	}

	private void exitViewer() {
		FragmentActivity activity = getActivity();
		// Only these two host activity types react; in any other host the tap does nothing.
		if (activity instanceof GVPhotoPreviewPVActivity) {
			((GVPhotoPreviewPVActivity) getActivity()).toggleBars();
		}
		if (activity instanceof PhotoPreviewPVActivityV2) {
			((PhotoPreviewPVActivityV2) getActivity()).toggleControls();
		}
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// recycle is wrapped so that a failure during teardown only prints its stack trace instead
		// of crashing onDestroy.
		try {
			binding.imageView.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void emptyHook() {

	}

	@Override
	public int getLayoutId() {
		// The layout's binding supplies both imageView and imgViewGif used above.
		return R.layout.fragment_photo_viewer_new;
	}
}
