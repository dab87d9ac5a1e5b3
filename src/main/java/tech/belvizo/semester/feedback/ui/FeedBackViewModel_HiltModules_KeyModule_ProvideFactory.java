package tech.belvizo.semester.feedback.ui;

import zc.a_2;

/**
 * Holds no state, so every create() call returns one shared instance.
 */
public final class FeedBackViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {

    public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = FeedBackViewModel_HiltModules$KeyModule.provide();
        l7.a_2.f(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The nested holder class is initialized only when getInstance() is first called, and JVM
     * class initialization makes that thread-safe.
     */
    public static final class InstanceHolder {
        private static final FeedBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedBackViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
