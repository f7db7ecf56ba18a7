/*
 * Binds the activity_my_profile layout, whose root is a ConstraintLayout, into typed fields for an
 * app bar, three text views, an inner ConstraintLayout and a CustomToolbarSecondary. inflate
 * builds the tree and feeds its root to bind, which looks up each child by id in a fixed order.
 * bind either constructs the binding or throws NullPointerException naming the first absent id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityMyProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds the root itself and not a child: bind assigns rootView here, so coordinatorLayout and
     * getRoot return one object.
     */
    @NonNull
    public final ConstraintLayout coordinatorLayout;

    @NonNull
    public final TextView drivingLicence;

    @NonNull
    public final TextView identityCard;

    /**
     * Unrelated to the parent argument of inflate; this is the child view whose id is parent
     * inside the layout.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView personalData;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ConstraintLayout coordinatorLayout,
            @NonNull TextView drivingLicence, @NonNull TextView identityCard,
            @NonNull ConstraintLayout parent, @NonNull TextView personalData,
            @NonNull CustomToolbarSecondary toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.drivingLicence = drivingLicence;
        this.identityCard = identityCard;
        this.parent = parent;
        this.personalData = personalData;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported after the block.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException once
            // app_bar has been found, bypassing the missing-id message.
            ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

            id = R.id.driving_licence;
            TextView drivingLicence = ViewBindings.findChildViewById(rootView, id);
            if (drivingLicence == null) {
                break missingId;
            }

            id = R.id.identity_card;
            TextView identityCard = ViewBindings.findChildViewById(rootView, id);
            if (identityCard == null) {
                break missingId;
            }

            id = R.id.parent;
            // Only descendants of rootView are searched, so this finds the inner view with id
            // parent and never the root.
            ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.personal_data;
            TextView personalData = ViewBindings.findChildViewById(rootView, id);
            if (personalData == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMyProfileBinding((ConstraintLayout) rootView, appBar,
                    coordinatorLayout, drivingLicence, identityCard, parent, personalData, toolbar);
        }
        // id still holds the value set just before the failed lookup; for example, if every view
        // except the toolbar was found, the message names the toolbar id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
