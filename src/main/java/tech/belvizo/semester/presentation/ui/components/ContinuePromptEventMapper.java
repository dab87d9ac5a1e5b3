/*
 * One-argument callback that casts its input to PresentationState.ShowUi and returns what
 * clearUiFlags makes of it.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function1;

import tech.belvizo.semester.presentation.ui.PresentationState;

public final class ContinuePromptEventMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any other input type throws ClassCastException here.
        PresentationState.ShowUi showUi = (PresentationState.ShowUi) obj;
        return ContinuePresentationPromptUiKt$ContinuePresentationPromptUi$3.clearUiFlags(showUi);
    }
}
