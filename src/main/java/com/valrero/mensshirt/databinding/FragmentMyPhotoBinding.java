/*
 * Holds typed references to the views of the fragment_my_photo layout so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the empty-state LinearLayout, the RecyclerView and the RelativeLayout by id,
 * then builds the instance through the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the missing id instead of returning a partial binding.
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

public final class FragmentMyPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoPhotos;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RelativeLayout rlMyPhotos;

  private FragmentMyPhotoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; attaching is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_my_photo, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each break leaves the block with id still set to the lookup that failed, so the code after
    // the block reports the first missing view. For example, if ll_no_photos is found but
    // rcv_images is not, the message names rcv_images and rl_my_photos is never searched.
    missingId: {
      id = R.id.ll_no_photos;
      LinearLayout llNoPhotos = rootView.findViewById(id);
      if (llNoPhotos == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMyPhotoBinding((LinearLayout) rootView, llNoPhotos, rcvImages, rlMyPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
