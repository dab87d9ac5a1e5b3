/*
 * Routes a String from a one-argument l_2 callback to one of three handlers. The target field is
 * typed Object because its real type depends on the branch: o0_2 for branches 0 and 1, and l_2 for
 * the default branch.
 */
package tech.belvizo.semester.feedback.ui;

import H0.o0_2;

import Yc.l_2;

import tech.belvizo.semester.app.ui.components.CustomSearchBarKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

public final class FeedbackFormFieldHandler implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final o0_2 state;
    public final Object target;

    /**
     * This overload fixes classId at 2, so invoke takes the search-text branch and casts target
     * back to l_2.
     */
    public FeedbackFormFieldHandler(l_2 target, o0_2 state) {
        super();
        classId = 2;
        this.target = target;
        this.state = state;
    }

    /**
     * Callers should pass 0 or 1 here, because any larger classId reaches the default branch,
     * which casts this o0_2 target to l_2.
     */
    public FeedbackFormFieldHandler(o0_2 state, o0_2 target, int classId) {
        super();
        this.classId = classId;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 0:
                return GeneralFeedbackFormKt.onLikeChanged(this.state, (o0_2) this.target, (String) value);
            case 1:
                return EditProfileScreenKt.clearAndSetFirstPhone(this.state, (o0_2) this.target, (String) value);
            default:
                return CustomSearchBarKt.onSearchTextChanged((l_2) this.target, this.state, (String) value);
        }
    }
}
