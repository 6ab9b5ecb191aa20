/*
 * Keeps typed handles to the activity_my_photos layout: its LinearLayout root and seven required
 * children, among them two FrameLayouts, an androidx Toolbar and two TextViews. An inflate
 * overload inflates the layout and hands the top view to bind, or bind is called directly on a
 * root inflated elsewhere. bind finds each child in turn and calls the private constructor only
 * after the last one is found.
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
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityMyPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivAllDelete;

  @NonNull
  public final ImageView ivBackMyPhotos;

  @NonNull
  public final FrameLayout simpleFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFav;

  private ActivityMyPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAllDelete,
      @NonNull ImageView ivBackMyPhotos, @NonNull FrameLayout simpleFrameLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAll, @NonNull TextView tvFav) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAllDelete = ivAllDelete;
    this.ivBackMyPhotos = ivBackMyPhotos;
    this.simpleFrameLayout = simpleFrameLayout;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvFav = tvFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's top view rather than parent; the manual
    // addView below handles attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id holding the ID just tried. If tvAll is
    // missing, id is R.id.tvAll, tvFav is never searched, and only tvAll is named in the
    // exception.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_all_delete;
      ImageView ivAllDelete = rootView.findViewById(id);
      if (ivAllDelete == null) {
        break missingId;
      }

      id = R.id.iv_back_my_photos;
      ImageView ivBackMyPhotos = rootView.findViewById(id);
      if (ivBackMyPhotos == null) {
        break missingId;
      }

      id = R.id.simpleFrameLayout;
      FrameLayout simpleFrameLayout = rootView.findViewById(id);
      if (simpleFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      // The top view of this layout must be a LinearLayout, because any other type throws
      // ClassCastException on this cast.
      return new ActivityMyPhotosBinding((LinearLayout) rootView, flAdplaceholder, ivAllDelete,
          ivBackMyPhotos, simpleFrameLayout, toolbar, tvAll, tvFav);
    }
    // The resource name derived from id makes the exception text point to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
