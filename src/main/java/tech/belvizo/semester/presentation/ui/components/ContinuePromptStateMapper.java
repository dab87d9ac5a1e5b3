/*
 * One-argument callback that casts its input to PresentationState.ShowUi and returns what
 * clearUiFlagsOnRestart makes of it, so any other input type throws ClassCastException.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function1;

import tech.belvizo.semester.presentation.ui.PresentationState;

public final class ContinuePromptStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.ShowUi showUi = (PresentationState.ShowUi) obj;
        return ContinuePresentationPromptUiKt$ContinuePresentationPromptUi$3.clearUiFlagsOnRestart(showUi);
    }
}
