/*
 * Exposes nine views of a list item layout as final public fields: a LinearLayout root, a
 * ConstraintLayout, a CardView with its ImageView, a second ImageView, two TextViews and two plain
 * Views. A subclass locates the views and passes them through the protected constructor, which
 * forwards the binding component, root and observed field count to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DirectoryItemBinding2 extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final CardView coverCard;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final ImageView sortIcon;

	/**
	 * The layout root is one of the fields, so a subclass fills it from the root slot of its
	 * mapped array instead of keeping its own copy.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView directoryNameText;

	@NonNull
	public final TextView fileCountText;

	@NonNull
	public final View lineView;

	@NonNull
	public final View topSpaceView;

	protected DirectoryItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, CardView coverCard, ImageView coverImage, ImageView sortIcon, LinearLayout rootLayout, TextView directoryNameText, TextView fileCountText, View lineView, View topSpaceView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.coverCard = coverCard;
		this.coverImage = coverImage;
		this.sortIcon = sortIcon;
		this.rootLayout = rootLayout;
		this.directoryNameText = directoryNameText;
		this.fileCountText = fileCountText;
		this.lineView = lineView;
		this.topSpaceView = topSpaceView;
	}
}
