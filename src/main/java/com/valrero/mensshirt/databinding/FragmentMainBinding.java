/*
 * Exposes the fragment_main layout as eighteen typed fields under a LinearLayout root. They
 * include a CropImageView from an imported library, a Toolbar, two ImageViews, ten Buttons, two
 * TextViews and two LinearLayouts. bind resolves seventeen ids one after another and stops at the
 * first missing one. The layoutRoot field is not looked up: it is the root view itself cast to
 * LinearLayout, so layoutRoot and rootView refer to the same object. Both inflate overloads end in
 * bind, which is the only place the constructor is called.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.valrero.mensshirt.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscore of their ids, so button11 is bound from R.id.button1_1.
   */
  @NonNull
  public final Button button11;

  @NonNull
  public final Button button169;

  @NonNull
  public final Button button34;

  @NonNull
  public final Button button43;

  @NonNull
  public final Button button916;

  @NonNull
  public final Button buttonCircle;

  @NonNull
  public final Button buttonCustom;

  /**
   * buttonDone is typed TextView, not Button, so the bound view only has to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final Button buttonFitImage;

  @NonNull
  public final Button buttonFree;

  @NonNull
  public final ImageView buttonRotateLeft;

  @NonNull
  public final ImageView buttonRotateRight;

  @NonNull
  public final Button buttonShowCircleButCropAsSquare;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * The same object as rootView, so getRoot and this field return the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this id would
   * fail the assignment with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  /**
   * Takes the root twice, once as rootView and once as layoutRoot; bind passes the same object for
   * both.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Button button11,
      @NonNull Button button169, @NonNull Button button34, @NonNull Button button43,
      @NonNull Button button916, @NonNull Button buttonCircle, @NonNull Button buttonCustom,
      @NonNull TextView buttonDone, @NonNull Button buttonFitImage, @NonNull Button buttonFree,
      @NonNull ImageView buttonRotateLeft, @NonNull ImageView buttonRotateRight,
      @NonNull Button buttonShowCircleButCropAsSquare, @NonNull CropImageView cropImageView,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout llBottomBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.button11 = button11;
    this.button169 = button169;
    this.button34 = button34;
    this.button43 = button43;
    this.button916 = button916;
    this.buttonCircle = buttonCircle;
    this.buttonCustom = buttonCustom;
    this.buttonDone = buttonDone;
    this.buttonFitImage = buttonFitImage;
    this.buttonFree = buttonFree;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.buttonShowCircleButCropAsSquare = buttonShowCircleButCropAsSquare;
    this.cropImageView = cropImageView;
    this.layoutRoot = layoutRoot;
    this.llBottomBar = llBottomBar;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root pointing at the LinearLayout that bind casts, not at the
    // parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The lookups follow the declared field order, so the first missing id in this sequence is
      // the one reported.
      id = R.id.button1_1;
      Button button11 = rootView.findViewById(id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button16_9;
      Button button169 = rootView.findViewById(id);
      if (button169 == null) {
        break missingId;
      }

      id = R.id.button3_4;
      Button button34 = rootView.findViewById(id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button4_3;
      Button button43 = rootView.findViewById(id);
      if (button43 == null) {
        break missingId;
      }

      id = R.id.button9_16;
      Button button916 = rootView.findViewById(id);
      if (button916 == null) {
        break missingId;
      }

      id = R.id.buttonCircle;
      Button buttonCircle = rootView.findViewById(id);
      if (buttonCircle == null) {
        break missingId;
      }

      id = R.id.buttonCustom;
      Button buttonCustom = rootView.findViewById(id);
      if (buttonCustom == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      // Any TextView subclass, including a Button, satisfies this lookup.
      TextView buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonFitImage;
      Button buttonFitImage = rootView.findViewById(id);
      if (buttonFitImage == null) {
        break missingId;
      }

      id = R.id.buttonFree;
      Button buttonFree = rootView.findViewById(id);
      if (buttonFree == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      ImageView buttonRotateLeft = rootView.findViewById(id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      ImageView buttonRotateRight = rootView.findViewById(id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.buttonShowCircleButCropAsSquare;
      Button buttonShowCircleButCropAsSquare = rootView.findViewById(id);
      if (buttonShowCircleButCropAsSquare == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // The cast target is CropImageView from the imported simplecropview library, so a plain
      // ImageView under this id throws ClassCastException.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // No findViewById here: the root is reused directly, so it needs no id and this step can
      // never hit the missing-view path. It does throw ClassCastException when the root is not a
      // LinearLayout, before the remaining lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // id is set afresh here, so a later failure reports ll_bottom_bar or a following id, never
      // the cropImageView id left from before.
      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // The root appears twice in this call: cast again here for rootView, and already cast above
      // as layoutRoot.
      return new FragmentMainBinding((LinearLayout) rootView, button11, button169, button34,
          button43, button916, buttonCircle, buttonCustom, buttonDone, buttonFitImage, buttonFree,
          buttonRotateLeft, buttonRotateRight, buttonShowCircleButCropAsSquare, cropImageView,
          layoutRoot, llBottomBar, toolbar, tvBack);
    }
    // For example, if only tv_back is missing, sixteen lookups have passed, id still holds
    // R.id.tv_back, and the message names tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
