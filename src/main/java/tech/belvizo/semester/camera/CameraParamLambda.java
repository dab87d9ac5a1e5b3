/*
 * Dispatches a two-argument invoke to one of four UI functions. Each receives two stored objects,
 * the stored changed value, the composer value and the unboxed int. Variant 0 restarts the camera
 * event UI, 1 enters course unit page events, 2 recomposes the learning game feedback UI, and
 * every other value rebuilds the PDF toolbar. Both stored objects are held as Object and narrowed
 * per branch, so the constructor caller must supply the pair that variant expects.
 */
package tech.belvizo.semester.camera;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import U9.J_2;

import tech.belvizo.semester.course_unit.ui.CourseUnitScreenKt;
import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class CameraParamLambda implements p_2 {
    public final Object receiver;
    /**
     * Cast to Yc.l_2 for variants 0 and 2, to U9.J_2 for 1, and to i4.l_2 otherwise. The two l_2
     * types are distinct, so the right one must be supplied.
     */
    public final Object argument;
    public final int changed;
    // Selects which composable is invoked
    public final int variant;

    public CameraParamLambda(int changed, Object receiver, Object argument, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return CameraEventUiKt.restartCameraEventUi(
                        (a_2) receiver,
                        (l_2) argument,
                        changed,
                        $composer,
                        i
                );
            }
            case 1: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return CourseUnitScreenKt.pageEventsEntry(
                        (CourseUnitViewModel) receiver,
                        (J_2) argument,
                        changed,
                        $composer,
                        i
                );
            }
            case 2: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return LearningGameFeedbackEventKt.recomposeThirdUI(
                        (String) receiver,
                        (l_2) argument,
                        changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;

                PdfScreenViewModel viewModel = (PdfScreenViewModel) receiver;
                i4.l_2 state = (i4.l_2) argument;
                // rebuildToolBar takes the state before the view model, the reverse of the stored
                // receiver-then-argument order.
                return PdfScreenToolBarKt.rebuildToolBar(state, viewModel, changed, $composer, i);
            }
        }
    }
}
