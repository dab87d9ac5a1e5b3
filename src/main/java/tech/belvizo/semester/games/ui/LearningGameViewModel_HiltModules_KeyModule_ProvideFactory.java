/*
 * Exposes the KeyModule string through javax.inject.Provider: create returns one shared instance,
 * and get, like the static provide, fetches the key and checks it is non-null before returning it.
 */
package tech.belvizo.semester.games.ui;

public final class LearningGameViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    /**
     * The holder defers building INSTANCE until create first touches it, relying on JVM class
     * initialization to run it once.
     */
    public static final class InstanceHolder {
        private static final LearningGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningGameViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static LearningGameViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static LearningGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        String provide = LearningGameViewModel_HiltModules$KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }
}
