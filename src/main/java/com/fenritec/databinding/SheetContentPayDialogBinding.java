/*
 * Builds a typed holder of view references for the pay-dialog sheet layout, either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads lead
 * into bind, which looks up every required child id in a fixed order and passes the results to the
 * private constructor, so a binding object exists only once all of them were found. The root
 * itself must be a LinearLayout and is exposed twice, through getRoot and through the
 * llBillpayView field. After construction the object holds nothing but final references into the
 * same view tree the caller displays.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

/**
 * Binding class for the layout R.layout.sheet_content_pay_dialog.
 */
public final class SheetContentPayDialogBinding implements ViewBinding {
	/**
	 * Root of the inflated tree, kept private and reached through getRoot; llBillpayView exposes
	 * the same object publicly.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView amountToPay;

	@NonNull
	public final TextView btnInfo;

	@NonNull
	public final ImageView cardType;

	@NonNull
	public final CheckBox checkAgree;

	@NonNull
	public final LinearLayout checkLayout;

	@NonNull
	public final TextView checkboxText;

	@NonNull
	public final TextView comissionInfoView;

	@NonNull
	public final ConstraintLayout dataLayout;

	@NonNull
	public final ImageView goToCard;

	@NonNull
	public final TextView infoPay;

	@NonNull
	public final ImageView ivFavorite;

	@NonNull
	public final ConstraintLayout layoutCardInfo;

	@NonNull
	public final ConstraintLayout layoutCommissionInfo;

	@NonNull
	public final ConstraintLayout layoutPayDetails;

	@NonNull
	public final LinearLayout layoutPayInfo;

	@NonNull
	public final ConstraintLayout layoutPayMethod;

	@NonNull
	public final LinearLayout layoutPaymentMethod;

	@NonNull
	public final LinearLayout layoutProduct;

	/**
	 * Not filled by a child lookup: bind sets this to the root view cast to LinearLayout, so it is
	 * the same instance that getRoot returns.
	 */
	@NonNull
	public final LinearLayout llBillpayView;

	@NonNull
	public final ImageView providerLogo;

	@NonNull
	public final View separator;

	@NonNull
	public final View separatorSecond;

	@NonNull
	public final TextView textCardName;

	@NonNull
	public final TextView textCardNumber;

	@NonNull
	public final TextView textInfo;

	@NonNull
	public final TextView textName;

	@NonNull
	public final TextView textValue;

	@NonNull
	public final LinearLayout viewBtn;

	@NonNull
	public final View viewExpand;

	/**
	 * Only bind calls this, and only after every lookup succeeded, so each argument is non-null;
	 * the references are stored as given, without checks.
	 */
	private SheetContentPayDialogBinding(@NonNull LinearLayout rootView,
			@NonNull TextView amountToPay, @NonNull TextView btnInfo,
			@NonNull ImageView cardType, @NonNull CheckBox checkAgree,
			@NonNull LinearLayout checkLayout, @NonNull TextView checkboxText,
			@NonNull TextView comissionInfoView, @NonNull ConstraintLayout dataLayout,
			@NonNull ImageView goToCard, @NonNull TextView infoPay, @NonNull ImageView ivFavorite,
			@NonNull ConstraintLayout layoutCardInfo,
			@NonNull ConstraintLayout layoutCommissionInfo,
			@NonNull ConstraintLayout layoutPayDetails, @NonNull LinearLayout layoutPayInfo,
			@NonNull ConstraintLayout layoutPayMethod,
			@NonNull LinearLayout layoutPaymentMethod, @NonNull LinearLayout layoutProduct,
			@NonNull LinearLayout llBillpayView, @NonNull ImageView providerLogo,
			@NonNull View separator, @NonNull View separatorSecond, @NonNull TextView textCardName,
			@NonNull TextView textCardNumber, @NonNull TextView textInfo, @NonNull TextView textName,
			@NonNull TextView textValue, @NonNull LinearLayout viewBtn,
			@NonNull View viewExpand) {
		this.rootView = rootView;
		this.amountToPay = amountToPay;
		this.btnInfo = btnInfo;
		this.cardType = cardType;
		this.checkAgree = checkAgree;
		this.checkLayout = checkLayout;
		this.checkboxText = checkboxText;
		this.comissionInfoView = comissionInfoView;
		this.dataLayout = dataLayout;
		this.goToCard = goToCard;
		this.infoPay = infoPay;
		this.ivFavorite = ivFavorite;
		this.layoutCardInfo = layoutCardInfo;
		this.layoutCommissionInfo = layoutCommissionInfo;
		this.layoutPayDetails = layoutPayDetails;
		this.layoutPayInfo = layoutPayInfo;
		this.layoutPayMethod = layoutPayMethod;
		this.layoutPaymentMethod = layoutPaymentMethod;
		this.layoutProduct = layoutProduct;
		this.llBillpayView = llBillpayView;
		this.providerLogo = providerLogo;
		this.separator = separator;
		this.separatorSecond = separatorSecond;
		this.textCardName = textCardName;
		this.textCardNumber = textCardNumber;
		this.textInfo = textInfo;
		this.textName = textName;
		this.textValue = textValue;
		this.viewBtn = viewBtn;
		this.viewExpand = viewExpand;
	}

	/**
	 * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root
	 * without a cast.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Shortcut with no parent and no attaching; because the root is inflated without a parent, its
	 * own layout_* attributes get no LayoutParams until a caller adds it to a container.
	 */
	@NonNull
	public static SheetContentPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Precondition: parent must be non-null when attachToParent is true, because it is
	 * dereferenced at addView; with a null parent the call fails with NullPointerException.
	 */
	@NonNull
	public static SheetContentPayDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here; a non-null parent only supplies LayoutParams for the
		// root, and attaching is left to the explicit addView below.
		View root = inflater.inflate(R.layout.sheet_content_pay_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Accepts any view tree built from this layout; it throws ClassCastException if the root is
	 * not a LinearLayout, and NullPointerException naming the first required id that is absent.
	 */
	@NonNull
	public static SheetContentPayDialogBinding bind(@NonNull View rootView) {
		// On the first missing view, leaves the block and reports its id.
		int id;
		// The labeled block lets each failed lookup exit while id still holds the id just tried;
		// the block ends in a return, so the code after it runs only after a break.
		missingId: {
			id = R.id.amount_to_pay;
			// findChildViewById searches below rootView and returns null when nothing matches, and
			// that null is the only failure signal checked here.
			TextView amountToPay = ViewBindings.findChildViewById(rootView, id);
			if (amountToPay == null) {
				break missingId;
			}

			id = R.id.btn_info;
			TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
			if (btnInfo == null) {
				break missingId;
			}

			id = R.id.card_type;
			ImageView cardType = ViewBindings.findChildViewById(rootView, id);
			if (cardType == null) {
				break missingId;
			}

			id = R.id.check_agree;
			CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
			if (checkAgree == null) {
				break missingId;
			}

			id = R.id.check_layout;
			LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
			if (checkLayout == null) {
				break missingId;
			}

			id = R.id.checkboxText;
			TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
			if (checkboxText == null) {
				break missingId;
			}

			id = R.id.comission_info_view;
			TextView comissionInfoView = ViewBindings.findChildViewById(rootView, id);
			if (comissionInfoView == null) {
				break missingId;
			}

			id = R.id.data_layout;
			ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
			if (dataLayout == null) {
				break missingId;
			}

			id = R.id.go_to_card;
			ImageView goToCard = ViewBindings.findChildViewById(rootView, id);
			if (goToCard == null) {
				break missingId;
			}

			id = R.id.info_pay;
			TextView infoPay = ViewBindings.findChildViewById(rootView, id);
			if (infoPay == null) {
				break missingId;
			}

			id = R.id.iv_favorite;
			ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
			if (ivFavorite == null) {
				break missingId;
			}

			id = R.id.layout_card_info;
			ConstraintLayout layoutCardInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutCardInfo == null) {
				break missingId;
			}

			id = R.id.layout_commission_info;
			ConstraintLayout layoutCommissionInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutCommissionInfo == null) {
				break missingId;
			}

			id = R.id.layout_pay_details;
			ConstraintLayout layoutPayDetails = ViewBindings.findChildViewById(rootView, id);
			if (layoutPayDetails == null) {
				break missingId;
			}

			id = R.id.layout_pay_info;
			LinearLayout layoutPayInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutPayInfo == null) {
				break missingId;
			}

			id = R.id.layout_pay_method;
			ConstraintLayout layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
			if (layoutPayMethod == null) {
				break missingId;
			}

			id = R.id.layout_payment_method;
			LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
			if (layoutPaymentMethod == null) {
				break missingId;
			}

			id = R.id.layout_product;
			LinearLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
			if (layoutProduct == null) {
				break missingId;
			}

			// The root is taken by cast rather than looked up, because the search covers only
			// descendants; this cast runs before the remaining lookups, so a root of another type
			// fails with ClassCastException even if later ids are missing.
			LinearLayout llBillpayView = (LinearLayout) rootView;

			id = R.id.provider_logo;
			ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
			if (providerLogo == null) {
				break missingId;
			}

			id = R.id.separator;
			View separator = ViewBindings.findChildViewById(rootView, id);
			if (separator == null) {
				break missingId;
			}

			id = R.id.separatorSecond;
			View separatorSecond = ViewBindings.findChildViewById(rootView, id);
			if (separatorSecond == null) {
				break missingId;
			}

			id = R.id.text_card_name;
			TextView textCardName = ViewBindings.findChildViewById(rootView, id);
			if (textCardName == null) {
				break missingId;
			}

			id = R.id.text_card_number;
			TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
			if (textCardNumber == null) {
				break missingId;
			}

			id = R.id.text_info;
			TextView textInfo = ViewBindings.findChildViewById(rootView, id);
			if (textInfo == null) {
				break missingId;
			}

			id = R.id.text_name;
			TextView textName = ViewBindings.findChildViewById(rootView, id);
			if (textName == null) {
				break missingId;
			}

			id = R.id.text_value;
			TextView textValue = ViewBindings.findChildViewById(rootView, id);
			if (textValue == null) {
				break missingId;
			}

			id = R.id.view_btn;
			LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
			if (viewBtn == null) {
				break missingId;
			}

			id = R.id.view_expand;
			View viewExpand = ViewBindings.findChildViewById(rootView, id);
			if (viewExpand == null) {
				break missingId;
			}

			// Reached only when all 28 child lookups returned a view; the root is cast again for
			// the private rootView field, which gives the same instance as llBillpayView.
			return new SheetContentPayDialogBinding((LinearLayout) rootView, amountToPay, btnInfo,
					cardType, checkAgree, checkLayout, checkboxText, comissionInfoView, dataLayout,
					goToCard, infoPay, ivFavorite, layoutCardInfo, layoutCommissionInfo,
					layoutPayDetails, layoutPayInfo, layoutPayMethod, layoutPaymentMethod,
					layoutProduct, llBillpayView, providerLogo, separator, separatorSecond,
					textCardName, textCardNumber, textInfo, textName, textValue, viewBtn,
					viewExpand);
		}
		// Example: if check_agree is absent, the first three lookups succeed, id still equals
		// R.id.check_agree at the break, and getResourceName turns it into the full
		// package:type/entry name used in the message; the views already found are discarded.
		String missingId = rootView.getResources().getResourceName(id);
		// A missing view surfaces as an unchecked NullPointerException, so no partly filled
		// binding is ever returned.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
