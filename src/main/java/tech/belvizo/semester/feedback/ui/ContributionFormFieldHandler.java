/*
 * Routes a String from a one-argument l_2 callback to one of two handlers. The constructor
 * overload picks the branch, and invoke casts target back to the type that branch expects. The
 * default branch passes state first and target second, which is the reverse of branch 0.
 */
package tech.belvizo.semester.feedback.ui;

import H0.o0_2;
import R0.t_2;

import Yc.l_2;

public final class ContributionFormFieldHandler implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final Object target;
    public final o0_2 state;

    /**
     * Two o0_2 arguments select branch 1, which invoke handles as the default university-change
     * handler.
     */
    public ContributionFormFieldHandler(o0_2 state, o0_2 target) {
        super();
        classId = 1;
        this.state = state;
        this.target = target;
    }

    /**
     * A t_2 target selects branch 0, the resource type handler on the contribution form.
     */
    public ContributionFormFieldHandler(t_2 target, o0_2 state) {
        super();
        classId = 0;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 0:
                return ContributionRequestScreenKt$ContributionRequestForm$2.invokeAddResourceType((t_2) this.target, this.state, (String) value);
            default:
                return ReportWrongInformationKt$ReportWrongInformationForm$2$6.onUniversityChanged(this.state, (o0_2) this.target, (String) value);
        }
    }
}
