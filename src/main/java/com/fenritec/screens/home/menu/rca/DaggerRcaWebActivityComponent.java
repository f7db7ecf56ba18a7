/*
 * Fills an RcaWebActivity with three values: an IntentStarter taken from AppComponent, and a new
 * RCATravelDataHandler and a new CreditCardRepo. Each repository is created through its factory
 * and then given the API service from AppComponentRepo. A caller gets a Builder, supplies both
 * parent components, calls build, and then passes the activity to inject. Nothing is cached, so
 * every inject call creates fresh repository objects, while the intent starter and API service are
 * whatever the parent components return at that moment.
 */
package com.fenritec.screens.home.menu.rca;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.CreditCardRepo;
import com.fenritec.repository.CreditCardRepo_Factory;
import com.fenritec.repository.CreditCardRepo_MembersInjector;
import com.fenritec.repository.RCATravelDataHandler;
import com.fenritec.repository.RCATravelDataHandler_Factory;
import com.fenritec.repository.RCATravelDataHandler_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRcaWebActivityComponent implements RcaWebActivityComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerRcaWebActivityComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a separate CreditCardRepo on every call, so two activities injected by one component
   * never share a repo instance.
   */
  private CreditCardRepo getCreditCardRepo() {
    return injectCreditCardRepo(CreditCardRepo_Factory.newInstance());
  }

  private RCATravelDataHandler getRCATravelDataHandler() {
    return injectRCATravelDataHandler(RCATravelDataHandler_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CreditCardRepo injectCreditCardRepo(CreditCardRepo instance) {
    // If provideApiService returns null, checkNotNull throws a NullPointerException with this
    // message here, so a repo never leaves this method holding a null service.
    CreditCardRepo_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RCATravelDataHandler injectRCATravelDataHandler(RCATravelDataHandler instance) {
    RCATravelDataHandler_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private RcaWebActivity injectRcaWebActivity(RcaWebActivity instance) {
    // The intent starter is set first. A null from either parent component aborts injection part
    // way through, leaving the fields after that point unassigned.
    RcaWebActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    // The travel data handler goes into the activity field named repository. It is built by the
    // same pattern as the credit card repo on the next line, but it is a distinct object with its
    // own assignment of the API service.
    RcaWebActivity_MembersInjector.injectRepository(instance, getRCATravelDataHandler());
    RcaWebActivity_MembersInjector.injectCreditCardRepo(instance, getCreditCardRepo());
    return instance;
  }

  @Override
  public void inject(RcaWebActivity rcaWebActivity) {
    injectRcaWebActivity(rcaWebActivity);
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

    public RcaWebActivityComponent build() {
      // The setters already reject null. These checks make build throw an IllegalStateException
      // naming the class when a setter was never called at all.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerRcaWebActivityComponent(appComponent, appComponentRepo);
    }
  }
}
