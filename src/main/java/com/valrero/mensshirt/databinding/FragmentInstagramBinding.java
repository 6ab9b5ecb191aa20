/*
 * Binds the fragment_instagram layout, a RelativeLayout root with eight required children. They
 * are a Button, an ImageView field named btnLogout, a RecyclerView, three RelativeLayouts, a
 * SwipyRefreshLayout from an imported library and a TextView. bind checks the ids in field order
 * and builds the holder only after all eight resolve; the first lookup that returns null decides
 * the reported id. Both inflate overloads lead into bind, so a view tree obtained any other way
 * gets the same checks. The only state is the final fields, set once in the constructor.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.valrero.mensshirt.R;

public final class FragmentInstagramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInstaLogin;

  /**
   * Typed ImageView although named like a button; the field type matches the lookup under
   * btn_logout.
   */
  @NonNull
  public final ImageView btnLogout;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlInstagram;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final SwipyRefreshLayout swipyrefreshlayout;

  @NonNull
  public final TextView tvNoPic;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentInstagramBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInstaLogin,
      @NonNull ImageView btnLogout, @NonNull RecyclerView rcvImages,
      @NonNull RelativeLayout rlData, @NonNull RelativeLayout rlInstagram,
      @NonNull RelativeLayout rlNoData, @NonNull SwipyRefreshLayout swipyrefreshlayout,
      @NonNull TextView tvNoPic) {
    this.rootView = rootView;
    this.btnInstaLogin = btnInstaLogin;
    this.btnLogout = btnLogout;
    this.rcvImages = rcvImages;
    this.rlData = rlData;
    this.rlInstagram = rlInstagram;
    this.rlNoData = rlNoData;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.tvNoPic = tvNoPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, so the binding always
    // wraps the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstagramBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_insta_login;
      Button btnInstaLogin = rootView.findViewById(id);
      if (btnInstaLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.rcv_images;
      RecyclerView rcvImages = rootView.findViewById(id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = rootView.findViewById(id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_instagram;
      RelativeLayout rlInstagram = rootView.findViewById(id);
      if (rlInstagram == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.swipyrefreshlayout;
      // The view under this id must be a SwipyRefreshLayout from the imported library, or the
      // assignment throws ClassCastException.
      SwipyRefreshLayout swipyrefreshlayout = rootView.findViewById(id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      // Last of the eight lookups; the holder is built only when this one also succeeds.
      TextView tvNoPic = rootView.findViewById(id);
      if (tvNoPic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and the holder stores that same object as rootView.
      return new FragmentInstagramBinding((RelativeLayout) rootView, btnInstaLogin, btnLogout,
          rcvImages, rlData, rlInstagram, rlNoData, swipyrefreshlayout, tvNoPic);
    }
    // For example, when rl_no_data is absent, id still holds R.id.rl_no_data, and the message ends
    // in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
