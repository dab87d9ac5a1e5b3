/*
 * Dagger-style Provider for GameSessionRepository. It holds no state and asks DI.INSTANCE for the
 * repository on each get().
 */
package tech.belvizo.semester.games.domain;

import tech.belvizo.semester.games.domain.repositories.GameSessionRepository;

import javax.inject.Provider;

public final class DI_ProvideGameSessionRepositoryFactory implements Provider {
    /**
     * The shared instance is created lazily and thread-safely by class initialisation when
     * create() first touches the holder.
     */
    public static final class InstanceHolder {
        private static final DI_ProvideGameSessionRepositoryFactory INSTANCE = new DI_ProvideGameSessionRepositoryFactory();

        private InstanceHolder() {
        }
    }

    public static DI_ProvideGameSessionRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GameSessionRepository provideGameSessionRepository() {
        GameSessionRepository repository = DI.INSTANCE.provideGameSessionRepository();
        // Turns a null result from DI into a NullPointerException at injection time.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public GameSessionRepository get() {
        return provideGameSessionRepository();
    }
}
