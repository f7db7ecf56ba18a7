/*
 * Sets the wlcRepository field of WlcActivity: injectMembers takes one value from the stored
 * provider and passes it to the static setter. DaggerWlcComponent also calls that setter directly,
 * with a repository it builds itself.
 */
package com.fenritec.screens.home.menu.wlc;

import com.fenritec.repository.WlcRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WlcActivity_MembersInjector implements MembersInjector<WlcActivity> {
  private final Provider<WlcRepository> wlcRepositoryProvider;

  public WlcActivity_MembersInjector(Provider<WlcRepository> wlcRepositoryProvider) {
    this.wlcRepositoryProvider = wlcRepositoryProvider;
  }

  public static MembersInjector<WlcActivity> create(
      Provider<WlcRepository> wlcRepositoryProvider) {
    return new WlcActivity_MembersInjector(wlcRepositoryProvider);
  }

  @Override
  public void injectMembers(WlcActivity instance) {
    injectWlcRepository(instance, wlcRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.wlc.WlcActivity.wlcRepository")
  public static void injectWlcRepository(WlcActivity instance, WlcRepository wlcRepository) {
    instance.wlcRepository = wlcRepository;
  }
}
