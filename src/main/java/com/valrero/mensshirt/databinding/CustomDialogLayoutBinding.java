/*
 * Wraps the custom_dialog_layout tree, whose root is a RelativeLayout, for callers that need only
 * that root. The class holds no child views, so bind checks nothing beyond the root itself.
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

import java.util.Objects;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    // A true flag requires a non-null parent; inflate returns the layout root because attachToRoot
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView; with no child ids to
    // verify, the only other failure is the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new CustomDialogLayoutBinding((RelativeLayout) rootView);
  }
}
