/*
 * Provides a LocalDocumentsManager, which UseCaseModule.INSTANCE builds from a
 * LocalDocumentsRepository, under the name providesOnDevicePdfsManager. get() resolves the
 * repository and forwards it to the static method.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.LocalDocumentsRepository;
import tech.belvizo.semester.document.domain.usecases.LocalDocumentsManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvidesOnDevicePdfsManagerFactory implements Provider<LocalDocumentsManager> {
  private final Provider<LocalDocumentsRepository> repositoryProvider;

  public UseCaseModule_ProvidesOnDevicePdfsManagerFactory(
      Provider<LocalDocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the repository provider and the module on every invocation.
   */
  @Override
  public LocalDocumentsManager get() {
    return providesOnDevicePdfsManager(repositoryProvider.get());
  }

  public static UseCaseModule_ProvidesOnDevicePdfsManagerFactory create(
      Provider<LocalDocumentsRepository> repositoryProvider) {
    return new UseCaseModule_ProvidesOnDevicePdfsManagerFactory(repositoryProvider);
  }

  /**
   * Can be used directly with an existing repository. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of returning null.
   */
  public static LocalDocumentsManager providesOnDevicePdfsManager(
      LocalDocumentsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesOnDevicePdfsManager(repository));
  }
}
