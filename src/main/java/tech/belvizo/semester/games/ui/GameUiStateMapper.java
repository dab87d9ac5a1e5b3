/*
 * Lets one Function1 class serve seven different single-argument functions across the games,
 * rewards, PDF, presentation and onboarding screens. The kind fixed at construction decides which
 * one every invoke forwards to, and the result is returned unchanged.
 */
package tech.belvizo.semester.games.ui;

import kotlin.jvm.functions.Function1;

import i4.T_2;

import common.t_2;

import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.monetization.data.models.RewardItem;
import tech.belvizo.semester.monetization.ui.components.CoinRewardsSectionKt;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheetKt;
import tech.belvizo.semester.presentation.ui.PresentationScreenKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.components.ExitPresentationBottomSheetKt;
import tech.belvizo.semester.profile.ui.onboarding.components.AppSimplifiesLearningKt;

// Shared single-argument lambda; kind selects which function is applied
public final class GameUiStateMapper implements Function1 {
    public final int kind;

    public GameUiStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts the argument to the type its target expects, so a kind paired with the
        // wrong argument type throws ClassCastException; for example kind 0 needs a
        // QuizPageUiState and returns withFailureMessage's result.
        switch (this.kind) {
            case 0:
                return LearningGameViewModel.withFailureMessage((QuizPageUiState) value);
            case 1:
                return LearningGameFeedbackEventKt.buildContentTransform((t_2) value);
            case 2:
                return CoinRewardsSectionKt.defaultRewardClick((RewardItem) value);
            case 3:
                return DocumentInfoBottomSheetKt.resetUiState((PdfViewUiState) value);
            case 4:
                return PresentationScreenKt.showStartPresentationSettings((PresentationState.ShowUi) value);
            case 5:
                return ExitPresentationBottomSheetKt.setPopUpToInclusive((T_2) value);
            // Any kind above 5 or below 0 lands here, and the argument is cast to Integer before
            // identityInt.
            default:
                return AppSimplifiesLearningKt.identityInt((Integer) value);
        }
    }
}
