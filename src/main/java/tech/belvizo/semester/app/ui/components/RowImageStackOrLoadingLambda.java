/*
 * Two-argument callback built from a stored int and a variant. invoke casts the first argument to
 * j_2, unboxes the second as an Integer, and forwards them with changedFlags to a preview or
 * loading function.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.course.ui.components.CourseDetailsLayoutLoadingKt;

public final class RowImageStackOrLoadingLambda implements p_2 {
    public final int changedFlags;
    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public RowImageStackOrLoadingLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variant 0 runs the row image stack preview; any other value runs the course details
        // loading layout.
        switch (this.variant) {
            case 0:
                return RowImageStackKt.rowImageStackPreviewEntry(this.changedFlags, (j_2) p1, ((Integer) p2).intValue());
            default:
                return CourseDetailsLayoutLoadingKt.forwardCourseDetailsLayoutLoading(this.changedFlags, (j_2) p1, ((Integer) p2).intValue());
        }
    }
}
