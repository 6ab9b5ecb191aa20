package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code item_facebook_album_photo.xml} layout file.
 */
public final class ItemFacebookAlbumPhotoBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that an instance only ever comes from bind, which has already cast the root.
     */
    private ItemFacebookAlbumPhotoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of the inflated layout, for example to attach it to a parent.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater
     */
    @NonNull
    public static ItemFacebookAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate, bind and get an instance of the layout.
     *
     * @param inflater  the layout inflater
     * @param parent    the view group the layout will be inflated into
     * @param attachToParent whether the layout should be attached to the parent or not
     */
    @NonNull
    public static ItemFacebookAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing the parent without attaching lets the parent supply layout params, while inflate
        // still returns the layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.item_facebook_album_photo, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an instance of the layout to a root view.
     *
     * @param rootView the root view
     */
    @NonNull
    public static ItemFacebookAlbumPhotoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemFacebookAlbumPhotoBinding((LinearLayout) rootView);
    }
}
