/*
 * Binds the provider list item that shows an amount: a CardView root with a background view, an
 * image layout, a logo, an amount LinearLayout, amount and amount-info text views, and two more
 * text views. Callers inflate through either overload or bind an existing root. bind looks up
 * eight children in a fixed order and builds the instance only when every one is found. Otherwise
 * it throws a NullPointerException naming the first id it could not find, and layoutItemView is
 * the root itself rather than a child.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ProviderItemListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final LinearLayout layoutAmount;

    /**
     * Refers to the same CardView as rootView; bind fills it by casting the root.
     */
    @NonNull
    public final CardView layoutItemView;

    @NonNull
    public final ImageView providerLogo;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textAmountInfo;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textLabel;

    private ProviderItemListBinding(@NonNull CardView rootView, @NonNull View bgView,
            @NonNull ConstraintLayout imageLayout, @NonNull LinearLayout layoutAmount,
            @NonNull CardView layoutItemView, @NonNull ImageView providerLogo,
            @NonNull TextView textAmount, @NonNull TextView textAmountInfo,
            @NonNull TextView textInfo, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageLayout = imageLayout;
        this.layoutAmount = layoutAmount;
        this.layoutItemView = layoutItemView;
        this.providerLogo = providerLogo;
        this.textAmount = textAmount;
        this.textAmountInfo = textAmountInfo;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params; attaching is manual below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.provider_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderItemListBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // The id variable is set before each lookup, so a break leaves it at the first view not
        // found. Example: with layout_amount absent, bg_view and image_layout are found, the break
        // fires, and the message names R.id.layout_amount while the five later ids are never
        // searched.
        missingId: {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.image_layout;
            ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.layout_amount;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // LinearLayout throws ClassCastException here rather than being treated as absent.
            LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmount == null) {
                break missingId;
            }

            // The root's own view is not searched by findChildViewById, so it is taken by cast;
            // the cast fails with ClassCastException if the root is not a CardView.
            CardView layoutItemView = (CardView) rootView;

            id = R.id.provider_logo;
            ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
            if (providerLogo == null) {
                break missingId;
            }

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_amount_info;
            TextView textAmountInfo = ViewBindings.findChildViewById(rootView, id);
            if (textAmountInfo == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = R.id.text_label;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters; several share the TextView
            // type, so a swapped pair would still compile.
            return new ProviderItemListBinding((CardView) rootView, bgView, imageLayout, layoutAmount, layoutItemView, providerLogo, textAmount, textAmountInfo, textInfo, textLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
