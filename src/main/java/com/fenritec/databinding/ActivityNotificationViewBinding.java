/*
 * Binds activity_notification_view, a CoordinatorLayout root holding an app bar, a LinearLayout,
 * an ImageView, a RecyclerView and a CustomToolbarSecondary, into typed fields. inflate builds the
 * tree and hands it to bind, which checks each child id in order. bind either builds the binding
 * or throws NullPointerException naming the first missing id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityNotificationViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Typed as LinearLayout, so only a LinearLayout or a subclass under btn_send_feedback passes
     * the lookup; any other class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout btnSendFeedback;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imgSmsGol;

    /**
     * Only the reference is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvListNotifications;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    private ActivityNotificationViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LinearLayout btnSendFeedback,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgSmsGol,
            @NonNull RecyclerView rvListNotifications, @NonNull CustomToolbarSecondary toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSendFeedback = btnSendFeedback;
        this.coordinatorLayout = coordinatorLayout;
        this.imgSmsGol = imgSmsGol;
        this.rvListNotifications = rvListNotifications;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationViewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported after the block.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_send_feedback;
            LinearLayout btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnSendFeedback == null) {
                break missingId;
            }

            // The root is taken by cast, not found by lookup, because findChildViewById never
            // matches rootView itself; a root of another type throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.img_sms_gol;
            ImageView imgSmsGol = ViewBindings.findChildViewById(rootView, id);
            if (imgSmsGol == null) {
                break missingId;
            }

            id = R.id.rv_list_notifications;
            // Like every lookup here, this searches only below rootView and breaks out on null
            // with id already set to rv_list_notifications, so that id names this view if it is
            // missing.
            RecyclerView rvListNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvListNotifications == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityNotificationViewBinding((CoordinatorLayout) rootView, appBar,
                    btnSendFeedback, coordinatorLayout, imgSmsGol, rvListNotifications, toolbar);
        }
        // getResourceName gives the readable resource name of the last id tried, so the message
        // names the view that was missing rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
