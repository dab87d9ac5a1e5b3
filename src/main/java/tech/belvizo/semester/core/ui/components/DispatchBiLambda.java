/*
 * One Function2 serves two composable restart callbacks, chosen by kind. Kind 0 passes the
 * captured value, as l_2, to BackButtonKt.restartBackButton. Any other kind passes it, as
 * Function0, to CourseOnBoardingKt.restartCourseOnBoarding. Each call also gets the stored changed
 * value and the composer and flags given to invoke.
 */
package tech.belvizo.semester.core.ui.components;

import H0.Composer;

import Yc.Function0;

import Yc.Function2;

import i4.l_2;

import tech.belvizo.semester.course.ui.components.CourseOnBoardingKt;

public final class DispatchBiLambda implements Function2 {
    // Selects which of the shared lambda bodies runs with the captured value.
    public final int kind;
    public final Object captured;
    public final int changed;

    public DispatchBiLambda(int changed, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changed = changed;
    }

    @Override // Yc.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        // Unboxing throws if the flags argument is null or not an Integer.
        int flags = (Integer) flagsObject;
        switch (kind) {
            case 0:
                return BackButtonKt.restartBackButton((l_2) this.captured, this.changed, composer, flags);
            default:
                return CourseOnBoardingKt.restartCourseOnBoarding((Function0) this.captured, this.changed, composer, flags);
        }
    }
}
