package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code layout_google_native_banner_ad.xml} layout file.
 */
public final class LayoutGoogleNativeBannerAdBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final NativeAdView rootView;

    /**
     * The view with the ID ad_advertiser.
     */
    @NonNull
    public final TextView adAdvertiser;

    /**
     * The view with the ID ad_app_icon.
     */
    @NonNull
    public final ImageView adAppIcon;

    /**
     * The view with the ID ad_body.
     */
    @NonNull
    public final TextView adBody;

    /**
     * The view with the ID ad_call_to_action.
     */
    @NonNull
    public final Button adCallToAction;

    /**
     * The view with the ID ad_headline.
     */
    @NonNull
    public final TextView adHeadline;

    /**
     * The view with the ID ad_media.
     */
    @NonNull
    public final MediaView adMedia;

    /**
     * The view with the ID ad_stars.
     */
    @NonNull
    public final RatingBar adStars;

    /**
     * The root is a NativeAdView, and all seven asset views are required, so a layout without any
     * one of them cannot be bound.
     */
    private LayoutGoogleNativeBannerAdBinding(@NonNull NativeAdView rootView,
            @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull Button adCallToAction, @NonNull TextView adHeadline,
            @NonNull MediaView adMedia, @NonNull RatingBar adStars) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
    }

    /**Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of this layout, for example to attach it to a parent.
     *
     * @return the root view.
     */
    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater.
     */
    @NonNull
    public static LayoutGoogleNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater  the layout inflater.
     * @param parent    the view group the layout will be inflated into.
     * @param attachToParent whether the layout should be attached to the parent or not.
     */
    @NonNull
    public static LayoutGoogleNativeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is used for layout params only, so the returned view is the NativeAdView
        // root.
        View root = inflater.inflate(R.layout.layout_google_native_banner_ad, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**Bind an instance of the layout to a root view.
     *
     * @param rootView the root view.
     */
    @NonNull
    public static LayoutGoogleNativeBannerAdBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // Seven lookups in field order; the first absent ID stops the block and is the only
            // one reported, for example ad_stars is reported only if the six before it were found.
            id = R.id.ad_advertiser;
            TextView adAdvertiser = rootView.findViewById(id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = rootView.findViewById(id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            // The type is inferred, so a view with this ID that is not a Button throws
            // ClassCastException here.
            Button adCallToAction = rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            // The implicit cast is to the Google Mobile Ads MediaView, so a plain view with this
            // ID fails with ClassCastException.
            MediaView adMedia = rootView.findViewById(id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = rootView.findViewById(id);
            if (adStars == null) {
                break missingId;
            }

            // A root that is not a NativeAdView throws ClassCastException, after all seven views
            // were found.
            return new LayoutGoogleNativeBannerAdBinding((NativeAdView) rootView, adAdvertiser,
                    adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adStars);
        }
        // getResourceName turns the failed ID into its name for the message and throws
        // Resources.NotFoundException if the ID has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
