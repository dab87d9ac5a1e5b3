package tech.belvizo.semester.hilt;

import tech.belvizo.semester.llm.domain.repositories.LanguageModelsRepository;

import zc.a_2;

/**
 * Holds no state, so create() always returns the same shared factory.
 */
public final class RepositoryModule_ProvidesLanguageModelRepositoryFactory implements a_2 {
  @Override
  public LanguageModelsRepository get() {
    return providesLanguageModelRepository();
  }

  public static RepositoryModule_ProvidesLanguageModelRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static LanguageModelsRepository providesLanguageModelRepository() {
    LanguageModelsRepository repository = RepositoryModule.INSTANCE.providesLanguageModelRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * The holder is initialized on the first instance() call, so INSTANCE is created exactly once.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvidesLanguageModelRepositoryFactory INSTANCE = new RepositoryModule_ProvidesLanguageModelRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesLanguageModelRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
