/*
 * Supplies the FeedBackViewModel key through javax.inject.Provider. create returns one shared
 * instance from the nested InstanceHolder. Both the static provide and get fetch the key from the
 * KeyModule and pass it through Dagger's checkNotNullFromProvides before returning it.
 */
package tech.belvizo.semester.feedback.ui;

import javax.inject.Provider;

public final class FeedBackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = FeedBackViewModel_HiltModules$KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, so INSTANCE is built
     * lazily and only once.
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
