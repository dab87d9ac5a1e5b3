/*
 * Provides a FeedbackManager, which UseCaseModule.INSTANCE builds from a FeedbackRepository, under
 * the name providesUserFeedbackManager. get() resolves the repository on every call and forwards
 * it to the static method.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository;
import tech.belvizo.semester.feedback.domain.usecases.FeedbackManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvidesUserFeedbackManagerFactory implements Provider<FeedbackManager> {
  private final Provider<FeedbackRepository> repositoryProvider;

  public UseCaseModule_ProvidesUserFeedbackManagerFactory(
      Provider<FeedbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackManager get() {
    return providesUserFeedbackManager(repositoryProvider.get());
  }

  public static UseCaseModule_ProvidesUserFeedbackManagerFactory create(
      Provider<FeedbackRepository> repositoryProvider) {
    return new UseCaseModule_ProvidesUserFeedbackManagerFactory(repositoryProvider);
  }

  /**
   * Passes the module result through checkNotNullFromProvides. A null FeedbackManager therefore
   * becomes a NullPointerException at injection time rather than a failure later on.
   */
  public static FeedbackManager providesUserFeedbackManager(FeedbackRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesUserFeedbackManager(repository));
  }
}
