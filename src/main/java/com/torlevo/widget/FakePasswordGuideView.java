/*
 * Inflates the fake-password guide layout into this frame when it is constructed and hands the
 * layout's OK button out as guideButton. Whoever shows the guide does all the click handling.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.ContentOkBindingBase;
import com.torlevo.keepsafe.R;

public class FakePasswordGuideView extends FrameLayout {
	ContentOkBindingBase binding;
	public Button guideButton;
	public FakePasswordGuideView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_guide_fake_password, this, true);
		// No listener is attached here, so a tap does nothing until a caller sets one on
		// guideButton.
		guideButton = binding.okButton;
	}
}
