package tech.belvizo.semester.games.domain;

import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository;

import zc.a_2;

/**
 * One shared, stateless factory. Each get() asks DI.INSTANCE again, so DI decides whether a
 * repository is reused.
 */
public final class DI_ProvideGameQuestionsRepositoryFactory implements a_2 {
    /**
     * This class loads on the first create() call, which gives thread-safe lazy creation of
     * INSTANCE.
     */
    public static final class InstanceHolder {
        private static final DI_ProvideGameQuestionsRepositoryFactory INSTANCE = new DI_ProvideGameQuestionsRepositoryFactory();

        private InstanceHolder() {
        }
    }

    public static DI_ProvideGameQuestionsRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GameQuestionsRepository provideGameQuestionsRepository() {
        GameQuestionsRepository repository = DI.INSTANCE.provideGameQuestionsRepository();
        l7.a_2.f(repository);
        return repository;
    }

    @Override
    public GameQuestionsRepository get() {
        return provideGameQuestionsRepository();
    }
}
