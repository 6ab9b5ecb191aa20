/*
 * Gives typed, direct access to the views of the activity_face layout. Both inflate overloads end
 * in bind, which looks up nine required children by id under the root, in a fixed order. It builds
 * an instance only when every lookup succeeds; otherwise it throws, naming the first absent id.
 * The fields and getRoot never change after construction.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field held a
 * non-null view when the instance was made.
 */
public final class ActivityFaceBinding implements ViewBinding {
  /**
   * Stays private; getRoot exposes it with the CoordinatorLayout type that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRemoveAd;

  @NonNull
  public final ImageView ivShareApp;

  @NonNull
  public final FrameLayout simpleFrameLayout;

  @NonNull
  public final TabLayout simpleTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; null checks already happened in bind, its sole caller.
   */
  private ActivityFaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAds, @NonNull ImageView ivClose,
      @NonNull ImageView ivRemoveAd, @NonNull ImageView ivShareApp,
      @NonNull FrameLayout simpleFrameLayout, @NonNull TabLayout simpleTabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAds = ivAds;
    this.ivClose = ivClose;
    this.ivRemoveAd = ivRemoveAd;
    this.ivShareApp = ivShareApp;
    this.simpleFrameLayout = simpleFrameLayout;
    this.simpleTabLayout = simpleTabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root detached and without layout params from any
   * container.
   */
  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs; passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path after it, so construction is
    // skipped. Example: if iv_remove_ad is absent, id still holds R.id.iv_remove_ad at the break,
    // that id is reported, and the five later views are never searched.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = rootView.findViewById(id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_remove_ad;
      ImageView ivRemoveAd = rootView.findViewById(id);
      if (ivRemoveAd == null) {
        break missingId;
      }

      id = R.id.iv_share_app;
      ImageView ivShareApp = rootView.findViewById(id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.simpleFrameLayout;
      FrameLayout simpleFrameLayout = rootView.findViewById(id);
      if (simpleFrameLayout == null) {
        break missingId;
      }

      id = R.id.simpleTabLayout;
      TabLayout simpleTabLayout = rootView.findViewById(id);
      if (simpleTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CoordinatorLayout; any other root class
      // throws ClassCastException here.
      return new ActivityFaceBinding((CoordinatorLayout) rootView, flAdplaceholder, ivAds, ivClose,
          ivRemoveAd, ivShareApp, simpleFrameLayout, simpleTabLayout, toolbar, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the example
    // above the message shows a name ending in id/iv_remove_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
