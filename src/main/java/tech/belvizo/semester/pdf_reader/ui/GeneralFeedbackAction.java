/*
 * Wraps one captured object and a selector as a single-argument function that forwards both to a
 * PDF sent-messages update, a presentation update, or a general-feedback navigation.
 */
package tech.belvizo.semester.pdf_reader.ui;

import java.util.List;

import Yc.l_2;

import tech.belvizo.semester.presentation.domain.models.Presentation;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

// Runs one of three lambda bodies, chosen by kind.
public final class GeneralFeedbackAction implements l_2 {
    public final Object receiver;
    public final int kind;

    /**
     * Takes the receiver first and the selector second, the reverse of the order the fields are
     * assigned.
     */
    public GeneralFeedbackAction(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PdfScreenViewModel.withSentMessages((List) this.receiver, (PdfViewUiState) obj);
            case 1:
                return PresentationViewModel.withPresentation((Presentation) this.receiver, (PresentationState) obj);
            // Every kind other than 0 and 1 casts the receiver to i4.l_2, a different type from
            // the imported Yc.l_2 this class implements.
            default:
                return ProfileActionsKt.navigateToGeneralFeedback((i4.l_2) this.receiver, (ActionItem) obj);
        }
    }
}
