/*
 * Supplies an AppDataManager that UseCaseModule.INSTANCE builds from an AppDataRepository. The
 * methods here carry the name GenSettingsManager, but the type they return is AppDataManager.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.core.domain.repositories.AppDataRepository;
import tech.belvizo.semester.core.domain.usecases.AppDataManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseModule_ProvideGenSettingsManagerFactory implements Provider<AppDataManager> {
  private final Provider<AppDataRepository> repositoryProvider;

  public UseCaseModule_ProvideGenSettingsManagerFactory(
      Provider<AppDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository provider and calls the module on every invocation; nothing is cached.
   */
  @Override
  public AppDataManager get() {
    return provideGenSettingsManager(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGenSettingsManagerFactory create(
      Provider<AppDataRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGenSettingsManagerFactory(repositoryProvider);
  }

  /**
   * Forwards the repository to the module and passes the result through checkNotNullFromProvides,
   * which throws NullPointerException on null.
   */
  public static AppDataManager provideGenSettingsManager(AppDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGenSettingsManager(repository));
  }
}
