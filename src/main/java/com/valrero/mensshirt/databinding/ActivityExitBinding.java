/*
 * Binds the activity_exit layout. bind looks up app_icon, dots, exit_text and title1 in that order
 * and wraps them with the root; the first ID not found stops the search and is named in a
 * NullPointerException. Both inflate overloads build the tree and pass it to bind.
 */
package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

import pl.tajchert.waitingdots.DotsTextView;

/**
 * View binding for activity_exit. Its root must be a ConstraintLayout, which
 * getRoot returns.
 */
public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final DotsTextView dots;
    @NonNull
    public final TextView exitText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title1;

    private ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon, @NonNull DotsTextView dots, @NonNull TextView exitText, @NonNull TextView title1) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.dots = dots;
        this.exitText = exitText;
        this.title1 = title1;
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View view) {
        // Starts at app_icon's ID so that when the first lookup fails the throw already names it.
        int id = R.id.app_icon;
        ImageView appIcon = view.findViewById(R.id.app_icon);
        if (appIcon != null) {
            // The assignment assumes the dots view is a DotsTextView; a plain TextView with this ID
            // throws ClassCastException.
            DotsTextView dots = view.findViewById(R.id.dots);
            if (dots != null) {
                TextView exitText = view.findViewById(R.id.exit_text);
                if (exitText != null) {
                    TextView title1 = view.findViewById(R.id.title1);
                    if (title1 != null) {
                        // All four views were found; casting the root throws ClassCastException
                        // when it is not a ConstraintLayout.
                        return new ActivityExitBinding((ConstraintLayout) view, appIcon, dots, exitText, title1);
                    }
                    // Each else keeps the ID of the first null lookup. For example, a missing
                    // exit_text sets id to R.id.exit_text and title1 is never looked up.
                    id = R.id.title1;
                } else {
                    id = R.id.exit_text;
                }
            } else {
                id = R.id.dots;
            }
        }
        // getResourceName renders the recorded ID as package:type/entry text after the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root that bind needs, with layout
        // params still taken from viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_exit, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
