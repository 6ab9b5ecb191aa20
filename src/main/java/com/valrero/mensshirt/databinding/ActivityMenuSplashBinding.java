/*
 * Gives typed access to the seven required child views of the activity_menu_splash layout and to
 * its LinearLayout root. Either inflate overload builds the layout and passes its top view to
 * bind, and bind can also wrap a root inflated elsewhere. bind checks the children one at a time
 * in a fixed order and calls the private constructor only after all of them are found, so a
 * returned instance never holds a null view.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityMenuSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivAppCenter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout splashAlbums;

  @NonNull
  public final RelativeLayout splashCamera;

  @NonNull
  public final RelativeLayout splashGallery;

  @NonNull
  public final RelativeLayout splashMore;

  private ActivityMenuSplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAppCenter,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout splashAlbums,
      @NonNull RelativeLayout splashCamera, @NonNull RelativeLayout splashGallery,
      @NonNull RelativeLayout splashMore) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAppCenter = ivAppCenter;
    this.ivLogo = ivLogo;
    this.splashAlbums = splashAlbums;
    this.splashCamera = splashCamera;
    this.splashGallery = splashGallery;
    this.splashMore = splashMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view instead of parent. parent
    // then only supplies layout params, and attaching is done by hand, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_menu_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuSplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing view and leave id on that ID; if iv_app_center is
    // absent, the five lookups after it never run and only that name is reported.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_app_center;
      ImageView ivAppCenter = rootView.findViewById(id);
      if (ivAppCenter == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.splash_albums;
      RelativeLayout splashAlbums = rootView.findViewById(id);
      if (splashAlbums == null) {
        break missingId;
      }

      id = R.id.splash_camera;
      RelativeLayout splashCamera = rootView.findViewById(id);
      if (splashCamera == null) {
        break missingId;
      }

      id = R.id.splash_gallery;
      RelativeLayout splashGallery = rootView.findViewById(id);
      if (splashGallery == null) {
        break missingId;
      }

      id = R.id.splash_more;
      RelativeLayout splashMore = rootView.findViewById(id);
      if (splashMore == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMenuSplashBinding((LinearLayout) rootView, flAdplaceholder, ivAppCenter,
          ivLogo, splashAlbums, splashCamera, splashGallery, splashMore);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
