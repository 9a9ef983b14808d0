/*
 * Holds final references, annotated non-null, to the views of a screen with a toolbar, tab strip,
 * view pager, directory widget, button, icon and frame container, so callers reach them without
 * looking them up by id. The class is abstract: a subclass finds each view and passes it to the
 * protected constructor, which hands the binding component, root view and observed-field count to
 * ViewDataBinding and then stores the views.
 */
package com.lanbetec.secret.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlevo.activity.album.widget.SelectDirectoryWidget;

public abstract class DirectoryPagerBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SelectDirectoryWidget directoryWidget;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected DirectoryPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, FrameLayout containerLayout, ImageView iconView,
      SelectDirectoryWidget directoryWidget, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    // Java requires the super call first, so the base binding is set up before any view field is
    // assigned, and the fields never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.directoryWidget = directoryWidget;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
