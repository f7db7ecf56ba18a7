/*
 * Gives typed, direct access to the views of one inflated layout, so callers need no repeated id
 * lookups. Either inflate method builds the view tree from the layout resource and passes its top
 * view to bind. bind finds each required view under that top view by id and throws at the first id
 * it cannot find. Only when every lookup succeeds does it call the private constructor, which
 * stores the views in final fields. The object holds no other state, and getRoot hands back the
 * top container so a caller can install it as screen content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenritec.R;

/**
 * Instances are created only through bind, so a caller holding one can rely on every field being
 * non-null and belonging to the same view tree that getRoot returns. Each field's declared type
 * must match the view class used for that id in the layout, because the lookup result is cast to
 * it.
 */
public final class ActivityPromtRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout btnOkDynamic;

  @NonNull
  public final TextView btnOkText;

  @NonNull
  public final TextView btnOkTextDynamic;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final TextView btnYesTxt;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editDate;

  @NonNull
  public final TextInputEditText entryEdit;

  @NonNull
  public final ConstraintLayout layoutDynamic;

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

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextInputLayout tilEntryEdit;

  @NonNull
  public final LinearLayout tool;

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

  /**
   * viewDate and viewEntry are RelativeLayouts and viewList is a ConstraintLayout, while most
   * other containers are LinearLayouts. Changing any of these classes in the layout needs the
   * matching field type changed here, or the cast of the lookup result fails when bind runs.
   */
  @NonNull
  public final RelativeLayout viewDate;

  @NonNull
  public final RelativeLayout viewEntry;

  @NonNull
  public final ConstraintLayout viewList;

  @NonNull
  public final LinearLayout viewQuestion;

  @NonNull
  public final WebView webView;

  /**
   * Assigns each argument to its same-named field and does nothing else. It is private, so bind,
   * which has already checked every view, is the only way to build an instance.
   */
  private ActivityPromtRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnNo, @NonNull TextView btnNoTxt,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout btnOk1, @NonNull TextView btnOk1Text,
      @NonNull LinearLayout btnOkAmount, @NonNull TextView btnOkAmountText,
      @NonNull LinearLayout btnOkDate, @NonNull TextView btnOkDateText,
      @NonNull LinearLayout btnOkDynamic, @NonNull TextView btnOkText,
      @NonNull TextView btnOkTextDynamic, @NonNull LinearLayout btnYes,
      @NonNull TextView btnYesTxt, @NonNull Toolbar customToolbar,
      @NonNull LinearLayout dynamicLayout, @NonNull TextInputEditText editAmount,
      @NonNull TextInputEditText editDate, @NonNull TextInputEditText entryEdit,
      @NonNull ConstraintLayout layoutDynamic, @NonNull ListView list, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llQuestionBtnsOrientation,
      @NonNull LinearLayout llTxtAmountLabel, @NonNull AppBarLayout mainAppbar,
      @NonNull NestedScrollView scroll, @NonNull SearchView searchView,
      @NonNull TextInputLayout tilEntryEdit, @NonNull LinearLayout tool,
      @NonNull TextInputLayout txtAmountLabel, @NonNull TextInputLayout txtData,
      @NonNull TextView txtHeaderText, @NonNull TextView txtInfoPrompt,
      @NonNull TextView txtQuestionLabel, @NonNull LinearLayout viewAmount,
      @NonNull RelativeLayout viewDate, @NonNull RelativeLayout viewEntry,
      @NonNull ConstraintLayout viewList, @NonNull LinearLayout viewQuestion,
      @NonNull WebView webView) {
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
    this.btnOkDynamic = btnOkDynamic;
    this.btnOkText = btnOkText;
    this.btnOkTextDynamic = btnOkTextDynamic;
    this.btnYes = btnYes;
    this.btnYesTxt = btnYesTxt;
    this.customToolbar = customToolbar;
    this.dynamicLayout = dynamicLayout;
    this.editAmount = editAmount;
    this.editDate = editDate;
    this.entryEdit = entryEdit;
    this.layoutDynamic = layoutDynamic;
    this.list = list;
    this.llDate = llDate;
    this.llEdit = llEdit;
    this.llQuestionBtnsOrientation = llQuestionBtnsOrientation;
    this.llTxtAmountLabel = llTxtAmountLabel;
    this.mainAppbar = mainAppbar;
    this.scroll = scroll;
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

  /**
   * Returns the same object on every call; the return type is narrowed from View to
   * ConstraintLayout so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromtRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the new tree gets
    // no layout parameters from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to create layout parameters for the new top view
   * even if attachToParent is false. attachToParent set to true needs a non-null parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static ActivityPromtRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards matters: inflating with attach set
    // to true would return the parent instead of the layout's own top view, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_promt_request, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the tree is already
      // attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, for example one already set as content, as long as it came
   * from this layout; inflate is only one way to obtain it.
   */
  @NonNull
  public static ActivityPromtRequestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error code. id still holds the id that was just searched for, so one shared error path
    // serves every view.
    missingId: {
      // Lookups run in field order. When several views are missing, the message names only the
      // first in this order, so fixing that one may reveal the next on a later run.
      id = R.id.btn_back;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id; its generic result is cast to ImageView at this assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.btn_ok_dynamic;
      LinearLayout btnOkDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDynamic == null) {
        break missingId;
      }

      id = R.id.btn_ok_text;
      TextView btnOkText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkText == null) {
        break missingId;
      }

      id = R.id.btn_ok_text_dynamic;
      TextView btnOkTextDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnOkTextDynamic == null) {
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

      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.dynamicLayout;
      LinearLayout dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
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

      id = R.id.layout_dynamic;
      ConstraintLayout layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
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

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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
      ConstraintLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.view_question;
      LinearLayout viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; reaching the return below means every id resolved, so no field of the new
      // binding is null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A top view of another class
      // passes every lookup and then fails here with a ClassCastException rather than the
      // missing-view message.
      return new ActivityPromtRequestBinding((ConstraintLayout) rootView, btnBack, btnNo, btnNoTxt,
          btnOk, btnOk1, btnOk1Text, btnOkAmount, btnOkAmountText, btnOkDate, btnOkDateText,
          btnOkDynamic, btnOkText, btnOkTextDynamic, btnYes, btnYesTxt, customToolbar, dynamicLayout,
          editAmount, editDate, entryEdit, layoutDynamic, list, llDate, llEdit,
          llQuestionBtnsOrientation, llTxtAmountLabel, mainAppbar, scroll, searchView, tilEntryEdit,
          tool, txtAmountLabel, txtData, txtHeaderText, txtInfoPrompt, txtQuestionLabel, viewAmount,
          viewDate, viewEntry, viewList, viewQuestion, webView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so for a missing btn_ok1 the message ends with an id entry named
    // btn_ok1 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying that name, so the failure appears at bind time with
    // the view identified, instead of later as a null field in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
