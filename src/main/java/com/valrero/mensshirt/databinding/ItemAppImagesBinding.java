/*
 * Binds the item_app_images layout, a LinearLayout root holding an image, an inner row layout and
 * two text views, into a typed holder. The inflate overloads create the view tree and pass it to
 * bind. bind finds each of the four ids in order and throws a NullPointerException naming the
 * first one missing. Passing a parent with attachToParent false gives the item that parent's
 * layout params while leaving attachment to the caller.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ItemAppImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrawMore;

  @NonNull
  public final LinearLayout llDrawMoreRow;

  @NonNull
  public final TextView tvDrawMoreName;

  @NonNull
  public final TextView tvDrawMoreSd;

  private ItemAppImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrawMore,
      @NonNull LinearLayout llDrawMoreRow, @NonNull TextView tvDrawMoreName,
      @NonNull TextView tvDrawMoreSd) {
    this.rootView = rootView;
    this.ivDrawMore = ivDrawMore;
    this.llDrawMoreRow = llDrawMoreRow;
    this.tvDrawMoreName = tvDrawMoreName;
    this.tvDrawMoreSd = tvDrawMoreSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflated item, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_app_images, parent, false);
    if (attachToParent) {
      // The view is added to the parent only on request; containers that add children themselves
      // need attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppImagesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Checks run in the order iv_draw_more, ll_draw_more_row, tv_draw_more_name, tv_draw_more_sd.
    // If both text views are absent, the error names tv_draw_more_name only.
    missingId: {
      id = R.id.iv_draw_more;
      ImageView ivDrawMore = rootView.findViewById(id);
      if (ivDrawMore == null) {
        break missingId;
      }

      id = R.id.ll_draw_more_row;
      LinearLayout llDrawMoreRow = rootView.findViewById(id);
      if (llDrawMoreRow == null) {
        break missingId;
      }

      id = R.id.tv_draw_more_name;
      TextView tvDrawMoreName = rootView.findViewById(id);
      if (tvDrawMoreName == null) {
        break missingId;
      }

      id = R.id.tv_draw_more_sd;
      TextView tvDrawMoreSd = rootView.findViewById(id);
      if (tvDrawMoreSd == null) {
        break missingId;
      }

      // Casting the root requires item_app_images to have a LinearLayout at its top.
      return new ItemAppImagesBinding((LinearLayout) rootView, ivDrawMore, llDrawMoreRow,
          tvDrawMoreName, tvDrawMoreSd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
