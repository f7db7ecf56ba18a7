/*
 * Sets the six dependency fields of a DashBoardFragment. Used as an object, it holds one Provider
 * per field, and injectMembers calls each provider's get once and writes the result into the
 * matching field. DaggerDashBoardComponent calls the static inject methods directly with values it
 * has already built, so it skips the providers. Each static method only assigns a field and checks
 * nothing, so a null value leaves that field null. The fragment's fields must be visible to this
 * class in the same package.
 */
package com.fenritec.screens.home.menu.dashboard;

import com.fenritec.repository.ActivatePocoRepository;
import com.fenritec.repository.ActiveParkingRepository;
import com.fenritec.repository.AddDeleteFavoriteRepository;
import com.fenritec.repository.DashBoardRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  /**
   * Each provider is kept for the life of this injector and is asked again on every injectMembers
   * call.
   */
  private final Provider<IntentStarter> intentStarterProvider;

  private final Provider<DashBoardRepository> repositoryProvider;

  private final Provider<ActiveParkingRepository> repositoryParkingProvider;

  private final Provider<ActivatePocoRepository> repositoryActivatePocoProvider;

  private final Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider fails only when
   * injectMembers calls its get.
   */
  public DashBoardFragment_MembersInjector(Provider<IntentStarter> intentStarterProvider,
      Provider<DashBoardRepository> repositoryProvider,
      Provider<ActiveParkingRepository> repositoryParkingProvider,
      Provider<ActivatePocoRepository> repositoryActivatePocoProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<EventBus> eventBusProvider) {
    this.intentStarterProvider = intentStarterProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryParkingProvider = repositoryParkingProvider;
    this.repositoryActivatePocoProvider = repositoryActivatePocoProvider;
    this.repositoryAddDelFavProvider = repositoryAddDelFavProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<DashBoardFragment> create(
      Provider<IntentStarter> intentStarterProvider,
      Provider<DashBoardRepository> repositoryProvider,
      Provider<ActiveParkingRepository> repositoryParkingProvider,
      Provider<ActivatePocoRepository> repositoryActivatePocoProvider,
      Provider<AddDeleteFavoriteRepository> repositoryAddDelFavProvider,
      Provider<EventBus> eventBusProvider) {
    return new DashBoardFragment_MembersInjector(intentStarterProvider, repositoryProvider, repositoryParkingProvider, repositoryActivatePocoProvider, repositoryAddDelFavProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    // Providers are asked in this order, so if one get throws, the fields set before it keep their
    // new values.
    injectIntentStarter(instance, intentStarterProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectRepositoryParking(instance, repositoryParkingProvider.get());
    injectRepositoryActivatePoco(instance, repositoryActivatePocoProvider.get());
    injectRepositoryAddDelFav(instance, repositoryAddDelFavProvider.get());
    // The event bus is fetched and set last, after all four repositories.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The annotation records the full name of the field this method writes.
   */
  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.eventBus")
  public static void injectEventBus(DashBoardFragment instance, EventBus eventBus) {
    // Plain assignment, so a second call replaces the bus set before.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.intentStarter")
  public static void injectIntentStarter(DashBoardFragment instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.repository")
  public static void injectRepository(DashBoardFragment instance, DashBoardRepository repository) {
    // Any value, null included, is stored as given.
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.repositoryParking")
  public static void injectRepositoryParking(DashBoardFragment instance,
      ActiveParkingRepository repositoryParking) {
    // Like the other setters here, this writes the field directly with no check on the value.
    instance.repositoryParking = repositoryParking;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.repositoryActivatePoco")
  public static void injectRepositoryActivatePoco(DashBoardFragment instance,
      ActivatePocoRepository repositoryActivatePoco) {
    instance.repositoryActivatePoco = repositoryActivatePoco;
  }

  @InjectedFieldSignature("com.fenritec.screens.home.menu.dashboard.DashBoardFragment.repositoryAddDelFav")
  public static void injectRepositoryAddDelFav(DashBoardFragment instance,
      AddDeleteFavoriteRepository repositoryAddDelFav) {
    // The last of the six fields that injectMembers fills.
    instance.repositoryAddDelFav = repositoryAddDelFav;
  }
}
