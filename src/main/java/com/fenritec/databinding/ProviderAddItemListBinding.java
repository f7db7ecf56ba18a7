/*
 * Binds the selectable provider list item, a CardView root with a background view, an image
 * layout, a checked-state image, a logo image and two text views. Both inflate overloads end in
 * bind, which looks up six children in a fixed order and returns a binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find. The field
 * layoutItemView is not looked up but is the root itself.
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

public final class ProviderAddItemListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ImageView ivStateChecked;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by lookup.
     */
    @NonNull
    public final CardView layoutItemView;

    @NonNull
    public final ImageView providerLogo;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textLabel;

    private ProviderAddItemListBinding(@NonNull CardView rootView, @NonNull View bgView,
            @NonNull ConstraintLayout imageLayout, @NonNull ImageView ivStateChecked,
            @NonNull CardView layoutItemView, @NonNull ImageView providerLogo,
            @NonNull TextView textInfo, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageLayout = imageLayout;
        this.ivStateChecked = ivStateChecked;
        this.layoutItemView = layoutItemView;
        this.providerLogo = providerLogo;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderAddItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderAddItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from attaching; the parent supplies layout params
        // only, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.provider_add_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderAddItemListBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups run bg_view, image_layout, iv_state_checked, provider_logo, text_info,
        // text_label, and the first null ends the block with id holding that view's id: if
        // text_info is absent the message names R.id.text_info and text_label is never searched.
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

            id = R.id.iv_state_checked;
            ImageView ivStateChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivStateChecked == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root's own view is taken by
            // cast; this throws ClassCastException if the root is not a CardView.
            CardView layoutItemView = (CardView) rootView;

            id = R.id.provider_logo;
            ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
            if (providerLogo == null) {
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

            return new ProviderAddItemListBinding((CardView) rootView, bgView, imageLayout, ivStateChecked, layoutItemView, providerLogo, textInfo, textLabel);
        }
        // Reached only by a break; getResourceName expands the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
