package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.AppDataRepository;
import tech.belvizo.semester.firebase.fire_store.FirestoreManager;

import zc.a_2;

/**
 * Returns an AppDataRepository. It holds only the FirestoreManager supplier, so the manager is
 * fetched on every get(), not at construction.
 */
public final class RepositoryModule_ProvidesGenSettingsRepositoryFactory implements a_2 {
  private final a_2<FirestoreManager> fsManagerProvider;

  public RepositoryModule_ProvidesGenSettingsRepositoryFactory(
      a_2<FirestoreManager> fsManagerProvider) {
    this.fsManagerProvider = fsManagerProvider;
  }

  @Override
  public AppDataRepository get() {
    return providesGenSettingsRepository(fsManagerProvider.get());
  }

  public static RepositoryModule_ProvidesGenSettingsRepositoryFactory create(
      a_2<FirestoreManager> fsManagerProvider) {
    return new RepositoryModule_ProvidesGenSettingsRepositoryFactory(fsManagerProvider);
  }

  /**
   * Static path for callers that already have a FirestoreManager.
   */
  public static AppDataRepository providesGenSettingsRepository(FirestoreManager fsManager) {
    AppDataRepository repository = RepositoryModule.INSTANCE.providesGenSettingsRepository(fsManager);
    l7.a_2.f(repository);
    return repository;
  }
}
