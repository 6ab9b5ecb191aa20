package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code layout_gift_icon_lottie.xml} layout file.
 */
public final class LayoutGiftIconLottieBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The gift layout, which is the root view itself.
     */
    @NonNull
    public final ConstraintLayout clGift;

    /**
     * The view with the ID frame_gift.
     */
    @NonNull
    public final FrameLayout frameGift;

    /**
     * The view with the ID main_la_gift.
     */
    @NonNull
    public final LottieAnimationView mainLaGift;

    /**
     * The view with the ID main_la_gift_blast.
     */
    @NonNull
    public final LottieAnimationView mainLaGiftBlast;

    /**
     * clGift and rootView are the same object; both fields refer to the root.
     */
    private LayoutGiftIconLottieBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGift, @NonNull FrameLayout frameGift,
            @NonNull LottieAnimationView mainLaGift, @NonNull LottieAnimationView mainLaGiftBlast) {
        this.rootView = rootView;
        this.clGift = clGift;
        this.frameGift = frameGift;
        this.mainLaGift = mainLaGift;
        this.mainLaGiftBlast = mainLaGiftBlast;
    }

    /**
     * Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of the inflated layout, for example to attach it to a parent.
     *
     * @return the root view
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater
     */
    @NonNull
    public static LayoutGiftIconLottieBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LayoutGiftIconLottieBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating without attaching keeps the returned view the ConstraintLayout root that bind
        // casts first.
        View root = inflater.inflate(R.layout.layout_gift_icon_lottie, parent, false);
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
    public static LayoutGiftIconLottieBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before missing views are checked, while a null root passes the
            // cast and fails at the first findViewById.
            ConstraintLayout clGift = (ConstraintLayout) rootView;

            // The frame is looked up before the two animation views, so it is reported first when
            // several are absent.
            id = R.id.frame_gift;
            FrameLayout frameGift = rootView.findViewById(id);
            if (frameGift == null) {
                break missingId;
            }

            id = R.id.main_la_gift;
            // A view with this ID that is not a LottieAnimationView throws ClassCastException on
            // assignment.
            LottieAnimationView mainLaGift = rootView.findViewById(id);
            if (mainLaGift == null) {
                break missingId;
            }

            id = R.id.main_la_gift_blast;
            LottieAnimationView mainLaGiftBlast = rootView.findViewById(id);
            if (mainLaGiftBlast == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object as clGift.
            return new LayoutGiftIconLottieBinding((ConstraintLayout) rootView, clGift, frameGift,
                    mainLaGift, mainLaGiftBlast);
        }
        // The message names the ID held in id, the first one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
