/*
 * Exposes the ProfileViewModel key string as a javax.inject Provider. Both get() and the static
 * provide() read the string from the key module and pass it through Dagger's
 * checkNotNullFromProvides, which throws if it is null. create() returns the single shared
 * instance kept in the nested holder class, which is built when that class first loads.
 */
package tech.belvizo.semester.profile.ui;

import javax.inject.Provider;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ProfileViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = ProfileViewModel_HiltModules$KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    public static final class InstanceHolder {
        private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return ProfileViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
        }
    }

    @Override
    public String get() {
        return provide();
    }
}
