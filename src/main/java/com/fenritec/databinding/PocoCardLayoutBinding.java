/*
 * Binds the poco card layout, which exposes no child views, only its ConstraintLayout root through
 * getRoot. Both inflate overloads go through bind, which checks the root and casts it.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenritec.R;

public final class PocoCardLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PocoCardLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PocoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PocoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.poco_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PocoCardLayoutBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is just the parameter
        // name; a non-null root that is not a ConstraintLayout fails the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PocoCardLayoutBinding((ConstraintLayout) rootView);
    }
}
