/*
 * Serves two unrelated callbacks, chosen by which constructor is used. The list-based constructor
 * sets variant 0 and restarts a presentation through withRestartedPresentation. The Context-based
 * constructor sets variant 1 and forwards the call to handleKeyboardDone. The three Object fields
 * are shared slots whose meaning depends on the variant.
 */
package tech.belvizo.semester.presentation.ui;

import H0.o0_2;

import android.content.Context;

import java.util.List;

import n0.P_2;
import n0.b_2;

import r0.m0_2;

import tech.belvizo.semester.presentation.ui.components.PresentationMessageEntryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresentationEntryFunction implements Function1 {
    // Picks which of the two wrapped calls runs; set by the constructor used.
    public final int variant;
    /**
     * Holds a List for variant 0 or a Context for variant 1.
     */
    public final Object source;
    public final Object target;
    public final Object state;

    public PresentationEntryFunction(Context context, Function1 function1, o0_2 mutableState) {
        this.variant = 1;
        this.source = context;
        this.target = function1;
        this.state = mutableState;
    }

    public PresentationEntryFunction(List list, b_2 pagerState, List list2) {
        this.variant = 0;
        this.source = list;
        // In this variant the b_2 goes into state and the second list into target, which matches
        // the casts in invoke.
        this.state = pagerState;
        this.target = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState presentationState;
        Unit handleKeyboardDone;
        switch (this.variant) {
            case 0:
                presentationState = PresentationViewModel.withRestartedPresentation((List) this.source, (b_2) ((P_2) this.state), (List) this.target, (PresentationState) obj);
                return presentationState;
            default:
                handleKeyboardDone = PresentationMessageEntryKt.handleKeyboardDone((Context) this.source, (Function1) this.target, (o0_2) this.state, (m0_2) obj);
                return handleKeyboardDone;
        }
    }
}
