/*
 * Binds the views of the activity_billpay layout to typed fields so activity code can reach them
 * without repeated lookups. Control runs one way: either inflate call builds the view tree and
 * hands its root to bind. bind then finds each required child by id, wraps every included
 * sub-layout in that sub-layout's own binding, and passes everything to the private constructor.
 * If any id lookup comes back empty, bind throws instead of returning a partial binding. The
 * fields are final and are set once, so a binding always describes the tree it was built from.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class ActivityBillpayBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind gets it by casting the given root view,
     * not by an id lookup.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout btnPayInvoice;

    /**
     * Included sub-layouts like this one are exposed as their own binding objects rather than
     * plain views, so their inner views are reached through this field.
     */
    @NonNull
    public final SheetModifySavedInvoicesBinding contentEditInvoices;

    @NonNull
    public final SheetContentManualCodeBinding contentManualCode;

    @NonNull
    public final SheetContentPayInvoiceBinding contentPayInvoice;

    @NonNull
    public final SheetContentPayMultipleBinding contentPayMultiple;

    @NonNull
    public final SheetContentProviderDetailsBinding contentProviderDetails;

    @NonNull
    public final SheetContentProvidersSelectorBinding contentProviderSelector;

    @NonNull
    public final SheetSelectPayBinding contentSelectPay;

    @NonNull
    public final ActivityBillSourceTypeBinding contentSelectType;

    @NonNull
    public final LayoutCurrentInvoicesBinding currentInvoices;

    /**
     * Holds the same object as rootView, because bind casts the root view for both instead of
     * searching for a child with this id.
     */
    @NonNull
    public final CoordinatorLayout llBillpayView;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final SavedInvoicesLayoutBinding savedInvoices;

    @NonNull
    public final SuppliersLayoutBinding suppliers;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TextView textError;

    @NonNull
    public final CustomToolbarSecondary toolbar;

    private ActivityBillpayBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout btnPayInvoice,
            @NonNull SheetModifySavedInvoicesBinding contentEditInvoices,
            @NonNull SheetContentManualCodeBinding contentManualCode,
            @NonNull SheetContentPayInvoiceBinding contentPayInvoice,
            @NonNull SheetContentPayMultipleBinding contentPayMultiple,
            @NonNull SheetContentProviderDetailsBinding contentProviderDetails,
            @NonNull SheetContentProvidersSelectorBinding contentProviderSelector,
            @NonNull SheetSelectPayBinding contentSelectPay,
            @NonNull ActivityBillSourceTypeBinding contentSelectType,
            @NonNull LayoutCurrentInvoicesBinding currentInvoices,
            @NonNull CoordinatorLayout llBillpayView, @NonNull AppBarLayout mainAppbar,
            @NonNull SavedInvoicesLayoutBinding savedInvoices,
            @NonNull SuppliersLayoutBinding suppliers,
            @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView textError,
            @NonNull CustomToolbarSecondary toolbar) {
        // The constructor checks nothing itself; it relies on bind having already confirmed that
        // each argument was found.
        this.rootView = rootView;
        this.btnPayInvoice = btnPayInvoice;
        this.contentEditInvoices = contentEditInvoices;
        this.contentManualCode = contentManualCode;
        this.contentPayInvoice = contentPayInvoice;
        this.contentPayMultiple = contentPayMultiple;
        this.contentProviderDetails = contentProviderDetails;
        this.contentProviderSelector = contentProviderSelector;
        this.contentSelectPay = contentSelectPay;
        this.contentSelectType = contentSelectType;
        this.currentInvoices = currentInvoices;
        this.llBillpayView = llBillpayView;
        this.mainAppbar = mainAppbar;
        this.savedInvoices = savedInvoices;
        this.suppliers = suppliers;
        this.swipeToRefresh = swipeToRefresh;
        this.textError = textError;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrows the return type of the interface method to CoordinatorLayout, so callers can use
        // layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityBillpayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the new tree stands alone and the caller attaches it,
        // for example by passing getRoot to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillpayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so inflate returns the layout's own root rather than the
        // parent; the parent, if given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_billpay, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand instead, so a true attachToParent requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillpayBinding bind(@NonNull View rootView) {
        // Keeps the id currently being searched for, so after a failed lookup the code after the
        // block can still name the id that was missing.
        int id;
        // Every break out of this labeled block skips the return and falls through to the
        // exception below; the return at the end is reached only when all lookups succeed.
        missingId: {
            id = R.id.btn_pay_invoice;
            // The lookup searches the descendants of rootView for the id; the cast assumes the
            // layout gives this id that view type, or a ClassCastException follows.
            LinearLayout btnPayInvoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPayInvoice == null) {
                break missingId;
            }

            id = R.id.content_edit_invoices;
            View contentEditInvoices = ViewBindings.findChildViewById(rootView, id);
            if (contentEditInvoices == null) {
                break missingId;
            }
            // The nested bind runs the same checks inside the included layout, so a view missing
            // in there throws from that call before any later id here is tried.
            SheetModifySavedInvoicesBinding binding_contentEditInvoices = SheetModifySavedInvoicesBinding.bind(contentEditInvoices);

            id = R.id.content_manual_code;
            View contentManualCode = ViewBindings.findChildViewById(rootView, id);
            if (contentManualCode == null) {
                break missingId;
            }
            SheetContentManualCodeBinding binding_contentManualCode = SheetContentManualCodeBinding.bind(contentManualCode);

            id = R.id.content_pay_invoice;
            View contentPayInvoice = ViewBindings.findChildViewById(rootView, id);
            if (contentPayInvoice == null) {
                break missingId;
            }
            SheetContentPayInvoiceBinding binding_contentPayInvoice = SheetContentPayInvoiceBinding.bind(contentPayInvoice);

            id = R.id.content_pay_multiple;
            View contentPayMultiple = ViewBindings.findChildViewById(rootView, id);
            if (contentPayMultiple == null) {
                break missingId;
            }
            SheetContentPayMultipleBinding binding_contentPayMultiple = SheetContentPayMultipleBinding.bind(contentPayMultiple);

            id = R.id.content_provider_details;
            View contentProviderDetails = ViewBindings.findChildViewById(rootView, id);
            if (contentProviderDetails == null) {
                break missingId;
            }
            SheetContentProviderDetailsBinding binding_contentProviderDetails = SheetContentProviderDetailsBinding.bind(contentProviderDetails);

            id = R.id.content_provider_selector;
            View contentProviderSelector = ViewBindings.findChildViewById(rootView, id);
            if (contentProviderSelector == null) {
                break missingId;
            }
            SheetContentProvidersSelectorBinding binding_contentProviderSelector = SheetContentProvidersSelectorBinding.bind(contentProviderSelector);

            id = R.id.content_select_pay;
            View contentSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (contentSelectPay == null) {
                break missingId;
            }
            SheetSelectPayBinding binding_contentSelectPay = SheetSelectPayBinding.bind(contentSelectPay);

            id = R.id.content_select_type;
            View contentSelectType = ViewBindings.findChildViewById(rootView, id);
            if (contentSelectType == null) {
                break missingId;
            }
            ActivityBillSourceTypeBinding binding_contentSelectType = ActivityBillSourceTypeBinding.bind(contentSelectType);

            id = R.id.current_invoices;
            View currentInvoices = ViewBindings.findChildViewById(rootView, id);
            if (currentInvoices == null) {
                break missingId;
            }
            LayoutCurrentInvoicesBinding binding_currentInvoices = LayoutCurrentInvoicesBinding.bind(currentInvoices);

            // The root itself is the coordinator view, so it needs no id check; a root of any
            // other type would fail this cast.
            CoordinatorLayout llBillpayView = (CoordinatorLayout) rootView;

            id = R.id.main_appbar;
            // Lookups run in a fixed order, and the first one to fail decides which id the error
            // reports, even if several views are missing.
            AppBarLayout mainAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.saved_invoices;
            View savedInvoices = ViewBindings.findChildViewById(rootView, id);
            if (savedInvoices == null) {
                break missingId;
            }
            SavedInvoicesLayoutBinding binding_savedInvoices = SavedInvoicesLayoutBinding.bind(savedInvoices);

            id = R.id.suppliers;
            View suppliers = ViewBindings.findChildViewById(rootView, id);
            if (suppliers == null) {
                break missingId;
            }
            SuppliersLayoutBinding binding_suppliers = SuppliersLayoutBinding.bind(suppliers);

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbarSecondary toolbar = (CustomToolbarSecondary) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only once every lookup above has returned non-null, which the constructor's
            // non-null parameters depend on.
            return new ActivityBillpayBinding((CoordinatorLayout) rootView, btnPayInvoice,
                    binding_contentEditInvoices, binding_contentManualCode,
                    binding_contentPayInvoice, binding_contentPayMultiple,
                    binding_contentProviderDetails, binding_contentProviderSelector,
                    binding_contentSelectPay, binding_contentSelectType, binding_currentInvoices,
                    llBillpayView, mainAppbar, binding_savedInvoices, binding_suppliers,
                    swipeToRefresh, textError, toolbar);
        }
        // Turns the numeric id kept in id into its resource name, so the message names the view
        // rather than showing a raw number; if the textError lookup failed, for example, id still
        // holds R.id.textError at this point.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException at bind time, rather than
        // surfacing later as a null field during use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
