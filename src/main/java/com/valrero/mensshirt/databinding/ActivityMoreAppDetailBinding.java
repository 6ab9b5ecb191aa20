/*
 * Wraps the activity_more_app_detail layout in an object that holds its LinearLayout root and
 * eight required children, among them an androidx Toolbar, an ImageButton and two TextViews. A
 * caller gets an instance either from an inflate overload, which inflates the layout and passes
 * the result to bind, or from bind on a root that is already inflated. bind searches for each
 * child in turn and builds the object only after the last one is found, so every public field is
 * non-null once construction returns.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityMoreAppDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout so callers can pass it
   * straight to setContentView or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageButton ibtnGetinplay;

  @NonNull
  public final ImageView ivAppicon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMoreapps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppname;

  @NonNull
  public final TextView tvMenuTitleDrawMore;

  private ActivityMoreAppDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageButton ibtnGetinplay,
      @NonNull ImageView ivAppicon, @NonNull ImageView ivBack, @NonNull LinearLayout llMoreapps,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppname, @NonNull TextView tvMenuTitleDrawMore) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ibtnGetinplay = ibtnGetinplay;
    this.ivAppicon = ivAppicon;
    this.ivBack = ivBack;
    this.llMoreapps = llMoreapps;
    this.toolbar = toolbar;
    this.tvAppname = tvAppname;
    this.tvMenuTitleDrawMore = tvMenuTitleDrawMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own top view and not parent,
    // which is what bind has to search. The addView call below does the attaching, so a null
    // parent together with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_more_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block with id set to the ID it just tried. If
    // ivBack is missing, for example, id holds R.id.ivBack, the four lookups after it are skipped,
    // and only ivBack is named in the error.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = rootView.findViewById(id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.ibtn_getinplay;
      ImageButton ibtnGetinplay = rootView.findViewById(id);
      if (ibtnGetinplay == null) {
        break missingId;
      }

      id = R.id.iv_appicon;
      ImageView ivAppicon = rootView.findViewById(id);
      if (ivAppicon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_moreapps;
      LinearLayout llMoreapps = rootView.findViewById(id);
      if (llMoreapps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_menu_titleDrawMore;
      TextView tvMenuTitleDrawMore = rootView.findViewById(id);
      if (tvMenuTitleDrawMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's top view must be one or a
      // ClassCastException is thrown here.
      return new ActivityMoreAppDetailBinding((LinearLayout) rootView, flAdplaceholder,
          ibtnGetinplay, ivAppicon, ivBack, llMoreapps, toolbar, tvAppname, tvMenuTitleDrawMore);
    }
    // getResourceName converts the integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
