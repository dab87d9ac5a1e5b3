/*
 * Routes a one-argument call by kind: kind 0 treats the argument as an Integer index and calls
 * FillInTheBlanksQuizUiKt.updateBlankAnswer with first as v_2 and second as l0_2, while every
 * other kind treats it as a PresentationState and calls
 * PresentationViewModel.updatePresentationState with first as an ArrayList and second as b_2.
 */
package tech.belvizo.semester.games.ui.types;

import H0.l0_2;

import R0.v_2;

import Yc.l_2;

import java.util.ArrayList;

import n0.b_2;

import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class QuizStateSwitchLambda implements l_2 {
    // Selects which call this instance forwards to.
    public final int kind;
    public final Object first;
    public final Object second;

    public QuizStateSwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException on unboxing before anything is
                // forwarded.
                int index = ((Integer) value).intValue();
                return FillInTheBlanksQuizUiKt.updateBlankAnswer((v_2) this.first, (l0_2) this.second, index);
            default:
                PresentationState state = (PresentationState) value;
                return PresentationViewModel.updatePresentationState((ArrayList) this.first, (b_2) this.second, state);
        }
    }
}
