/*
 * Binds the activity_image_editor1 layout: a LinearLayout root and 19 required children, all held
 * in final fields. Among them are three AppCompatSeekBars, a TabLayout, a TableRow, a toolbar and
 * nine TextViews. inflate produces the tree from that layout and passes it to bind, which can also
 * take a root the caller inflated itself. bind finds each child by id in a fixed sequence. It
 * returns the binding only once all are present, and otherwise throws a NullPointerException for
 * the first id it could not find.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valrero.mensshirt.R;

public final class ActivityImageEditor1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llOffset;

  @NonNull
  public final AppCompatSeekBar magicSeekbar;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlMagicSeekbar;

  @NonNull
  public final AppCompatSeekBar sbEraserSize;

  @NonNull
  public final AppCompatSeekBar sbOffset;

  @NonNull
  public final TabLayout simpleTabLayout;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBgImg;

  @NonNull
  public final TextView tvBgImg1;

  @NonNull
  public final TextView tvBtmSeekbar;

  @NonNull
  public final TextView tvEraserSize;

  @NonNull
  public final TextView tvMagicSize;

  @NonNull
  public final TextView tvOffset;

  @NonNull
  public final TextView tvRedo1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUndo1;

  /**
   * Only bind calls this constructor, and only after all 19 lookups succeeded, so each field is
   * set once to a non-null view and never reassigned.
   */
  private ActivityImageEditor1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llOffset,
      @NonNull AppCompatSeekBar magicSeekbar, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout rlMagicSeekbar, @NonNull AppCompatSeekBar sbEraserSize,
      @NonNull AppCompatSeekBar sbOffset, @NonNull TabLayout simpleTabLayout,
      @NonNull TableRow tableRow, @NonNull Toolbar toolbar, @NonNull TextView tvBgImg,
      @NonNull TextView tvBgImg1, @NonNull TextView tvBtmSeekbar, @NonNull TextView tvEraserSize,
      @NonNull TextView tvMagicSize, @NonNull TextView tvOffset, @NonNull TextView tvRedo1,
      @NonNull TextView tvTitle, @NonNull TextView tvUndo1) {
    this.rootView = rootView;
    this.llBottomBar = llBottomBar;
    this.llOffset = llOffset;
    this.magicSeekbar = magicSeekbar;
    this.mainLayout = mainLayout;
    this.rlMagicSeekbar = rlMagicSeekbar;
    this.sbEraserSize = sbEraserSize;
    this.sbOffset = sbOffset;
    this.simpleTabLayout = simpleTabLayout;
    this.tableRow = tableRow;
    this.toolbar = toolbar;
    this.tvBgImg = tvBgImg;
    this.tvBgImg1 = tvBgImg1;
    this.tvBtmSeekbar = tvBtmSeekbar;
    this.tvEraserSize = tvEraserSize;
    this.tvMagicSize = tvMagicSize;
    this.tvOffset = tvOffset;
    this.tvRedo1 = tvRedo1;
    this.tvTitle = tvTitle;
    this.tvUndo1 = tvUndo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view passed to bind. Every child field lies within this tree, because bind
    // searched only this view and its descendants.
    return rootView;
  }

  @NonNull
  public static ActivityImageEditor1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent lends layout params, and
    // the addView call below does the attaching, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_image_editor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a layout missing a required child still leaves the root
    // attached to the parent before the exception.
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditor1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view. With 19 lookups, an absent tv_undo1 is detected only after the other 18 have
    // succeeded.
    missingId: {
      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_offset;
      LinearLayout llOffset = rootView.findViewById(id);
      if (llOffset == null) {
        break missingId;
      }

      id = R.id.magic_seekbar;
      // findViewById takes its return type from the variable, so a view with this id that is not
      // an AppCompatSeekBar fails with ClassCastException here instead of breaking out.
      AppCompatSeekBar magicSeekbar = rootView.findViewById(id);
      if (magicSeekbar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rl_magic_seekbar;
      RelativeLayout rlMagicSeekbar = rootView.findViewById(id);
      if (rlMagicSeekbar == null) {
        break missingId;
      }

      id = R.id.sb_eraser_size;
      AppCompatSeekBar sbEraserSize = rootView.findViewById(id);
      if (sbEraserSize == null) {
        break missingId;
      }

      id = R.id.sb_offset;
      AppCompatSeekBar sbOffset = rootView.findViewById(id);
      if (sbOffset == null) {
        break missingId;
      }

      id = R.id.simpleTabLayout;
      TabLayout simpleTabLayout = rootView.findViewById(id);
      if (simpleTabLayout == null) {
        break missingId;
      }

      id = R.id.tableRow;
      TableRow tableRow = rootView.findViewById(id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bg_img;
      TextView tvBgImg = rootView.findViewById(id);
      if (tvBgImg == null) {
        break missingId;
      }

      id = R.id.tv_bg_img1;
      TextView tvBgImg1 = rootView.findViewById(id);
      if (tvBgImg1 == null) {
        break missingId;
      }

      id = R.id.tv_btm_Seekbar;
      TextView tvBtmSeekbar = rootView.findViewById(id);
      if (tvBtmSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_eraser_size;
      TextView tvEraserSize = rootView.findViewById(id);
      if (tvEraserSize == null) {
        break missingId;
      }

      id = R.id.tv_magic_size;
      TextView tvMagicSize = rootView.findViewById(id);
      if (tvMagicSize == null) {
        break missingId;
      }

      id = R.id.tv_offset;
      TextView tvOffset = rootView.findViewById(id);
      if (tvOffset == null) {
        break missingId;
      }

      id = R.id.tv_redo1;
      TextView tvRedo1 = rootView.findViewById(id);
      if (tvRedo1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_undo1;
      TextView tvUndo1 = rootView.findViewById(id);
      if (tvUndo1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityImageEditor1Binding((LinearLayout) rootView, llBottomBar, llOffset,
          magicSeekbar, mainLayout, rlMagicSeekbar, sbEraserSize, sbOffset, simpleTabLayout,
          tableRow, toolbar, tvBgImg, tvBgImg1, tvBtmSeekbar, tvEraserSize, tvMagicSize, tvOffset,
          tvRedo1, tvTitle, tvUndo1);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
