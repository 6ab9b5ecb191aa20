/*
 * Gives typed access to the item_facebook_album layout, a RelativeLayout root holding one TextView
 * under tv_name_album. Both inflate overloads end in bind, which can also wrap an existing item
 * view. bind either returns the holder or throws, naming the missing id.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ItemFacebookAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNameAlbum;

  private ItemFacebookAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNameAlbum) {
    this.rootView = rootView;
    this.tvNameAlbum = tvNameAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning the parent, so bind is handed the item root.
    View root = inflater.inflate(R.layout.item_facebook_album, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookAlbumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Finding tv_name_album is the only requirement; reaching the code after this block means it
    // was absent from the tree under rootView.
    missingId: {
      id = R.id.tv_name_album;
      TextView tvNameAlbum = rootView.findViewById(id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ItemFacebookAlbumBinding((RelativeLayout) rootView, tvNameAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
