/*
 * Provides a CloudDocumentsManager from a CloudDocumentsRepository and a FirebaseStorageManager,
 * under the method name provideNotesManager. get() resolves both stored providers, repository
 * first, and forwards them to the static method, which delegates to UseCaseModule.INSTANCE.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository;
import tech.belvizo.semester.document.domain.usecases.CloudDocumentsManager;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideNotesManagerFactory implements Provider<CloudDocumentsManager> {
  private final Provider<CloudDocumentsRepository> repositoryProvider;

  private final Provider<FirebaseStorageManager> storageManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building this factory
   * creates neither the repository nor the storage manager.
   */
  public UseCaseModule_ProvideNotesManagerFactory(
      Provider<CloudDocumentsRepository> repositoryProvider,
      Provider<FirebaseStorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public CloudDocumentsManager get() {
    return provideNotesManager(repositoryProvider.get(), storageManagerProvider.get());
  }

  public static UseCaseModule_ProvideNotesManagerFactory create(
      Provider<CloudDocumentsRepository> repositoryProvider,
      Provider<FirebaseStorageManager> storageManagerProvider) {
    return new UseCaseModule_ProvideNotesManagerFactory(repositoryProvider, storageManagerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
   */
  public static CloudDocumentsManager provideNotesManager(CloudDocumentsRepository repository,
      FirebaseStorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideNotesManager(repository, storageManager));
  }
}
