/*
 * Binds the sheet_content_period_pick layout, whose root is a LinearLayout, to ten public final
 * fields: nine views found by id beneath the root and the root itself under a second name. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also take a root
 * inflated elsewhere. bind checks every id in field order and throws a NullPointerException naming
 * the first one absent, so a returned object has every field set.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentPeriodPickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final LinearLayout layoutProduct;

    /**
     * Same object as rootView; bind fills it with a cast of the root, not an id lookup.
     */
    @NonNull
    public final LinearLayout llBillpayView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvLastMonth;

    @NonNull
    public final TextView tvLastSixMonths;

    @NonNull
    public final TextView tvLastThreeMonths;

    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewExpand;

    private SheetContentPeriodPickBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull ConstraintLayout dataLayout,
            @NonNull LinearLayout layoutProduct, @NonNull LinearLayout llBillpayView,
            @NonNull TextView textTitle, @NonNull TextView tvAll, @NonNull TextView tvLastMonth,
            @NonNull TextView tvLastSixMonths, @NonNull TextView tvLastThreeMonths,
            @NonNull View viewExpand) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.dataLayout = dataLayout;
        this.layoutProduct = layoutProduct;
        this.llBillpayView = llBillpayView;
        this.textTitle = textTitle;
        this.tvAll = tvAll;
        this.tvLastMonth = tvLastMonth;
        this.tvLastSixMonths = tvLastSixMonths;
        this.tvLastThreeMonths = tvLastThreeMonths;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentPeriodPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentPeriodPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; attaching happens below only
        // on request, and requesting it with a null parent throws a NullPointerException in
        // addView.
        View root = inflater.inflate(R.layout.sheet_content_period_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetContentPeriodPickBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The checks follow field order and the first null breaks out to the throw with id still
        // set; with both tv_all and view_expand absent, tv_all is named.
        missingId: {
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.layout_product;
            LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutProduct == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after btn_back, data_layout and layout_product were found.
            LinearLayout llBillpayView = (LinearLayout) rootView;

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_last_month;
            TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMonth == null) {
                break missingId;
            }

            id = R.id.tv_last_six_months;
            TextView tvLastSixMonths = ViewBindings.findChildViewById(rootView, id);
            if (tvLastSixMonths == null) {
                break missingId;
            }

            id = R.id.tv_last_three_months;
            TextView tvLastThreeMonths = ViewBindings.findChildViewById(rootView, id);
            if (tvLastThreeMonths == null) {
                break missingId;
            }

            id = R.id.view_expand;
            View viewExpand = ViewBindings.findChildViewById(rootView, id);
            if (viewExpand == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and llBillpayView hold the same
            // object.
            return new SheetContentPeriodPickBinding((LinearLayout) rootView, btnBack, dataLayout,
                    layoutProduct, llBillpayView, textTitle, tvAll, tvLastMonth, tvLastSixMonths,
                    tvLastThreeMonths, viewExpand);
        }
        // getResourceName turns the failed id into its package:type/entry name, giving a message
        // that ends in something like id/view_expand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
