/*
 * Routes a String from a one-argument l_2 callback to one of two field handlers, chosen by the
 * classId fixed at construction. invoke casts its argument to String and forwards it with both
 * stored o0_2 values. Branch 0 goes to the bug report "what were you doing" handler, and every
 * other value goes to the wrong-information form handler.
 */
package tech.belvizo.semester.feedback.ui;

import H0.o0_2;

import Yc.l_2;

public final class BugReportFieldActionHandler implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final o0_2 firstState;
    public final o0_2 secondState;

    public BugReportFieldActionHandler(o0_2 firstState, o0_2 secondState, int classId) {
        this.classId = classId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 0 is matched, so 1, 2 or -1 all reach the default branch.
        switch (classId) {
            case 0:
                return BugReportFormKt$BugReportForm$2.whatWereYouDoingChanged(this.firstState, this.secondState,
                        (String) value);
            default:
                return ReportWrongInformationKt$ReportWrongInformationForm$2$2.onTextChanged(this.firstState,
                        this.secondState, (String) value);
        }
    }
}
