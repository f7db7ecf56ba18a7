/*
 * Binds the pay info item layout, a ConstraintLayout root with two text views and a nested
 * ConstraintLayout, to typed fields. Both inflate overloads funnel into bind, which resolves
 * info_data, info_text and layout_1 in that order. It either returns a complete binding or throws
 * a NullPointerException naming the first id it could not find.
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

public final class PayInfoItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView infoData;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ConstraintLayout layout1;

    private PayInfoItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoData,
            @NonNull TextView infoText, @NonNull ConstraintLayout layout1) {
        this.rootView = rootView;
        this.infoData = infoData;
        this.infoText = infoText;
        this.layout1 = layout1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens on the next lines, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.pay_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInfoItemViewBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Lookups search below rootView, not rootView itself. A break skips the constructor and
        // drops to the error path with id still set: if only layout_1 is absent, both text views
        // are found first and the reported name is that of R.id.layout_1.
        missingId: {
            id = R.id.info_data;
            TextView infoData = ViewBindings.findChildViewById(rootView, id);
            if (infoData == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.layout_1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            return new PayInfoItemViewBinding((ConstraintLayout) rootView, infoData, infoText, layout1);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
