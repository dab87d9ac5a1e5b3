/*
 * Supplies a CloudDocumentsRepository from RepositoryModule.INSTANCE.providesNotesRepository,
 * which takes no arguments. The factory holds no state, so create() returns the one shared
 * instance from InstanceHolder.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesNotesRepositoryFactory implements Provider {
  @Override
  public CloudDocumentsRepository get() {
    return providesNotesRepository();
  }

  public static RepositoryModule_ProvidesNotesRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CloudDocumentsRepository providesNotesRepository() {
    CloudDocumentsRepository repository = RepositoryModule.INSTANCE.providesNotesRepository();
    // A null result from the module stops here with a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Class initialisation makes this exactly once, the first time instance() is called.
     */
    private static final RepositoryModule_ProvidesNotesRepositoryFactory INSTANCE = new RepositoryModule_ProvidesNotesRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesNotesRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
