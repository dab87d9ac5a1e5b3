/*
 * Exposes the NewUserOnBoardingViewModel key string as a javax.inject Provider. Both get() and the
 * static provide() read the string from the key module and pass it through Dagger's
 * checkNotNullFromProvides, which throws if it is null. create() returns the single shared
 * instance kept in the nested holder class, which the JVM builds only when that holder class first
 * loads.
 */
package tech.belvizo.semester.profile.ui.onboarding;

import javax.inject.Provider;

public final class NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static String provide() {
        String provide = NewUserOnBoardingViewModel_HiltModules$KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(provide);
        return provide;
    }

    public static final class InstanceHolder {
        private static final NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return NewUserOnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
        }
    }

    @Override
    public String get() {
        return provide();
    }
}
