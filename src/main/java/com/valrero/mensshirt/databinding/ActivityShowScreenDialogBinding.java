/*
 * Binds the activity_show_screen_dialog layout, whose root is a RelativeLayout. The inflate
 * overloads create the layout and pass it to bind, which rejects a null root and performs no child
 * lookups.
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

public final class ActivityShowScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout showScreenDialog;

  private ActivityShowScreenDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout showScreenDialog) {
    this.rootView = rootView;
    this.showScreenDialog = showScreenDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowScreenDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as showScreenDialog, so this field and getRoot return the same
    // RelativeLayout object. A cast failure here throws ClassCastException.
    RelativeLayout showScreenDialog = (RelativeLayout) rootView;

    return new ActivityShowScreenDialogBinding((RelativeLayout) rootView, showScreenDialog);
  }
}
