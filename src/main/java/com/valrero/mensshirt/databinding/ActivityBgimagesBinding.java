/*
 * Binds the activity_bgimages layout. bind finds nine required children by ID in a fixed order and
 * builds the binding only if every one is present and the root is a LinearLayout; the first
 * missing child ends the search and is named in a NullPointerException. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind, so callers get either a complete binding
 * or an exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityBgimagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final ImageView ivAds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRemoveAd;
    @NonNull
    public final ImageView ivShareApp;
    @NonNull
    public final NestedScrollView nsvBgList;
    @NonNull
    public final RecyclerView rvBgView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRetry;

    private ActivityBgimagesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivAds, @NonNull ImageView ivBack, @NonNull ImageView ivRemoveAd, @NonNull ImageView ivShareApp, @NonNull NestedScrollView nsvBgList, @NonNull RecyclerView rvBgView, @NonNull Toolbar toolbar, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
        this.ivAds = ivAds;
        this.ivBack = ivBack;
        this.ivRemoveAd = ivRemoveAd;
        this.ivShareApp = ivShareApp;
        this.nsvBgList = nsvBgList;
        this.rvBgView = rvBgView;
        this.toolbar = toolbar;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static ActivityBgimagesBinding bind(@NonNull View view) {
        // Starts as fl_adplaceholder's ID, which is what the throw reports when that first lookup
        // returns null and no else branch runs.
        int id = R.id.fl_adplaceholder;
        FrameLayout flAdplaceholder = view.findViewById(R.id.fl_adplaceholder);
        if (flAdplaceholder != null) {
            ImageView ivAds = view.findViewById(R.id.iv_ads);
            if (ivAds != null) {
                ImageView ivBack = view.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    ImageView ivRemoveAd = view.findViewById(R.id.iv_remove_ad);
                    if (ivRemoveAd != null) {
                        ImageView ivShareApp = view.findViewById(R.id.iv_share_app);
                        if (ivShareApp != null) {
                            NestedScrollView nsvBgList = view.findViewById(R.id.nsv_bg_list);
                            if (nsvBgList != null) {
                                RecyclerView rvBgView = view.findViewById(R.id.rv_bg_view);
                                if (rvBgView != null) {
                                    Toolbar toolbar = view.findViewById(R.id.toolbar);
                                    if (toolbar != null) {
                                        TextView tvRetry = view.findViewById(R.id.tv_retry);
                                        if (tvRetry != null) {
                                            // Only reached after all nine lookups return non-null;
                                            // the cast to LinearLayout throws ClassCastException
                                            // for any other root type.
                                            return new ActivityBgimagesBinding((LinearLayout) view, flAdplaceholder, ivAds, ivBack, ivRemoveAd, ivShareApp, nsvBgList, rvBgView, toolbar, tvRetry);
                                        }
                                        // Every else stores the ID of the lookup that just failed
                                        // and skips the rest. For example, if iv_back is missing,
                                        // id becomes R.id.iv_back, the eight later lookups never
                                        // run, and the message names that entry.
                                        id = R.id.tv_retry;
                                    } else {
                                        id = R.id.toolbar;
                                    }
                                } else {
                                    id = R.id.rv_bg_view;
                                }
                            } else {
                                id = R.id.nsv_bg_list;
                            }
                        } else {
                            id = R.id.iv_share_app;
                        }
                    } else {
                        id = R.id.iv_remove_ad;
                    }
                } else {
                    id = R.id.iv_back;
                }
            } else {
                id = R.id.iv_ads;
            }
        }
        // Reached from every failed lookup; getResourceName turns the recorded ID into
        // package:type/entry text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityBgimagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent and no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBgimagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind then
        // inspects; viewGroup still supplies layout params.
        View root = layoutInflater.inflate(R.layout.activity_bgimages, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true a null viewGroup throws NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored.
        return this.rootView;
    }
}
