/*
 * Dagger component that injects a PaymentActivity using two parent components: AppComponent
 * supplies the IntentStarter and AppComponentRepo supplies the API service that the credit card
 * repository needs. The Builder collects both parents and rejects nulls, and build fails if either
 * parent was never set. Each inject call creates a new CreditCardRepo, fills in its API service,
 * and then assigns the repository and the IntentStarter to the activity.
 */
package com.fenritec.screens.payment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerPaymentComponent implements PaymentComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerPaymentComponent(AppComponent appComponent, AppComponentRepo appComponentRepo) {
    this.appComponent = appComponent;
    this.appComponentRepo = appComponentRepo;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CreditCardRepo getCreditCardRepo() {
    // No scoping applies here, so every call returns a new repository and each injected activity
    // gets its own instance.
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // checkNotNull throws a NullPointerException with this message if the parent component returns
    // null for the API service.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    // The IntentStarter is set first, and the repository is then built and fully injected before
    // it is assigned.
    PaymentActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    PaymentActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  @Override
  public void inject(PaymentActivity activity) {
    injectPaymentActivity(activity);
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

    public PaymentComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class if its
      // setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerPaymentComponent(appComponent, appComponentRepo);
    }
  }
}
