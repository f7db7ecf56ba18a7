/*
 * Holds typed references to the views of the sheet_content_select_time_option layout, so callers
 * can reach its tab bar, back button, error text, distance text and options list without doing
 * their own id lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each child by id and throws at the first one it cannot find. bind can also be called
 * on its own for a view that is already inflated. Once built, the object only holds these
 * references and never reassigns them.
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

import com.google.android.material.tabs.TabLayout;
import com.fenritec.R;

public final class SheetContentSelectTimeOptionBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout barActions;

    @NonNull
    public final ImageButton btnBackOption;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TabLayout layoutTab;

    /**
     * This is the same object as rootView, because bind assigns the cast root here instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout optionSelect;

    @NonNull
    public final TextView parkingDistance;

    @NonNull
    public final RecyclerView rvParkingOptions;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private SheetContentSelectTimeOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout barActions, @NonNull ImageButton btnBackOption,
            @NonNull TextView errorText, @NonNull TabLayout layoutTab,
            @NonNull ConstraintLayout optionSelect, @NonNull TextView parkingDistance,
            @NonNull RecyclerView rvParkingOptions) {
        this.rootView = rootView;
        this.barActions = barActions;
        this.btnBackOption = btnBackOption;
        this.errorText = errorText;
        this.layoutTab = layoutTab;
        this.optionSelect = optionSelect;
        this.parkingDistance = parkingDistance;
        this.rvParkingOptions = rvParkingOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetContentSelectTimeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetContentSelectTimeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // that suit that parent but leaves the attaching to the next step. The inflater then
        // returns the layout root rather than the parent, and the layout root is what bind needs.
        View root = inflater.inflate(R.layout.sheet_content_select_time_option, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetContentSelectTimeOptionBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was searched for, so the code after the block can name it. A full success returns from
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.bar_actions;
            ConstraintLayout barActions = ViewBindings.findChildViewById(rootView, id);
            if (barActions == null) {
                break missingId;
            }

            id = R.id.btn_back_option;
            ImageButton btnBackOption = ViewBindings.findChildViewById(rootView, id);
            if (btnBackOption == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.layoutTab;
            TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            // No lookup here: the layout root itself serves as optionSelect, so a root that is not
            // a ConstraintLayout fails this cast with ClassCastException.
            ConstraintLayout optionSelect = (ConstraintLayout) rootView;

            id = R.id.parking_distance;
            TextView parkingDistance = ViewBindings.findChildViewById(rootView, id);
            if (parkingDistance == null) {
                break missingId;
            }

            id = R.id.rv_parking_options;
            RecyclerView rvParkingOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvParkingOptions == null) {
                break missingId;
            }

            return new SheetContentSelectTimeOptionBinding((ConstraintLayout) rootView, barActions,
                    btnBackOption, errorText, layoutTab, optionSelect, parkingDistance,
                    rvParkingOptions);
        }
        // For example, if bar_actions and btn_back_option are found but error_text is not, id
        // still holds R.id.error_text and the message ends with that resource's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
