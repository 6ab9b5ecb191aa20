/*
 * Binds the activity_home layout, whose root is a LinearLayout, to 23 required child views held in
 * final public fields. Among them are a toolbar, a RecyclerView, a CustomViewPager and many
 * ImageViews and LinearLayouts. Callers get an instance only through inflate or bind, since the
 * constructor is private. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up every child id one after another and constructs the binding only if none is
 * missing. The first absent view stops the lookups and raises a NullPointerException that names
 * its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.widget.CustomViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivCloseMenu;

  @NonNull
  public final ImageView ivColorPicker;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivEditFace;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFlipFace;

  @NonNull
  public final ImageView ivNobackground;

  @NonNull
  public final ImageView ivSelectBg;

  @NonNull
  public final ImageView ivSuit;

  @NonNull
  public final ImageView ivViewFace;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llSelectSuit;

  @NonNull
  public final LinearLayout llSuitItems;

  @NonNull
  public final RelativeLayout rlMainBackground;

  @NonNull
  public final RecyclerView rvSuits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null; the constructor stores the references without further checks.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAds,
      @NonNull ImageView ivCloseMenu, @NonNull ImageView ivColorPicker, @NonNull ImageView ivDone,
      @NonNull ImageView ivEditFace, @NonNull ImageView ivFace, @NonNull ImageView ivFlipFace,
      @NonNull ImageView ivNobackground, @NonNull ImageView ivSelectBg, @NonNull ImageView ivSuit,
      @NonNull ImageView ivViewFace, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llColor, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llSelectSuit, @NonNull LinearLayout llSuitItems,
      @NonNull RelativeLayout rlMainBackground, @NonNull RecyclerView rvSuits,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppTitle, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAds = ivAds;
    this.ivCloseMenu = ivCloseMenu;
    this.ivColorPicker = ivColorPicker;
    this.ivDone = ivDone;
    this.ivEditFace = ivEditFace;
    this.ivFace = ivFace;
    this.ivFlipFace = ivFlipFace;
    this.ivNobackground = ivNobackground;
    this.ivSelectBg = ivSelectBg;
    this.ivSuit = ivSuit;
    this.ivViewFace = ivViewFace;
    this.llBackground = llBackground;
    this.llBottomMenu = llBottomMenu;
    this.llColor = llColor;
    this.llFace = llFace;
    this.llSelectSuit = llSelectSuit;
    this.llSuitItems = llSuitItems;
    this.rlMainBackground = rlMainBackground;
    this.rvSuits = rvSuits;
    this.toolbar = toolbar;
    this.tvAppTitle = tvAppTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with a null parent and no attaching. The returned root
    // stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added by
    // addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null jumps past the return to the error path.
    // Because id is assigned before each findViewById, it holds the id of the view that was not
    // found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both iv_ads and toolbar
      // are absent, only iv_ads is reported.
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = rootView.findViewById(id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_close_menu;
      ImageView ivCloseMenu = rootView.findViewById(id);
      if (ivCloseMenu == null) {
        break missingId;
      }

      id = R.id.iv_color_picker;
      ImageView ivColorPicker = rootView.findViewById(id);
      if (ivColorPicker == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_edit_face;
      ImageView ivEditFace = rootView.findViewById(id);
      if (ivEditFace == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_flip_face;
      ImageView ivFlipFace = rootView.findViewById(id);
      if (ivFlipFace == null) {
        break missingId;
      }

      id = R.id.iv_nobackground;
      ImageView ivNobackground = rootView.findViewById(id);
      if (ivNobackground == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.iv_suit;
      ImageView ivSuit = rootView.findViewById(id);
      if (ivSuit == null) {
        break missingId;
      }

      id = R.id.iv_view_face;
      ImageView ivViewFace = rootView.findViewById(id);
      if (ivViewFace == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = rootView.findViewById(id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_select_suit;
      LinearLayout llSelectSuit = rootView.findViewById(id);
      if (llSelectSuit == null) {
        break missingId;
      }

      id = R.id.ll_suit_items;
      LinearLayout llSuitItems = rootView.findViewById(id);
      if (llSuitItems == null) {
        break missingId;
      }

      id = R.id.rl_main_background;
      RelativeLayout rlMainBackground = rootView.findViewById(id);
      if (rlMainBackground == null) {
        break missingId;
      }

      id = R.id.rv_suits;
      RecyclerView rvSuits = rootView.findViewById(id);
      if (rvSuits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findViewById is generic, so the found view is cast to CustomViewPager on assignment. A
      // view with this id of another type would throw ClassCastException rather than break to the
      // error path.
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All 23 views were found at this point; the root itself must be a LinearLayout for this
      // cast to succeed.
      return new ActivityHomeBinding((LinearLayout) rootView, flAdplaceholder, ivAds, ivCloseMenu,
          ivColorPicker, ivDone, ivEditFace, ivFace, ivFlipFace, ivNobackground, ivSelectBg, ivSuit,
          ivViewFace, llBackground, llBottomMenu, llColor, llFace, llSelectSuit, llSuitItems,
          rlMainBackground, rvSuits, toolbar, tvAppTitle, viewpager);
    }
    // Only reached via a break; getResourceName converts the leftover int id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
