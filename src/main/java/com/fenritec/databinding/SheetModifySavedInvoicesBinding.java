/*
 * Gives typed access to the sheet_modify_saved_invoices layout: its app bar, its editable list and
 * a CustomToolbarSecondary toolbar. The inflate methods build the layout and pass its root to
 * bind. bind resolves three children by id and throws naming the first absent one. The root
 * ConstraintLayout is also exposed as layoutEditSavedInvoices.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class SheetModifySavedInvoicesBinding implements ViewBinding {
    /**
     * Root view from getRoot; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind casts the root into this field.
     */
    @NonNull
    public final ConstraintLayout layoutEditSavedInvoices;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final RecyclerView rvListEdit;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    /**
     * Instances come only from bind, once all three child lookups have succeeded.
     */
    private SheetModifySavedInvoicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutEditSavedInvoices, @NonNull AppBarLayout mainAppbar,
            @NonNull RecyclerView rvListEdit, @NonNull CustomToolbarSecondary toolbar) {
        this.rootView = rootView;
        this.layoutEditSavedInvoices = layoutEditSavedInvoices;
        this.mainAppbar = mainAppbar;
        this.rvListEdit = rvListEdit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetModifySavedInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetModifySavedInvoicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root while still taking
        // layout parameters from the parent.
        View root = inflater.inflate(R.layout.sheet_modify_saved_invoices, parent, false);
        if (attachToParent) {
            // Dereferences parent unchecked; callers that pass true must also pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetModifySavedInvoicesBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // This comes before any id assignment, but it cannot break out of the block, so id is
            // always set before the first possible break.
            ConstraintLayout layoutEditSavedInvoices = (ConstraintLayout) rootView;

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.rv_list_edit;
            RecyclerView rvListEdit = ViewBindings.findChildViewById(rootView, id);
            if (rvListEdit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new SheetModifySavedInvoicesBinding((ConstraintLayout) rootView,
                    layoutEditSavedInvoices, mainAppbar, rvListEdit, toolbar);
        }
        // For example, if main_appbar resolves but rv_list_edit does not, id holds
        // R.id.rv_list_edit and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
