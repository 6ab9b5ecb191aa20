/*
 * Inflates or wraps the pager_item layout and holds typed references to its zoomable image and its
 * progress bar. Both inflate overloads end in bind, and bind checks every required view before the
 * constructor runs, so a returned instance never holds a null field.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.widget.TouchImageView;

public final class PagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView ivMyPhotos;

  @NonNull
  public final ProgressBar progressBar;

  private PagerItemBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView ivMyPhotos,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivMyPhotos = ivMyPhotos;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type, so the root's layout attributes take effect. Attachment is left entirely to
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the view that was not found. For example, if iv_my_photos exists
    // but progressBar does not, id holds R.id.progressBar and the exception names that entry.
    missingId: {
      id = R.id.iv_my_photos;
      TouchImageView ivMyPhotos = rootView.findViewById(id);
      if (ivMyPhotos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PagerItemBinding((LinearLayout) rootView, ivMyPhotos, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
