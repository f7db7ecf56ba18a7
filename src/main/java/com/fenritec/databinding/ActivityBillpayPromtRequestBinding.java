/*
 * Holds typed references to the views of the activity_billpay_promt_request layout so callers can
 * reach each one without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly on a view tree they already have.
 * bind resolves every required child by id under the root and passes them all to the private
 * constructor, so any instance that exists has every field set. If any child is missing, bind
 * throws with that id's resource name instead of returning. The root itself is kept privately and
 * handed back by getRoot.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

/**
 * Meets the ViewBinding getRoot contract by returning the LinearLayout that bind received; every
 * field is final, so a binding always points at the same view objects.
 */
public final class ActivityBillpayPromtRequestBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor from bind's lookups and never
   * reassigned, so they refer to the views inside the root tree itself.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final TextView btnNoTxt;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout btnOk1;

  @NonNull
  public final TextView btnOk1Text;

  @NonNull
  public final LinearLayout btnOkAmount;

  @NonNull
  public final TextView btnOkAmountText;

  @NonNull
  public final LinearLayout btnOkDate;

  @NonNull
  public final TextView btnOkDateText;

  @NonNull
  public final TextView btnOkText;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final TextView btnYesTxt;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editDate;

  @NonNull
  public final TextInputEditText entryEdit;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llQuestionBtnsOrientation;

  @NonNull
  public final LinearLayout llTxtAmountLabel;

  @NonNull
  public final AppBarLayout mainAppbar;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView; the layout's view with this
   * id must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextInputLayout tilEntryEdit;

  @NonNull
  public final LinearLayout tool;

  /**
   * Although the name starts with txt, this field and txtData are bound as TextInputLayout, the
   * same type as tilEntryEdit, not as TextView.
   */
  @NonNull
  public final TextInputLayout txtAmountLabel;

  @NonNull
  public final TextInputLayout txtData;

  @NonNull
  public final TextView txtHeaderText;

  @NonNull
  public final TextView txtInfoPrompt;

  @NonNull
  public final TextView txtQuestionLabel;

  @NonNull
  public final LinearLayout viewAmount;

  @NonNull
  public final RelativeLayout viewDate;

  @NonNull
  public final RelativeLayout viewEntry;

  @NonNull
  public final RelativeLayout viewList;

  @NonNull
  public final LinearLayout viewQuestion;

  /**
   * Like the other fields, this only holds a reference; nothing in this class loads content into
   * the WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to construct an instance, which is what keeps the NonNull
   * annotations true for every field.
   */
  private ActivityBillpayPromtRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnNo, @NonNull TextView btnNoTxt,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout btnOk1, @NonNull TextView btnOk1Text,
      @NonNull LinearLayout btnOkAmount, @NonNull TextView btnOkAmountText,
      @NonNull LinearLayout btnOkDate, @NonNull TextView btnOkDateText, @NonNull TextView btnOkText,
      @NonNull LinearLayout btnYes, @NonNull TextView btnYesTxt, @NonNull Toolbar customToolbar,
      @NonNull TextInputEditText editAmount, @NonNull TextInputEditText editDate,
      @NonNull TextInputEditText entryEdit, @NonNull ListView list, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llQuestionBtnsOrientation,
      @NonNull LinearLayout llTxtAmountLabel, @NonNull AppBarLayout mainAppbar,
      @NonNull SearchView searchView, @NonNull TextInputLayout tilEntryEdit,
      @NonNull LinearLayout tool, @NonNull TextInputLayout txtAmountLabel,
      @NonNull TextInputLayout txtData, @NonNull TextView txtHeaderText,
      @NonNull TextView txtInfoPrompt, @NonNull TextView txtQuestionLabel,
      @NonNull LinearLayout viewAmount, @NonNull RelativeLayout viewDate,
      @NonNull RelativeLayout viewEntry, @NonNull RelativeLayout viewList,
      @NonNull LinearLayout viewQuestion, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnNoTxt = btnNoTxt;
    this.btnOk = btnOk;
    this.btnOk1 = btnOk1;
    this.btnOk1Text = btnOk1Text;
    this.btnOkAmount = btnOkAmount;
    this.btnOkAmountText = btnOkAmountText;
    this.btnOkDate = btnOkDate;
    this.btnOkDateText = btnOkDateText;
    this.btnOkText = btnOkText;
    this.btnYes = btnYes;
    this.btnYesTxt = btnYesTxt;
    this.customToolbar = customToolbar;
    this.editAmount = editAmount;
    this.editDate = editDate;
    this.entryEdit = entryEdit;
    this.list = list;
    this.llDate = llDate;
    this.llEdit = llEdit;
    this.llQuestionBtnsOrientation = llQuestionBtnsOrientation;
    this.llTxtAmountLabel = llTxtAmountLabel;
    this.mainAppbar = mainAppbar;
    this.searchView = searchView;
    this.tilEntryEdit = tilEntryEdit;
    this.tool = tool;
    this.txtAmountLabel = txtAmountLabel;
    this.txtData = txtData;
    this.txtHeaderText = txtHeaderText;
    this.txtInfoPrompt = txtInfoPrompt;
    this.txtQuestionLabel = txtQuestionLabel;
    this.viewAmount = viewAmount;
    this.viewDate = viewDate;
    this.viewEntry = viewEntry;
    this.viewList = viewList;
    this.viewQuestion = viewQuestion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBillpayPromtRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout root's layout_* attributes have no parent to be
    // resolved against, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillpayPromtRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes inflate return the layout's
    // own root rather than the parent, which is what bind needs; a non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_billpay_promt_request, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing the root stays added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityBillpayPromtRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id that failed;
      // because lookups follow this fixed order, when several views are missing only the first in
      // this sequence is reported.
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches below the root, and its generic result is cast to
      // the declared type, so a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // For example, if btn_back is found but btn_no is not, the break leaves id equal to
      // R.id.btn_no and the exception message names btn_no.
      id = R.id.btn_no;
      LinearLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_no_txt;
      TextView btnNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnNoTxt == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok1;
      LinearLayout btnOk1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk1 == null) {
        break missingId;
      }

      id = R.id.btn_ok1_text;
      TextView btnOk1Text = ViewBindings.findChildViewById(rootView, id);
      if (btnOk1Text == null) {
        break missingId;
      }

      id = R.id.btn_ok_amount;
      LinearLayout btnOkAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAmount == null) {
        break missingId;
      }

      id = R.id.btn_ok_amount_text;
      TextView btnOkAmountText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAmountText == null) {
        break missingId;
      }

      id = R.id.btn_ok_date;
      LinearLayout btnOkDate = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDate == null) {
        break missingId;
      }

      id = R.id.btn_ok_date_text;
      TextView btnOkDateText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDateText == null) {
        break missingId;
      }

      id = R.id.btn_ok_text;
      TextView btnOkText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkText == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      LinearLayout btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_yes_txt;
      TextView btnYesTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnYesTxt == null) {
        break missingId;
      }

      // Toolbar here is the appcompat class, so the layout entry with this id must be that class
      // or a subclass.
      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      TextInputEditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_date;
      TextInputEditText editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.entry_edit;
      TextInputEditText entryEdit = ViewBindings.findChildViewById(rootView, id);
      if (entryEdit == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llQuestionBtnsOrientation;
      LinearLayout llQuestionBtnsOrientation = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionBtnsOrientation == null) {
        break missingId;
      }

      id = R.id.ll_txt_amount_label;
      LinearLayout llTxtAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (llTxtAmountLabel == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.til_entry_edit;
      TextInputLayout tilEntryEdit = ViewBindings.findChildViewById(rootView, id);
      if (tilEntryEdit == null) {
        break missingId;
      }

      id = R.id.tool;
      LinearLayout tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.txt_amount_label;
      TextInputLayout txtAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountLabel == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextInputLayout txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_header_text;
      TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txt_info_prompt;
      TextView txtInfoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPrompt == null) {
        break missingId;
      }

      id = R.id.txt_question_label;
      TextView txtQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionLabel == null) {
        break missingId;
      }

      id = R.id.view_amount;
      LinearLayout viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_date;
      RelativeLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_entry;
      RelativeLayout viewEntry = ViewBindings.findChildViewById(rootView, id);
      if (viewEntry == null) {
        break missingId;
      }

      id = R.id.view_list;
      RelativeLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.view_question;
      LinearLayout viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required child was found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast runs only after all lookups succeed, so a
      // wrong root type surfaces as ClassCastException, not as the missing-view exception.
      return new ActivityBillpayPromtRequestBinding((LinearLayout) rootView, btnBack, btnNo,
          btnNoTxt, btnOk, btnOk1, btnOk1Text, btnOkAmount, btnOkAmountText, btnOkDate,
          btnOkDateText, btnOkText, btnYes, btnYesTxt, customToolbar, editAmount, editDate,
          entryEdit, list, llDate, llEdit, llQuestionBtnsOrientation, llTxtAmountLabel, mainAppbar,
          searchView, tilEntryEdit, tool, txtAmountLabel, txtData, txtHeaderText, txtInfoPrompt,
          txtQuestionLabel, viewAmount, viewDate, viewEntry, viewList, viewQuestion, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable, for example ending in id/btn_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with unset fields; the
    // exception type is NullPointerException whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
