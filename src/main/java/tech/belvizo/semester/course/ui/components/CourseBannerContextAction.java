/*
 * Routes a no-argument invoke() to one of two static calls chosen by classId, casting the one
 * captured object to the type that call needs.
 */
package tech.belvizo.semester.course.ui.components;

import android.content.Context;

import tech.belvizo.semester.course.ui.CourseViewModel;

public final class CourseBannerContextAction implements Yc.a_2 {
    public final int classId;
    public final Object $context;

    public CourseBannerContextAction(Object context, int classId) {
        this.classId = classId;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object target = this.$context;
        // Only 0 selects the CourseViewModel path; any other id takes the default and treats
        // $context as a Context, so a mismatched pairing throws ClassCastException on invoke.
        switch (id) {
            case 0:
                return CourseBannerToolbarSectionKt$CourseBannerToolbarSection$3.resetUpdateState((CourseViewModel) target);
            default:
                return NoCourseUnitsKt.shareApp((Context) target);
        }
    }
}
