/*
 * Binds the editable provider list item, whose root is a SwipeDetector with a delete button, a
 * background view, an image layout, a CardView, a logo and three text views below it. Both inflate
 * overloads end in bind, which looks up eight children in a fixed order. It throws a
 * NullPointerException naming the first id it could not find, and swipeDetectorLayout is the root
 * itself.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;
import com.fenritec.utils.SwipeDetector;

public final class ProviderItemListEditBinding implements ViewBinding {
    @NonNull
    private final SwipeDetector rootView;

    @NonNull
    public final ImageButton actionDelete;

    @NonNull
    public final View bgView;

    @NonNull
    public final ConstraintLayout imageLayout;

    /**
     * A descendant of the root found by id, unlike layoutItemView in the other provider item
     * bindings, where it is the root.
     */
    @NonNull
    public final CardView layoutItemView;

    @NonNull
    public final ImageView providerLogo;

    /**
     * Same object as rootView, set by casting the root in bind.
     */
    @NonNull
    public final SwipeDetector swipeDetectorLayout;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textLabel;

    private ProviderItemListEditBinding(@NonNull SwipeDetector rootView,
            @NonNull ImageButton actionDelete, @NonNull View bgView,
            @NonNull ConstraintLayout imageLayout, @NonNull CardView layoutItemView,
            @NonNull ImageView providerLogo, @NonNull SwipeDetector swipeDetectorLayout,
            @NonNull TextView textAmount, @NonNull TextView textInfo, @NonNull TextView textLabel) {
        this.rootView = rootView;
        this.actionDelete = actionDelete;
        this.bgView = bgView;
        this.imageLayout = imageLayout;
        this.layoutItemView = layoutItemView;
        this.providerLogo = providerLogo;
        this.swipeDetectorLayout = swipeDetectorLayout;
        this.textAmount = textAmount;
        this.textInfo = textInfo;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public SwipeDetector getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderItemListEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderItemListEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is manual below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_item_list_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderItemListEditBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Each step stores its id before the lookup, so a break reports the first view not found
        // in this order: with action_delete present and bg_view absent, the message names
        // R.id.bg_view and the remaining six lookups are skipped.
        missingId: {
            id = R.id.action_delete;
            ImageButton actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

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

            id = R.id.layout_item_view;
            // Must be found below the root: findChildViewById skips the root itself, so this id
            // set only on the root would be reported as absent.
            CardView layoutItemView = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemView == null) {
                break missingId;
            }

            id = R.id.provider_logo;
            ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
            if (providerLogo == null) {
                break missingId;
            }

            // Taken by cast instead of lookup because it is the root; throws ClassCastException if
            // the root is not a SwipeDetector.
            SwipeDetector swipeDetectorLayout = (SwipeDetector) rootView;

            id = R.id.text_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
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

            return new ProviderItemListEditBinding((SwipeDetector) rootView, actionDelete, bgView, imageLayout, layoutItemView, providerLogo, swipeDetectorLayout, textAmount, textInfo, textLabel);
        }
        // Reached only through a break; getResourceName expands the stored id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
