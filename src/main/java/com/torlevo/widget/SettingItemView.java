/*
 * Row widget for a settings screen, with an icon, title, description, trailing state text or
 * switch, badge, divider and optional value text. The constructors that take attributes read icon,
 * title, description and divider from XML; everything else is set in code. setContent and
 * setContentWithSwitch reset every optional part before showing the ones given, while the
 * single-part setters change only their part. The switch state lives in the checkbox's selected
 * flag, not its checked flag, and changes are reported to a CompoundButton listener with a null
 * button.
 */
package com.torlevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.AbstractSettingItemBinding;
import com.torlevo.keepsafe.R;

/**
 * Item View for a setting entry
 */
public class SettingItemView extends FrameLayout {
	private AbstractSettingItemBinding binding;

	/**
	 * Construction from code skips attribute reading, so the row keeps the layout defaults until
	 * setContent is called.
	 */
	public SettingItemView(@NonNull Context context) {
		super(context);
		init();
	}

	public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
		applyAttributes(attrs);
	}

	public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		applyAttributes(attrs);
	}

	private void init() {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_setting_item,
				this, true);
		setClickable(true);

	}

	private void applyAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.SettingItemViewAttr);

		if(attributes != null) {
			// attribute indices: 0 other text, 1 divider, 2 icon, 3 text
			int iconRes = attributes.getResourceId(2, -1);
			// With no title attribute the row falls back to the app name. A missing description or
			// icon maps to -1, which hides that part.
			int textRes = attributes.getResourceId(3, R.string.app_name);
			int otherTextRes = attributes.getResourceId(0, -1);
			boolean hasDivider = attributes.getBoolean(1, true);

			setContent(iconRes, getResources().getString(textRes), otherTextRes == -1 ? null : getResources().getString(otherTextRes), null);

			setDividerVisible(hasDivider);

		}

	}

	public void setBadgeCount(int badgeCount) {
		// Counts above 1 show the number, while 1, 0 and negatives show the plain red dot. So 3
		// shows "3" and 1 shows only the dot. clearBadge is the only way to hide both.
		if(badgeCount > 1) {
			binding.redTipText.setText(String.valueOf(badgeCount));
			binding.redTipText.setVisibility(VISIBLE);
			binding.redTipImageView.setVisibility(GONE);
		} else {
			binding.redTipText.setVisibility(GONE);
			binding.redTipImageView.setVisibility(VISIBLE);
		}
	}

	public void clearBadge() {
		binding.redTipText.setVisibility(GONE);
		binding.redTipImageView.setVisibility(GONE);
	}

	/**
	 * Puts the trailing slot in text mode by hiding the checkbox. A null or empty state leaves the
	 * slot empty.
	 */
	public void setState(String state) {
		binding.stateText.setVisibility(GONE);
		binding.checkBox.setVisibility(GONE);
		if(!TextUtils.isEmpty(state)) {
			binding.stateText.setVisibility(VISIBLE);
			binding.stateText.setText(state);
		}
	}

	/**
	 * Sets the selected flag, the one the switch handler reads and flips. No listener is told.
	 */
	public void setChecked(boolean b) {
		binding.checkBox.setSelected(b);
	}

	public void setSwitch(final boolean currentStatus, final CompoundButton.OnCheckedChangeListener listener) {
		binding.stateText.setVisibility(GONE);
		binding.checkBox.setVisibility(VISIBLE);
		binding.checkBox.setSelected(currentStatus);
		// Each tap flips selected and passes the new value to listener, with null as the button,
		// so listener must be non-null by the time of a tap. Setting this click listener makes the
		// checkbox clickable again, so call setOnChbClickListener after it when the container
		// should take the taps.
		binding.checkBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean last = binding.checkBox.isSelected();
				binding.checkBox.setSelected(!last);
				listener.onCheckedChanged(null, !last);
			}
		});
	}

	public void setOnChbClickListener(OnClickListener onClickListener) {
		// A checkbox that is not clickable lets taps fall through to the container, which handles
		// them with the given listener.
		binding.checkBox.setClickable(false);
		binding.stateContainer.setClickable(true);
		binding.stateContainer.setOnClickListener(onClickListener);
	}

	public void clickCheckbox() {
		// Runs the checkbox's click handler, so with a switch installed it flips the state and
		// reports it just as a user tap would.
		binding.checkBox.performClick();
	}
	
	public void set(int imageRes) {
		// -1 means no icon. In that case the icon's current visibility is left as it is, whereas
		// setContent hides it.
		if(imageRes != -1) {
			binding.iconImageView.setVisibility(VISIBLE);
			binding.iconImageView.setImageResource(imageRes);
		}
		
	}

	public void setContent(int imageRes, String title, String description, String state) {
		// Hidden first so that -1 clears any icon left from an earlier call.
		binding.iconImageView.setVisibility(GONE);
		if(imageRes != -1) {
			binding.iconImageView.setVisibility(VISIBLE);
			binding.iconImageView.setImageResource(imageRes);
		}
		binding.titleText.setText(title);

		binding.descriptionText.setVisibility(GONE);
		if(!TextUtils.isEmpty(description)) {
			binding.descriptionText.setVisibility(VISIBLE);
			binding.descriptionText.setText(description);
		}

		binding.stateText.setVisibility(GONE);
		binding.checkBox.setVisibility(GONE);
		// A null or empty state leaves both trailing views hidden.
		if(!TextUtils.isEmpty(state)) {
			binding.stateText.setVisibility(VISIBLE);
			binding.stateText.setText(state);
		}
	}

	/**
	 * Does what setContent and setSwitch do, in one call.
	 */
	public void setContentWithSwitch(int imageRes, String title, String description, final boolean currentStatus, final CompoundButton.OnCheckedChangeListener listener) {
		binding.iconImageView.setVisibility(GONE);
		if(imageRes != -1) {
			binding.iconImageView.setVisibility(VISIBLE);
			binding.iconImageView.setImageResource(imageRes);
		}
		binding.titleText.setText(title);

		binding.descriptionText.setVisibility(GONE);
		if(!TextUtils.isEmpty(description)) {
			binding.descriptionText.setVisibility(VISIBLE);
			binding.descriptionText.setText(description);
		}

		binding.stateText.setVisibility(GONE);
		binding.checkBox.setVisibility(VISIBLE);
		binding.checkBox.setSelected(currentStatus);
		binding.checkBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean last = binding.checkBox.isSelected();
				binding.checkBox.setSelected(!last);
				listener.onCheckedChanged(null, !last);
			}
		});
	}
	
	public void setDescription(String description) {
		if(!TextUtils.isEmpty(description)) {
			binding.descriptionText.setVisibility(VISIBLE);
			binding.descriptionText.setText(description);
		} else {
			binding.descriptionText.setVisibility(GONE);
		}
		
	}

	public void setTitle(String title) {
		binding.titleText.setText(title);
	}

	public void setDividerVisible(boolean status) {
		binding.gapLine.setVisibility(status ? VISIBLE : GONE);
	}

	/**
	 * Shows or hides the row's trailing slot (state text / switch), where a row that opens another
	 * screen shows its affordance; the layout has no separate arrow view.
	 */
	public void setArrowVisible(boolean visible) {
		binding.stateContainer.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setSettingValue(String text) {
		binding.settingValueText.setText(text);
		// Shown on the first call; no method in this class hides it again.
		if(binding.settingValueText.getVisibility() != VISIBLE) {
			binding.settingValueText.setVisibility(VISIBLE);
		}
	}

}
