/*
 * Wraps KeyModule.provide() in a javax.inject.Provider. create() hands back one shared instance
 * that InstanceHolder creates lazily, and get() delegates to the static provide(), which
 * null-checks the string before returning it.
 */
package tech.belvizo.semester.app.ui;

public final class AppViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first loaded, so every create() call returns this
         * same object.
         */
        private static final AppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AppViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AppViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String s = AppViewModel_HiltModules$KeyModule.provide();
        // Throws at this point if the module returned null, so callers of provide() and get()
        // never receive a null key.
        dagger.internal.Preconditions.checkNotNullFromProvides(s);
        return s;
    }

    @Override
    public String get() {
        return provide();
    }
}
