package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code item_suit.xml} layout file.
 */
public final class ItemSuitBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view with the ID iv_suit.
     */
    @NonNull
    public final ImageView ivSuit;

    /**
     * Private; the only caller is bind, after ivSuit was found.
     */
    private ItemSuitBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSuit) {
        this.rootView = rootView;
        this.ivSuit = ivSuit;
    }

    /**
     * Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of the inflated layout, for example to attach it to a parent.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater
     */
    @NonNull
    public static ItemSuitBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSuitBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent gives layout params only; the returned view stays the layout root.
        View root = inflater.inflate(R.layout.item_suit, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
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
    public static ItemSuitBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            id = R.id.iv_suit;
            // findViewById also matches the root itself if it carries this ID.
            ImageView ivSuit = rootView.findViewById(id);
            if (ivSuit == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new ItemSuitBinding((FrameLayout) rootView, ivSuit);
        }
        // id holds the ID that was not found, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
