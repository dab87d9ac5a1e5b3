/*
 * One-argument callback that casts its argument to String and uses a fixed branch number to send
 * it either to navigateToCreateQuiz or to setBothPhoneNumbers, along with the captured values.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.o0_2;
import H0.p1;

import Yc.Function1;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class SwitchedTextHandler implements Function1 {
    public final int branch;
    /**
     * This field is an i4.l_2 for branch 0 and an o0_2 for any other branch. It is only cast at
     * invoke, so a mismatch fails there.
     */
    public final Object first;
    public final p1 state;

    public SwitchedTextHandler(Object first, o0_2 state, int branch) {
        this.branch = branch;
        this.first = first;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                String str = (String) obj;
                return FinishPresentationBottomSheetKt.navigateToCreateQuiz((i4.l_2) first, (o0_2) state, str);
            default:
                return EditProfileScreenKt.setBothPhoneNumbers((o0_2) first, (o0_2) state, (String) obj);
        }
    }
}
