/*
 * Builds the game session list for the learning games bottom sheet. It takes the list scope passed
 * to invoke and hands it, with the captured controller and two states, to buildGameSessionList.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;
import H0.p1;

public final class LearningGamesSheetInvoker implements Yc.l_2 {
    /**
     * Declared as p1 but the constructor only accepts o0_2, so the cast back to o0_2 in invoke
     * always succeeds.
     */
    public final p1 firstState;
    public final i4.l_2 controller;
    public final o0_2 secondState;

    public LearningGamesSheetInvoker(o0_2 mutableState, i4.l_2 controller, o0_2 mutableState2) {
        this.firstState = mutableState;
        this.controller = controller;
        this.secondState = mutableState2;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        // A non-j0.B_2 argument throws ClassCastException here.
        j0.B_2 listScope = (j0.B_2) obj;
        i4.l_2 controller = this.controller;
        return PdfLearningGamesBottomSheetKt$PdfLearningGamesBottomSheet$2.buildGameSessionList((o0_2) this.firstState, controller, this.secondState, listScope);
    }
}
