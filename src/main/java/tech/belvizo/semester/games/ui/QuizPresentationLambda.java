/*
 * Holds a ViewModel, the navController and a changed value, and on invoke hands them with the
 * Composer and integer argument to either the quiz page events or the presentation chat bottom
 * sheet.
 */
package tech.belvizo.semester.games.ui;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;

import i4.l_2;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationChatBottomSheetKt;

// Shared composable lambda; kind 0 runs the quiz events, any other kind the presentation chat sheet
public final class QuizPresentationLambda implements Function2 {
    public final int kind;
    /**
     * Typed as the common ViewModel base, so its real class must match the kind: kind 0 casts it
     * to LearningGameViewModel, other kinds to PresentationViewModel, and a mismatch throws
     * ClassCastException.
     */
    public final ViewModel viewModel;
    public final l_2 navController;
    public final int changed;

    public QuizPresentationLambda(ViewModel viewModel, l_2 navController, int changed, int kind) {
        this.kind = kind; this.viewModel = viewModel; this.navController = navController; this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        int kind = this.kind;
        int changed = this.changed;
        Composer composer = (Composer) rawComposer;
        if (kind != 0) {
            return PresentationChatBottomSheetKt.recomposePresentationChatBottomSheet((PresentationViewModel) this.viewModel, this.navController, changed, composer, intValue);
        }
        return QuizEventsKt.refreshQuizPageEvents((LearningGameViewModel) this.viewModel, this.navController, changed, composer, intValue);
    }
}
