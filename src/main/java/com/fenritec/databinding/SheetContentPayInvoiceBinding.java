/*
 * Wraps the invoice payment sheet layout in an object of typed view references, built either by
 * inflating the layout or by binding an existing tree. The inflate overloads lead into bind, which
 * checks required child ids one by one in a fixed order, takes the ConstraintLayout root by cast,
 * and hands the included payment-details section to LayoutPaymentDetailsBinding.bind, keeping that
 * nested binding in a field. The private constructor runs only when every lookup succeeds. The
 * result then holds nothing but final references into the caller's view tree.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

/**
 * Binding class for the layout R.layout.sheet_content_pay_invoice.
 */
public final class SheetContentPayInvoiceBinding implements ViewBinding {
	/**
	 * Private root, returned by getRoot; layoutPayInvoice holds the same ConstraintLayout
	 * instance.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout btnAddFav;

	@NonNull
	public final TextView btnEditInfo;

	@NonNull
	public final LinearLayout btnEditName;

	@NonNull
	public final TextView btnInfo;

	@NonNull
	public final TextInputEditText description;

	@NonNull
	public final ConstraintLayout imageLayout;

	@NonNull
	public final TextView infoSaveBtn;

	@NonNull
	public final ConstraintLayout layoutActions;

	@NonNull
	public final LinearLayout layoutEditPayment;

	@NonNull
	public final ConstraintLayout layoutElements;

	@NonNull
	public final ConstraintLayout layoutInfo;

	@NonNull
	public final LinearLayout layoutInfoTicket;

	/**
	 * Filled in bind by casting the root, not by a child lookup.
	 */
	@NonNull
	public final ConstraintLayout layoutPayInvoice;

	/**
	 * A nested binding rather than a view: bind finds the included container by id and passes it
	 * to LayoutPaymentDetailsBinding.bind, so that section's children are reached through this
	 * object.
	 */
	@NonNull
	public final LayoutPaymentDetailsBinding layoutPaymentInfo;

	@NonNull
	public final ImageView logoSupplier;

	@NonNull
	public final AppBarLayout mainAppbar;

	@NonNull
	public final RecyclerView rvListPayment;

	@NonNull
	public final NestedScrollView scrollview;

	@NonNull
	public final LinearLayout summaryLayout;

	@NonNull
	public final TextView summaryTitle;

	@NonNull
	public final TextView textInfoSupplier;

	@NonNull
	public final TextView textInfoType;

	@NonNull
	public final TextView ticketInfoText;

	@NonNull
	public final TextInputLayout tilDescription;

	@NonNull
	public final CustomToolbarSecondary toolbar;

	@NonNull
	public final LinearLayout viewBtn;

	/**
	 * Called only from bind once every reference is non-null; each argument is assigned unchanged.
	 */
	private SheetContentPayInvoiceBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout btnAddFav, @NonNull TextView btnEditInfo,
			@NonNull LinearLayout btnEditName, @NonNull TextView btnInfo,
			@NonNull TextInputEditText description, @NonNull ConstraintLayout imageLayout,
			@NonNull TextView infoSaveBtn, @NonNull ConstraintLayout layoutActions,
			@NonNull LinearLayout layoutEditPayment, @NonNull ConstraintLayout layoutElements,
			@NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutInfoTicket,
			@NonNull ConstraintLayout layoutPayInvoice,
			@NonNull LayoutPaymentDetailsBinding layoutPaymentInfo, @NonNull ImageView logoSupplier,
			@NonNull AppBarLayout mainAppbar, @NonNull RecyclerView rvListPayment,
			@NonNull NestedScrollView scrollview, @NonNull LinearLayout summaryLayout,
			@NonNull TextView summaryTitle, @NonNull TextView textInfoSupplier,
			@NonNull TextView textInfoType, @NonNull TextView ticketInfoText,
			@NonNull TextInputLayout tilDescription, @NonNull CustomToolbarSecondary toolbar,
			@NonNull LinearLayout viewBtn) {
		this.rootView = rootView;
		this.btnAddFav = btnAddFav;
		this.btnEditInfo = btnEditInfo;
		this.btnEditName = btnEditName;
		this.btnInfo = btnInfo;
		this.description = description;
		this.imageLayout = imageLayout;
		this.infoSaveBtn = infoSaveBtn;
		this.layoutActions = layoutActions;
		this.layoutEditPayment = layoutEditPayment;
		this.layoutElements = layoutElements;
		this.layoutInfo = layoutInfo;
		this.layoutInfoTicket = layoutInfoTicket;
		this.layoutPayInvoice = layoutPayInvoice;
		this.layoutPaymentInfo = layoutPaymentInfo;
		this.logoSupplier = logoSupplier;
		this.mainAppbar = mainAppbar;
		this.rvListPayment = rvListPayment;
		this.scrollview = scrollview;
		this.summaryLayout = summaryLayout;
		this.summaryTitle = summaryTitle;
		this.textInfoSupplier = textInfoSupplier;
		this.textInfoType = textInfoType;
		this.ticketInfoText = ticketInfoText;
		this.tilDescription = tilDescription;
		this.toolbar = toolbar;
		this.viewBtn = viewBtn;
	}

	/**
	 * The covariant return gives callers the ConstraintLayout root directly.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the root's layout_* attributes produce no
	 * LayoutParams until the view is added somewhere.
	 */
	@NonNull
	public static SheetContentPayInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, or addView throws
	 * NullPointerException.
	 */
	@NonNull
	public static SheetContentPayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here; a non-null parent only supplies LayoutParams, and
		// attaching is done by the explicit addView that follows.
		View root = inflater.inflate(R.layout.sheet_content_pay_invoice, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Requires a tree built from this layout whose root is a ConstraintLayout; otherwise the cast
	 * fails with ClassCastException, and any absent required child produces a NullPointerException
	 * that names it.
	 */
	@NonNull
	public static SheetContentPayInvoiceBinding bind(@NonNull View rootView) {
		// On the first missing view, leaves the block and reports its id.
		int id;
		// Each null result breaks out while id still holds the id just searched; the block ends in
		// a return, so the error code below runs only after a break.
		missingId: {
			id = R.id.btn_add_fav;
			// findChildViewById looks only below rootView and returns null when nothing matches,
			// which is what each check tests.
			LinearLayout btnAddFav = ViewBindings.findChildViewById(rootView, id);
			if (btnAddFav == null) {
				break missingId;
			}

			id = R.id.btn_edit_info;
			TextView btnEditInfo = ViewBindings.findChildViewById(rootView, id);
			if (btnEditInfo == null) {
				break missingId;
			}

			id = R.id.btn_edit_name;
			LinearLayout btnEditName = ViewBindings.findChildViewById(rootView, id);
			if (btnEditName == null) {
				break missingId;
			}

			id = R.id.btn_info;
			TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
			if (btnInfo == null) {
				break missingId;
			}

			id = R.id.description;
			TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.image_layout;
			ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
			if (imageLayout == null) {
				break missingId;
			}

			id = R.id.info_save_btn;
			TextView infoSaveBtn = ViewBindings.findChildViewById(rootView, id);
			if (infoSaveBtn == null) {
				break missingId;
			}

			id = R.id.layout_actions;
			ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
			if (layoutActions == null) {
				break missingId;
			}

			id = R.id.layout_edit_payment;
			LinearLayout layoutEditPayment = ViewBindings.findChildViewById(rootView, id);
			if (layoutEditPayment == null) {
				break missingId;
			}

			id = R.id.layout_elements;
			ConstraintLayout layoutElements = ViewBindings.findChildViewById(rootView, id);
			if (layoutElements == null) {
				break missingId;
			}

			id = R.id.layout_info;
			ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutInfo == null) {
				break missingId;
			}

			id = R.id.layout_info_ticket;
			LinearLayout layoutInfoTicket = ViewBindings.findChildViewById(rootView, id);
			if (layoutInfoTicket == null) {
				break missingId;
			}

			// The root cannot be found among its own descendants, so it is taken by cast; this
			// line is reached only when the first twelve lookups succeeded, and a root that is not
			// a ConstraintLayout throws here.
			ConstraintLayout layoutPayInvoice = (ConstraintLayout) rootView;

			id = R.id.layout_payment_info;
			// Found as a plain View because only its id is checked here; its inner structure is
			// left to the nested binding.
			View layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutPaymentInfo == null) {
				break missingId;
			}
			// Runs before the remaining lookups, so any exception thrown by the nested bind
			// propagates before logo_supplier and the later ids are checked.
			LayoutPaymentDetailsBinding binding_layoutPaymentInfo = LayoutPaymentDetailsBinding.bind(layoutPaymentInfo);

			id = R.id.logo_supplier;
			ImageView logoSupplier = ViewBindings.findChildViewById(rootView, id);
			if (logoSupplier == null) {
				break missingId;
			}

			id = R.id.main_appbar;
			AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
			if (mainAppbar == null) {
				break missingId;
			}

			id = R.id.rv_list_payment;
			RecyclerView rvListPayment = ViewBindings.findChildViewById(rootView, id);
			if (rvListPayment == null) {
				break missingId;
			}

			id = R.id.scrollview;
			NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
			if (scrollview == null) {
				break missingId;
			}

			id = R.id.summaryLayout;
			LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
			if (summaryLayout == null) {
				break missingId;
			}

			id = R.id.summaryTitle;
			TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
			if (summaryTitle == null) {
				break missingId;
			}

			id = R.id.text_info_supplier;
			TextView textInfoSupplier = ViewBindings.findChildViewById(rootView, id);
			if (textInfoSupplier == null) {
				break missingId;
			}

			id = R.id.text_info_type;
			TextView textInfoType = ViewBindings.findChildViewById(rootView, id);
			if (textInfoType == null) {
				break missingId;
			}

			id = R.id.ticket_info_text;
			TextView ticketInfoText = ViewBindings.findChildViewById(rootView, id);
			if (ticketInfoText == null) {
				break missingId;
			}

			id = R.id.til_description;
			TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
			if (tilDescription == null) {
				break missingId;
			}

			id = R.id.toolbar;
			CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.view_btn;
			LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
			if (viewBtn == null) {
				break missingId;
			}

			// Reached only after all 25 child lookups and the nested bind succeed; the root is
			// cast again for rootView, which is the same object as layoutPayInvoice.
			return new SheetContentPayInvoiceBinding((ConstraintLayout) rootView, btnAddFav,
					btnEditInfo, btnEditName, btnInfo, description, imageLayout, infoSaveBtn,
					layoutActions, layoutEditPayment, layoutElements, layoutInfo, layoutInfoTicket,
					layoutPayInvoice, binding_layoutPaymentInfo, logoSupplier, mainAppbar,
					rvListPayment, scrollview, summaryLayout, summaryTitle, textInfoSupplier,
					textInfoType, ticketInfoText, tilDescription, toolbar, viewBtn);
		}
		// Example: if main_appbar is missing, fourteen lookups and the nested bind have already
		// succeeded, id equals R.id.main_appbar at the break, and getResourceName expands it to
		// its full package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// The caller gets an unchecked NullPointerException and never a partly filled binding; the
		// views found earlier are dropped.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
