/*
 * Binds the activity_crop_image layout, which needs two FrameLayouts, container and fl_banner.
 * bind looks them up in that order, throws naming the first one missing, and otherwise returns
 * them with the root cast to LinearLayout; inflate builds the tree and then calls bind.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityCropImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout flBanner;

    private ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout flBanner) {
        this.rootView = rootView;
        this.container = container;
        this.flBanner = flBanner;
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View view) {
        // Preset to container's ID so a missing container is reported without a separate branch.
        int id = R.id.container;
        FrameLayout container = view.findViewById(R.id.container);
        if (container != null) {
            FrameLayout flBanner = view.findViewById(R.id.fl_banner);
            if (flBanner != null) {
                // Both lookups succeeded; a root that is not a LinearLayout throws
                // ClassCastException in this cast.
                return new ActivityCropImageBinding((LinearLayout) view, container, flBanner);
            }
            // Only a missing fl_banner reaches this line, since a null container skips the inner
            // block.
            id = R.id.fl_banner;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself;
        // attachToParent true then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_crop_image, viewGroup, false);
        if (attachToParent) {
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
