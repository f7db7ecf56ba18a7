/*
 * Assigns the repository and intentStarter fields of a SwipeListBaseActivity, either from two
 * Providers through injectMembers or directly through the static methods that
 * DaggerSwipeListBaseComponent calls.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import com.fenritec.repository.AddDeleteCarRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SwipeListBaseActivity_MembersInjector implements MembersInjector<SwipeListBaseActivity> {
  private final Provider<AddDeleteCarRepository> repositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public SwipeListBaseActivity_MembersInjector(Provider<AddDeleteCarRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<SwipeListBaseActivity> create(
      Provider<AddDeleteCarRepository> repositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new SwipeListBaseActivity_MembersInjector(repositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(SwipeListBaseActivity instance) {
    // Calls get on each Provider once per injection, so each Provider's own behavior decides
    // whether activities share instances.
    injectRepository(instance, repositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeListBaseActivity.repository")
  public static void injectRepository(SwipeListBaseActivity instance,
      AddDeleteCarRepository repository) {
    // Writes the protected field directly, which works because this class is in the same package.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.settings.myAccount.swipeBaseComponent.SwipeListBaseActivity.intentStarter")
  public static void injectIntentStarter(SwipeListBaseActivity instance,
      IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
