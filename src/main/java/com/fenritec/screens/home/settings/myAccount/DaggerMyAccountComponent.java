/*
 * Builds the object graph for the account screen. A Builder collects the two parent components,
 * and build() checks that both are set. inject() then fills a MyAccountFragment's intent starter,
 * repository and event bus from them. Each injection creates a fresh GetMyAccountRepository wired
 * with the API service from AppComponentRepo, so fragments do not share a repository.
 */
package com.fenritec.screens.home.settings.myAccount;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.GetMyAccountRepository;
import com.fenritec.repository.GetMyAccountRepository_Factory;
import com.fenritec.repository.QRShopRepoInterface_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyAccountComponent implements MyAccountComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerMyAccountComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: every call returns a new repository, so two injected fragments get
   * separate instances.
   */
  private GetMyAccountRepository getGetMyAccountRepository() {
    return injectGetMyAccountRepository(GetMyAccountRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private GetMyAccountRepository injectGetMyAccountRepository(GetMyAccountRepository instance) {
    // The API service comes from the repo component. A null return throws a NullPointerException
    // with this message instead of leaving the field empty.
    QRShopRepoInterface_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    // Fields are set in the order intent starter, repository, event bus. Any null from a parent
    // component fails here, before the fragment can use it.
    MyAccountFragment_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    MyAccountFragment_MembersInjector.injectRepository(instance, getGetMyAccountRepository());
    MyAccountFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    injectMyAccountFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    /**
     * Both setters reject null straight away. checkBuilderRequirement throws IllegalStateException
     * naming the missing class if either setter was never called.
     */
    public MyAccountComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerMyAccountComponent(appComponent, appComponentRepo);
    }
  }
}
