/*
 * Binds the views of the sheet_content_currency_pick layout to typed final fields. Both inflate
 * methods inflate the layout without attaching, optionally add it to a parent, then hand the root
 * to bind. bind resolves eight child views by id in a fixed order and builds the instance only
 * when all are found. Otherwise it throws with the name of the first absent id. The root serves as
 * both rootView and layoutCategoryView.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenritec.R;

public final class SheetContentCurrencyPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final CheckBox currencyEur;

  @NonNull
  public final CheckBox currencyRon;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * Same object as rootView, since bind assigns it from the root by cast.
   */
  @NonNull
  public final LinearLayout layoutCategoryView;

  @NonNull
  public final TextView textInfoPay;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewExpand;

  /**
   * Reached only from bind, after every child view has been found.
   */
  private SheetContentCurrencyPickBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnPay, @NonNull CheckBox currencyEur,
      @NonNull CheckBox currencyRon, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutCategoryView,
      @NonNull TextView textInfoPay, @NonNull TextView textTitle, @NonNull View viewExpand) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.currencyEur = currencyEur;
    this.currencyRon = currencyRon;
    this.dataLayout = dataLayout;
    this.layoutCategory = layoutCategory;
    this.layoutCategoryView = layoutCategoryView;
    this.textInfoPay = textInfoPay;
    this.textTitle = textTitle;
    this.viewExpand = viewExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentCurrencyPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * false, parent may be null and only affects layout params.
   */
  @NonNull
  public static SheetContentCurrencyPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout root and not the parent. The manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.sheet_content_currency_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is btn_pay, currency_eur, currency_ron, data_layout, layout_category,
   * text_info_pay, text_title, view_expand. With currency_ron and text_title both absent, only
   * currency_ron is named.
   */
  @NonNull
  public static SheetContentCurrencyPickBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_pay;
      ConstraintLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.currency_eur;
      // The found view is cast to CheckBox on assignment, so a view with this id of another class
      // raises ClassCastException instead of the missing-view exception.
      CheckBox currencyEur = ViewBindings.findChildViewById(rootView, id);
      if (currencyEur == null) {
        break missingId;
      }

      id = R.id.currency_ron;
      CheckBox currencyRon = ViewBindings.findChildViewById(rootView, id);
      if (currencyRon == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // The root is used directly, because findChildViewById searches below it. A root that is not
      // a LinearLayout fails this cast before text_info_pay is looked up.
      LinearLayout layoutCategoryView = (LinearLayout) rootView;

      id = R.id.text_info_pay;
      TextView textInfoPay = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPay == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      return new SheetContentCurrencyPickBinding((LinearLayout) rootView, btnPay, currencyEur,
          currencyRon, dataLayout, layoutCategory, layoutCategoryView, textInfoPay, textTitle,
          viewExpand);
    }
    // Converts the id left by the failed step into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
