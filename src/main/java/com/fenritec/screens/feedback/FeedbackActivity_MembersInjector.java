/*
 * Copies the two dependencies into a FeedbackActivity's package-visible @Inject fields.
 * injectMembers calls get() on each Provider, repository first and then the intent starter. The
 * static setters let other generated code set a single field directly, and their field-signature
 * annotations name the target field of each one.
 */
package com.fenritec.screens.feedback;

import com.fenritec.repository.ReclamRepository;
import com.fenritec.utils.IntentStarter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotationDetector")
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<ReclamRepository> reclamRepositoryProvider;

  private final Provider<IntentStarter> intentStarterProvider;

  public FeedbackActivity_MembersInjector(Provider<ReclamRepository> reclamRepositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    this.reclamRepositoryProvider = reclamRepositoryProvider;
    this.intentStarterProvider = intentStarterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<ReclamRepository> reclamRepositoryProvider,
      Provider<IntentStarter> intentStarterProvider) {
    return new FeedbackActivity_MembersInjector(reclamRepositoryProvider, intentStarterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The instance returned by get() depends on how the component binds ReclamRepository, whether
    // scoped or new each time.
    injectReclamRepository(instance, reclamRepositoryProvider.get());
    injectIntentStarter(instance, intentStarterProvider.get());
  }

  @InjectedFieldSignature("com.fenritec.screens.feedback.FeedbackActivity.reclamRepository")
  public static void injectReclamRepository(FeedbackActivity instance,
      ReclamRepository reclamRepository) {
    instance.reclamRepository = reclamRepository;
  }

  @InjectedFieldSignature("com.fenritec.screens.feedback.FeedbackActivity.intentStarter")
  public static void injectIntentStarter(FeedbackActivity instance, IntentStarter intentStarter) {
    instance.intentStarter = intentStarter;
  }
}
