/*
 * Exposes the key string through javax.inject.Provider. get and the static provide both return
 * UniversitiesViewModel_HiltModules$KeyModule.provide(), and create returns one shared instance
 * held by InstanceHolder.
 */
package tech.belvizo.semester.universities.ui;

import javax.inject.Provider;

public final class UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        String s = UniversitiesViewModel_HiltModules$KeyModule.provide();
        // This Dagger check throws if the provided value is null. Because the key is a string
        // literal, the check always passes.
        dagger.internal.Preconditions.checkNotNullFromProvides(s);
        return s;
    }

    public static final class InstanceHolder {
        /**
         * The JVM initialises InstanceHolder once, on the first getInstance call, so create needs
         * no explicit locking to share this single instance.
         */
        private static final UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static UniversitiesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
