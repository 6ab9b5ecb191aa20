package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code layout_ad_view_dialog.xml} layout file.
 */
public final class LayoutAdViewDialogBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID ad_view_container.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * The view with the ID iv_close_ad.
     */
    @NonNull
    public final ImageView ivCloseAd;

    /**
     * Private; both child views reach it only after bind found them.
     */
    private LayoutAdViewDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull ImageView ivCloseAd) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.ivCloseAd = ivCloseAd;
    }

    /**Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of this layout, for example to attach it to a parent.
     *
     * @return the root view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater.
     */
    @NonNull
    public static LayoutAdViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater  the layout inflater.
     * @param parent    the view group the layout will be inflated into.
     * @param attachToParent whether the layout should be attached to the parent or not.
     */
    @NonNull
    public static LayoutAdViewDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with the parent but not attaching keeps the returned view the RelativeLayout
        // root that bind casts.
        View root = inflater.inflate(R.layout.layout_ad_view_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**Bind an instance of the layout to a root view.
     *
     * @param rootView the root view.
     */
    @NonNull
    public static LayoutAdViewDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // The container is checked before the close icon, so when both are absent only
            // ad_view_container is reported.
            id = R.id.ad_view_container;
            // The view's type is inferred from the assignment, so a view with this ID that is not
            // a FrameLayout throws ClassCastException.
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_close_ad;
            ImageView ivCloseAd = rootView.findViewById(id);
            if (ivCloseAd == null) {
                break missingId;
            }

            // The root cast comes last, so missing views are reported before a wrong root type.
            return new LayoutAdViewDialogBinding((RelativeLayout) rootView, adViewContainer,
                    ivCloseAd);
        }
        // The message carries the name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
