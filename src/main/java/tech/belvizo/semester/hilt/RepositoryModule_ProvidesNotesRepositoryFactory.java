package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository;

import zc.a_2;

/**
 * Returns a CloudDocumentsRepository. Holds no dependencies, so one shared instance from create()
 * serves everyone.
 */
public final class RepositoryModule_ProvidesNotesRepositoryFactory implements a_2 {
  @Override
  public CloudDocumentsRepository get() {
    return providesNotesRepository();
  }

  public static RepositoryModule_ProvidesNotesRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static CloudDocumentsRepository providesNotesRepository() {
    CloudDocumentsRepository repository = RepositoryModule.INSTANCE.providesNotesRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * Lazy holder: INSTANCE is built once, when instance() first triggers class initialization.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvidesNotesRepositoryFactory INSTANCE = new RepositoryModule_ProvidesNotesRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesNotesRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
