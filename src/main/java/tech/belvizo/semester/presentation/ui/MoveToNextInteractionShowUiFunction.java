/*
 * Wraps enableUiSecond as a one-argument function whose input and output are both
 * PresentationState.ShowUi. Other inputs fail the cast.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class MoveToNextInteractionShowUiFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.ShowUi enableUiSecond;
        enableUiSecond = PresentationViewModel$moveToNextInteraction$1.enableUiSecond((PresentationState.ShowUi) obj);
        return enableUiSecond;
    }
}
