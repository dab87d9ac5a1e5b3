/*
 * Routes a String from a one-argument l_2 callback to one of two field handlers, chosen by
 * classId. invoke casts the argument to String and passes it with both stored o0_2 values. Branch
 * 0 goes to the bug report description handler, and any other classId goes to the
 * wrong-information form's text handler.
 */
package tech.belvizo.semester.feedback.ui;

import H0.o0_2;

import Yc.l_2;

public final class BugReportFieldHandler implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final o0_2 firstState;
    public final o0_2 secondState;

    public BugReportFieldHandler(o0_2 firstState, o0_2 secondState, int classId) {
        this.classId = classId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 0:
                return BugReportFormKt$BugReportForm$2.descriptionChanged(this.firstState, this.secondState,
                        (String) value);
            default:
                return ReportWrongInformationKt$ReportWrongInformationForm$2.onTextChanged(this.firstState,
                        this.secondState, (String) value);
        }
    }
}
