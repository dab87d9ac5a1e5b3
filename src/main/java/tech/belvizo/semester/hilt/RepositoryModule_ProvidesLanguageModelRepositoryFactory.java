/*
 * Supplies a LanguageModelsRepository through
 * RepositoryModule.INSTANCE.providesLanguageModelRepository, which needs no inputs. Because the
 * factory is stateless, create() returns the single instance kept in InstanceHolder, and get()
 * calls the module on each request.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLanguageModelRepositoryFactory implements Provider {
  @Override
  public LanguageModelsRepository get() {
    return providesLanguageModelRepository();
  }

  public static RepositoryModule_ProvidesLanguageModelRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static LanguageModelsRepository providesLanguageModelRepository() {
    LanguageModelsRepository repository = RepositoryModule.INSTANCE.providesLanguageModelRepository();
    // This throws NullPointerException when the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Built lazily and once, when instance() first touches InstanceHolder.
     */
    private static final RepositoryModule_ProvidesLanguageModelRepositoryFactory INSTANCE = new RepositoryModule_ProvidesLanguageModelRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesLanguageModelRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
