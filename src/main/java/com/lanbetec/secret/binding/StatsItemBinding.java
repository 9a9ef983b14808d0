/*
 * Holds three views of an item layout as final public fields, an ImageView and two TextViews. A
 * subclass finds them and passes them in that order, keeping the root itself.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StatsItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView numberText;

	@NonNull
	public final TextView subInfoText;

	/**
	 * Both TextViews share a type, so numberText and subInfoText depend entirely on argument
	 * position.
	 */
	protected StatsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView numberText, TextView subInfoText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.numberText = numberText;
		this.subInfoText = subInfoText;
	}
}
