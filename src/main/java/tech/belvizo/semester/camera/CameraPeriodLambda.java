/*
 * Calls either restartCameraLayout or renderAcademicPeriodSelectionLayout from a two-argument
 * invoke, passing both the same action, callback and changed values. The variant is not a
 * parameter; it follows from the constructor overload. The (a_2, l_2, int) constructor sets 0 and
 * the (l_2, a_2, int) constructor sets 1, so swapping the argument order switches the target.
 */
package tech.belvizo.semester.camera;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.profile.ui.components.course_enrollment.AcademicPeriodSelectionLayoutKt;

public final class CameraPeriodLambda implements p_2 {
    // Selects which composable is invoked
    public final int variant;
    public final a_2 action;
    public final l_2 callback;
    public final int changed;

    public CameraPeriodLambda(a_2 function0, l_2 function1, int changed) {
        this.variant = 0;
        this.action = function0;
        this.callback = function1;
        this.changed = changed;
    }

    public CameraPeriodLambda(l_2 function1, a_2 function0, int changed) {
        this.variant = 1;
        this.callback = function1;
        this.action = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return CameraEventUiKt.restartCameraLayout(
                        action,
                        this.callback,
                        changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                // The local variable shadows the field but holds the same value, so both branches
                // pass identical arguments.
                l_2 callback = this.callback;
                return AcademicPeriodSelectionLayoutKt.renderAcademicPeriodSelectionLayout(
                        action,
                        callback,
                        changed,
                        $composer,
                        i
                );
            }
        }
    }
}
