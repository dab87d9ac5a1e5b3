/*
 * Supplies a FeedbackRepository from RepositoryModule.INSTANCE.providesFeedbackRepository, which
 * takes no dependencies. create() therefore returns the shared factory from InstanceHolder, and
 * each get() calls the module again.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.feedback.domain.repositories.FeedbackRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFeedbackRepositoryFactory implements Provider {
  @Override
  public FeedbackRepository get() {
    return providesFeedbackRepository();
  }

  public static RepositoryModule_ProvidesFeedbackRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static FeedbackRepository providesFeedbackRepository() {
    FeedbackRepository repository = RepositoryModule.INSTANCE.providesFeedbackRepository();
    // This throws NullPointerException if the module produced null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Created once, on the first access to InstanceHolder, and handed out by every create() call.
     */
    private static final RepositoryModule_ProvidesFeedbackRepositoryFactory INSTANCE = new RepositoryModule_ProvidesFeedbackRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesFeedbackRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
