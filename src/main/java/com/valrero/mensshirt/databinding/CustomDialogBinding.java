/*
 * Binds the custom_dialog layout, whose root is a CardView holding two buttons, an image view and
 * a RecyclerView, to typed fields. inflate creates the tree and calls bind, which requires four
 * child ids and throws a NullPointerException naming the first one missing. The root is exposed
 * twice: through getRoot and through the public cardView field.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExit;

  /**
   * Holds the same object as rootView; bind takes it from the root itself instead of searching by
   * id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMoreApps;

  @NonNull
  public final RecyclerView rvLoadAds;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CustomDialogBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnExit, @NonNull CardView cardView, @NonNull ImageView ivMoreApps,
      @NonNull RecyclerView rvLoadAds) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.cardView = cardView;
    this.ivMoreApps = ivMoreApps;
    this.rvLoadAds = rvLoadAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the CardView as the returned view; a true value would return
    // parent, and the CardView cast in bind would then fail.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // Taken from the root, not searched, so this step can never break to the throw; a root that
      // is not a CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_more_apps;
      ImageView ivMoreApps = rootView.findViewById(id);
      if (ivMoreApps == null) {
        break missingId;
      }

      id = R.id.rv_load_ads;
      RecyclerView rvLoadAds = rootView.findViewById(id);
      if (rvLoadAds == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed both as rootView and as
      // cardView.
      return new CustomDialogBinding((CardView) rootView, btnCancel, btnExit, cardView, ivMoreApps,
          rvLoadAds);
    }
    // For example, a missing rv_load_ads is reported as com.valrero.mensshirt:id/rv_load_ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
