/*
 * Dagger component scoped by FeedbackScope; it takes bindings from AppComponent and
 * AppComponentRepo and injects FeedbackActivity.
 */
package com.fenritec.screens.feedback;

import com.fenritec.application.dagger.AppComponent;
import com.fenritec.application.dagger.AppComponentRepo;

import dagger.Component;

@FeedbackScope
@Component(
  dependencies = {
      AppComponent.class,
      AppComponentRepo.class
  }
)
public interface FeedbackComponent {
  void inject(FeedbackActivity feedbackActivity);
}
