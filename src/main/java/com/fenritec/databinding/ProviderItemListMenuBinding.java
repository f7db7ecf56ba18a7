/*
 * Binds the provider_item_list_menu layout to typed, final fields, so callers can reach its views
 * without repeated lookups. Both inflate overloads build the layout and pass the new root to bind.
 * bind looks up each required child in a fixed order. If one is absent it throws a
 * NullPointerException naming it; otherwise it calls the private constructor. The ConstraintLayout
 * root is stored twice: as rootView, returned by getRoot, and as the public layoutItemView.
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

public final class ProviderItemListMenuBinding implements ViewBinding {
    @NonNull
    public final ImageView goToProvider;
    @NonNull
    public final LinearLayout layoutAmount;
    /**
     * Same object as rootView. bind takes it by casting the root, so no id lookup guards it.
     */
    @NonNull
    public final ConstraintLayout layoutItemView;
    @NonNull
    public final ImageView providerLogo;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textAmountInfo;
    @NonNull
    public final TextView textInfo;
    @NonNull
    public final TextView textLabel;

    @NonNull
    public static ProviderItemListMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderItemListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always passes false to the inflater, so root only supplies LayoutParams. Attaching by
        // hand below means bind receives the inflated view, not the parent that the inflater
        // returns when it attaches.
        View root2 = inflater.inflate(R.layout.provider_item_list_menu, root, false);
        // When attachToRoot is true, root must be non-null, because addView is called on it.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ProviderItemListMenuBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so the throw at the end reports the first
        // required view that was missing. Lookups stop at the first null.
        int id = R.id.go_to_provider;
        ImageView goToProvider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.go_to_provider);
        if (goToProvider != null) {
            id = R.id.layout_amount;
            LinearLayout layoutAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_amount);
            if (layoutAmount != null) {
                // The root itself serves as layoutItemView. The cast throws ClassCastException if
                // the layout's root is not a ConstraintLayout.
                ConstraintLayout layoutItemView = (ConstraintLayout) rootView;
                id = R.id.provider_logo;
                ImageView providerLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.provider_logo);
                View separator;
                // The separator id is assigned inside the condition. If providerLogo is null, &&
                // stops early and id still names provider_logo. Otherwise id becomes separator
                // before its lookup, so a missing separator is the view reported.
                if (providerLogo != null && (separator = ViewBindings.findChildViewById(rootView, (id = R.id.separator))) != null) {
                    id = R.id.text_amount;
                    TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_amount);
                    if (textAmount != null) {
                        id = R.id.text_amount_info;
                        TextView textAmountInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_amount_info);
                        if (textAmountInfo != null) {
                            id = R.id.text_info;
                            TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_info);
                            if (textInfo != null) {
                                id = R.id.text_label;
                                TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_label);
                                if (textLabel != null) {
                                    return new ProviderItemListMenuBinding(layoutItemView, goToProvider, layoutAmount, layoutItemView, providerLogo, separator, textAmount, textAmountInfo, textInfo, textLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, with text_amount absent, id was
        // last set to R.id.text_amount, so the message ends with that resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private ProviderItemListMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goToProvider, @NonNull LinearLayout layoutAmount, @NonNull ConstraintLayout layoutItemView, @NonNull ImageView providerLogo, @NonNull View separator, @NonNull TextView textAmount, @NonNull TextView textAmountInfo, @NonNull TextView textInfo, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.goToProvider = goToProvider;
        this.layoutAmount = layoutAmount;
        this.layoutItemView = layoutItemView;
        this.providerLogo = providerLogo;
        this.separator = separator;
        this.textAmount = textAmount;
        this.textAmountInfo = textAmountInfo;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as layoutItemView.
        return this.rootView;
    }
}
