/*
 * Builds the FAQ dependency graph and injects HelpActivity. The Builder requires both parent
 * components, but only AppComponentRepo is kept and used. inject writes the API service and then a
 * newly created FaqRepository into the activity. That repository first has its own API service
 * injected from the same parent.
 */
package com.fenritec.screens.home.settings.help.faq;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.FaqRepository;
import com.fenritec.repository.FaqRepository_Factory;
import com.fenritec.repository.FaqRepository_MembersInjector;
import com.fenritec.screens.home.settings.help.HelpActivity;
import com.fenritec.screens.home.settings.help.HelpActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFaqComponent implements FaqComponent {
  /**
   * The only parent that is kept; every binding below is read from it.
   */
  private final AppComponentRepo appComponentRepo;

  private DaggerFaqComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponentRepo = appComponentRepoParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and injects a new FaqRepository on every call; nothing here caches it, so each
   * injected activity gets its own repository.
   */
  private FaqRepository getFaqRepository() {
    return injectFaqRepository(FaqRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private FaqRepository injectFaqRepository(FaqRepository instance) {
    // checkNotNull throws a NullPointerException with this message if the parent returns null for
    // the API service.
    FaqRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    // Assigns the activity's API service first, then a repository built by getFaqRepository.
    HelpActivity_MembersInjector.injectRetrofitTransportTickets(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    HelpActivity_MembersInjector.injectRepository(instance, getFaqRepository());
    return instance;
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at the moment it is set, not later when build runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public FaqComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerFaqComponent(appComponent, appComponentRepo);
    }
  }
}
