/*
 * Supplies a UniversityRepository from RepositoryModule.INSTANCE.provideUniversityRepository,
 * which has no dependencies. The factory therefore has no fields, and create() always returns the
 * one instance held by InstanceHolder.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.universities.domain.repositories.UniversityRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUniversityRepositoryFactory implements Provider {
  @Override
  public UniversityRepository get() {
    return provideUniversityRepository();
  }

  public static RepositoryModule_ProvideUniversityRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static UniversityRepository provideUniversityRepository() {
    UniversityRepository repository = RepositoryModule.INSTANCE.provideUniversityRepository();
    // A null from the module is turned into a NullPointerException at this point.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Built on the first access to InstanceHolder, so one object serves every create() call.
     */
    private static final RepositoryModule_ProvideUniversityRepositoryFactory INSTANCE = new RepositoryModule_ProvideUniversityRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvideUniversityRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
