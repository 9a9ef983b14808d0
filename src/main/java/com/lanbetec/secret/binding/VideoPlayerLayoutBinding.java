/*
 * Holds non-null references to a video player layout's FrameLayout flAds, its VideoPlayerView and
 * its LinearLayout container. Each is assigned once by the protected constructor from the views a
 * subclass passes.
 */
package com.lanbetec.secret.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public abstract class VideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final LinearLayout llContainer;

  protected VideoPlayerLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAds, VideoPlayerView videoPlayerView,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAds = flAds;
    this.videoPlayerView = videoPlayerView;
    this.llContainer = llContainer;
  }
}
