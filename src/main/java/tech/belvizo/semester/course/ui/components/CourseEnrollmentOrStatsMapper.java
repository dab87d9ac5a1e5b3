/*
 * Applies one of two static functions to the invoke() argument, chosen by classId.
 */
package tech.belvizo.semester.course.ui.components;

public final class CourseEnrollmentOrStatsMapper implements Yc.l_2 {
    public final int classId;

    public CourseEnrollmentOrStatsMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        // 0 treats the argument as b0.t_2 for contentTransform; any other id expects a String for
        // ignoreClick.
        switch (id) {
            case 0:
                return CourseEnrollmentBottomSheetKt$CourseEnrollmentBottomSheet$1.contentTransform((b0.t_2) arg);
            default:
                return StatisticsCard.ignoreClick((String) arg);
        }
    }
}
