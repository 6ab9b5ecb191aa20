/*
 * Binds the activity_more_suits layout: it keeps the LinearLayout root together with seven
 * required children, including a RecyclerView and an androidx Toolbar. The inflate overloads
 * create the layout and delegate to bind, which can also be called on any root inflated elsewhere.
 * bind resolves the children in a fixed order and returns an instance only when all seven exist,
 * so none of the public fields is ever null.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityMoreSuitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivRemoveAd;

  @NonNull
  public final ImageView ivShareApp;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRetry;

  private ActivityMoreSuitsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAds, @NonNull ImageView ivRemoveAd,
      @NonNull ImageView ivShareApp, @NonNull RecyclerView myRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAds = ivAds;
    this.ivRemoveAd = ivRemoveAd;
    this.ivShareApp = ivShareApp;
    this.myRecyclerView = myRecyclerView;
    this.toolbar = toolbar;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSuitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSuitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated top view itself, which bind
    // needs, instead of parent. parent still supplies layout params, and when attachToParent is
    // true the view is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_more_suits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSuitsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the ID that failed; a missing
    // my_recycler_view, for instance, ends the search with id equal to R.id.my_recycler_view and
    // skips the toolbar and tv_retry lookups.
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

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top view to be of that type; otherwise a
      // ClassCastException is thrown here.
      return new ActivityMoreSuitsBinding((LinearLayout) rootView, flAdplaceholder, ivAds,
          ivRemoveAd, ivShareApp, myRecyclerView, toolbar, tvRetry);
    }
    // The integer ID is turned into its full resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
