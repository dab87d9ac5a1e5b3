package tech.belvizo.semester.hilt;

import android.content.Context;

import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository;

import zc.a_2;

/**
 * Keeps a Context supplier, so each get() obtains the current Context from it instead of one
 * captured at construction.
 */
public final class RepositoryModule_ProvidesDevicesPdfsRepositoryFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public RepositoryModule_ProvidesDevicesPdfsRepositoryFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDocumentsRepository get() {
    return providesDevicesPdfsRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvidesDevicesPdfsRepositoryFactory create(
      a_2<Context> contextProvider) {
    return new RepositoryModule_ProvidesDevicesPdfsRepositoryFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static LocalDocumentsRepository providesDevicesPdfsRepository(Context context) {
    LocalDocumentsRepository repository = RepositoryModule.INSTANCE.providesDevicesPdfsRepository(context);
    l7.a_2.f(repository);
    return repository;
  }
}
