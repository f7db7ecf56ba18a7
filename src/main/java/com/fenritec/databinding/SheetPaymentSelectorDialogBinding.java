/*
 * Maps the sheet_payment_selector_dialog layout, rooted in a LinearLayout, onto typed fields for
 * its data area, new-card option, card list, title and expand view. Either inflate method creates
 * the tree and calls bind. bind looks up five children by id in order and throws at the first that
 * is absent. Unlike some other layouts, no field here aliases the root, so every field comes from
 * a lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetPaymentSelectorDialogBinding implements ViewBinding {
    /**
     * Root view; the cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final LinearLayout newCardPay;

    @NonNull
    public final RecyclerView rvCardsList;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View viewExpand;

    /**
     * Only bind calls this, after checking each of the five children.
     */
    private SheetPaymentSelectorDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout newCardPay,
            @NonNull RecyclerView rvCardsList, @NonNull TextView textTitle,
            @NonNull View viewExpand) {
        this.rootView = rootView;
        this.dataLayout = dataLayout;
        this.newCardPay = newCardPay;
        this.rvCardsList = rvCardsList;
        this.textTitle = textTitle;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetPaymentSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetPaymentSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; with attach set to false the call
        // returns the layout root, which bind then uses.
        View root = inflater.inflate(R.layout.sheet_payment_selector_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetPaymentSelectorDialogBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Any failed lookup breaks to the code after this block, with id naming the view not
        // found; success returns from inside.
        missingId: {
            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.new_card_pay;
            LinearLayout newCardPay = ViewBindings.findChildViewById(rootView, id);
            if (newCardPay == null) {
                break missingId;
            }

            id = R.id.rv_cards_list;
            RecyclerView rvCardsList = ViewBindings.findChildViewById(rootView, id);
            if (rvCardsList == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_expand;
            View viewExpand = ViewBindings.findChildViewById(rootView, id);
            if (viewExpand == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new SheetPaymentSelectorDialogBinding((LinearLayout) rootView, dataLayout,
                    newCardPay, rvCardsList, textTitle, viewExpand);
        }
        // For example, if only text_title is missing, the four lookups before it succeed, id
        // equals R.id.text_title, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
