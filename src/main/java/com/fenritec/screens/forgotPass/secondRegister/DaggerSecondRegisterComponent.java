/*
 * Implements SecondRegisterComponent by filling the fields of a SecondRegisterActivity from two
 * parent components handed in through the builder. Callers must give both parents to the builder
 * before calling build. Each inject call then sets the activity's intent starter and API service,
 * plus a newly made RegisterDataHandler that has itself been given the API service. Nothing is
 * cached between calls.
 */
package com.fenritec.screens.forgotPass.secondRegister;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.RegisterDataHandler;
import com.fenritec.repository.RegisterDataHandler_Factory;
import com.fenritec.repository.RegisterDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSecondRegisterComponent implements SecondRegisterComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerSecondRegisterComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new handler, so every injected activity gets its own repository instance
   * rather than a shared one.
   */
  private RegisterDataHandler getRegisterDataHandler() {
    return injectRegisterDataHandler(RegisterDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private RegisterDataHandler injectRegisterDataHandler(RegisterDataHandler instance) {
    // checkNotNull throws if the repository component returns null for the API service, so the
    // handler never holds a null service.
    RegisterDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private SecondRegisterActivity injectSecondRegisterActivity(SecondRegisterActivity instance) {
    SecondRegisterActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    SecondRegisterActivity_MembersInjector.injectRetrofitClient(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    // The repository comes from getRegisterDataHandler, not from a provider, so it is built fresh
    // during this injection.
    SecondRegisterActivity_MembersInjector.injectRepository(instance, getRegisterDataHandler());
    return instance;
  }

  @Override
  public void inject(SecondRegisterActivity secondRegisterActivity) {
    injectSecondRegisterActivity(secondRegisterActivity);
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
     * The setters already reject null. build additionally throws an IllegalStateException naming
     * the missing class if either setter was never called.
     */
    public SecondRegisterComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerSecondRegisterComponent(appComponent, appComponentRepo);
    }
  }
}
