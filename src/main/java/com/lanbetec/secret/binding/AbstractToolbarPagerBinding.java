/*
 * Declares the binding type for a screen with a Toolbar, a CustomViewPager and two included
 * layouts. The included layouts' own bindings, ExportShareDeleteBindingBase and
 * BackTitleBindingBase, are passed in and stored in public final fields.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlevo.ui.index.widget.CustomViewPager;

public abstract class AbstractToolbarPagerBinding extends ViewDataBinding {
    @NonNull
    public final ExportShareDeleteBindingBase contentLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final BackTitleBindingBase bottomBar;
    @NonNull
    public final CustomViewPager viewPager;

    protected AbstractToolbarPagerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ExportShareDeleteBindingBase contentLayout, Toolbar toolbar, BackTitleBindingBase bottomBar
        , CustomViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.contentLayout = contentLayout;
                // Links the included binding to this one as its container, so the data-binding
                // framework can rebind it together with this binding. The bottom bar gets the same
                // call below.
                setContainedBinding(this.contentLayout);
                this.toolbar = toolbar;
                this.bottomBar = bottomBar;
                setContainedBinding(this.bottomBar);
                this.viewPager = viewPager;
    }
}
