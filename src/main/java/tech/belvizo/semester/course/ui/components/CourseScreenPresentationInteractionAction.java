/*
 * Dispatches a two-argument invoke() by classId to one of two static calls, passing two captured
 * objects, the stored $$changed value, the composer argument and the unboxed int. The captured
 * fields hold different types depending on the branch.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

import tech.belvizo.semester.presentation.domain.models.PresentationInteraction;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationInteractionPlayerUiKt;

public final class CourseScreenPresentationInteractionAction implements p_2 {
    public final int classId;
    public final int $$changed;
    public final Object $$dirty;
    public final Object $interactionId;

    /**
     * Takes (changed, interactionId, dirty, classId), with the id last.
     */
    public CourseScreenPresentationInteractionAction(int changed, Object interactionId, Object dirty, int classId) {
        this.classId = classId;
        this.$interactionId = interactionId;
        this.$$dirty = dirty;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Object dirty = this.$$dirty;
        int changed = this.$$changed;
        H0.j_2 composer = (H0.j_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // 0 treats $interactionId as U9.y_2 and passes $$dirty uncast; any other id casts them to
        // PresentationViewModel and PresentationInteraction.
        switch (id) {
            case 0:
                return CourseScreenOnBoardingKt.rerenderCourseScreenPageOnBoardingLayouts((U9.y_2) this.$interactionId, dirty, changed, composer, intValue);
            default:
                return PresentationInteractionPlayerUiKt.invokePlayerUi((PresentationViewModel) this.$interactionId, (PresentationInteraction) dirty, changed, composer, intValue);
        }
    }
}
