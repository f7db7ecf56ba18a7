/*
 * Builds typed references for the sheet_payment_tra_dialog layout: a Lottie animation, two
 * clickable LinearLayouts with matching labels, title and subtitle texts, a data area and an
 * expand view. The inflate methods create the tree, and bind then resolves all nine children by id
 * in a fixed order. If any child is absent, bind throws at the first one in that order. The root
 * LinearLayout is kept for getRoot, and the references never change after construction.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritec.R;

public final class SheetPaymentTraDialogBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts it to LinearLayout only after every child has been
     * found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LottieAnimationView from the Lottie library; the binding only holds the reference and does
     * not start or configure the animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Found as a LinearLayout, so a view with this id of another type would fail the cast.
     */
    @NonNull
    public final LinearLayout btnHome;

    @NonNull
    public final LinearLayout btnViewTicket;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final TextView textPaymentSubtitle;

    @NonNull
    public final TextView textPaymentTitle;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvViewTicket;

    /**
     * Declared as plain View, so any view class with this id satisfies it.
     */
    @NonNull
    public final View viewExpand;

    /**
     * Private; bind supplies all nine children after checking each for null.
     */
    private SheetPaymentTraDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout btnHome,
            @NonNull LinearLayout btnViewTicket, @NonNull ConstraintLayout dataLayout,
            @NonNull TextView textPaymentSubtitle, @NonNull TextView textPaymentTitle,
            @NonNull TextView tvHome, @NonNull TextView tvViewTicket, @NonNull View viewExpand) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnHome = btnHome;
        this.btnViewTicket = btnViewTicket;
        this.dataLayout = dataLayout;
        this.textPaymentSubtitle = textPaymentSubtitle;
        this.textPaymentTitle = textPaymentTitle;
        this.tvHome = tvHome;
        this.tvViewTicket = tvViewTicket;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetPaymentTraDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetPaymentTraDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false yields the layout root instead of the parent, while the
        // parent still shapes the layout parameters.
        View root = inflater.inflate(R.layout.sheet_payment_tra_dialog, parent, false);
        if (attachToParent) {
            // parent is not checked here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetPaymentTraDialogBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Nine lookups run in this order, and the first null one breaks out with id still set to
        // it. Views later in the order are never searched once an earlier one fails.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btn_home;
            LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_view_ticket;
            LinearLayout btnViewTicket = ViewBindings.findChildViewById(rootView, id);
            if (btnViewTicket == null) {
                break missingId;
            }

            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.text_payment_subtitle;
            TextView textPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentSubtitle == null) {
                break missingId;
            }

            id = R.id.text_payment_title;
            TextView textPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tv_home;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_view_ticket;
            TextView tvViewTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvViewTicket == null) {
                break missingId;
            }

            id = R.id.view_expand;
            View viewExpand = ViewBindings.findChildViewById(rootView, id);
            if (viewExpand == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the root cast can still throw
            // ClassCastException if the root is not a LinearLayout.
            return new SheetPaymentTraDialogBinding((LinearLayout) rootView, animationView, btnHome,
                    btnViewTicket, dataLayout, textPaymentSubtitle, textPaymentTitle, tvHome,
                    tvViewTicket, viewExpand);
        }
        // For example, if animationView, btn_home and btn_view_ticket resolve but data_layout does
        // not, id is R.id.data_layout, and the exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
