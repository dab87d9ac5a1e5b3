/*
 * Dagger-style Provider for GameQuestionsRepository. It holds no state and takes the repository
 * from DI.INSTANCE on each get().
 */
package tech.belvizo.semester.games.domain;

import tech.belvizo.semester.games.domain.repositories.GameQuestionsRepository;

import javax.inject.Provider;

public final class DI_ProvideGameQuestionsRepositoryFactory implements Provider {
    /**
     * The holder idiom makes the JVM create the single factory lazily and thread-safely on the
     * first create() call.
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
        // If DI returns null, this throws NullPointerException rather than injecting null.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public GameQuestionsRepository get() {
        return provideGameQuestionsRepository();
    }
}
