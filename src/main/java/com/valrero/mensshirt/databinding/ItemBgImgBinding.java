/*
 * Binds the item_bg_img layout, a RelativeLayout root with one ImageView, to a typed holder.
 * inflate creates the views and calls bind, which returns the holder or throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ItemBgImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgImg;

  private ItemBgImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgImg) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to generate
    // params from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgImgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A single lookup guards this block, so leaving it early means iv_bg_img is missing.
    missingId: {
      id = R.id.iv_bg_img;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemBgImgBinding((RelativeLayout) rootView, ivBgImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
