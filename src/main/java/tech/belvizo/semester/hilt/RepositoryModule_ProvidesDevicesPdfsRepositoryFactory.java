/*
 * Supplies a LocalDocumentsRepository that needs an Android Context. get() resolves the Context
 * provider and passes the result to RepositoryModule.INSTANCE.providesDevicesPdfsRepository
 * through the static method. Since the factory stores that provider, create() returns a new
 * factory each time.
 */
package tech.belvizo.semester.hilt;

import android.content.Context;

import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDevicesPdfsRepositoryFactory implements Provider {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesDevicesPdfsRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDocumentsRepository get() {
    // The Context is looked up again on every call, not captured once when the factory is built.
    return providesDevicesPdfsRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvidesDevicesPdfsRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesDevicesPdfsRepositoryFactory(contextProvider);
  }

  public static LocalDocumentsRepository providesDevicesPdfsRepository(Context context) {
    LocalDocumentsRepository repository = RepositoryModule.INSTANCE.providesDevicesPdfsRepository(context);
    // This throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
