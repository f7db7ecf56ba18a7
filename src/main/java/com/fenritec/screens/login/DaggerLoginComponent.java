/*
 * Builds LoginComponent on top of two parent components: AppComponent supplies the intent starter
 * and scan code holder, and AppComponentRepo supplies the API service. The builder must receive
 * both parents before build, and inject then writes each dependency straight into LoginActivity's
 * fields through the static methods of LoginActivity_MembersInjector. The two data handlers are
 * not cached, so each injection builds new ones, and each one gets the API service from
 * AppComponentRepo.
 */
package com.fenritec.screens.login;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.LoginDataHandler;
import com.fenritec.repository.LoginDataHandler_Factory;
import com.fenritec.repository.LoginDataHandler_MembersInjector;
import com.fenritec.repository.UniversalScanDataHandler;
import com.fenritec.repository.UniversalScanDataHandler_Factory;
import com.fenritec.repository.UniversalScanDataHandler_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLoginComponent implements LoginComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerLoginComponent(AppComponent appComponent, AppComponentRepo appComponentRepo) {
    this.appComponentRepo = appComponentRepo;
    this.appComponent = appComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Each parent call is checked for null, and a null result throws NullPointerException with
    // this message instead of leaving the field empty.
    LoginActivity_MembersInjector.injectRetrofitTransportTickets(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectRepository(instance, getLoginDataHandler());
    LoginActivity_MembersInjector.injectRepositoryUniversalScan(instance, getUniversalScanDataHandler());
    LoginActivity_MembersInjector.injectScanCodeHolder(instance, Preconditions.checkNotNull(appComponent.scanCodeHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Builds a new handler on every call, since no scoped holder caches it; each injected activity
  // gets its own instance.
  private LoginDataHandler getLoginDataHandler() {
    return injectLoginDataHandler(LoginDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private LoginDataHandler injectLoginDataHandler(LoginDataHandler instance) {
    // Asks AppComponentRepo again rather than reusing the value given to the activity, so whether
    // they share one instance depends on that provider.
    LoginDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UniversalScanDataHandler getUniversalScanDataHandler() {
    return injectUniversalScanDataHandler(UniversalScanDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private UniversalScanDataHandler injectUniversalScanDataHandler(
      UniversalScanDataHandler instance) {
    UniversalScanDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once instead of failing later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public LoginComponent build() {
      // Throws IllegalStateException if either parent was never set on the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerLoginComponent(appComponent, appComponentRepo);
    }
  }
}
