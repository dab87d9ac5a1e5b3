/*
 * Routes a two-argument call to one of three recompose functions in different packages. Each
 * receives the stored value, the composer and the unboxed integer.
 */
package tech.belvizo.semester.app.ui.theme;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.course.ui.components.NotesHeaderKt;
import tech.belvizo.semester.dashboard.components.RecentCourseUnitItemKt;

// Dispatches a (composer, flags) call to one of several restart lambdas selected by index.
public final class ThemeComponentPairFunction implements p_2 {
    public final int index;
    public final int value;

    /**
     * Value comes first and index second, the reverse of the field order.
     */
    public ThemeComponentPairFunction(int value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        j_2 composer = (j_2) obj;
        // Unboxing throws NullPointerException if obj2 is null.
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return TypeKt.recomposeType(this.value, composer, intValue);
            case 1:
                return NotesHeaderKt.recomposeNotesHeader(this.value, composer, intValue);
            // Any index other than 0 or 1, negative ones included, falls through to the
            // RecentCourseUnitItem recompose.
            default:
                return RecentCourseUnitItemKt.recomposeRecentCourseUnitItem(this.value, composer, intValue);
        }
    }
}
