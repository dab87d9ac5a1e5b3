/*
 * Dagger-style Provider for LearningGamesRepository. It holds no state and asks DI.INSTANCE for
 * the repository on each get().
 */
package tech.belvizo.semester.games.domain;

import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository;

import javax.inject.Provider;

public final class DI_ProvideLearningGamesRepositoryFactory implements Provider {
    /**
     * Class initialisation of the holder on the first create() call builds the single shared
     * factory lazily and thread-safely.
     */
    public static final class InstanceHolder {
        private static final DI_ProvideLearningGamesRepositoryFactory INSTANCE = new DI_ProvideLearningGamesRepositoryFactory();

        private InstanceHolder() {
        }
    }

    public static DI_ProvideLearningGamesRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LearningGamesRepository provideLearningGamesRepository() {
        LearningGamesRepository repository = DI.INSTANCE.provideLearningGamesRepository();
        // Rejects a null repository from DI with a NullPointerException instead of handing null to
        // dependents.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public LearningGamesRepository get() {
        return provideLearningGamesRepository();
    }
}
