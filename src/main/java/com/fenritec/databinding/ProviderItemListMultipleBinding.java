/*
 * Binds the provider_item_list_multiple layout to typed, final fields. Each inflate overload
 * inflates the layout and passes its root to bind. bind checks eight required children in a fixed
 * order: bg_view, image_layout, layout_amount, provider_logo, text_amount, text_info, text_label,
 * text_modify. It returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout, which
 * getRoot returns. Unlike the menu binding, no public field aliases the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class ProviderItemListMultipleBinding implements ViewBinding {
    @NonNull
    public final View bgView;
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final LinearLayout layoutAmount;
    @NonNull
    public final ImageView providerLogo;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textModify;

    @NonNull
    public static ProviderItemListMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderItemListMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is never asked to attach, so it returns the inflated view itself; root, if
        // given, only shapes its LayoutParams.
        View root2 = inflater.inflate(R.layout.provider_item_list_multiple, root, false);
        // root must be non-null when attachToRoot is true, because addView is called on it.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ProviderItemListMultipleBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the final throw names the first missing view. Later
        // lookups never run once one fails.
        int id = R.id.bg_view;
        // bgView stays a plain View with no cast, so any view type under bg_view is accepted.
        View bgView = ViewBindings.findChildViewById(rootView, R.id.bg_view);
        if (bgView != null) {
            id = R.id.image_layout;
            ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.image_layout);
            if (imageLayout != null) {
                id = R.id.layout_amount;
                LinearLayout layoutAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_amount);
                if (layoutAmount != null) {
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
                                    id = R.id.text_modify;
                                    TextView textModify = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_modify);
                                    if (textModify != null) {
                                        // The root is cast only once every child has been found. A
                                        // non-ConstraintLayout root therefore fails with
                                        // ClassCastException only if all eight ids resolve;
                                        // otherwise the missing-view error comes first.
                                        return new ProviderItemListMultipleBinding((ConstraintLayout) rootView, bgView, imageLayout, layoutAmount, providerLogo, textAmount, textInfo, textLabel, textModify);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only text_modify is absent, id was last set to R.id.text_modify, so that
        // id's full resource name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private; bind is the only path that creates an instance, and it supplies non-null views
     * only.
     */
    private ProviderItemListMultipleBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull ConstraintLayout imageLayout, @NonNull LinearLayout layoutAmount, @NonNull ImageView providerLogo, @NonNull TextView textAmount, @NonNull TextView textInfo, @NonNull TextView textLabel, @NonNull TextView textModify) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imageLayout = imageLayout;
        this.layoutAmount = layoutAmount;
        this.providerLogo = providerLogo;
        this.textAmount = textAmount;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
        this.textModify = textModify;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received or that inflate created.
        return this.rootView;
    }
}
