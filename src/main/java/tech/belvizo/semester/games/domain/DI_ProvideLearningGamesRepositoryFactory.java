package tech.belvizo.semester.games.domain;

import tech.belvizo.semester.games.domain.repositories.LearningGamesRepository;

import zc.a_2;

/**
 * One shared, stateless factory. Each get() asks DI.INSTANCE again, so DI decides whether a
 * repository is reused.
 */
public final class DI_ProvideLearningGamesRepositoryFactory implements a_2 {
    /**
     * This class loads on the first create() call, which gives thread-safe lazy creation of
     * INSTANCE.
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
        l7.a_2.f(repository);
        return repository;
    }

    @Override
    public LearningGamesRepository get() {
        return provideLearningGamesRepository();
    }
}
