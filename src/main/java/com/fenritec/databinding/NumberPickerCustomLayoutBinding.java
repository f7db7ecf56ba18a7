/*
 * Wraps the number picker layout, a LinearLayout root holding a decrement button, an editable
 * display and an increment button, and exposes them as typed final fields. Callers either inflate
 * the layout here or bind a root they already have, and both paths end in bind. bind looks up each
 * child by id and builds the instance only if all three are found; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class NumberPickerCustomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton decrement;

    @NonNull
    public final EditText display;

    @NonNull
    public final ImageButton increment;

    private NumberPickerCustomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton decrement, @NonNull EditText display,
            @NonNull ImageButton increment) {
        this.rootView = rootView;
        this.decrement = decrement;
        this.display = display;
        this.increment = increment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumberPickerCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent, when given, only supplies layout
        // params; attaching is done by hand below, which means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.number_picker_custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NumberPickerCustomLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup stores its id first, so a break leaves id at the first view not found: with
        // decrement present but display absent, the message ends with the resource name of
        // R.id.display and increment is never looked up.
        missingId: {
            id = R.id.decrement;
            ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
            if (decrement == null) {
                break missingId;
            }

            id = R.id.display;
            EditText display = ViewBindings.findChildViewById(rootView, id);
            if (display == null) {
                break missingId;
            }

            id = R.id.increment;
            ImageButton increment = ViewBindings.findChildViewById(rootView, id);
            if (increment == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new NumberPickerCustomLayoutBinding((LinearLayout) rootView, decrement, display,
                    increment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
