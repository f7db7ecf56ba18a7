/*
 * Binds the searchable_item layout to typed, final fields over its ConstraintLayout root. The
 * inflate overloads inflate the layout detached and then call bind. bind looks up six required
 * children in order: arrow_go, hint_text, secondary_text, type_view_image, x_hack, xx_hack. It
 * returns a binding only when all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SearchableItemBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowGo;
    @NonNull
    public final TextView hintText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ImageView typeViewImage;
    @NonNull
    public final TextView xHack;
    @NonNull
    public final TextView xxHack;

    @NonNull
    public static SearchableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is not passed to the inflater, which keeps the returned view the inflated
        // one, not the parent.
        View root2 = inflater.inflate(R.layout.searchable_item, root, false);
        // root must be non-null when attachToRoot is true, because addView is called on it.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static SearchableItemBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so the final message reports exactly the first missing
        // view. Later ids are never searched after a failure.
        int id = R.id.arrow_go;
        ImageView arrowGo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_go);
        if (arrowGo != null) {
            id = R.id.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
            if (hintText != null) {
                id = R.id.secondary_text;
                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
                if (secondaryText != null) {
                    id = R.id.type_view_image;
                    ImageView typeViewImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.type_view_image);
                    if (typeViewImage != null) {
                        id = R.id.x_hack;
                        TextView xHack = (TextView) ViewBindings.findChildViewById(rootView, R.id.x_hack);
                        if (xHack != null) {
                            id = R.id.xx_hack;
                            TextView xxHack = (TextView) ViewBindings.findChildViewById(rootView, R.id.xx_hack);
                            if (xxHack != null) {
                                // The root is cast only after all six lookups succeed; a root of
                                // another type then throws ClassCastException.
                                return new SearchableItemBinding((ConstraintLayout) rootView, arrowGo, hintText, secondaryText, typeViewImage, xHack, xxHack);
                            }
                        }
                    }
                }
            }
        }
        // For example, if x_hack is absent, id was last set to R.id.x_hack and that full resource
        // name ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private, so every instance comes from bind with all six views non-null.
     */
    private SearchableItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowGo, @NonNull TextView hintText, @NonNull TextView secondaryText, @NonNull ImageView typeViewImage, @NonNull TextView xHack, @NonNull TextView xxHack) {
        this.rootView = rootView;
        this.arrowGo = arrowGo;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
        this.typeViewImage = typeViewImage;
        this.xHack = xHack;
        this.xxHack = xxHack;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
