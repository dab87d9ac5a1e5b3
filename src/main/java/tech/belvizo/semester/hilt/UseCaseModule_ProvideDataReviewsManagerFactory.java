/*
 * Builds a DataUpdateManager from a DataUpdatesRepository and a FirebaseStorageManager, and serves
 * it as a Provider to the injection graph. get() pulls both dependencies from the stored providers
 * and passes them to the static provideDataReviewsManager, which asks UseCaseModule.INSTANCE for
 * the object.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.DataUpdatesRepository;
import tech.belvizo.semester.core.domain.usecases.DataUpdateManager;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideDataReviewsManagerFactory implements Provider<DataUpdateManager> {
  private final Provider<DataUpdatesRepository> dataUpdatesRepositoryProvider;

  private final Provider<FirebaseStorageManager> storageManagerProvider;

  public UseCaseModule_ProvideDataReviewsManagerFactory(
      Provider<DataUpdatesRepository> dataUpdatesRepositoryProvider,
      Provider<FirebaseStorageManager> storageManagerProvider) {
    this.dataUpdatesRepositoryProvider = dataUpdatesRepositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  /**
   * Fetches the repository before the storage manager, and calls the module anew each time instead
   * of keeping a result.
   */
  @Override
  public DataUpdateManager get() {
    return provideDataReviewsManager(dataUpdatesRepositoryProvider.get(), storageManagerProvider.get());
  }

  public static UseCaseModule_ProvideDataReviewsManagerFactory create(
      Provider<DataUpdatesRepository> dataUpdatesRepositoryProvider,
      Provider<FirebaseStorageManager> storageManagerProvider) {
    return new UseCaseModule_ProvideDataReviewsManagerFactory(dataUpdatesRepositoryProvider, storageManagerProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
   * never receive null.
   */
  public static DataUpdateManager provideDataReviewsManager(
      DataUpdatesRepository dataUpdatesRepository, FirebaseStorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDataReviewsManager(dataUpdatesRepository, storageManager));
  }
}
