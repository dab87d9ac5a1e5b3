/*
 * One no-argument callback class shared by two call sites: kind 0 passes the stored target as o0_2
 * to LlmDropDownUiKt.dismissMenu, and any other kind casts it to PresentationViewModel for
 * PresentationScreenKt.toggleAutoPlay.
 */
package tech.belvizo.semester.llm.ui.components;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.presentation.ui.PresentationScreenKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class LlmComponentLambda implements a_2 {
    public final int kind;
    public final Object target;

    public LlmComponentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // kind selects which call site this shared lambda class serves
        switch (kind) {
            // A target whose type does not match its kind throws ClassCastException here.
            case 0: return LlmDropDownUiKt.dismissMenu((o0_2) target);

            default: return PresentationScreenKt.toggleAutoPlay((PresentationViewModel) target);
        }
    }
}
