/*
 * Supplies an AiVerdictsRepository through RepositoryModule.INSTANCE.providesAiVerdictsRepository,
 * which needs no inputs. Because nothing varies between factories, create() reuses the single
 * object held in the nested InstanceHolder class.
 */
package tech.belvizo.semester.hilt;

import tech.belvizo.semester.document.domain.repositories.AiVerdictsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAiVerdictsRepositoryFactory implements Provider {
  @Override
  public AiVerdictsRepository get() {
    return providesAiVerdictsRepository();
  }

  public static RepositoryModule_ProvidesAiVerdictsRepositoryFactory create() {
    return InstanceHolder.instance();
  }

  public static AiVerdictsRepository providesAiVerdictsRepository() {
    AiVerdictsRepository repository = RepositoryModule.INSTANCE.providesAiVerdictsRepository();
    // Rejects a null return from the module by throwing NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  public static final class InstanceHolder {
    /**
     * Class initialisation of InstanceHolder builds this once, on the first call to instance().
     */
    private static final RepositoryModule_ProvidesAiVerdictsRepositoryFactory INSTANCE = new RepositoryModule_ProvidesAiVerdictsRepositoryFactory();

    private InstanceHolder() {}

    public static RepositoryModule_ProvidesAiVerdictsRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
