/*
 * Exposes five views of one item layout as final public fields so callers skip view lookups: a
 * ConstraintLayout container, two ImageViews and two TextViews. A subclass finds the views and
 * passes them in through the protected constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AlbumItemBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout parentLayout;

	@NonNull
	public final ImageView directoryImage;

	@NonNull
	public final ImageView selectIcon;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView nameText;

	/**
	 * Views are matched by position, so a subclass must pass dateText before nameText to get them
	 * in the right fields.
	 */
	protected AlbumItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout parentLayout, ImageView directoryImage, ImageView selectIcon, TextView dateText, TextView nameText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.parentLayout = parentLayout;
		this.directoryImage = directoryImage;
		this.selectIcon = selectIcon;
		this.dateText = dateText;
		this.nameText = nameText;
	}
}
