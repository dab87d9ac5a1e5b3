/*
 * Runs one deferred action against a single stored target, chosen by kind. Kind 0 dismisses UI
 * state on a CourseUnitViewModel, and kind 1 handles failure on a LearningGameViewModel. Kind 2
 * forwards an a_2 to PdfChatLayoutKt.invokeOnClick. Kind 3, and any other value, calls
 * ChooseDocumentShareDestinationKt.runDestinationAction on an o_2.
 */
package tech.belvizo.semester.app.ui.components;

import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ChooseDocumentShareDestinationKt;

public final class DestinationClickHandler implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Cast only inside the chosen case, so its type must agree with kind or invoke() throws
     * ClassCastException.
     */
    public final Object target;

    public DestinationClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToolBarKt.dismissUiState((CourseUnitViewModel) this.target);
            case 1:
                return LearningGameViewModel.handleFailure((LearningGameViewModel) this.target);
            case 2:
                return PdfChatLayoutKt.invokeOnClick((Yc.a_2) this.target);
            default:
                return ChooseDocumentShareDestinationKt.runDestinationAction((Kc.o_2) this.target);
        }
    }
}
