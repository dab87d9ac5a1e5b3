/*
 * Supplies a DocumentViewManager that UseCaseModule.INSTANCE builds from one
 * DocumentViewsRepository. On every call, get() takes the repository from its provider and routes
 * it through provideDocumentViewManager, which rejects a null result with NullPointerException.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.DocumentViewsRepository;
import tech.belvizo.semester.document.domain.usecases.DocumentViewManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideDocumentViewManagerFactory implements Provider<DocumentViewManager> {
  private final Provider<DocumentViewsRepository> repositoryProvider;

  public UseCaseModule_ProvideDocumentViewManagerFactory(
      Provider<DocumentViewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentViewManager get() {
    return provideDocumentViewManager(repositoryProvider.get());
  }

  /**
   * Wraps the repository provider without resolving it. The repository is first fetched only when
   * get() runs.
   */
  public static UseCaseModule_ProvideDocumentViewManagerFactory create(
      Provider<DocumentViewsRepository> repositoryProvider) {
    return new UseCaseModule_ProvideDocumentViewManagerFactory(repositoryProvider);
  }

  public static DocumentViewManager provideDocumentViewManager(DocumentViewsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDocumentViewManager(repository));
  }
}
