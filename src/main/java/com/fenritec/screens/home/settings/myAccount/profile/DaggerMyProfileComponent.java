/*
 * Builds the injector for MyProfileActivity from two parent components. The nested Builder
 * collects an AppComponent and an AppComponentRepo, and build checks that both were supplied.
 * inject then fills the activity's intentStarter field with whatever the AppComponent returns at
 * that moment.
 */
package com.fenritec.screens.home.settings.myAccount.profile;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class DaggerMyProfileComponent implements MyProfileComponent {
  private final AppComponent appComponent;

  private DaggerMyProfileComponent(
      AppComponent appComponentParam, AppComponentRepo appComponentRepoParam) {
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the same instance it was given. If the AppComponent returns a null intentStarter,
   * injection ends with a NullPointerException carrying the message below rather than leaving the
   * field null.
   */
  @CanIgnoreReturnValue
  private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
    MyProfileActivity_MembersInjector.injectIntentStarter(
        instance,
        Preconditions.checkNotNull(
            appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MyProfileActivity activity) {
    injectMyProfileActivity(activity);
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
     * The setters already reject null arguments. These checks throw if either setter was never
     * called, so both must be set before build.
     */
    public MyProfileComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerMyProfileComponent(appComponent, appComponentRepo);
    }
  }
}
