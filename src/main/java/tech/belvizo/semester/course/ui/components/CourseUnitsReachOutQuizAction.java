/*
 * Applies one of three static calls, chosen by classId, to the captured $unit object and the
 * invoke() argument, returning the call's result.
 */
package tech.belvizo.semester.course.ui.components;

import H0.o0_2;

import i4.H_2;

import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.feedback.ui.ReachOutFormKt;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController;

public final class CourseUnitsReachOutQuizAction implements Yc.l_2 {
    public final int classId;
    public final Object $unit;

    public CourseUnitsReachOutQuizAction(Object unit, int classId) {
        this.classId = classId;
        this.$unit = unit;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        Object unit = this.$unit;
        // The captured object is an H_2 for 0, an o0_2 for 1 and a String otherwise, while the
        // argument is a CourseUnit, a String or a GameQuestion respectively.
        switch (id) {
            case 0:
                return CourseUnitsListKt.openCourseUnit((H_2) unit, (CourseUnit) arg);
            case 1:
                return ReachOutFormKt.onPhoneNumberChanged((o0_2) unit, (String) arg);
            default:
                return MultipleChoiceQuizGameController.recordPendingAnswer((String) unit, (GameQuestion) arg);
        }
    }
}
