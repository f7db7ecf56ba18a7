/*
 * Shows the legal help screen. Its three rows each open a web page with a localized title through
 * the injected IntentStarter, and the toolbar close posts a settings-back event on the EventBus.
 * onCreateView inflates the binding and keeps its root in view. injectDependencies and setupViews
 * both read fields that onCreateView sets, so it must have run before either of them.
 */
package com.fenritec.screens.home.settings.help.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenritec.GlobalData;
import com.fenritec.R;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseFragment;
import com.fenritec.databinding.FragmentHelpLegalBinding;
import com.fenritec.events.DashBoardEvents;
import com.fenritec.utils.IntentStarter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LegalFragment extends BaseFragment {
  @Inject EventBus eventBus;
  @Inject IntentStarter intentStarter;

  /**
   * Set in onCreateView; setupViews reads it for the toolbar and the three rows.
   */
  private FragmentHelpLegalBinding binding;
  /**
   * Root of the binding, kept so that injectDependencies and the click handlers can get a Context
   * from it.
   */
  private View view;

  @Override
  protected void injectDependencies() {
    DaggerLegalComponent.builder()
        .appComponent(QrShop.get(view.getContext()).getAppComponent())
        .build()
        .inject(this);
  }

  /**
   * Opens the page at MARKETING_AGREMENT_URL and is wired to the marketing-agreement row. Does
   * nothing while intentStarter is still null, which is the case before injection.
   */
  public void onContactUsPressed() {
    if (intentStarter != null) {
      intentStarter.goToGenericWebView(
          view.getContext(),
          GlobalData.MARKETING_AGREMENT_URL,
          getResources().getString(R.string.ecran_help_legal_acord_marketing),
          false,
          null,
          null);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentHelpLegalBinding.inflate(inflater, container, false);
    view = binding.getRoot();
    return view;
  }

  /**
   * Follows the same flow as onContactUsPressed, for the privacy policy page.
   */
  public void onPrivacyPessed() {
    if (intentStarter != null) {
      intentStarter.goToGenericWebView(
          view.getContext(),
          GlobalData.PERSONAL_DATA_REGISTER_AGREMENT_URL,
          getResources().getString(R.string.ecran_help_legal_private_policy),
          false,
          null,
          null);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Follows the same flow, for the terms and conditions page.
   */
  public void onTermsPressed() {
    if (intentStarter != null) {
      intentStarter.goToGenericWebView(
          view.getContext(),
          GlobalData.TERMENI_CONDITII_URL,
          getResources().getString(R.string.ecran_help_legal_term_and_cond),
          false,
          null,
          null);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  protected void setupViews() {
    binding
        .toolbar
        .setToolbarTitle(getResources().getString(R.string.ecran_setari_help_legal));
    // Closing does not navigate here; subscribers to DashBoardEventSettingsBack on the bus decide
    // where to go.
    binding.toolbar.setOnCloseActionListener(() -> eventBus.post(new DashBoardEvents.DashBoardEventSettingsBack()));

    // The marketing row calls onContactUsPressed, not a handler named after marketing.
    binding.helpLegalMarketingAcord.setOnClickListener(v -> onContactUsPressed());

    binding.helpLegalTermsAndCond.setOnClickListener(v -> onTermsPressed());

    binding.helpLegalPrivatePolicy.setOnClickListener(v -> onPrivacyPessed());
  }
}
