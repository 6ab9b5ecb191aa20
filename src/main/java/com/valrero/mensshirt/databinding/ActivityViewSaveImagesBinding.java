/*
 * Binds the saved-images layout: a LinearLayout root containing a FrameLayout, eight image views,
 * an androidx Toolbar, a title TextView and an ExtendedViewPager. Callers either inflate the
 * layout or call bind on a tree they already hold, then read the twelve child views from public
 * final fields, while the root stays private behind getRoot. Construction succeeds only when all
 * twelve ids resolve, so a returned binding never holds a null field. Any missing view ends the
 * process with a NullPointerException that names the first id not found.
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
import com.valrero.mensshirt.widget.ExtendedViewPager;

public final class ActivityViewSaveImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivItemDel;

  @NonNull
  public final ImageView ivItemShare;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedViewPager viewpager;

  /**
   * Private, so bind is the sole path and the fields are assigned only after every lookup has
   * succeeded.
   */
  private ActivityViewSaveImagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivBack, @NonNull ImageView ivEmail,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull ImageView ivItemDel,
      @NonNull ImageView ivItemShare, @NonNull ImageView ivShareImage,
      @NonNull ImageView ivWhatsapp, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull ExtendedViewPager viewpager) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivItemDel = ivItemDel;
    this.ivItemShare = ivItemShare;
    this.ivShareImage = ivShareImage;
    this.ivWhatsapp = ivWhatsapp;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSaveImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent, layout params declared on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSaveImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not parent; the parent
    // passed here still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_view_save_images, parent, false);
    // attachToParent true requires a non-null parent; the root is then appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSaveImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below, skipping the
    // return; id is set before each search so it always names the view that was not found.
    missingId: {
      id = R.id.fl_adplaceholder;
      // findViewById checks the root and then its descendants and returns the first match of its
      // depth-first search, so a duplicated id binds the view met first.
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_item_del;
      ImageView ivItemDel = rootView.findViewById(id);
      if (ivItemDel == null) {
        break missingId;
      }

      id = R.id.iv_item_share;
      ImageView ivItemShare = rootView.findViewById(id);
      if (ivItemShare == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment targets the androidx Toolbar. If the layout declares the framework
      // android.widget.Toolbar under this id, it throws ClassCastException rather than the
      // missing-view error.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // ExtendedViewPager is this app's own class; the layout must declare that type, or a
      // subclass of it, under viewpager, or the assignment throws ClassCastException.
      ExtendedViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a root of any other type.
      return new ActivityViewSaveImagesBinding((LinearLayout) rootView, flAdplaceholder, ivBack,
          ivEmail, ivFacebook, ivInstagram, ivItemDel, ivItemShare, ivShareImage, ivWhatsapp,
          toolbar, tvTitle, viewpager);
    }
    // Example: if iv_whatsapp is absent, the message ends with
    // com.valrero.mensshirt:id/iv_whatsapp, and toolbar, tv_title and viewpager are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
