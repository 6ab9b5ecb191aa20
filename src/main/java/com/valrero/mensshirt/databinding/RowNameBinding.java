/*
 * Wraps the row_name layout, holding an image and a progress bar under a RelativeLayout root.
 * inflate delegates to bind, which resolves iv_cake_image and then progressBar and throws on the
 * first absent one. Every returned binding therefore has both views.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class RowNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCakeImage;

  @NonNull
  public final ProgressBar progressBar;

  private RowNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCakeImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivCakeImage = ivCakeImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only. The addView call below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNameBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cake_image;
      ImageView ivCakeImage = rootView.findViewById(id);
      if (ivCakeImage == null) {
        break missingId;
      }

      // progressBar is checked only once iv_cake_image was found; with both absent, the message
      // names iv_cake_image.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new RowNameBinding((RelativeLayout) rootView, ivCakeImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
