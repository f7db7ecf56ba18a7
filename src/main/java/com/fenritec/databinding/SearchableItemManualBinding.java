/*
 * Binds the searchable_item_manual layout, whose root is itself a TextView, so no child lookups
 * take place. The inflate overloads inflate the layout detached and call bind. bind wraps the
 * root, storing it both as rootView and as the public text1.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenritec.R;

public final class SearchableItemManualBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView text1;

    @NonNull
    public static SearchableItemManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchableItemManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.searchable_item_manual, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static SearchableItemManualBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message "rootView".
        if (rootView != null) {
            // Throws ClassCastException if the layout's root is not a TextView.
            TextView textView = (TextView) rootView;
            // The same TextView fills both fields, so text1 and getRoot return one object.
            return new SearchableItemManualBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    private SearchableItemManualBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
