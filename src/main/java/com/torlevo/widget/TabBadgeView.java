/*
 * Tab icon with a red badge that can show a count, a dot or both, driven by badgeCount and
 * dotEnabled. Each setter updates one of the two fields and then calls check. check works out the
 * visibility of the count text and the dot from both fields.
 */
package com.torlevo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.RedTipItemBinding;
import com.torlevo.keepsafe.R;

public class TabBadgeView extends FrameLayout {
	private RedTipItemBinding binding;
	private int badgeCount = 0;
	private boolean dotEnabled = false;


	public TabBadgeView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_custom_tab, this, true);
		binding.txtViewRedTips.setVisibility(GONE);
		binding.imgViewRedTip.setVisibility(GONE);

	}

	public void setIconResource(int resourceId) {
		binding.imgViewIcon.setImageResource(resourceId);
	}

	public void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
		check();
	}

	public void showDot() {
		dotEnabled = true;
		check();
	}

	public void clearBadge() {
		badgeCount = 0;
		check();
	}

	public void hideDot() {
		dotEnabled = false;
		check();
	}

	private void check() {
		// With a positive count and the dot on, only the dot is forced visible. The count text
		// keeps whatever visibility the previous check gave it.
		if (badgeCount > 0 && dotEnabled) {
			binding.imgViewRedTip.setVisibility(VISIBLE);
			return;
		}
		// A count of 3 with the dot off shows "3" and hides the dot. A count of 0 with the dot on
		// shows only the dot.
		if (badgeCount <= 0) {
			binding.txtViewRedTips.setVisibility(GONE);
		} else {
			binding.txtViewRedTips.setVisibility(VISIBLE);
			binding.txtViewRedTips.setText(badgeCount + "");
		}
		binding.imgViewRedTip.setVisibility(dotEnabled ? VISIBLE : GONE);
	}

}
