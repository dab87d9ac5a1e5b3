/*
 * Holds one captured value and a kind code so that invoke can pass a state object to one of two
 * static helpers. With kind 0, it pairs the captured AppSettings with a ChatScreenState. With any
 * other kind, it pairs a captured EducationLevel with a PostRegistrationUiState.
 */
package tech.belvizo.semester.chat.ui;

import tech.belvizo.semester.core.data.models.EducationLevel;
import tech.belvizo.semester.core.domain.models.AppSettings;
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForEducationLevelKt;

import Yc.l_2;

public final class AppSettingsEducationMapper implements l_2 {
    /**
     * Fixed at construction. Only 0 is matched explicitly, and every other value takes the
     * onboarding branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the branch that kind selects. Otherwise the cast inside invoke
     * throws ClassCastException.
     */
    public final Object captured;

    public AppSettingsEducationMapper(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // The kind chosen at construction selects which state update runs.
    @Override
    public final Object invoke(Object state) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return ChatScreenViewModel.applySettings$lambda$6((AppSettings) captured, (ChatScreenState) state);
            // Kinds such as 1, 7 or -1 all land here.
            default:
                return AskForEducationLevelKt.askForEducationLevel$lambda$13$lambda$10$lambda$9((EducationLevel) captured, (PostRegistrationUiState) state);
        }
    }
}
