/*
 * Supplies a RecentNotesManager, which UseCaseModule.INSTANCE builds from a RecentNotesRepository
 * and a CloudDocumentsRepository, under the name providesRecentItemsManager. get() resolves the
 * two stored providers and hands them to the static method, which null-checks the result.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.CloudDocumentsRepository;
import tech.belvizo.semester.document.domain.repositories.RecentNotesRepository;
import tech.belvizo.semester.document.domain.usecases.RecentNotesManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvidesRecentItemsManagerFactory implements Provider<RecentNotesManager> {
  private final Provider<RecentNotesRepository> repositoryProvider;

  /**
   * The same CloudDocumentsRepository type that UseCaseModule_ProvideNotesManagerFactory feeds
   * into CloudDocumentsManager. Here the recent-notes manager receives the repository itself, not
   * that manager.
   */
  private final Provider<CloudDocumentsRepository> cloudDocumentsRepositoryProvider;

  public UseCaseModule_ProvidesRecentItemsManagerFactory(
      Provider<RecentNotesRepository> repositoryProvider,
      Provider<CloudDocumentsRepository> cloudDocumentsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cloudDocumentsRepositoryProvider = cloudDocumentsRepositoryProvider;
  }

  /**
   * Resolves the recent-notes repository before the cloud one, and calls the module on every
   * invocation.
   */
  @Override
  public RecentNotesManager get() {
    return providesRecentItemsManager(repositoryProvider.get(), cloudDocumentsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidesRecentItemsManagerFactory create(
      Provider<RecentNotesRepository> repositoryProvider,
      Provider<CloudDocumentsRepository> cloudDocumentsRepositoryProvider) {
    return new UseCaseModule_ProvidesRecentItemsManagerFactory(repositoryProvider, cloudDocumentsRepositoryProvider);
  }

  public static RecentNotesManager providesRecentItemsManager(RecentNotesRepository repository,
      CloudDocumentsRepository cloudDocumentsRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesRecentItemsManager(repository, cloudDocumentsRepository));
  }
}
