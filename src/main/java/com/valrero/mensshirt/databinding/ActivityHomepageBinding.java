/*
 * Binds the activity_homepage layout: its CoordinatorLayout root, two image buttons, a TabLayout
 * and a ViewPager become final fields resolved once. inflate creates the tree and delegates to
 * bind. bind searches the root for each id in turn and either builds the binding from all four
 * views or throws for the first one it cannot find.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;

public final class ActivityHomepageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnMoreapps;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHomepageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton ibtnBack, @NonNull ImageButton ibtnMoreapps, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.ibtnMoreapps = ibtnMoreapps;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibtn_back;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_moreapps;
      ImageButton ibtnMoreapps = rootView.findViewById(id);
      if (ibtnMoreapps == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the inflated root to be a
      // CoordinatorLayout; another root type would throw ClassCastException.
      return new ActivityHomepageBinding((CoordinatorLayout) rootView, ibtnBack, ibtnMoreapps, tabs,
          viewpager);
    }
    // Turns the int id left by the failed lookup into its resource name. For example, if the
    // TabLayout is absent, the message shows the full name of R.id.tabs rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
