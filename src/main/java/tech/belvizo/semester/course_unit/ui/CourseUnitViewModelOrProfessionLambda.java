/*
 * Two single-argument handlers behind one Function1. Id 0 maps a CourseUnitScreenState through
 * CourseUnitViewModel.withCourseNotFound. Any other id passes a boxed Integer to
 * AskForProfessionKt.askForProfession.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

import tech.belvizo.semester.profile.ui.onboarding.components.AskForProfessionKt;

public final class CourseUnitViewModelOrProfessionLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;

    public CourseUnitViewModelOrProfessionLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return invoke((CourseUnitScreenState) obj);
            default:
                // The value stays boxed, so a null is cast without error and handed on to
                // askForProfession as it is.
                return invoke((Integer) obj);
        }
    }

    public final Object invoke(CourseUnitScreenState it) {
        return CourseUnitViewModel.withCourseNotFound(it);
    }

    public final Object invoke(Integer it) {
        return AskForProfessionKt.askForProfession(it);
    }
}
