package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code layout_ad_view.xml} layout file.
 */
public final class LayoutAdViewBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The ad container, which is the root view itself.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * Both arguments are the same object, so adViewContainer is always getRoot().
     */
    private LayoutAdViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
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
    public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing the parent without attaching gives the root layout params from it while the
        // returned view stays the root FrameLayout.
        View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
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
    public static LayoutAdViewBinding bind(@NonNull View rootView) {
        // Needed because nothing below would fail on null: casting null succeeds and would produce
        // a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No lookup; the container is the root itself, and a non-FrameLayout root throws
        // ClassCastException.
        FrameLayout adViewContainer = (FrameLayout) rootView;

        return new LayoutAdViewBinding((FrameLayout) rootView, adViewContainer);
    }
}
