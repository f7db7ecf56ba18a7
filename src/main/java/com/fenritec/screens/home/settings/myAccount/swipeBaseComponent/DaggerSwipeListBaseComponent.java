/*
 * Builds the object graph that fills the injected fields of SwipeListBaseActivity from two parent
 * components. The Builder must receive both an AppComponent and an AppComponentRepo before build.
 * Each inject call then creates a new AddDeleteCarRepository, gives it the API service from
 * AppComponentRepo, and hands it, with the AppComponent's IntentStarter, to the activity.
 */
package com.fenritec.screens.home.settings.myAccount.swipeBaseComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.AddDeleteCarRepository;
import com.fenritec.repository.AddDeleteCarRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSwipeListBaseComponent implements SwipeListBaseComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerSwipeListBaseComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {

    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new repository instance; nothing is cached, so every injected activity
   * gets its own.
   */
  private AddDeleteCarRepository getAddDeleteCarRepository() {
    return injectAddDeleteCarRepository(AddDeleteCarRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private AddDeleteCarRepository injectAddDeleteCarRepository(
      AddDeleteCarRepository instance) {
    // A null API service from the parent component fails here with a NullPointerException instead
    // of reaching the repository later.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SwipeListBaseActivity injectSwipeListBaseActivity(SwipeListBaseActivity instance) {
    SwipeListBaseActivity_MembersInjector.injectRepository(instance, getAddDeleteCarRepository());
    SwipeListBaseActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SwipeListBaseActivity activity) {
    injectSwipeListBaseActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepoParam;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null throws at once, so a missing dependency shows up at the call site.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepoParam = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public SwipeListBaseComponent build() {
      // Throws IllegalStateException naming the class if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepoParam, AppComponentRepo.class);
      return new DaggerSwipeListBaseComponent(appComponent, appComponentRepoParam);
    }
  }
}
