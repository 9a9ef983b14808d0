/*
 * Gives direct access to six views of an item layout rooted at a CardView as final public fields:
 * a content ImageView, three more ImageViews and a RelativeLayout. A subclass supplies them
 * through the protected constructor, which forwards the rest to ViewDataBinding.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class MediaItemBinding3 extends ViewDataBinding {

	@NonNull
	public final CardView rootCard;

	@NonNull
	public final ImageView contentImage;

	@NonNull
	public final ImageView playIcon;

	@NonNull
	public final ImageView previewImage;

	@NonNull
	public final ImageView selectedIcon;

	@NonNull
	public final RelativeLayout fileSelectorLayout;

	/**
	 * Parameters are positional, and the four ImageViews share a type, so a swapped argument still
	 * compiles but fills the wrong field.
	 */
	protected MediaItemBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView rootCard, ImageView contentImage, ImageView playIcon, ImageView previewImage, ImageView selectedIcon, RelativeLayout fileSelectorLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootCard = rootCard;
		this.contentImage = contentImage;
		this.playIcon = playIcon;
		this.previewImage = previewImage;
		this.selectedIcon = selectedIcon;
		this.fileSelectorLayout = fileSelectorLayout;
	}
}
