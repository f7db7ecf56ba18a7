/*
 * Assembles an InAppMessagesComponent through its nested Builder. The builder must receive a
 * non-null AppComponentRepo through appComponentRepo before build can create the component with
 * it.
 */
package com.fenritec.view.dialogs;

import com.fenritec.application.dagger.AppComponentRepo;

import dagger.internal.Preconditions;

public final class DaggerInAppMessagesComponent implements InAppMessagesComponent {
  private DaggerInAppMessagesComponent(AppComponentRepo appComponentRepoBuilder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InAppMessagesDialog activity) {
  }

  public static final class Builder {
    private AppComponentRepo appComponentRepo;

    private Builder() {
    }

    public Builder appComponentRepo(AppComponentRepo appComponentRepo) {
      this.appComponentRepo = Preconditions.checkNotNull(appComponentRepo);
      return this;
    }

    public InAppMessagesComponent build(

    ) {
      // Throws IllegalStateException when appComponentRepo was never called, so a component cannot
      // be built without the repo.
      Preconditions.checkBuilderRequirement(appComponentRepo, AppComponentRepo.class);
      return new DaggerInAppMessagesComponent(appComponentRepo);
    }
  }
}
