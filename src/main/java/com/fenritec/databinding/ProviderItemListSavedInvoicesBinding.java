/*
 * Binds the provider_item_list_saved_invoices layout, whose root is a CardView, to typed, final
 * fields. Both inflate overloads inflate the layout detached and then call bind. bind finds each
 * required child or throws a NullPointerException naming the first one missing. The CardView root
 * is stored both as rootView, returned by getRoot, and as the public layoutItemView.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ProviderItemListSavedInvoicesBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final ConstraintLayout imageLayout;
    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final CardView layoutItemView;
    @NonNull
    public final ImageView providerLogo;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView textLabel;

    @NonNull
    public static ProviderItemListSavedInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderItemListSavedInvoicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the return value the inflated view; the attach happens below only
        // when requested.
        View root2 = inflater.inflate(R.layout.provider_item_list_saved_invoices, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ProviderItemListSavedInvoicesBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the final throw names the first missing view in this
        // order: bg_view, image_layout, provider_logo, text_amount, text_info, text_label.
        int id = R.id.bg_view;
        View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView != null) {
            id = R.id.image_layout;
            ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.image_layout);
            if (imageLayout != null) {
                // Cast only after bg_view and image_layout are found. A root that is not a
                // CardView throws ClassCastException at this point, not the missing-view error.
                CardView layoutItemView = (CardView) rootView;
                id = R.id.provider_logo;
                ImageView providerLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.provider_logo);
                if (providerLogo != null) {
                    id = R.id.text_amount;
                    TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_amount);
                    if (textAmount != null) {
                        id = R.id.text_info;
                        TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_info);
                        if (textInfo != null) {
                            id = R.id.text_label;
                            TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_label);
                            if (textLabel != null) {
                                return new ProviderItemListSavedInvoicesBinding(layoutItemView, bgView, imageLayout, layoutItemView, providerLogo, textAmount, textInfo, textLabel);
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_info is absent, id holds R.id.text_info and the message ends with
        // its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private; only bind creates instances, after every lookup succeeded.
     */
    private ProviderItemListSavedInvoicesBinding(@NonNull CardView rootView, @NonNull View bgView, @NonNull ConstraintLayout imageLayout, @NonNull CardView layoutItemView, @NonNull ImageView providerLogo, @NonNull TextView textAmount, @NonNull TextView textInfo, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageLayout = imageLayout;
        this.layoutItemView = layoutItemView;
        this.providerLogo = providerLogo;
        this.textAmount = textAmount;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        // Same object as layoutItemView.
        return this.rootView;
    }
}
