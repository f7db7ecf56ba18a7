/*
 * Wraps the views of the transport header layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up the header text
 * and the GPS row under the given root and fails fast when either is absent. The binding holds the
 * root and both children for the life of the view tree it was built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class TransportHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout layoutGps;

    private TransportHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
            @NonNull LinearLayout layoutGps) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.layoutGps = layoutGps;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params in the root element are not resolved against
     * any container.
     */
    @NonNull
    public static TransportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root rather
        // than the parent, which bind needs; when attachToParent is true the parent must be
        // non-null, or addView fails.
        View root = inflater.inflate(R.layout.transport_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportHeaderLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with the id of that view for the error below.
        int id;
        missingId: {
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.layout_gps;
            LinearLayout layoutGps = ViewBindings.findChildViewById(rootView, id);
            if (layoutGps == null) {
                break missingId;
            }

            return new TransportHeaderLayoutBinding((ConstraintLayout) rootView, headerText, layoutGps);
        }
        // getResourceName turns the numeric id into its full resource name, so the error names the
        // view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
