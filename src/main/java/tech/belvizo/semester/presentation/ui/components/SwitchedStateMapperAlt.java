/*
 * One-argument mapper whose branch number decides the input type. Branch 0 casts to
 * PresentationState.ShowUi and returns resetShowUi's result, and any other branch casts to Integer
 * for negateDirection.
 */
package tech.belvizo.semester.presentation.ui.components;

import Yc.Function1;

import tech.belvizo.semester.presentation.ui.PresentationState;

public final class SwitchedStateMapperAlt implements Function1 {
    public final int branch;

    public SwitchedStateMapperAlt(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                PresentationState.ShowUi showUi = (PresentationState.ShowUi) obj;
                return ExitPresentationBottomSheetKt$ExitPresentationBottomSheet$3.resetShowUi(showUi);
            default:
                // The cast accepts null, so a null input reaches negateDirection unchanged.
                return PresentationInteractionPlayerUiKt.negateDirection((Integer) obj);
        }
    }
}
