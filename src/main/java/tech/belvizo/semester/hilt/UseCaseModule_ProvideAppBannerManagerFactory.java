/*
 * Supplies a RecurrentTasksManager built from a DataStoreRepository through
 * UseCaseModule.INSTANCE.provideAppBannerManager. get() pulls the repository from the stored
 * provider and passes it to the static method, which checks for null. Since the factory keeps a
 * provider, create() returns a new factory instead of a shared one.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.data.repositories.DataStoreRepository;
import tech.belvizo.semester.utils.RecurrentTasksManager;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAppBannerManagerFactory implements Provider {
  private final Provider<DataStoreRepository> datastoreRepositoryProvider;

  public UseCaseModule_ProvideAppBannerManagerFactory(
      Provider<DataStoreRepository> datastoreRepositoryProvider) {
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
  }

  @Override
  public RecurrentTasksManager get() {
    // The repository is resolved again on every get(), not just once when the factory is built.
    return provideAppBannerManager(datastoreRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAppBannerManagerFactory create(
      Provider<DataStoreRepository> datastoreRepositoryProvider) {
    return new UseCaseModule_ProvideAppBannerManagerFactory(datastoreRepositoryProvider);
  }

  public static RecurrentTasksManager provideAppBannerManager(
      DataStoreRepository datastoreRepository) {
    RecurrentTasksManager manager = UseCaseModule.INSTANCE.provideAppBannerManager(datastoreRepository);
    // This throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
