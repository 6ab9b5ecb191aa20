package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code item_phone_photo.xml} layout file.
 */
public final class ItemPhonePhotoBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID iv_album_image.
     */
    @NonNull
    public final ImageView ivAlbumImage;

    /**
     * The view with the ID iv_corrupt_image.
     */
    @NonNull
    public final ImageView ivCorruptImage;

    /**
     * The view with the ID progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The view with the ID tv_album_name.
     */
    @NonNull
    public final TextView tvAlbumName;

    private ItemPhonePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbumImage,
            @NonNull ImageView ivCorruptImage, @NonNull ProgressBar progressBar,
            @NonNull TextView tvAlbumName) {
        this.rootView = rootView;
        this.ivAlbumImage = ivAlbumImage;
        this.ivCorruptImage = ivCorruptImage;
        this.progressBar = progressBar;
        this.tvAlbumName = tvAlbumName;
    }

    /**
     * Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of the inflated layout, for example to attach it to a parent.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater
     */
    @NonNull
    public static ItemPhonePhotoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemPhonePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflate against the parent for its layout params but return the layout's own root, since
        // bind casts that root.
        View root = inflater.inflate(R.layout.item_phone_photo, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
    public static ItemPhonePhotoBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss, so only one missing ID is
            // reported even when several are absent.
            id = R.id.iv_album_image;
            ImageView ivAlbumImage = rootView.findViewById(id);
            if (ivAlbumImage == null) {
                break missingId;
            }

            id = R.id.iv_corrupt_image;
            ImageView ivCorruptImage = rootView.findViewById(id);
            if (ivCorruptImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            TextView tvAlbumName = rootView.findViewById(id);
            if (tvAlbumName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException, but only after all
            // four views were found.
            return new ItemPhonePhotoBinding((RelativeLayout) rootView, ivAlbumImage, ivCorruptImage,
                    progressBar, tvAlbumName);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no name in the current
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
