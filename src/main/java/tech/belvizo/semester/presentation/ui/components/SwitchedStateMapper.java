/*
 * One-argument mapper whose branch number decides the input type. Branch 0 casts to
 * PresentationState.ShowUi and returns the result of copyShowUi. Any other branch casts to s4_2
 * and returns the result of isNotHidden.
 */
package tech.belvizo.semester.presentation.ui.components;

import E0.s4_2;

import Yc.Function1;

import tech.belvizo.semester.presentation.ui.PresentationState;

public final class SwitchedStateMapper implements Function1 {
    public final int branch;

    public SwitchedStateMapper(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return PresentationInteractionPlayerUiKt$PresentationInteractionPlayerUi$1$3$4.copyShowUi((PresentationState.ShowUi) obj);
            default:
                return FinishPresentationBottomSheetKt.isNotHidden((s4_2) obj);
        }
    }
}
