/*
 * Implements DeleteAccountComponent. The Builder requires both parent components. Each inject call
 * gives the activity a new DeleteAccountRepository, whose API service comes from AppComponentRepo,
 * plus an intent starter taken from AppComponent. Every value read from a parent is null-checked
 * before assignment.
 */
package com.fenritec.screens.home.settings.usersecurity.deleteAccount;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.DeleteAccountRepository;
import com.fenritec.repository.DeleteAccountRepository_Factory;
import com.fenritec.repository.DeleteAccountRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDeleteAccountComponent implements DeleteAccountComponent {
  private final AppComponentRepo appComponentRepo;

  /**
   * Kept, unlike in the change-PIN component, because the activity's intent starter is read from
   * AppComponent on every injection.
   */
  private final AppComponent appComponent;

  private DaggerDeleteAccountComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeleteAccountActivity deleteAccountActivity) {
    injectDeleteAccountActivity(deleteAccountActivity);
  }

  @CanIgnoreReturnValue
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    // The repository is assigned first and the intent starter second; each is fetched at injection
    // time rather than cached.
    DeleteAccountActivity_MembersInjector.injectRepository(instance, getDeleteAccountRepository());
    // A null intent starter from AppComponent throws a NullPointerException with this message
    // before the field is set.
    DeleteAccountActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DeleteAccountRepository getDeleteAccountRepository() {
    // Each call builds a new repository and wires it before returning, so no instance is shared
    // between activities.
    return injectDeleteAccountRepository(DeleteAccountRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private DeleteAccountRepository injectDeleteAccountRepository(DeleteAccountRepository instance) {
    // The API service is null-checked the same way before being set on the repository.
    DeleteAccountRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null arguments are rejected immediately, and each setter returns the builder for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public DeleteAccountComponent build() {
      // Both checks must pass; a parent left unset makes build throw IllegalStateException instead
      // of constructing the component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerDeleteAccountComponent(appComponent, appComponentRepo);
    }
  }
}
