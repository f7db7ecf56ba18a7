/*
 * Binds the saved_invoices_layout, whose root is a ConstraintLayout holding a header, a
 * modify-action text and a RecyclerView, to typed, final fields. The inflate overloads inflate
 * detached and call bind. bind finds the three children in order or throws a NullPointerException
 * naming the first missing one. The root is exposed both through getRoot and as the public
 * savedInvoices field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SavedInvoicesLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout headerInfoSavedInvoices;
    @NonNull
    public final TextView modifyActionSavedInvoices;
    @NonNull
    public final RecyclerView rvListSavedInvoices;
    /**
     * Same object as rootView, taken by casting the root.
     */
    @NonNull
    public final ConstraintLayout savedInvoices;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SavedInvoicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedInvoicesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches, so bind always receives the inflated view; root only shapes
        // its LayoutParams.
        View root2 = inflater.inflate(R.layout.saved_invoices_layout, root, false);
        // root must be non-null when attachToRoot is true.
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static SavedInvoicesLayoutBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the throw below names the first missing view of
        // header_info_saved_invoices, modify_action_saved_invoices and rv_list_saved_invoices.
        int id = R.id.header_info_saved_invoices;
        LinearLayout headerInfoSavedInvoices = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_info_saved_invoices);
        if (headerInfoSavedInvoices != null) {
            id = R.id.modify_action_saved_invoices;
            TextView modifyActionSavedInvoices = (TextView) ViewBindings.findChildViewById(rootView, R.id.modify_action_saved_invoices);
            if (modifyActionSavedInvoices != null) {
                id = R.id.rv_list_saved_invoices;
                RecyclerView rvListSavedInvoices = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list_saved_invoices);
                if (rvListSavedInvoices != null) {
                    // The root is cast twice to the same object, so rootView and savedInvoices are
                    // one view. A non-ConstraintLayout root throws ClassCastException only after
                    // all three children are found.
                    ConstraintLayout savedInvoices = (ConstraintLayout) rootView;
                    return new SavedInvoicesLayoutBinding((ConstraintLayout) rootView, headerInfoSavedInvoices, modifyActionSavedInvoices, rvListSavedInvoices, savedInvoices);
                }
            }
        }
        // For example, with rv_list_saved_invoices absent, id holds R.id.rv_list_saved_invoices
        // and its full resource name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private; reached only from bind with every view checked.
     */
    private SavedInvoicesLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerInfoSavedInvoices, @NonNull TextView modifyActionSavedInvoices, @NonNull RecyclerView rvListSavedInvoices, @NonNull ConstraintLayout savedInvoices) {
        this.rootView = rootView;
        this.headerInfoSavedInvoices = headerInfoSavedInvoices;
        this.modifyActionSavedInvoices = modifyActionSavedInvoices;
        this.rvListSavedInvoices = rvListSavedInvoices;
        this.savedInvoices = savedInvoices;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
