/*
 * Provides FetchPexelsImagesUseCase, whose only dependency is an AppDataManager. get() resolves
 * that manager and passes it to provideFetchPexelsImagesUseCase. UseCaseModule.INSTANCE builds the
 * use case, and checkNotNullFromProvides turns a null return into NullPointerException.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.core.domain.usecases.FetchPexelsImagesUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory implements Provider<FetchPexelsImagesUseCase> {
  private final Provider<AppDataManager> appDataManagerProvider;

  public UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory(
      Provider<AppDataManager> appDataManagerProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
  }

  /**
   * Stores no instance, so each call resolves the AppDataManager provider again and returns
   * whatever the module produces that time.
   */
  @Override
  public FetchPexelsImagesUseCase get() {
    return provideFetchPexelsImagesUseCase(appDataManagerProvider.get());
  }

  public static UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory create(
      Provider<AppDataManager> appDataManagerProvider) {
    return new UseCaseModule_ProvideFetchPexelsImagesUseCaseFactory(appDataManagerProvider);
  }

  public static FetchPexelsImagesUseCase provideFetchPexelsImagesUseCase(
      AppDataManager appDataManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFetchPexelsImagesUseCase(appDataManager));
  }
}
