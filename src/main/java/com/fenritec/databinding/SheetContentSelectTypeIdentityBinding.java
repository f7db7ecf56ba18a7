/*
 * Binds the sheet_content_select_type_identity layout, whose root is a LinearLayout, to typed
 * fields for its data area, product list area, two text choices, info text and expand view. The
 * inflate methods create the tree and delegate to bind. bind resolves each child by id in a fixed
 * order and reports the first one that is absent by throwing. The resulting object is a fixed set
 * of references with no further state.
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

import com.fenritec.R;

public final class SheetContentSelectTypeIdentityBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to LinearLayout twice, so any other root type
     * fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final LinearLayout layoutProduct;

    /**
     * Same object as rootView: bind assigns the root itself here, with no id lookup.
     */
    @NonNull
    public final LinearLayout llBillpayView;

    @NonNull
    public final TextView personalCi;

    @NonNull
    public final TextView personalPassport;

    @NonNull
    public final TextView textInfo;

    /**
     * Typed only as View, so the layout may use any view class for it; no cast is involved.
     */
    @NonNull
    public final View viewExpand;

    /**
     * Reached only through bind, after each argument has passed its null check.
     */
    private SheetContentSelectTypeIdentityBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout layoutProduct,
            @NonNull LinearLayout llBillpayView, @NonNull TextView personalCi,
            @NonNull TextView personalPassport, @NonNull TextView textInfo,
            @NonNull View viewExpand) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.layoutProduct = layoutProduct;
        this.llBillpayView = llBillpayView;
        this.personalCi = personalCi;
        this.personalPassport = personalPassport;
        this.textInfo = textInfo;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentSelectTypeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentSelectTypeIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to shape the layout parameters; attaching is left to the
        // explicit addView call so that the returned view is always the layout root.
        View root = inflater.inflate(R.layout.sheet_content_select_type_identity, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetContentSelectTypeIdentityBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // A break carries control past the return to the throw, with id left at the last id that
        // was tried.
        missingId: {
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

            // Casting the root instead of looking it up means a missing or wrong root type
            // surfaces as ClassCastException rather than as the missing-view message.
            LinearLayout llBillpayView = (LinearLayout) rootView;

            id = R.id.personal_ci;
            TextView personalCi = ViewBindings.findChildViewById(rootView, id);
            if (personalCi == null) {
                break missingId;
            }

            id = R.id.personal_passport;
            TextView personalPassport = ViewBindings.findChildViewById(rootView, id);
            if (personalPassport == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.view_expand;
            View viewExpand = ViewBindings.findChildViewById(rootView, id);
            if (viewExpand == null) {
                break missingId;
            }

            return new SheetContentSelectTypeIdentityBinding((LinearLayout) rootView, dataLayout,
                    layoutProduct, llBillpayView, personalCi, personalPassport, textInfo, viewExpand);
        }
        // For example, if data_layout and layout_product resolve but personal_ci does not, id is
        // R.id.personal_ci, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
