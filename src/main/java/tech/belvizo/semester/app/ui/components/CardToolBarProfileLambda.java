/*
 * Dispatches invoke(j_2, Integer) by kind to one of four entries: the course shimmer item, the
 * toolbar preview, and the course-unit screen preview, with kind 3 or any unlisted value going to
 * the profile info header preview. Only the stored changed int and the two invoke arguments are
 * forwarded.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.course_unit.ui.CourseUnitScreenKt;
import tech.belvizo.semester.profile.ui.components.ProfileInfoHeaderKt;

public final class CardToolBarProfileLambda implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final int changed;

    public CardToolBarProfileLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j_2 composer = (j_2) obj;
        // A null or non-Integer second argument fails here, before any case is chosen.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CourseCardKt.CourseShimmerItemEntry(this.changed, composer, intValue);
            case 1:
                return ToolBarKt.previewToolBar(this.changed, composer, intValue);
            case 2:
                return CourseUnitScreenKt.courseUnitPreviewEntry(this.changed, composer, intValue);
            default:
                return ProfileInfoHeaderKt.invokeProfileInfoHeaderPreview(this.changed, composer, intValue);
        }
    }
}
