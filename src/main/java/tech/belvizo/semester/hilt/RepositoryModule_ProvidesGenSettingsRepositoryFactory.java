/*
 * Supplies an AppDataRepository built from a FirestoreManager. get() fetches the manager from the
 * stored provider and passes it to the static providesGenSettingsRepository, which delegates to
 * RepositoryModule.INSTANCE and checks the result. Since the factory holds a provider, create()
 * makes a new factory on every call.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.AppDataRepository;
import tech.belvizo.semester.firebase.fire_store.FirestoreManager;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGenSettingsRepositoryFactory implements Provider {
  private final Provider<FirestoreManager> fsManagerProvider;

  public RepositoryModule_ProvidesGenSettingsRepositoryFactory(
      Provider<FirestoreManager> fsManagerProvider) {
    this.fsManagerProvider = fsManagerProvider;
  }

  @Override
  public AppDataRepository get() {
    // The manager is requested on each get(), so whether it is shared depends on that provider's
    // binding.
    return providesGenSettingsRepository(fsManagerProvider.get());
  }

  public static RepositoryModule_ProvidesGenSettingsRepositoryFactory create(
      Provider<FirestoreManager> fsManagerProvider) {
    return new RepositoryModule_ProvidesGenSettingsRepositoryFactory(fsManagerProvider);
  }

  public static AppDataRepository providesGenSettingsRepository(FirestoreManager fsManager) {
    AppDataRepository repository = RepositoryModule.INSTANCE.providesGenSettingsRepository(fsManager);
    // A null from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
