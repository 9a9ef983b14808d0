/*
 * Declares the binding type for a screen with three bound children: a FrameLayout, a
 * MainRecyclerView and a RelativeLayout. A concrete subclass finds the views and passes them to
 * the protected constructor in that parameter order. The constructor stores each one in a public
 * final field.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torlevo.widget.MainRecyclerView;

public abstract class AbstractMainListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final MainRecyclerView mainRecyclerView;
    @NonNull
    public final RelativeLayout directoryList;

    protected AbstractMainListBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, MainRecyclerView mainRecyclerView, RelativeLayout directoryList
        ) {
        // The count of observed fields goes to ViewDataBinding unchanged; MainListBinding passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
                this.adContainer = adContainer;
                this.mainRecyclerView = mainRecyclerView;
                this.directoryList = directoryList;
    }
}
