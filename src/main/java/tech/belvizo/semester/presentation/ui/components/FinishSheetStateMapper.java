/*
 * One-argument callback that casts its input to PresentationState.ShowUi and returns what
 * hideAllUi makes of it, so any other input type throws ClassCastException.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function1;

import tech.belvizo.semester.presentation.ui.PresentationState;

public final class FinishSheetStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.ShowUi showUi = (PresentationState.ShowUi) obj;
        return FinishPresentationBottomSheetKt$FinishPresentationBottomSheet$3.hideAllUi(showUi);
    }
}
