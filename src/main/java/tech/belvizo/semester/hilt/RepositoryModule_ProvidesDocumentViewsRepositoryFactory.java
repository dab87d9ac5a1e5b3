/*
 * Supplies a DocumentViewsRepository from
 * RepositoryModule.INSTANCE.providesDocumentViewsRepository, which has no inputs. With no
 * providers to keep, create() returns the one factory held by InstanceHolder, and get() calls the
 * module on each request.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDocumentViewsRepositoryFactory implements Provider {
  @Override
  public DocumentViewsRepository get() {
    return providesDocumentViewsRepository();
  }

  public static RepositoryModule_ProvidesDocumentViewsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static DocumentViewsRepository providesDocumentViewsRepository() {
    DocumentViewsRepository repository = RepositoryModule.INSTANCE.providesDocumentViewsRepository();
    // A null repository causes a NullPointerException here instead of being returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Built on the first call to instance(), after which every create() shares it.
     */
    private static final RepositoryModule_ProvidesDocumentViewsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesDocumentViewsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesDocumentViewsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
