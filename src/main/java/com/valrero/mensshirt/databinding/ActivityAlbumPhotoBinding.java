/*
 * Binds the activity_album_photo layout to typed fields. inflate builds the view tree, then bind
 * looks up six required children by ID in a fixed order and keeps them, with the root cast to
 * LinearLayout. A missing child or a root of another type makes bind throw, so a binding is never
 * returned with some fields unset.
 */
package com.valrero.mensshirt.databinding;

import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

public final class ActivityAlbumPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvAlbumPhotos;
    @NonNull
    public final SwipeRefreshLayoutBottom swipeContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    private ActivityAlbumPhotoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdplaceholder, @NonNull ImageView ivBack, @NonNull RecyclerView rvAlbumPhotos, @NonNull SwipeRefreshLayoutBottom swipeContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flAdplaceholder = flAdplaceholder;
        this.ivBack = ivBack;
        this.rvAlbumPhotos = rvAlbumPhotos;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityAlbumPhotoBinding bind(@NonNull View view) {
        // id starts at the first ID looked up, so a missing fl_adplaceholder falls straight
        // through to the throw with its own ID already recorded.
        int id = R.id.fl_adplaceholder;
        FrameLayout flAdplaceholder = view.findViewById(R.id.fl_adplaceholder);
        if (flAdplaceholder != null) {
            ImageView ivBack = view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                RecyclerView rvAlbumPhotos = view.findViewById(R.id.rv_album_photos);
                if (rvAlbumPhotos != null) {
                    SwipeRefreshLayoutBottom swipeContainer = view.findViewById(R.id.swipeContainer);
                    if (swipeContainer != null) {
                        Toolbar toolbar = view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // Reached only when all six lookups succeed; the cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                return new ActivityAlbumPhotoBinding((LinearLayout) view, flAdplaceholder, ivBack, rvAlbumPhotos, swipeContainer, toolbar, tvTitle);
                            }
                            // Each else records the first child found null, and later lookups are
                            // skipped. For example, a missing toolbar sets id to R.id.toolbar and
                            // the message ends with its resource name in package:id/toolbar form.
                            id = R.id.tv_title;
                        } else {
                            id = R.id.toolbar;
                        }
                    } else {
                        id = R.id.swipeContainer;
                    }
                } else {
                    id = R.id.rv_album_photos;
                }
            } else {
                id = R.id.iv_back;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAlbumPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, while viewGroup still
        // supplies layout params; attaching is done by hand below.
        View root = layoutInflater.inflate(R.layout.activity_album_photo, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must not be null, or this throws
            // NullPointerException.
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
