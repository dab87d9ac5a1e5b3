/*
 * Provides a UniversityManager that UseCaseModule.INSTANCE builds from a UniversityRepository and
 * a DataUpdateManager. get() resolves both providers and calls provideUniversityManager, which
 * null-checks the module result.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.DataUpdateManager;
import tech.belvizo.semester.universities.domain.repositories.UniversityRepository;
import tech.belvizo.semester.universities.domain.usecases.UniversityManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideUniversityManagerFactory implements Provider<UniversityManager> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  /**
   * Holds a DataUpdateManager provider under the name dataReviewsManager. The module method
   * provideDataReviewsManager, used in UseCaseModule_ProvideDataReviewsManagerFactory, also
   * returns this type.
   */
  private final Provider<DataUpdateManager> dataReviewsManagerProvider;

  public UseCaseModule_ProvideUniversityManagerFactory(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<DataUpdateManager> dataReviewsManagerProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.dataReviewsManagerProvider = dataReviewsManagerProvider;
  }

  /**
   * Resolves the repository before the DataUpdateManager, then calls the module again on each
   * invocation.
   */
  @Override
  public UniversityManager get() {
    return provideUniversityManager(universityRepositoryProvider.get(), dataReviewsManagerProvider.get());
  }

  public static UseCaseModule_ProvideUniversityManagerFactory create(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<DataUpdateManager> dataReviewsManagerProvider) {
    return new UseCaseModule_ProvideUniversityManagerFactory(universityRepositoryProvider, dataReviewsManagerProvider);
  }

  public static UniversityManager provideUniversityManager(
      UniversityRepository universityRepository, DataUpdateManager dataReviewsManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUniversityManager(universityRepository, dataReviewsManager));
  }
}
