/*
 * One-argument callback that casts its argument to String and passes it to navigateToCreateQuiz,
 * together with the captured callback and state.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.o0_2;
import H0.p1;

import Yc.Function1;

public final class ExitSheetTextHandler implements Function1 {
    public final i4.l_2 callback;
    public final p1 state;

    public ExitSheetTextHandler(i4.l_2 callback, o0_2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The state was stored from an o0_2, so this cast holds.
        return ExitPresentationBottomSheetKt.navigateToCreateQuiz(callback, (o0_2) state, str);
    }
}
