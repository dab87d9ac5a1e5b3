/*
 * Routes a two-argument invoke() by classId to one of two static calls, forwarding two captured
 * objects, two stored ints, the composer argument and the unboxed int. The object fields carry
 * different types per branch.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.feedback.ui.ReportWrongInformationKt;

public final class StatsCardReportWrongAction implements p_2 {
    public final int classId;
    public final int $$changed;
    public final int $$changed1;
    public final Object $modifier;
    public final Object $stats;

    /**
     * Order is (modifier, stats, changed, changed1, classId), with the id last.
     */
    public StatsCardReportWrongAction(Object modifier, Object stats, int changed, int changed1, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$stats = stats;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        return switch (id) {
            case 0 -> {
                H0.j_2 composer = (H0.j_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                yield StatsCardKt.statsCardRestart((androidx.compose.ui.e_2) this.$modifier, (StatisticsCard) this.$stats, this.$$changed, this.$$changed1, composer, intValue);
            }
            // Here $modifier holds a FeedBackViewModel and $stats an i4.l_2, and the call takes
            // $stats first, the reverse of case 0, where $modifier is an androidx.compose.ui.e_2
            // and $stats a StatisticsCard.
            default -> {
                H0.j_2 composer2 = (H0.j_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                FeedBackViewModel feedBackViewModel = (FeedBackViewModel) this.$modifier;
                yield ReportWrongInformationKt.reportWrongInformationForm((i4.l_2) this.$stats, feedBackViewModel, this.$$changed, this.$$changed1, composer2, intValue2);
            }
        };
    }
}
