package tech.belvizo.semester.hilt;

import tech.belvizo.semester.firebase.fire_store.FirestoreManager;
import tech.belvizo.semester.notifications.domain.repositories.NotificationsRepository;

import zc.a_2;

/**
 * Stores the supplier rather than a FirestoreManager, so a manager is requested from it on each
 * get() and not at construction.
 */
public final class RepositoryModule_ProvideNotificationsRepositoryFactory implements a_2 {
  private final a_2<FirestoreManager> fsManagerProvider;

  public RepositoryModule_ProvideNotificationsRepositoryFactory(
      a_2<FirestoreManager> fsManagerProvider) {
    this.fsManagerProvider = fsManagerProvider;
  }

  @Override
  public NotificationsRepository get() {
    return provideNotificationsRepository(fsManagerProvider.get());
  }

  public static RepositoryModule_ProvideNotificationsRepositoryFactory create(
      a_2<FirestoreManager> fsManagerProvider) {
    return new RepositoryModule_ProvideNotificationsRepositoryFactory(fsManagerProvider);
  }

  /**
   * Static path for callers that already have a FirestoreManager.
   */
  public static NotificationsRepository provideNotificationsRepository(FirestoreManager fsManager) {
    NotificationsRepository repository = RepositoryModule.INSTANCE.provideNotificationsRepository(fsManager);
    l7.a_2.f(repository);
    return repository;
  }
}
