/*
 * Holds typed references to the views of the splash_row_ad_data layout so callers avoid repeated
 * lookups. Either inflate overload creates the view tree and passes it to bind. bind finds each
 * required child by ID and builds the binding through the private constructor. A missing child
 * aborts with a NullPointerException naming its resource. The root LinearLayout is stored twice,
 * as the value getRoot returns and as sflMain.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class SplashRowAdDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flAdImage;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivCornerAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rllAdImage;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout sflMain;

  @NonNull
  public final TextView tvAppName;

  private SplashRowAdDataBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flAdImage, @NonNull ImageView ivAdImage,
      @NonNull ImageView ivCornerAd, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rllAdImage, @NonNull LinearLayout sflMain,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.flAdImage = flAdImage;
    this.ivAdImage = ivAdImage;
    this.ivCornerAd = ivCornerAd;
    this.progressBar = progressBar;
    this.rllAdImage = rllAdImage;
    this.sflMain = sflMain;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashRowAdDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent is used to build the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashRowAdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.splash_row_ad_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashRowAdDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can name the missing view; e.g. if iv_corner_ad is absent, the
    // first two lookups succeeded and id equals R.id.iv_corner_ad.
    missingId: {
      id = R.id.fl_ad_image;
      RelativeLayout flAdImage = rootView.findViewById(id);
      if (flAdImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      ImageView ivAdImage = rootView.findViewById(id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_corner_ad;
      ImageView ivCornerAd = rootView.findViewById(id);
      if (ivCornerAd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rll_ad_image;
      RelativeLayout rllAdImage = rootView.findViewById(id);
      if (rllAdImage == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot trigger the missing-ID path, but the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout sflMain = (LinearLayout) rootView;

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      return new SplashRowAdDataBinding((LinearLayout) rootView, flAdImage, ivAdImage, ivCornerAd,
          progressBar, rllAdImage, sflMain, tvAppName);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
