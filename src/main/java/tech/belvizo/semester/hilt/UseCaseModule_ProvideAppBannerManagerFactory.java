package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.data.repositories.DataStoreRepository;
import tech.belvizo.semester.utils.RecurrentTasksManager;

import zc.a_2;

/**
 * Produces a RecurrentTasksManager. Each get() fetches the DataStoreRepository from its supplier
 * again, so nothing is captured when the factory is built.
 */
public final class UseCaseModule_ProvideAppBannerManagerFactory implements a_2 {
  private final a_2<DataStoreRepository> datastoreRepositoryProvider;

  public UseCaseModule_ProvideAppBannerManagerFactory(
      a_2<DataStoreRepository> datastoreRepositoryProvider) {
    this.datastoreRepositoryProvider = datastoreRepositoryProvider;
  }

  @Override
  public RecurrentTasksManager get() {
    return provideAppBannerManager(datastoreRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAppBannerManagerFactory create(
      a_2<DataStoreRepository> datastoreRepositoryProvider) {
    return new UseCaseModule_ProvideAppBannerManagerFactory(datastoreRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a DataStoreRepository.
   */
  public static RecurrentTasksManager provideAppBannerManager(
      DataStoreRepository datastoreRepository) {
    RecurrentTasksManager manager = UseCaseModule.INSTANCE.provideAppBannerManager(datastoreRepository);
    l7.a_2.f(manager);
    return manager;
  }
}
