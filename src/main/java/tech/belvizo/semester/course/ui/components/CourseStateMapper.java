/*
 * Applies one of three static functions, selected by classId, to the invoke() argument and returns
 * the result.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.course.ui.CourseScreenUIState;
import tech.belvizo.semester.course_unit.ui.CourseUnitScreenState;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.games.ui.types.MultipleChoiceQuizUiKt;

public final class CourseStateMapper implements Yc.l_2 {
    public final int classId;

    public CourseStateMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        // 0 expects a CourseScreenUIState, 1 a CourseUnitScreenState, and any other id an Integer;
        // for example, id 5 with argument 3 calls identity(3).
        switch (id) {
            case 0:
                return CourseBannerToolbarSectionKt.showCourseDetailsAfterDismiss((CourseScreenUIState) arg);
            case 1:
                return CourseUnitViewModel.withLoading((CourseUnitScreenState) arg);
            default:
                return MultipleChoiceQuizUiKt.identity((Integer) arg);
        }
    }
}
