/*
 * Takes no arguments and returns whatever returnUnit on the AskForUserPreferences singletons
 * holder yields.
 */
package tech.belvizo.semester.profile.ui.onboarding.components;

import Yc.a_2;

public final class UserPreferencesPreviewSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$AskForUserPreferencesKt$2.returnUnit();
    }
}
