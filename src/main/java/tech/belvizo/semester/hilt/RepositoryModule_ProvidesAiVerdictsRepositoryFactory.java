package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository;

import zc.a_2;

/**
 * Holds no state, so create() hands back the same shared factory every time.
 */
public final class RepositoryModule_ProvidesAiVerdictsRepositoryFactory implements a_2 {
  @Override
  public AiVerdictsRepository get() {
    return providesAiVerdictsRepository();
  }

  public static RepositoryModule_ProvidesAiVerdictsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static AiVerdictsRepository providesAiVerdictsRepository() {
    AiVerdictsRepository repository = RepositoryModule.INSTANCE.providesAiVerdictsRepository();
    l7.a_2.f(repository);
    return repository;
  }

  /**
   * INSTANCE is built only when instance() is first called. Class initialization guarantees it is
   * built just once.
   */
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvidesAiVerdictsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesAiVerdictsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesAiVerdictsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
