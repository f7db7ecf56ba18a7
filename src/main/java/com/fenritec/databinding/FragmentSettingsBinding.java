/*
 * Binds the settings screen layout, rooted at a ConstraintLayout, to fifteen typed child views: an
 * app bar, a toolbar, two linear containers, one switch and ten text views. Inflation goes through
 * the inflate overloads into bind, which resolves each child by id in sequence. The first id with
 * no matching child stops the sequence and is reported by name in a NullPointerException. When all
 * are found, the private constructor stores them in final fields that callers read directly.
 */
package com.fenritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenritec.R;
import com.fenritec.view.CustomToolbarSecondary;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView biometrics;

  /**
   * The layout's only switch, bound like the other views; bind reads none of its state.
   */
  @NonNull
  public final SwitchCompat fingerPrintCheck;

  @NonNull
  public final LinearLayout fingerPrintContainer;

  @NonNull
  public final TextView helpContactUs;

  @NonNull
  public final TextView helpFaq;

  @NonNull
  public final TextView helpTerms;

  @NonNull
  public final TextView notification;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView settingsDeveloperOptions;

  @NonNull
  public final TextView settingsHelp;

  @NonNull
  public final TextView settingsLanguage;

  /**
   * Despite the name, this is typed as a TextView, so the view with this id in the layout must be
   * a TextView or a subclass. The same holds for settingsSecurityContainer.
   */
  @NonNull
  public final TextView settingsPaymentDetailsContainer;

  @NonNull
  public final TextView settingsSecurityContainer;

  @NonNull
  public final CustomToolbarSecondary toolbar;

  /**
   * Only bind calls this, and only after all lookups succeeded, so none of these fields is ever
   * null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView biometrics, @NonNull SwitchCompat fingerPrintCheck,
      @NonNull LinearLayout fingerPrintContainer, @NonNull TextView helpContactUs,
      @NonNull TextView helpFaq, @NonNull TextView helpTerms, @NonNull TextView notification,
      @NonNull LinearLayout settingsContainer, @NonNull TextView settingsDeveloperOptions,
      @NonNull TextView settingsHelp, @NonNull TextView settingsLanguage,
      @NonNull TextView settingsPaymentDetailsContainer,
      @NonNull TextView settingsSecurityContainer, @NonNull CustomToolbarSecondary toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biometrics = biometrics;
    this.fingerPrintCheck = fingerPrintCheck;
    this.fingerPrintContainer = fingerPrintContainer;
    this.helpContactUs = helpContactUs;
    this.helpFaq = helpFaq;
    this.helpTerms = helpTerms;
    this.notification = notification;
    this.settingsContainer = settingsContainer;
    this.settingsDeveloperOptions = settingsDeveloperOptions;
    this.settingsHelp = settingsHelp;
    this.settingsLanguage = settingsLanguage;
    this.settingsPaymentDetailsContainer = settingsPaymentDetailsContainer;
    this.settingsSecurityContainer = settingsSecurityContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root then has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the explicit add
    // below runs just when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup first stores its id in id, so a break always leaves with the id of the view that
    // was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.biometrics;
      TextView biometrics = ViewBindings.findChildViewById(rootView, id);
      if (biometrics == null) {
        break missingId;
      }

      id = R.id.fingerPrintCheck;
      // Assigning the generic lookup result to SwitchCompat inserts a cast, so a view with this id
      // of a different type fails with ClassCastException instead of the missing-view error.
      SwitchCompat fingerPrintCheck = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintCheck == null) {
        break missingId;
      }

      id = R.id.fingerPrintContainer;
      LinearLayout fingerPrintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintContainer == null) {
        break missingId;
      }

      id = R.id.help_contact_us;
      TextView helpContactUs = ViewBindings.findChildViewById(rootView, id);
      if (helpContactUs == null) {
        break missingId;
      }

      id = R.id.help_faq;
      TextView helpFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpFaq == null) {
        break missingId;
      }

      id = R.id.help_terms;
      TextView helpTerms = ViewBindings.findChildViewById(rootView, id);
      if (helpTerms == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_developer_options;
      TextView settingsDeveloperOptions = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeveloperOptions == null) {
        break missingId;
      }

      id = R.id.settings_help;
      TextView settingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelp == null) {
        break missingId;
      }

      id = R.id.settings_language;
      TextView settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_payment_details_container;
      TextView settingsPaymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsPaymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.settings_security_container;
      // Same type rule as the payment details entry above: a TextView is expected despite the
      // name.
      TextView settingsSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSecurityContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbarSecondary toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Builds the binding from the root plus the fifteen children, in the constructor's parameter
      // order rather than lookup order; the two orders happen to match here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appBar, biometrics,
          fingerPrintCheck, fingerPrintContainer, helpContactUs, helpFaq, helpTerms, notification,
          settingsContainer, settingsDeveloperOptions, settingsHelp, settingsLanguage,
          settingsPaymentDetailsContainer, settingsSecurityContainer, toolbar);
    }
    // For example, if only help_terms and toolbar were absent, the search would stop at
    // help_terms, and only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
