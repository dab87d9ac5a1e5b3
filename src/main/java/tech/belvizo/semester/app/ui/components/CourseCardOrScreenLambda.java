/*
 * Stores three untyped objects and two ints and, when invoked with a j_2 and a boxed Integer,
 * forwards them to one of three composable calls chosen by kind: the course card entry, the
 * course-unit screen entry, or the PDF screen onboarding restart. The typed constructor always
 * sets kind 2 and fills the slots where the PDF call reads them. The general constructor leaves it
 * to the caller to pair kind with the slot types.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.course.data.models.Course;
import tech.belvizo.semester.course_unit.ui.CourseUnitScreenKt;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenOnBoardingKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class CourseCardOrScreenLambda implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * The modifier goes into second and the view model into first, which matches the cast
     * positions in the default case, so the PDF call gets them back in its own parameter order.
     */
    public CourseCardOrScreenLambda(androidx.compose.ui.e_2 modifier, PdfScreenViewModel viewModel, Yc.r_2 content, int changed, int defaults) {
        this.kind = 2;
        this.second = modifier;
        this.first = viewModel;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return CourseCardKt.CourseCardEntry((Course) this.first, (androidx.compose.ui.e_2) this.second, (Yc.a_2) this.third, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 1 expects first to hold a String, second an H_2 and third a
                // CourseUnitViewModel; any other runtime types throw ClassCastException here.
                return CourseUnitScreenKt.courseUnitScreenEntry((String) this.first, (i4.H_2) this.second, (CourseUnitViewModel) this.third, this.changed, this.defaults, composer, intValue);
            }
            default: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return PdfScreenOnBoardingKt.restartPdfScreenOnBoarding((androidx.compose.ui.e_2) this.second, (PdfScreenViewModel) this.first, (Yc.r_2) this.third, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * Nothing checks that kind fits the slot types. For example, kind 0 needs a Course, an e_2 and
     * an a_2 in first, second and third, or invoke() throws ClassCastException.
     */
    public CourseCardOrScreenLambda(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
