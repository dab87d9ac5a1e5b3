/*
 * Dispatches a two-argument call to one of five top-level functions picked by kind: 0 goes to
 * QuizLoadingUiKt.updateQuizLoadingUi with a List, 1 to
 * PdfPageScrollIndicatorsKt.showVerticalScrollIndicator with a VerticalPdfReaderState, 2 to
 * PresentationScreenEventsKt.restartScreenEventsOnRecompose with a PresentationViewModel, 3 to
 * AskProblemsEncounteredWhenReadingKt.restartProblemsEncounteredWhenReading with a
 * NewUserOnBoardingViewModel, and anything else to ChatConfigTtsModelSelectionUiKt.showAudioPlayer
 * with a String. Every branch casts target to its type, casts the first argument to j_2, unboxes
 * the second from an Integer and passes changed between target and that pair.
 */
package tech.belvizo.semester.games.ui.types.loading;

import H0.j_2;

import Yc.p_2;

import java.util.List;

import tech.belvizo.semester.pdf_reader.ui.components.PdfPageScrollIndicatorsKt;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.events.PresentationScreenEventsKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskProblemsEncounteredWhenReadingKt;
import tech.belvizo.semester.tts.ui.ChatConfigTtsModelSelectionUiKt;

public final class QuizLoadingSwitchLambda implements p_2 {
    /**
     * Forwarded unchanged in every branch; invoke() reads it for nothing else.
     */
    public final int changed;
    // Selects which composable this instance restarts.
    public final int kind;
    public final Object target;

    public QuizLoadingSwitchLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        switch (this.kind) {
            case 0:
                List text = (List) this.target;
                j_2 composer = (j_2) rawComposer;
                return QuizLoadingUiKt.updateQuizLoadingUi(text, this.changed, composer, ((Integer) rawFlags).intValue());
            case 1:
                VerticalPdfReaderState pdfReaderState = (VerticalPdfReaderState) this.target;
                j_2 composer2 = (j_2) rawComposer;
                return PdfPageScrollIndicatorsKt.showVerticalScrollIndicator(pdfReaderState, this.changed, composer2, ((Integer) rawFlags).intValue());
            case 2:
                PresentationViewModel presentationViewModel = (PresentationViewModel) this.target;
                j_2 composer3 = (j_2) rawComposer;
                return PresentationScreenEventsKt.restartScreenEventsOnRecompose(presentationViewModel, this.changed, composer3, ((Integer) rawFlags).intValue());
            case 3:
                NewUserOnBoardingViewModel onBoardingViewModel = (NewUserOnBoardingViewModel) this.target;
                j_2 composer4 = (j_2) rawComposer;
                return AskProblemsEncounteredWhenReadingKt.restartProblemsEncounteredWhenReading(onBoardingViewModel, this.changed, composer4, ((Integer) rawFlags).intValue());
            // Any kind outside 0 to 3, negative values included, falls here, so the target must
            // then be a String or the cast throws ClassCastException.
            default:
                String text2 = (String) this.target;
                j_2 composer5 = (j_2) rawComposer;
                return ChatConfigTtsModelSelectionUiKt.showAudioPlayer(text2, this.changed, composer5, ((Integer) rawFlags).intValue());
        }
    }
}
