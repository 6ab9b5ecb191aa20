/*
 * Binds the splash-home layout, whose root is a LinearLayout, to typed fields so callers can reach
 * its seven child views without their own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds every required child by id and only then builds the instance.
 * getRoot returns the top view for a content view or a parent container.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivitySplashHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHalfLogo;

  @NonNull
  public final LinearLayout llAdData;

  @NonNull
  public final LinearLayout llAdview;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final RecyclerView rvLoadAds;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView tvRetryStart;

  /**
   * Private, so instances come only from bind, after each of the seven lookups has returned a
   * non-null view.
   */
  private ActivitySplashHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHalfLogo,
      @NonNull LinearLayout llAdData, @NonNull LinearLayout llAdview,
      @NonNull LinearLayout llNoConnection, @NonNull RecyclerView rvLoadAds,
      @NonNull Button start, @NonNull TextView tvRetryStart) {
    this.rootView = rootView;
    this.ivHalfLogo = ivHalfLogo;
    this.llAdData = llAdData;
    this.llAdview = llAdview;
    this.llNoConnection = llNoConnection;
    this.rvLoadAds = rvLoadAds;
    this.start = start;
    this.tvRetryStart = tvRetryStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, layout params declared on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, and that root is what bind needs; giving parent here still lets it supply the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_splash_home, parent, false);
    // When true, parent must be non-null, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id naming the
    // first absent view; the views after it are never searched.
    missingId: {
      id = R.id.iv_half_logo;
      ImageView ivHalfLogo = rootView.findViewById(id);
      if (ivHalfLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad_data;
      LinearLayout llAdData = rootView.findViewById(id);
      if (llAdData == null) {
        break missingId;
      }

      id = R.id.ll_adview;
      LinearLayout llAdview = rootView.findViewById(id);
      if (llAdview == null) {
        break missingId;
      }

      id = R.id.ll_no_connection;
      LinearLayout llNoConnection = rootView.findViewById(id);
      if (llNoConnection == null) {
        break missingId;
      }

      id = R.id.rv_load_ads;
      RecyclerView rvLoadAds = rootView.findViewById(id);
      if (rvLoadAds == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_retry_start;
      TextView tvRetryStart = rootView.findViewById(id);
      if (tvRetryStart == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ActivitySplashHomeBinding((LinearLayout) rootView, ivHalfLogo, llAdData, llAdview,
          llNoConnection, rvLoadAds, start, tvRetryStart);
    }
    // getResourceName gives the package:type/entry form, so a missing ll_ad_data is reported as
    // com.valrero.mensshirt:id/ll_ad_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
