/*
 * Builds the notification settings screen's dependency graph from two parent components that must
 * both be handed to the Builder before build(). inject fills the fragment's event bus from
 * AppComponent and gives it a repository whose API service comes from AppComponentRepo. Nothing is
 * cached between calls, so each inject creates a fresh repository instead of reusing one.
 */
package com.fenritec.screens.home.settings.notification;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.NotificationSettingsRepository;
import com.fenritec.repository.NotificationSettingsRepository_Factory;
import com.fenritec.repository.NotificationSettingsRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNotificationSettingsComponent implements NotificationSettingsComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerNotificationSettingsComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NotificationSettingsFragment target) {
    injectNotificationSettingsFragment(target);
  }

  /**
   * The factory makes a new repository and its API service is set right away, so every fragment
   * injected through this component gets its own repository instance.
   */
  private NotificationSettingsRepository getNotificationSettingsRepository() {
    return injectNotificationSettingsRepository(NotificationSettingsRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    // checkNotNull throws a NullPointerException with this message if AppComponent returns a null
    // event bus, so injection fails instead of leaving the field null.
    NotificationSettingsFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    NotificationSettingsFragment_MembersInjector.injectRepository(instance, getNotificationSettingsRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private NotificationSettingsRepository injectNotificationSettingsRepository(
      NotificationSettingsRepository instance) {
    // The repository's only injected member is the API service; a null from AppComponentRepo fails
    // here the same way as the event bus above.
    NotificationSettingsRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once, so a missing parent can only come from never calling
      // the setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public NotificationSettingsComponent build() {
      // Both checks fail build() when either setter was skipped, naming the missing component
      // class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerNotificationSettingsComponent(appComponent, appComponentRepo);
    }
  }
}
