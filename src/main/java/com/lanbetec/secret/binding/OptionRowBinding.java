/*
 * Holds an ImageView and a TextView of an item layout as final public fields, passed in that order
 * by a subclass; the subclass keeps the layout root itself.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class OptionRowBinding extends ViewDataBinding {

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final TextView labelText;

	protected OptionRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView labelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.labelText = labelText;
	}
}
