/*
 * Holds a single RelativeLayout as a final field; a subclass supplies it, together with the
 * ViewDataBinding arguments, through the protected constructor.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class EmptyViewBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout rootLayout;

	protected EmptyViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
