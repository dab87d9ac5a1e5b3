/*
 * Packs three untyped objects and an int so that invoke(j_2, Integer) can run one of three
 * composables chosen by kind: the gradient toolbar, the course onboarding layout, or the
 * course-unit selection for sharing a document. The four-argument constructor fixes kind 0 for the
 * toolbar. The five-argument constructor accepts any kind and declares its third value as Kc.f_2.
 * The cast to the type the chosen call needs happens only when invoke() runs.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.course.data.models.Course;
import tech.belvizo.semester.course.ui.components.CourseOnBoardingKt;
import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.pdf_reader.ui.components.share.SelectCourseUnitToShareDocumentToKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel;

public final class CourseOnBoardingLayoutUpdater implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final int changed;

    /**
     * The String lands in third and the trailing p_2 in second, which is where case 0 reads them
     * back in the toolbar's parameter order.
     */
    public CourseOnBoardingLayoutUpdater(p_2 first, String third, p_2 second, int changed) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return ToolBarKt.invokeGradientToolbar((p_2) this.first, (String) this.third, (p_2) this.second, this.changed, composer, intValue);
            }
            case 1: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Second and third are passed in that order as two a_2 values, so swapping them at
                // construction swaps the two actions the layout receives.
                return CourseOnBoardingKt.invokeCourseOnBoardingLayout((Course) this.first, (Yc.a_2) this.second, (Yc.a_2) this.third, this.changed, composer, intValue);
            }
            default: {
                j_2 composer = (j_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The third slot is used as an l_2 here, so a value of any other type throws
                // ClassCastException when this case runs.
                return SelectCourseUnitToShareDocumentToKt.SelectCourseUnitToShareDocumentToRecompose((LocalDocument) this.first, (ShareDocumentViewModel) this.second, (l_2) this.third, this.changed, composer, intValue);
            }
        }
    }

    public CourseOnBoardingLayoutUpdater(Object first, Object second, Kc.f_2 third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
