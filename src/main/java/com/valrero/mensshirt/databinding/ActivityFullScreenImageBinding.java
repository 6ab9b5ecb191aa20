/*
 * Gives typed, direct access to the views of the activity_full_screen_image layout. The inflate
 * overloads end in bind, which searches the root for eighteen required children in a fixed order.
 * It returns an immutable instance only if every lookup succeeds; the first absent id stops the
 * search and is reported by resource name in a NullPointerException. getRoot returns the same root
 * that bind received, typed as LinearLayout.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valrero.mensshirt.R;

/**
 * Built only through bind because the constructor is private, so all eighteen public fields are
 * non-null views at creation and are never reassigned.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  /**
   * Private so callers use getRoot; bind casts its argument to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout fbBannerContainer;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivClosePager;

  @NonNull
  public final ImageView ivDeletePagerItems;

  @NonNull
  public final ImageView ivEmailShare;

  @NonNull
  public final ImageView ivFacebookShare;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivInstagramShare;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final ImageView ivUnfav;

  @NonNull
  public final ImageView ivWhatsupShare;

  /**
   * Typed as RelativeLayout; bind assigns the found view to that type, so a view of another class
   * under ll_pager_indicator fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPagerIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Also a RelativeLayout, separate from the ViewPager held in viewpager; the two are found under
   * different ids.
   */
  @NonNull
  public final RelativeLayout viewpager1;

  /**
   * Plain field assignment in parameter order; validation is left to bind.
   */
  private ActivityFullScreenImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout fbBannerContainer,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivClosePager,
      @NonNull ImageView ivDeletePagerItems, @NonNull ImageView ivEmailShare,
      @NonNull ImageView ivFacebookShare, @NonNull ImageView ivFav,
      @NonNull ImageView ivInstagramShare, @NonNull ImageView ivShareImage,
      @NonNull ImageView ivUnfav, @NonNull ImageView ivWhatsupShare,
      @NonNull RelativeLayout llPagerIndicator, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentPage, @NonNull TextView tvTotalPage, @NonNull ViewPager viewpager,
      @NonNull RelativeLayout viewpager1) {
    this.rootView = rootView;
    this.favoriteLayout = favoriteLayout;
    this.fbBannerContainer = fbBannerContainer;
    this.flAdplaceholder = flAdplaceholder;
    this.ivClosePager = ivClosePager;
    this.ivDeletePagerItems = ivDeletePagerItems;
    this.ivEmailShare = ivEmailShare;
    this.ivFacebookShare = ivFacebookShare;
    this.ivFav = ivFav;
    this.ivInstagramShare = ivInstagramShare;
    this.ivShareImage = ivShareImage;
    this.ivUnfav = ivUnfav;
    this.ivWhatsupShare = ivWhatsupShare;
    this.llPagerIndicator = llPagerIndicator;
    this.toolbar = toolbar;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTotalPage = tvTotalPage;
    this.viewpager = viewpager;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root stays free-standing until
    // the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own LinearLayout root
    // rather than parent; parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    // Attachment is done by hand after inflation, so bind works on the same root whether or not it
    // was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor and lands on the
    // error path, carrying whatever id was assigned last.
    missingId: {
      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.fb_banner_container;
      LinearLayout fbBannerContainer = rootView.findViewById(id);
      if (fbBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_close_pager;
      ImageView ivClosePager = rootView.findViewById(id);
      if (ivClosePager == null) {
        break missingId;
      }

      id = R.id.iv_delete_pager_items;
      ImageView ivDeletePagerItems = rootView.findViewById(id);
      if (ivDeletePagerItems == null) {
        break missingId;
      }

      id = R.id.iv_email_share;
      ImageView ivEmailShare = rootView.findViewById(id);
      if (ivEmailShare == null) {
        break missingId;
      }

      id = R.id.iv_facebook_share;
      ImageView ivFacebookShare = rootView.findViewById(id);
      if (ivFacebookShare == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_instagram_share;
      ImageView ivInstagramShare = rootView.findViewById(id);
      if (ivInstagramShare == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.iv_unfav;
      ImageView ivUnfav = rootView.findViewById(id);
      if (ivUnfav == null) {
        break missingId;
      }

      id = R.id.iv_whatsup_share;
      ImageView ivWhatsupShare = rootView.findViewById(id);
      if (ivWhatsupShare == null) {
        break missingId;
      }

      id = R.id.ll_pager_indicator;
      RelativeLayout llPagerIndicator = rootView.findViewById(id);
      if (llPagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = rootView.findViewById(id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = rootView.findViewById(id);
      if (tvTotalPage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The pager is looked up like any other view; no adapter or listener is set here, so the
      // binding holds it as inflated.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager1;
      RelativeLayout viewpager1 = rootView.findViewById(id);
      if (viewpager1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups pass; the LinearLayout cast throws
      // ClassCastException if the root is of another class.
      return new ActivityFullScreenImageBinding((LinearLayout) rootView, favoriteLayout,
          fbBannerContainer, flAdplaceholder, ivClosePager, ivDeletePagerItems, ivEmailShare,
          ivFacebookShare, ivFav, ivInstagramShare, ivShareImage, ivUnfav, ivWhatsupShare,
          llPagerIndicator, toolbar, tvCurrentPage, tvTotalPage, viewpager, viewpager1);
    }
    // Example: with favorite_layout and fb_banner_container present but fl_adplaceholder missing,
    // id equals R.id.fl_adplaceholder here and getResourceName yields a name ending in
    // id/fl_adplaceholder for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no catch clause; the
    // failure propagates straight to whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
