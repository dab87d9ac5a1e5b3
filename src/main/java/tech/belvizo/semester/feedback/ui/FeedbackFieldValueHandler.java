/*
 * Routes a String from a one-argument l_2 callback, with the single stored o0_2, to one of two
 * handlers chosen by classId. Branch 0 handles the phone field of the general feedback form, and
 * any other value goes to EditProfileScreenKt.onFieldChanged.
 */
package tech.belvizo.semester.feedback.ui;

import H0.o0_2;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

import Yc.l_2;

public final class FeedbackFieldValueHandler implements l_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final o0_2 valueState;

    public FeedbackFieldValueHandler(o0_2 valueState, int classId) {
        this.classId = classId;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (classId) {
            case 0:
                return GeneralFeedbackFormKt.onPhoneChanged(this.valueState, (String) value);
            default:
                return EditProfileScreenKt.onFieldChanged(this.valueState, (String) value);
        }
    }

}
