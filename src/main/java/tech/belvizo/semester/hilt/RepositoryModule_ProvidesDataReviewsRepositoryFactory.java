/*
 * Supplies a DataUpdatesRepository through
 * RepositoryModule.INSTANCE.providesDataReviewsRepository, which takes no arguments. The factory
 * has no state, so create() hands back the single instance from InstanceHolder rather than a new
 * factory.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.DataUpdatesRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDataReviewsRepositoryFactory implements Provider {
  @Override
  public DataUpdatesRepository get() {
    return providesDataReviewsRepository();
  }

  public static RepositoryModule_ProvidesDataReviewsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static DataUpdatesRepository providesDataReviewsRepository() {
    DataUpdatesRepository repository = RepositoryModule.INSTANCE.providesDataReviewsRepository();
    // If the module returned null, this throws NullPointerException before the value is used.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Initialised lazily and only once, through the JVM's class-initialisation rules for the
     * holder.
     */
    private static final RepositoryModule_ProvidesDataReviewsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesDataReviewsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesDataReviewsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
