/*
 * Wraps the row_horizontal_ad layout: an icon, a star image and three text views under a
 * FrameLayout root. It can be built standalone through inflate, or bound to an already inflated
 * row, as RcvLayoutBinding does with the view found at hori_view. bind resolves the views in a
 * fixed order from the given root and throws on the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class RowHorizontalAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvInstalls;

  private RowHorizontalAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivStar, @NonNull TextView tvAppname, @NonNull TextView tvDownload,
      @NonNull TextView tvInstalls) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.tvAppname = tvAppname;
    this.tvDownload = tvDownload;
    this.tvInstalls = tvInstalls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHorizontalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHorizontalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_horizontal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHorizontalAdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups search only beneath rootView, so the same ids in sibling rows of an enclosing layout
    // do not interfere.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_installs;
      TextView tvInstalls = rootView.findViewById(id);
      if (tvInstalls == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. When this is bound from RcvLayoutBinding, that root
      // is the view found at hori_view.
      return new RowHorizontalAdBinding((FrameLayout) rootView, ivIcon, ivStar, tvAppname,
          tvDownload, tvInstalls);
    }
    // For example, if tv_appname is missing, the ids checked before it passed and id still equals
    // R.id.tv_appname when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
