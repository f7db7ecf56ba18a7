/*
 * Binds the searchable_item_header layout, a ConstraintLayout root with one required TextView,
 * header_text. The inflate overloads inflate the layout detached and call bind, which throws a
 * NullPointerException naming header_text if it is absent.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SearchableItemHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SearchableItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchableItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflated view as the return value; the attach below runs only on
        // request and needs a non-null root.
        View root2 = inflater.inflate(R.layout.searchable_item_header, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static SearchableItemHeaderBinding bind(@NonNull View rootView) {
        // With a single lookup, no id tracking is needed; the error below can name
        // R.id.header_text directly.
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
        if (headerText != null) {
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SearchableItemHeaderBinding((ConstraintLayout) rootView, headerText);
        }
        String resourceName = rootView.getResources().getResourceName(R.id.header_text);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private; only bind creates instances, after header_text was found.
     */
    private SearchableItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
