/*
 * Builds a typed holder for the sheet_content_pay_multiple layout, giving direct access to its
 * root ConstraintLayout and to nine public final fields, one of them a nested payment details
 * binding. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves every view once
 * before anything is constructed, so a returned object has all fields set. When any required id is
 * absent, no object is built and a NullPointerException names that id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class SheetContentPayMultipleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnInfo;

    @NonNull
    public final ConstraintLayout layoutElements;

    /**
     * Refers to the same object as rootView; bind fills it by casting the root rather than by an
     * id lookup.
     */
    @NonNull
    public final ConstraintLayout layoutPayMultiple;

    /**
     * Holds a nested binding rather than a view, so the payment details section is reached through
     * it.
     */
    @NonNull
    public final LayoutPaymentDetailsBinding layoutPaymentInfo;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final RecyclerView rvListPay;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    @NonNull
    public final LinearLayout viewBtn;

    private SheetContentPayMultipleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnInfo, @NonNull ConstraintLayout layoutElements,
            @NonNull ConstraintLayout layoutPayMultiple,
            @NonNull LayoutPaymentDetailsBinding layoutPaymentInfo,
            @NonNull AppBarLayout mainAppbar, @NonNull RecyclerView rvListPay,
            @NonNull NestedScrollView scrollview, @NonNull CustomToolbarSecondary toolbar,
            @NonNull LinearLayout viewBtn) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.layoutElements = layoutElements;
        this.layoutPayMultiple = layoutPayMultiple;
        this.layoutPaymentInfo = layoutPaymentInfo;
        this.mainAppbar = mainAppbar;
        this.rvListPay = rvListPay;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.viewBtn = viewBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentPayMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is inflated without parent layout
        // params and comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentPayMultipleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach false so the root can take layout params from
        // parent, then attaches separately below; if attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.sheet_content_pay_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetContentPayMultipleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in field order and stop at the first null, so only the earliest missing id
        // is reported; if both btn_info and toolbar are absent, the message names btn_info.
        missingId: {
            id = R.id.btn_info;
            TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.layout_elements;
            ConstraintLayout layoutElements = ViewBindings.findChildViewById(rootView, id);
            if (layoutElements == null) {
                break missingId;
            }

            // The root itself is cast instead of looked up, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException rather than the missing-view
            // message.
            ConstraintLayout layoutPayMultiple = (ConstraintLayout) rootView;

            id = R.id.layout_payment_info;
            View layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentInfo == null) {
                break missingId;
            }
            // Only the payment info view's presence is checked above; the view is then wrapped by
            // LayoutPaymentDetailsBinding.bind.
            LayoutPaymentDetailsBinding binding_layoutPaymentInfo = LayoutPaymentDetailsBinding.bind(layoutPaymentInfo);

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.rv_list_pay;
            RecyclerView rvListPay = ViewBindings.findChildViewById(rootView, id);
            if (rvListPay == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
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

            return new SheetContentPayMultipleBinding((ConstraintLayout) rootView, btnInfo,
                    layoutElements, layoutPayMultiple, binding_layoutPaymentInfo, mainAppbar,
                    rvListPay, scrollview, toolbar, viewBtn);
        }
        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns it into the package:type/entry form, such as a name ending in id/view_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
