/*
 * Builds the card screen's Dagger component and performs its field injection. The Builder must
 * receive both parent components before build. inject then gives the activity a newly built
 * CreditCardRepo, plus the IntentStarter and EventBus that AppComponent exposes. Values taken from
 * the parent components are null-checked, so a parent that returns null makes injection fail at
 * once.
 */
package com.fenritec.screens.home.settings.creditCard;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCreditCardComponent implements CreditCardComponent {
  private final AppComponentRepo appComponentRepo;

  private final AppComponent appComponent;

  private DaggerCreditCardComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CreditCardActivity activity) {
    injectCreditCardActivity(activity);
  }

  @CanIgnoreReturnValue
  private CreditCardActivity injectCreditCardActivity(CreditCardActivity instance) {
    // Writes the three activity fields through the injector's static setters, without any Provider
    // objects.
    CreditCardActivity_MembersInjector.injectRepository(instance, getCreditCardRepo());
    CreditCardActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    CreditCardActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CreditCardRepo getCreditCardRepo() {
    // Nothing is cached here: each call, and so each inject, creates a fresh repository through
    // the factory and sets its API service from AppComponentRepo.
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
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

    public CreditCardComponent build() {
      // Fails if either setter was skipped; the setters themselves already reject null arguments.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerCreditCardComponent(appComponent, appComponentRepo);
    }
  }
}
