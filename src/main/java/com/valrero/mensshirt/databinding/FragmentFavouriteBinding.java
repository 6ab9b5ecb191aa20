/*
 * Maps the fragment_favourite layout onto three typed fields under a LinearLayout root: a
 * LinearLayout, a RecyclerView and a RelativeLayout. Either inflate overload inflates the layout,
 * and bind then checks it, returning a holder only when all three ids resolve. The binding only
 * stores references. Which of these views is shown or filled is left to its callers.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoPhotos;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RelativeLayout rlMyPhotos;

  /**
   * Private, so bind has already checked each field for null.
   */
  private FragmentFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoPhotos, @NonNull RecyclerView rcvImages,
      @NonNull RelativeLayout rlMyPhotos) {
    this.rootView = rootView;
    this.llNoPhotos = llNoPhotos;
    this.rcvImages = rcvImages;
    this.rlMyPhotos = rlMyPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root neither takes layout params from one nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating, so root is always the inflated LinearLayout that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ll_no_photos;
      LinearLayout llNoPhotos = rootView.findViewById(id);
      if (llNoPhotos == null) {
        break missingId;
      }

      // rcv_images is looked up within this root only, so the same id used in another layout does
      // not clash.
      id = R.id.rcv_images;
      RecyclerView rcvImages = rootView.findViewById(id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.rl_my_photos;
      RelativeLayout rlMyPhotos = rootView.findViewById(id);
      if (rlMyPhotos == null) {
        break missingId;
      }

      return new FragmentFavouriteBinding((LinearLayout) rootView, llNoPhotos, rcvImages,
          rlMyPhotos);
    }
    // Builds the message from the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
