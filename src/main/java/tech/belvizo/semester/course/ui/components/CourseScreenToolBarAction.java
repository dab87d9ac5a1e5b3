/*
 * Sends a two-argument invoke() to one of two static calls chosen by classId, forwarding three
 * captured objects, two stored int values, the composer argument and the unboxed int. The three
 * object fields are shared by both branches but hold different types in each, so a field's name
 * does not tell its type.
 */
package tech.belvizo.semester.course.ui.components;

import Kc.f_2;

import Yc.p_2;

import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class CourseScreenToolBarAction implements p_2 {
    public final int classId;
    public final int $$changed;
    public final int $$changed1;
    public final Object $menuItemsProvider;
    public final Object $modifier;
    public final f_2 $viewModel;

    /**
     * Parameters run (modifier, menuItemsProvider, viewModel, changed, changed1, classId); both
     * ints are forwarded in that same relative order.
     */
    public CourseScreenToolBarAction(Object modifier, Object menuItemsProvider, f_2 viewModel, int changed, int changed1, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$menuItemsProvider = menuItemsProvider;
        this.$viewModel = viewModel;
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
                yield CourseScreenOnBoardingKt.rerenderCourseScreenOnBoarding((androidx.compose.ui.e_2) this.$modifier, (CourseViewModel) this.$menuItemsProvider, (Yc.r_2) this.$viewModel, this.$$changed, this.$$changed1, composer, intValue);
            }
            // Other ids read $modifier as PdfScreenViewModel, $menuItemsProvider as i4.l_2 and
            // $viewModel as Yc.l_2, whereas 0 reads them as androidx.compose.ui.e_2,
            // CourseViewModel and Yc.r_2.
            default -> {
                H0.j_2 composer2 = (H0.j_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                yield PdfScreenToolBarKt.invokeMenu((PdfScreenViewModel) this.$modifier, (i4.l_2) this.$menuItemsProvider, (Yc.l_2) this.$viewModel, this.$$changed, this.$$changed1, composer2, intValue2);
            }
        };
    }
}
