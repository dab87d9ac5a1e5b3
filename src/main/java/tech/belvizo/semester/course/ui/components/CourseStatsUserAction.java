/*
 * Chooses by classId one of two static calls and passes it the captured $stats object plus the
 * invoke() argument.
 */
package tech.belvizo.semester.course.ui.components;

import java.util.ArrayList;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class CourseStatsUserAction implements Yc.l_2 {
    public final int classId;
    public final Object $stats;

    public CourseStatsUserAction(Object stats, int classId) {
        this.classId = classId;
        this.$stats = stats;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.classId;
        Object stats = this.$stats;
        // 0 treats $stats as an ArrayList and the argument as k0.K_2; any other id treats $stats
        // as a PdfScreenViewModel and the argument as a User.
        switch (id) {
            case 0:
                return CourseStatsContentKt.defineStatisticsGridItems((ArrayList) stats, (k0.K_2) arg);
            default:
                return PdfScreenViewModel.onListenedUserChanged((PdfScreenViewModel) stats, (User) arg);
        }
    }
}
