/*
 * Wraps the sheet_content_view_parked_cars layout in an object with one typed field per required
 * view: an action bar, back button, info text, list of parked cars and expand view. Callers
 * inflate through either inflate method, or pass an existing view to bind. bind checks each child
 * by id and throws on the first one missing. The root ConstraintLayout doubles as the
 * multipleParkedCars field.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentViewParkedCarsBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; it must be a ConstraintLayout for the casts in bind to
     * succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout barActionsParkedCar;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView info;

    /**
     * Holds the root itself, as bind assigns rootView here rather than finding a child by id.
     */
    @NonNull
    public final ConstraintLayout multipleParkedCars;

    @NonNull
    public final RecyclerView rvParkedMultipleCars;

    @NonNull
    public final View viewExpand;

    /**
     * Private constructor; bind is the only caller and passes only references it has checked for
     * null.
     */
    private SheetContentViewParkedCarsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout barActionsParkedCar, @NonNull ImageButton btnBack,
            @NonNull TextView info, @NonNull ConstraintLayout multipleParkedCars,
            @NonNull RecyclerView rvParkedMultipleCars, @NonNull View viewExpand) {
        this.rootView = rootView;
        this.barActionsParkedCar = barActionsParkedCar;
        this.btnBack = btnBack;
        this.info = info;
        this.multipleParkedCars = multipleParkedCars;
        this.rvParkedMultipleCars = rvParkedMultipleCars;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentViewParkedCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentViewParkedCarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, which bind needs. The
        // parent, if any, still supplies layout parameters.
        View root = inflater.inflate(R.layout.sheet_content_view_parked_cars, parent, false);
        if (attachToParent) {
            // parent is used without a null check, so it must be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetContentViewParkedCarsBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Each lookup that fails breaks out of this block, leaving id set to the id it searched
        // for. Only the return inside the block avoids the throw below.
        missingId: {
            id = R.id.bar_actions_parked_car;
            ConstraintLayout barActionsParkedCar = ViewBindings.findChildViewById(rootView, id);
            if (barActionsParkedCar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // Not a lookup, so it cannot break out; a root of another type throws
            // ClassCastException instead.
            ConstraintLayout multipleParkedCars = (ConstraintLayout) rootView;

            id = R.id.rv_parked_multiple_cars;
            RecyclerView rvParkedMultipleCars = ViewBindings.findChildViewById(rootView, id);
            if (rvParkedMultipleCars == null) {
                break missingId;
            }

            id = R.id.view_expand;
            View viewExpand = ViewBindings.findChildViewById(rootView, id);
            if (viewExpand == null) {
                break missingId;
            }

            return new SheetContentViewParkedCarsBinding((ConstraintLayout) rootView,
                    barActionsParkedCar, btnBack, info, multipleParkedCars, rvParkedMultipleCars,
                    viewExpand);
        }
        // For example, if bar_actions_parked_car, btn_back and info are found but
        // rv_parked_multiple_cars is not, the exception names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
