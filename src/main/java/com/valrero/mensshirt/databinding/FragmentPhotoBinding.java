/*
 * Gives typed access to the fragment_photo layout, which has an empty-state container and an album
 * RecyclerView under a LinearLayout root. inflate creates the views and passes them to bind. bind
 * checks each required id in turn and constructs the binding only when both views are present.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name starts with iv, the view under iv_no_photo is looked up as a LinearLayout; a
   * different view type at that id fails with a ClassCastException during the lookup.
   */
  @NonNull
  public final LinearLayout ivNoPhoto;

  @NonNull
  public final RecyclerView rcvAlbum;

  private FragmentPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivNoPhoto,
      @NonNull RecyclerView rcvAlbum) {
    this.rootView = rootView;
    this.ivNoPhoto = ivNoPhoto;
    this.rcvAlbum = rcvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // iv_no_photo is checked before rcv_album, so if both are absent the exception names
    // iv_no_photo.
    missingId: {
      id = R.id.iv_no_photo;
      LinearLayout ivNoPhoto = rootView.findViewById(id);
      if (ivNoPhoto == null) {
        break missingId;
      }

      id = R.id.rcv_album;
      RecyclerView rcvAlbum = rootView.findViewById(id);
      if (rcvAlbum == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((LinearLayout) rootView, ivNoPhoto, rcvAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
