/*
 * Fills ViewParkingPlacesActivity with the intent starter from the app component. The builder
 * requires both the app component and the repo component to be set before build. Injection draws
 * only the intent starter, from the app component.
 */
package com.fenritec.screens.qrScanner;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerViewParkingPlacesComponent implements ViewParkingPlacesComponent {
  /**
   * Source of the intent starter injected into each activity.
   */
  private final AppComponent appComponent;

  private DaggerViewParkingPlacesComponent(AppComponent appComponent,
      AppComponentRepo appComponentRepo) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @CanIgnoreReturnValue
  private ViewParkingPlacesActivity injectViewParkingPlacesActivity(
      ViewParkingPlacesActivity instance) {
    // Throws NullPointerException with this message if the app component returns a null intent
    // starter.
    ViewParkingPlacesActivity_MembersInjector.injectIntentStarter(instance, Preconditions.checkNotNull(appComponent.intentStarter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ViewParkingPlacesActivity activity) {
    injectViewParkingPlacesActivity(activity);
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
     * Both requirement checks run in order, so a builder missing both parents fails on
     * appComponent first with IllegalStateException.
     */
    public ViewParkingPlacesComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerViewParkingPlacesComponent(appComponent, appComponentRepo);
    }
  }
}
