package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code item_pager.xml} layout file.
 */
public final class ItemPagerBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID iv_item_suit.
     */
    @NonNull
    public final ImageView ivItemSuit;

    /**
     * Private; bind only calls it after the lookup succeeded, so neither field is ever null.
     */
    private ItemPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemSuit) {
        this.rootView = rootView;
        this.ivItemSuit = ivItemSuit;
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
    public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so that the
        // returned view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.item_pager, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
    public static ItemPagerBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            id = R.id.iv_item_suit;
            // findViewById searches the root itself and all its descendants, not only direct
            // children.
            ImageView ivItemSuit = rootView.findViewById(id);
            if (ivItemSuit == null) {
                break missingId;
            }

            return new ItemPagerBinding((LinearLayout) rootView, ivItemSuit);
        }
        // id still holds the ID whose lookup failed, so the message names it in package:type/entry
        // form, for example "com.valrero.mensshirt:id/iv_item_suit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
