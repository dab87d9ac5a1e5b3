package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository;

import zc.a_2;

/**
 * Holds no dependencies, so create() returns the same shared factory on every call.
 */
public final class RepositoryModule_ProvidesDocumentViewsRepositoryFactory implements a_2 {
  @Override
  public DocumentViewsRepository get() {
    return providesDocumentViewsRepository();
  }

  public static RepositoryModule_ProvidesDocumentViewsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static DocumentViewsRepository providesDocumentViewsRepository() {
    DocumentViewsRepository repository = RepositoryModule.INSTANCE.providesDocumentViewsRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * Holder class: its INSTANCE is created once, on the first instance() call, with no explicit
   * locking.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvidesDocumentViewsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesDocumentViewsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesDocumentViewsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
