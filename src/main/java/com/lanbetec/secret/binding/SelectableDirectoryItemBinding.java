/*
 * Exposes ten views of an item layout as final public fields: a LinearLayout root, a
 * ConstraintLayout, a CardView and its ImageView, a second ImageView, three TextViews and two
 * plain Views. A subclass locates them and must pass them in the constructor's parameter order.
 * Several share a type, so a swap would compile unnoticed.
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

public abstract class SelectableDirectoryItemBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final CardView coverCard;

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final ImageView selectorIcon;

	/**
	 * The root itself is a field here, so a subclass fills it from the root slot of its mapped
	 * array.
	 */
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final TextView directoryNameText;

	@NonNull
	public final TextView createTimeText;

	@NonNull
	public final TextView fileSizeText;

	@NonNull
	public final View lineView;

	@NonNull
	public final View topSpaceView;

	protected SelectableDirectoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, CardView coverCard, ImageView coverImage, ImageView selectorIcon, LinearLayout rootLayout, TextView directoryNameText, TextView createTimeText, TextView fileSizeText, View lineView, View topSpaceView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.coverCard = coverCard;
		this.coverImage = coverImage;
		this.selectorIcon = selectorIcon;
		this.rootLayout = rootLayout;
		this.directoryNameText = directoryNameText;
		this.createTimeText = createTimeText;
		this.fileSizeText = fileSizeText;
		this.lineView = lineView;
		this.topSpaceView = topSpaceView;
	}
}
