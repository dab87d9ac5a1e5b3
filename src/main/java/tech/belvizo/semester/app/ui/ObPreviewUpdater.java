/*
 * Holds one int and a kind selector so that invoke(), given a j_2 and a boxed Integer, runs one of
 * four preview functions from the app, rating, course and onboarding UIs. Kinds 0, 1 and 2 each
 * pick a fixed preview. Every other value, negatives included, falls through to
 * OnBoardingPageKt.previewOnBoarding.
 */
package tech.belvizo.semester.app.ui;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.app.ui.components.RatingUisKt;
import tech.belvizo.semester.course.ui.components.CourseOnBoardingKt;
import tech.belvizo.semester.profile.ui.onboarding.OnBoardingPageKt;

public final class ObPreviewUpdater implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final int changed;

    public ObPreviewUpdater(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the switch, so a wrong argument type fails for every kind, not just
        // for some of them.
        int i = this.kind;
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AppScaffoldKt.invokePreviewHomeScreen(this.changed, composer, intValue);
            case 1:
                return RatingUisKt.recomposeStarRatingBarPreview(this.changed, composer, intValue);
            case 2:
                return CourseOnBoardingKt.invokePreview(this.changed, composer, intValue);
            default:
                return OnBoardingPageKt.previewOnBoarding(this.changed, composer, intValue);
        }
    }
}
