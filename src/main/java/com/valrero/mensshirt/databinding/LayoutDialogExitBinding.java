package com.valrero.mensshirt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrero.mensshirt.R;

/**
 * A view binding representing an instance of the {@code layout_dialog_exit.xml} layout file.
 */
public final class LayoutDialogExitBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with the ID exit_btn_no.
     */
    @NonNull
    public final TextView exitBtnNo;

    /**
     * The view with the ID exit_btn_yes.
     */
    @NonNull
    public final TextView exitBtnYes;

    /**
     * The view with the ID exit_card_no.
     */
    @NonNull
    public final CardView exitCardNo;

    /**
     * The view with the ID exit_card_yes.
     */
    @NonNull
    public final CardView exitCardYes;

    /**
     * The view with the ID exit_tv_desc.
     */
    @NonNull
    public final TextView exitTvDesc;

    /**
     * The view with the ID exit_tv_title.
     */
    @NonNull
    public final TextView exitTvTitle;

    /**
     * Private; all six views come from bind, which returns only once each one is found.
     */
    private LayoutDialogExitBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView exitBtnNo, @NonNull TextView exitBtnYes, @NonNull CardView exitCardNo,
            @NonNull CardView exitCardYes, @NonNull TextView exitTvDesc,
            @NonNull TextView exitTvTitle) {
        this.rootView = rootView;
        this.exitBtnNo = exitBtnNo;
        this.exitBtnYes = exitBtnYes;
        this.exitCardNo = exitCardNo;
        this.exitCardYes = exitCardYes;
        this.exitTvDesc = exitTvDesc;
        this.exitTvTitle = exitTvTitle;
    }

    /**Get the root view. In most cases, you'll want to use this to get access to the top-level
     * view of this layout, for example to attach it to a parent.
     *
     * @return the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater the layout inflater.
     */
    @NonNull
    public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**Inflate, bind and get an instance of the layout.
     *
     * @param inflater  the layout inflater.
     * @param parent    the view group the layout will be inflated into.
     * @param attachToParent whether the layout should be attached to the parent or not.
     */
    @NonNull
    public static LayoutDialogExitBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout params only; attaching happens separately so inflate returns
        // the ConstraintLayout root.
        View root = inflater.inflate(R.layout.layout_dialog_exit, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**Bind an instance of the layout to a root view.
     *
     * @param rootView the root view.
     */
    @NonNull
    public static LayoutDialogExitBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID to report it.
        int id;
        missingId: {
            // Six lookups in a fixed order; the first absent ID ends the block and is the only one
            // reported.
            id = R.id.exit_btn_no;
            TextView exitBtnNo = rootView.findViewById(id);
            if (exitBtnNo == null) {
                break missingId;
            }

            id = R.id.exit_btn_yes;
            TextView exitBtnYes = rootView.findViewById(id);
            if (exitBtnYes == null) {
                break missingId;
            }

            id = R.id.exit_card_no;
            // The implicit cast is to the androidx CardView, so a view with this ID of any other
            // type throws ClassCastException.
            CardView exitCardNo = rootView.findViewById(id);
            if (exitCardNo == null) {
                break missingId;
            }

            id = R.id.exit_card_yes;
            CardView exitCardYes = rootView.findViewById(id);
            if (exitCardYes == null) {
                break missingId;
            }

            id = R.id.exit_tv_desc;
            TextView exitTvDesc = rootView.findViewById(id);
            if (exitTvDesc == null) {
                break missingId;
            }

            id = R.id.exit_tv_title;
            TextView exitTvTitle = rootView.findViewById(id);
            if (exitTvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException, only after all six
            // views were found.
            return new LayoutDialogExitBinding((ConstraintLayout) rootView, exitBtnNo, exitBtnYes,
                    exitCardNo, exitCardYes, exitTvDesc, exitTvTitle);
        }
        // id is the ID of the failed lookup; the remaining ones were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
