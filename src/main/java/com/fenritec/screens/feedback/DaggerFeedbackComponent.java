/*
 * Wires the feedback screen's dependencies. The Builder takes two parent components, and build
 * checks that both were supplied. inject then gives a FeedbackActivity a new ReclamRepository and
 * the app's intent starter. Each inject call builds its own repository, whose API service comes
 * from the repo component. A null from either parent's provider stops injection with an exception,
 * so nothing is ever set to null.
 */
package com.fenritec.screens.feedback;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;
import com.fenritec.repository.ReclamRepository;
import com.fenritec.repository.ReclamRepository_Factory;
import com.fenritec.repository.ReclamRepository_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private final AppComponent appComponent;

  private final AppComponentRepo appComponentRepo;

  private DaggerFeedbackComponent(AppComponent appComponentParam,
      AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;
    this.appComponentRepo = appComponentRepoParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is no caching here, so each call makes a new repository. Its API service is injected
   * right after construction, so the activity never receives one without it.
   */
  private ReclamRepository getReclamRepository() {
    return injectReclamRepository(ReclamRepository_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    FeedbackActivity_MembersInjector.injectReclamRepository(instance, getReclamRepository());
    // If the app component returns no intent starter, checkNotNull throws NullPointerException
    // with this message instead of injecting null.
    FeedbackActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private ReclamRepository injectReclamRepository(ReclamRepository instance) {
    // The API service comes from appComponentRepo, not appComponent, so both parents are needed
    // for one injection.
    ReclamRepository_MembersInjector.injectQrShopApiService(instance, Preconditions.checkNotNull(appComponentRepo.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);

  }

  public static final class Builder {
    private AppComponent appComponent;

    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    /**
     * A null argument is rejected at once. Calling the setter twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public FeedbackComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the setter was never called, so
      // both setters must run before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerFeedbackComponent(appComponent, appComponentRepo);
    }
  }
}
