/*
 * Supplies a FeatureUsageRepository by calling
 * RepositoryModule.INSTANCE.providesFeatureUsageRepository without arguments. Because the factory
 * has no fields, create() reuses the single instance stored in InstanceHolder.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.FeatureUsageRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFeatureUsageRepositoryFactory implements Provider {
  @Override
  public FeatureUsageRepository get() {
    return providesFeatureUsageRepository();
  }

  public static RepositoryModule_ProvidesFeatureUsageRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static FeatureUsageRepository providesFeatureUsageRepository() {
    FeatureUsageRepository repository = RepositoryModule.INSTANCE.providesFeatureUsageRepository();
    // Turns a null return from the module into a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * JVM class initialisation creates this once, the first time InstanceHolder is used, so
     * sharing it across threads needs no extra locking.
     */
    private static final RepositoryModule_ProvidesFeatureUsageRepositoryFactory INSTANCE = new RepositoryModule_ProvidesFeatureUsageRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesFeatureUsageRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
