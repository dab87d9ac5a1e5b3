/*
 * Exposes the TutorsViewModel key string as a javax.inject.Provider backed by one shared instance.
 * create() returns that instance, and get() delegates to the static provide(), which null-checks
 * the key before returning it.
 */
package tech.belvizo.semester.ai_actions.ui;

public final class TutorsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    /**
     * INSTANCE is created only when this holder class is first initialized, which happens on the
     * first create() call.
     */
    public static final class InstanceHolder {
        private static final TutorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static TutorsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static TutorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = TutorsViewModel_HiltModules$KeyModule.provide();
        // Throws if the key is null; the constant string returned above always passes.
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
