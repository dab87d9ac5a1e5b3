/*
 * Exposes the PresentationViewModel key string through a javax.inject Provider backed by a single
 * holder-created instance. Both get() and the static provide() return the KeyModule string after a
 * null check.
 */
package tech.belvizo.semester.presentation.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static PresentationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String s = PresentationViewModel_HiltModules$KeyModule.provide();
        // Throws NullPointerException on null, so a Provider consumer always receives a non-null
        // key.
        Preconditions.checkNotNullFromProvides(s);
        return s;
    }

    @Override
    public String get() {
        return provide();
    }

    public static final class InstanceHolder {
        private static final PresentationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PresentationViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static PresentationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
