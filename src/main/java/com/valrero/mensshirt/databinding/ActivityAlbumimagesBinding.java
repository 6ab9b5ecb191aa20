/*
 * Binds the activity_albumimages layout. bind checks seven required children one after another,
 * stops at the first one not found and throws with its resource name; otherwise it wraps them with
 * the root, which must be a LinearLayout. Both inflate overloads build the tree and end in bind,
 * so any binding they return has every field set.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityAlbumimagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRemoveAd;
    @NonNull
    public final ImageView ivShareApp;
    @NonNull
    public final RecyclerView rcvAlbumImages;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    private ActivityAlbumimagesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivBack, @NonNull ImageView ivRemoveAd, @NonNull ImageView ivShareApp, @NonNull RecyclerView rcvAlbumImages, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
        this.ivBack = ivBack;
        this.ivRemoveAd = ivRemoveAd;
        this.ivShareApp = ivShareApp;
        this.rcvAlbumImages = rcvAlbumImages;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAlbumimagesBinding bind(@NonNull View view) {
        // Preset to the first lookup's ID so that if fl_adplaceholder is absent no branch needs to
        // set it before the throw.
        int id = R.id.fl_adplaceholder;
        FrameLayout flAdplaceholder = view.findViewById(R.id.fl_adplaceholder);
        if (flAdplaceholder != null) {
            ImageView ivBack = view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                ImageView ivRemoveAd = view.findViewById(R.id.iv_remove_ad);
                if (ivRemoveAd != null) {
                    ImageView ivShareApp = view.findViewById(R.id.iv_share_app);
                    if (ivShareApp != null) {
                        RecyclerView rcvAlbumImages = view.findViewById(R.id.rcv_album_images);
                        if (rcvAlbumImages != null) {
                            Toolbar toolbar = view.findViewById(R.id.toolbar);
                            if (toolbar != null) {
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    // All seven views exist here; casting the root fails with
                                    // ClassCastException when the layout's root is another view
                                    // type.
                                    return new ActivityAlbumimagesBinding((LinearLayout) view, flAdplaceholder, ivBack, ivRemoveAd, ivShareApp, rcvAlbumImages, toolbar, tvTitle);
                                }
                                id = R.id.tv_title;
                            } else {
                                id = R.id.toolbar;
                            }
                        } else {
                            id = R.id.rcv_album_images;
                        }
                    } else {
                        id = R.id.iv_share_app;
                    }
                } else {
                    // Nested checks mean id always holds the earliest missing ID: if both
                    // iv_remove_ad and toolbar were absent, only iv_remove_ad is reported because
                    // the toolbar lookup never runs.
                    id = R.id.iv_remove_ad;
                }
            } else {
                id = R.id.iv_back;
            }
        }
        // Message is the fixed prefix plus getResourceName of the recorded ID, in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAlbumimagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no parent-derived layout params and stays
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAlbumimagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent, which
        // bind needs; the parent only lends its layout params.
        View root = layoutInflater.inflate(R.layout.activity_albumimages, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; a null one throws
            // NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
