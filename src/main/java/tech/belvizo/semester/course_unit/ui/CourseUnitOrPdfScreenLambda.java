/*
 * Routes a Compose Function2 call to one of two screen bodies, selected by lambdaId. Id 0 passes a
 * CourseUnitViewModel and a second object to CourseUnitScreenKt.pageEventsForward. Any other id
 * passes the first object uncast, with a PdfScreenViewModel, to
 * PdfScreenOnBoardingKt.restartPdfOnBoardingContent. Both paths add the stored $$changed value,
 * the Composer and the incoming int.
 */
package tech.belvizo.semester.course_unit.ui;

import U9.J_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenOnBoardingKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class CourseUnitOrPdfScreenLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Object $navigateToProfile;
    public final Object $pageEventsForward;
    public final int $$changed;

    /**
     * Constructor arguments are (changed, first object, second object, id). The id is last, so a
     * swapped call would silently pick the other branch.
     */
    public CourseUnitOrPdfScreenLambda(int i, Object obj, Object obj2, int i2) {
        this.lambdaId = i2;
        this.$navigateToProfile = obj;
        this.$pageEventsForward = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                // Under id 0, $navigateToProfile must hold a CourseUnitViewModel, or this cast
                // throws ClassCastException.
                return CourseUnitScreenKt.pageEventsForward((CourseUnitViewModel) this.$navigateToProfile, (J_2) this.$pageEventsForward, this.$$changed, composer, i);
            default:
                // Under the other id, the roles flip: $pageEventsForward must be a
                // PdfScreenViewModel, while $navigateToProfile is passed on without a cast.
                return PdfScreenOnBoardingKt.restartPdfOnBoardingContent(this.$navigateToProfile, (PdfScreenViewModel) this.$pageEventsForward, this.$$changed, composer, i);
        }
    }
}
