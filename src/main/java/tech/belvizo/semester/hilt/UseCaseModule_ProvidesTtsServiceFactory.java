/*
 * Provides a TtsService, which UseCaseModule.INSTANCE creates from the Application and an
 * AppDataManager. get() resolves both stored providers in that order and routes them through the
 * static providesTtsService, where a null module result raises NullPointerException.
 */
package tech.belvizo.semester.hilt;

import android.app.Application;

import tech.belvizo.semester.core.domain.usecases.AppDataManager;
import tech.belvizo.semester.tts.domain.TtsService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvidesTtsServiceFactory implements Provider<TtsService> {
  private final Provider<Application> contextProvider;

  /**
   * Typed as AppDataManager, the type that UseCaseModule_ProvideGenSettingsManagerFactory produces
   * from an AppDataRepository.
   */
  private final Provider<AppDataManager> appDataManagerProvider;

  public UseCaseModule_ProvidesTtsServiceFactory(Provider<Application> contextProvider,
      Provider<AppDataManager> appDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public TtsService get() {
    return providesTtsService(contextProvider.get(), appDataManagerProvider.get());
  }

  /**
   * Wraps the two providers without resolving either of them.
   */
  public static UseCaseModule_ProvidesTtsServiceFactory create(Provider<Application> contextProvider,
      Provider<AppDataManager> appDataManagerProvider) {
    return new UseCaseModule_ProvidesTtsServiceFactory(contextProvider, appDataManagerProvider);
  }

  public static TtsService providesTtsService(Application context,
      AppDataManager appDataManager) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesTtsService(context, appDataManager));
  }
}
