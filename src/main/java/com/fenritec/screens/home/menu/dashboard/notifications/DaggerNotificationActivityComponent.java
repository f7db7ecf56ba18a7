/*
 * Implements NotificationActivityComponent by wiring the activity's dependencies from two parent
 * components. A Builder collects AppComponent and AppComponentRepo, and build() passes both to the
 * private constructor. inject() then sets the activity's intent starter from AppComponent, plus
 * three repositories. Each repository is made through its factory and receives the API service
 * from AppComponentRepo before it is handed to the activity, so every inject call produces fresh
 * repository instances instead of sharing them.
 */
package com.fenritec.screens.home.menu.dashboard.notifications;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.DeleteMessageRepository;
import com.fenritec.repository.DeleteMessageRepository_Factory;
import com.fenritec.repository.DeleteMessageRepository_MembersInjector;
import com.fenritec.repository.GetInboxRepository;
import com.fenritec.repository.GetInboxRepository_Factory;
import com.fenritec.repository.GetInboxRepository_MembersInjector;
import com.fenritec.repository.ReadInboxRepository;
import com.fenritec.repository.ReadInboxRepository_Factory;
import com.fenritec.repository.ReadInboxRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNotificationActivityComponent implements NotificationActivityComponent {
  /**
   * Source of the intent starter; never null once built, because the Builder rejects null and
   * build() requires it.
   */
  private final AppComponent appComponent;

  /**
   * Source of the API service given to every repository this component creates.
   */
  private final AppComponentRepo appComponentRepo;

  private DaggerNotificationActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new repository on each call and sets its API service before returning it; the two
   * getters below follow the same pattern.
   */
  private DeleteMessageRepository getDeleteMessageRepository() {
    return injectDeleteMessageRepository(DeleteMessageRepository_Factory.newInstance());
  }

  private GetInboxRepository getGetInboxRepository() {
    return injectGetInboxRepository(GetInboxRepository_Factory.newInstance());
  }

  private ReadInboxRepository getReadInboxRepository() {
    return injectReadInboxRepository(ReadInboxRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private DeleteMessageRepository injectDeleteMessageRepository(
      DeleteMessageRepository instance) {
    // A null API service from AppComponentRepo throws a NullPointerException here, so a repository
    // is never handed out without one.
    DeleteMessageRepository_MembersInjector.injectQrShopApiService(
        instance,
        Preconditions.checkNotNull(
            appComponentRepo.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private GetInboxRepository injectGetInboxRepository(GetInboxRepository instance) {
    GetInboxRepository_MembersInjector.injectQrShopApiService(
        instance,
        Preconditions.checkNotNull(
            appComponentRepo.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the activity's four injected fields in a fixed order: intent starter, then the inbox,
   * read and delete repositories, each built separately.
   */
  @CanIgnoreReturnValue
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectIntentStarter(
        instance,
        Preconditions.checkNotNull(
            appComponent.intentStarter(),
            "Cannot return null from a non-@Nullable component method"));
    NotificationActivity_MembersInjector.injectRepository(instance, getGetInboxRepository());
    NotificationActivity_MembersInjector.injectRepositoryReadInbox(
        instance, getReadInboxRepository());
    NotificationActivity_MembersInjector.injectRepositoryDelete(
        instance, getDeleteMessageRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReadInboxRepository injectReadInboxRepository(ReadInboxRepository instance) {
    ReadInboxRepository_MembersInjector.injectQrShopApiService(
        instance,
        Preconditions.checkNotNull(
            appComponentRepo.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the given activity and discards the returned instance.
   */
  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  /**
   * Collects both parent components; each setter returns the builder so calls can be chained.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    /**
     * Null throws right here, at the call that supplies it, rather than later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public NotificationActivityComponent build() {
      // Throws if either setter was never called, so the component cannot be built with a
      // dependency missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerNotificationActivityComponent(appComponent, appComponentRepo);
    }
  }
}
