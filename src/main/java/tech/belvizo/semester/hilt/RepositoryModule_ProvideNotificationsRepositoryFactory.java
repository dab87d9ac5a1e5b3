/*
 * Supplies a NotificationsRepository built from a FirestoreManager. get() pulls the manager from
 * the stored provider and hands it to the static provideNotificationsRepository, which delegates
 * to RepositoryModule.INSTANCE and rejects a null result. The factory keeps a provider, so
 * create() builds a new factory each time rather than sharing one.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.firebase.fire_store.FirestoreManager;
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationsRepositoryFactory implements Provider {
  private final Provider<FirestoreManager> fsManagerProvider;

  public RepositoryModule_ProvideNotificationsRepositoryFactory(
      Provider<FirestoreManager> fsManagerProvider) {
    this.fsManagerProvider = fsManagerProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The FirestoreManager is fetched again on every get(), so its lifetime is set by whatever
    // binding backs that provider.
    return provideNotificationsRepository(fsManagerProvider.get());
  }

  public static RepositoryModule_ProvideNotificationsRepositoryFactory create(
      Provider<FirestoreManager> fsManagerProvider) {
    return new RepositoryModule_ProvideNotificationsRepositoryFactory(fsManagerProvider);
  }

  public static NotificationsRepository provideNotificationsRepository(FirestoreManager fsManager) {
    NotificationsRepository repository = RepositoryModule.INSTANCE.provideNotificationsRepository(fsManager);
    // This throws NullPointerException if the module gave back null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
