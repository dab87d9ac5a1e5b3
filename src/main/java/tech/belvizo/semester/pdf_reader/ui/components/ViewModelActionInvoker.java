/*
 * No-argument callback that hides the PDF chat UI (kind 0) or advances the welcome onboarding step
 * (any other kind). One view model is stored as U2.Q_2 and narrowed to the type each branch needs.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.a_2;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.WelcomeToSemesterAIUIKt;

public final class ViewModelActionInvoker implements a_2 {
    public final int kind;
    /**
     * Kind 0 needs a PdfScreenViewModel and other kinds a NewUserOnBoardingViewModel; a mismatch
     * throws ClassCastException.
     */
    public final U2.Q_2 viewModel;

    public ViewModelActionInvoker(U2.Q_2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // Yc.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PdfChatLayoutKt.hideUi((PdfScreenViewModel) this.viewModel);
            default:
                // Every non-zero kind, including negative values, advances the welcome screen.
                return WelcomeToSemesterAIUIKt.onWelcomeNextClicked((NewUserOnBoardingViewModel) this.viewModel);
        }
    }
}
