/*
 * Holds final references to six views of one layout: a Toolbar, a back ImageButton and its
 * RelativeLayout, a title TextView, a TabLayout and a ViewPager. The constructor stores them once,
 * after ViewDataBinding has taken the component, root and observed-field count.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ToolbarTabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Every parameter has a distinct type, so a subclass that swaps two arguments fails to compile
     * rather than binding the wrong view.
     */
    protected ToolbarTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton backButton,
                                RelativeLayout backLayout, TabLayout tabLayout, Toolbar toolbar, TextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.backLayout = backLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
