/*
 * Casts the single argument to CourseScreenUIState, passes it to hideCourseDetailsSheet and
 * returns the result; any other argument type throws ClassCastException.
 */
package tech.belvizo.semester.course.ui.components;

import tech.belvizo.semester.course.ui.CourseScreenUIState;

public final class CourseBannerStateMapper implements Yc.l_2 {
    @Override
    public final Object invoke(Object arg) {
        return CourseBannerToolbarSectionKt$CourseBannerToolbarSection$3.hideCourseDetailsSheet((CourseScreenUIState) arg);
    }
}
