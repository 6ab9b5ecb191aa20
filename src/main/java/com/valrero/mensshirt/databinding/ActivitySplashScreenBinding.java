/*
 * Binds the splash-screen layout, a LinearLayout root holding a LoadingDots view and a TextView,
 * so callers get both as final fields. inflate builds the tree and passes it to bind, which fails
 * fast with a NullPointerException naming the first id it cannot find.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eyalbira.loadingdots.LoadingDots;
import com.valrero.mensshirt.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDots processDots;

  @NonNull
  public final TextView tvLoading;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDots processDots, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.processDots = processDots;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; adding it
    // afterwards with addView keeps that root for bind.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if process_dots is absent, tv_loading is never searched and
      // the message names process_dots.
      id = R.id.process_dots;
      LoadingDots processDots = rootView.findViewById(id);
      if (processDots == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, processDots, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
