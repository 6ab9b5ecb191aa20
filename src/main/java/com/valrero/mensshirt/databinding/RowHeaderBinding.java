/*
 * Wraps the row_header layout, whose single required child is a SliderLayout. inflate delegates to
 * bind, which either returns a binding holding that slider and the RelativeLayout root or throws
 * naming banner_slider.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;
import com.valrero.mensshirt.custom.SliderLayout;

public final class RowHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SliderLayout bannerSlider;

  private RowHeaderBinding(@NonNull RelativeLayout rootView, @NonNull SliderLayout bannerSlider) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when the root is not attached. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_slider;
      // With only one lookup, the exception below can only ever name banner_slider.
      SliderLayout bannerSlider = rootView.findViewById(id);
      if (bannerSlider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new RowHeaderBinding((RelativeLayout) rootView, bannerSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
