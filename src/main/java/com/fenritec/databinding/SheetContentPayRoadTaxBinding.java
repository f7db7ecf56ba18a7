/*
 * Binds the sheet_content_pay_road_tax layout to nineteen public final fields over a
 * ConstraintLayout root: eighteen are found by id under the root, one is the root itself, and one
 * of the found views is wrapped in a nested payment details binding. Both inflate overloads
 * inflate the layout and hand the root to bind, which is also the entry point for a root inflated
 * elsewhere. bind either returns a fully populated object or throws before constructing anything,
 * so no field is left null. Only the private constructor creates instances, and only bind calls
 * it.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class SheetContentPayRoadTaxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnInfo;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ConstraintLayout layoutActions;

    @NonNull
    public final ConstraintLayout layoutElements;

    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutInfoTicket;

    /**
     * Same object as rootView, set in bind by a cast of the root; view state changed through
     * either reference is shared.
     */
    @NonNull
    public final ConstraintLayout layoutPayInvoice;

    /**
     * A nested binding, not a view; the payment details section is reached through it.
     */
    @NonNull
    public final LayoutPaymentDetailsBinding layoutPaymentInfo;

    @NonNull
    public final ImageView logoSupplier;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final RecyclerView rvListPayment;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView textInfoSupplier;

    @NonNull
    public final TextView textInfoType;

    @NonNull
    public final TextView ticketInfoText;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    @NonNull
    public final LinearLayout viewBtn;

    /**
     * Stores the references as given without checks; bind has already rejected any null, so every
     * field is non-null by the time it is assigned.
     */
    private SheetContentPayRoadTaxBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnInfo, @NonNull ConstraintLayout imageLayout,
            @NonNull ConstraintLayout layoutActions, @NonNull ConstraintLayout layoutElements,
            @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutInfoTicket,
            @NonNull ConstraintLayout layoutPayInvoice,
            @NonNull LayoutPaymentDetailsBinding layoutPaymentInfo, @NonNull ImageView logoSupplier,
            @NonNull AppBarLayout mainAppbar, @NonNull RecyclerView rvListPayment,
            @NonNull NestedScrollView scrollview, @NonNull LinearLayout summaryLayout,
            @NonNull TextView summaryTitle, @NonNull TextView textInfoSupplier,
            @NonNull TextView textInfoType, @NonNull TextView ticketInfoText,
            @NonNull CustomToolbarSecondary toolbar, @NonNull LinearLayout viewBtn) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.imageLayout = imageLayout;
        this.layoutActions = layoutActions;
        this.layoutElements = layoutElements;
        this.layoutInfo = layoutInfo;
        this.layoutInfoTicket = layoutInfoTicket;
        this.layoutPayInvoice = layoutPayInvoice;
        this.layoutPaymentInfo = layoutPaymentInfo;
        this.logoSupplier = logoSupplier;
        this.mainAppbar = mainAppbar;
        this.rvListPayment = rvListPayment;
        this.scrollview = scrollview;
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
        this.textInfoSupplier = textInfoSupplier;
        this.textInfoType = textInfoType;
        this.ticketInfoText = ticketInfoText;
        this.toolbar = toolbar;
        this.viewBtn = viewBtn;
    }

    /**
     * Returns the same ConstraintLayout that layoutPayInvoice refers to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentPayRoadTaxBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false,
        // giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentPayRoadTaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params but attach stays false; the root is attached by
        // addView below only when asked, and a true flag with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.sheet_content_pay_road_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static SheetContentPayRoadTaxBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each check that finds null jumps past the return to the throw below with id unchanged;
        // the checks follow field order, so if both image_layout and logo_supplier are missing,
        // image_layout is the one named.
        missingId: {
            id = R.id.btn_info;
            TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.image_layout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.layout_actions;
            ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutActions == null) {
                break missingId;
            }

            id = R.id.layout_elements;
            ConstraintLayout layoutElements = ViewBindings.findChildViewById(rootView, id);
            if (layoutElements == null) {
                break missingId;
            }

            id = R.id.layout_info;
            ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_info_ticket;
            LinearLayout layoutInfoTicket = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoTicket == null) {
                break missingId;
            }

            // Cast of the root itself, done between lookups; a root of another type throws
            // ClassCastException here, not the missing-view message, and only after the first six
            // ids were found.
            ConstraintLayout layoutPayInvoice = (ConstraintLayout) rootView;

            id = R.id.layout_payment_info;
            View layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentInfo == null) {
                break missingId;
            }
            // The payment info view is looked up as a plain View and then handed to
            // LayoutPaymentDetailsBinding.bind, which builds the nested binding from it.
            LayoutPaymentDetailsBinding binding_layoutPaymentInfo = LayoutPaymentDetailsBinding.bind(layoutPaymentInfo);

            id = R.id.logo_supplier;
            ImageView logoSupplier = ViewBindings.findChildViewById(rootView, id);
            if (logoSupplier == null) {
                break missingId;
            }

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.rv_list_payment;
            RecyclerView rvListPayment = ViewBindings.findChildViewById(rootView, id);
            if (rvListPayment == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            // These two ids are camelCase in R.id while the rest are snake_case, so each must be
            // matched exactly when the layout is edited.
            id = R.id.summaryLayout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.summaryTitle;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = R.id.text_info_supplier;
            TextView textInfoSupplier = ViewBindings.findChildViewById(rootView, id);
            if (textInfoSupplier == null) {
                break missingId;
            }

            id = R.id.text_info_type;
            TextView textInfoType = ViewBindings.findChildViewById(rootView, id);
            if (textInfoType == null) {
                break missingId;
            }

            id = R.id.ticket_info_text;
            TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
            if (ticketInfoText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_btn;
            LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewBtn == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and
            // layoutPayInvoice end up holding the same object.
            return new SheetContentPayRoadTaxBinding((ConstraintLayout) rootView, btnInfo, imageLayout,
                    layoutActions, layoutElements, layoutInfo, layoutInfoTicket, layoutPayInvoice,
                    binding_layoutPaymentInfo, logoSupplier, mainAppbar, rvListPayment, scrollview,
                    summaryLayout, summaryTitle, textInfoSupplier, textInfoType, ticketInfoText,
                    toolbar, viewBtn);
        }
        // getResourceName gives the package:type/entry form of the failed id, so the message reads
        // like one ending in id/view_btn; a NullPointerException is thrown rather than returning
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
