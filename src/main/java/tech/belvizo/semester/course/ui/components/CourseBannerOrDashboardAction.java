/*
 * Forwards a two-argument invoke() to one of two static calls chosen by classId, passing the
 * stored $$changed value first, then the composer argument and the unboxed int.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

import tech.belvizo.semester.dashboard.components.DashboardTopBarKt;

public final class CourseBannerOrDashboardAction implements p_2 {
    public final int $$changed;
    public final int classId;

    /**
     * Parameters arrive as (changed, classId), the reverse of field declaration order, so call
     * sites must pass the changed value first.
     */
    public CourseBannerOrDashboardAction(int changed, int classId) {
        this.classId = classId;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        int changed = this.$$changed;
        H0.j_2 composer = (H0.j_2) composerArg;
        // changedArg must be an Integer; null fails on unboxing and any other type fails the cast.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return CourseBannerToolbarSectionKt.courseLoadingContent(changed, composer, intValue);
            default:
                return DashboardTopBarKt.HeaderPrevPreview(changed, composer, intValue);
        }
    }
}
