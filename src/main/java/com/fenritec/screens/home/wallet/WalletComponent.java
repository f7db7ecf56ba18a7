/*
 * Declares a Dagger component under the help scope that depends on two parent components and
 * injects fields into a wallet fragment.
 */
package com.fenritec.screens.home.wallet;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.screens.home.settings.help.faq.HelpScope;

import dagger.Component;

@HelpScope
@Component(dependencies = {AppComponent.class, AppComponentRepo.class})
public interface WalletComponent {
  void inject(WalletFragment walletFragment);
}
