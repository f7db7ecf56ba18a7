/*
 * Holds typed references to the views of the registration terms-and-conditions layout, so callers
 * reach its toolbar, web view, checkboxes, clickable texts and continue button without doing their
 * own id lookups. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind, and both paths end in bind. bind resolves every required id
 * beneath the root and then builds the instance. All fields are final and set once in the private
 * constructor, so one binding always reflects a single view tree. A layout lacking any listed id
 * makes bind throw instead of returning a partial binding.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbar;

public final class ActivityRegisterTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttonContinue;

  @NonNull
  public final TextView clickablePersonalData1;

  @NonNull
  public final TextView clickablePersonalData2;

  @NonNull
  public final TextView clickableTerms1;

  @NonNull
  public final TextView clickableTerms2;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout personalData;

  @NonNull
  public final CheckBox personalDataCheckbox;

  @NonNull
  public final CheckBox registeractivityCheckbox;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final CustomToolbar termsandconditionsToolbar;

  @NonNull
  public final WebView termsandconditionsWebview;

  @NonNull
  public final TextView txtContinue;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each field is assigned exactly once and never holds null.
   */
  private ActivityRegisterTermsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout buttonContinue,
      @NonNull TextView clickablePersonalData1, @NonNull TextView clickablePersonalData2,
      @NonNull TextView clickableTerms1, @NonNull TextView clickableTerms2,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout personalData,
      @NonNull CheckBox personalDataCheckbox, @NonNull CheckBox registeractivityCheckbox,
      @NonNull LinearLayout terms, @NonNull CustomToolbar termsandconditionsToolbar,
      @NonNull WebView termsandconditionsWebview, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContinue = buttonContinue;
    this.clickablePersonalData1 = clickablePersonalData1;
    this.clickablePersonalData2 = clickablePersonalData2;
    this.clickableTerms1 = clickableTerms1;
    this.clickableTerms2 = clickableTerms2;
    this.dataLayout = dataLayout;
    this.personalData = personalData;
    this.personalDataCheckbox = personalDataCheckbox;
    this.registeractivityCheckbox = registeractivityCheckbox;
    this.terms = terms;
    this.termsandconditionsToolbar = termsandconditionsToolbar;
    this.termsandconditionsWebview = termsandconditionsWebview;
    this.txtContinue = txtContinue;
  }

  /**
   * Returns the same view that was handed to bind, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attachment, so the root
   * receives no layout params from a container.
   */
  @NonNull
  public static ActivityRegisterTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static ActivityRegisterTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. Example: inflate(inflater, container, false) returns a root with
    // container-derived params but no parent.
    View root = inflater.inflate(R.layout.activity_register_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among the descendants of rootView in a fixed order. The first id not
   * found stops the search, so only that id is reported even when several are absent.
   */
  @NonNull
  public static ActivityRegisterTermsConditionsBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LinearLayout buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.clickable_personal_data1;
      TextView clickablePersonalData1 = ViewBindings.findChildViewById(rootView, id);
      if (clickablePersonalData1 == null) {
        break missingId;
      }

      id = R.id.clickable_personal_data2;
      TextView clickablePersonalData2 = ViewBindings.findChildViewById(rootView, id);
      if (clickablePersonalData2 == null) {
        break missingId;
      }

      id = R.id.clickable_terms1;
      TextView clickableTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (clickableTerms1 == null) {
        break missingId;
      }

      id = R.id.clickable_terms2;
      TextView clickableTerms2 = ViewBindings.findChildViewById(rootView, id);
      if (clickableTerms2 == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.personal_data;
      LinearLayout personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.personal_data_checkbox;
      CheckBox personalDataCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (personalDataCheckbox == null) {
        break missingId;
      }

      id = R.id.registeractivity_checkbox;
      CheckBox registeractivityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registeractivityCheckbox == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsandconditions_toolbar;
      CustomToolbar termsandconditionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditionsToolbar == null) {
        break missingId;
      }

      id = R.id.termsandconditions_webview;
      WebView termsandconditionsWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditionsWebview == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A root view of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRegisterTermsConditionsBinding((RelativeLayout) rootView, appBar,
          buttonContinue, clickablePersonalData1, clickablePersonalData2, clickableTerms1,
          clickableTerms2, dataLayout, personalData, personalDataCheckbox, registeractivityCheckbox,
          terms, termsandconditionsToolbar, termsandconditionsWebview, txtContinue);
    }
    // id still holds the last id tried, which is the missing one. The message carries the full
    // resource name, for example "com.fenritec:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and it reaches whoever
    // called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
