package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code item_saved_images.xml} layout file.
 */
public final class ItemSavedImagesBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID iv_delete.
     */
    @NonNull
    public final ImageView ivDelete;

    /**
     * The view with the ID ivItemGridImage.
     */
    @NonNull
    public final ImageView ivItemGridImage;

    /**
     * The view with the ID iv_item_share.
     */
    @NonNull
    public final ImageView ivItemShare;

    /**
     * Private; the three image views come only from bind after each lookup succeeded.
     */
    private ItemSavedImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivItemGridImage, @NonNull ImageView ivItemShare) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivItemGridImage = ivItemGridImage;
        this.ivItemShare = ivItemShare;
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
    public static ItemSavedImagesBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSavedImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Not attaching during inflate keeps the returned view the layout root; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_saved_images, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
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
    public static ItemSavedImagesBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // The first of the three IDs that is absent is the one reported; later ones are not
            // checked.
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivItemGridImage;
            // A view with this ID but not an ImageView throws ClassCastException on this
            // assignment, since the type is inferred.
            ImageView ivItemGridImage = rootView.findViewById(id);
            if (ivItemGridImage == null) {
                break missingId;
            }

            id = R.id.iv_item_share;
            ImageView ivItemShare = rootView.findViewById(id);
            if (ivItemShare == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout fails with ClassCastException if the layout root
            // type changes.
            return new ItemSavedImagesBinding((RelativeLayout) rootView, ivDelete, ivItemGridImage,
                    ivItemShare);
        }
        // id is the ID of the failed lookup, which becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
