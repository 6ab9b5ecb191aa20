/*
 * Binds the dialog_finish_alert layout, a LinearLayout root with three buttons and a SmileRating
 * widget, to public final fields. inflate builds the tree and hands it to bind. bind searches the
 * four ids in field order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hsalf.smilerating.SmileRating;
import com.valrero.mensshirt.R;

public final class DialogFinishAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * The widget class comes from an external library; the layout must declare that class, or a
   * subclass, under smile_rating, or the assignment throws ClassCastException.
   */
  @NonNull
  public final SmileRating smileRating;

  private DialogFinishAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull SmileRating smileRating) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.smileRating = smileRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_finish_alert, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that a break leaves it naming the view that was not
      // found; for example, a missing btn_no reports com.valrero.mensshirt:id/btn_no.
      id = R.id.btn_dismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.smile_rating;
      SmileRating smileRating = rootView.findViewById(id);
      if (smileRating == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogFinishAlertBinding((LinearLayout) rootView, btnDismiss, btnNo, btnYes,
          smileRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
