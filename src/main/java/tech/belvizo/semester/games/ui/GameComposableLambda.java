/*
 * Routes one Function2 shape to three unrelated composable entry points, each receiving the stored
 * changed value plus the Composer and integer passed to invoke.
 */
package tech.belvizo.semester.games.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.games.ui.events.LearningGameFeedbackEventKt;
import tech.belvizo.semester.universities.ui.components.UniversityNameItemKt;

// Shared composable lambda; kind selects which composable is invoked
public final class GameComposableLambda implements Function2 {
    public final int kind;
    public final int changed;

    /**
     * Argument order is changed first, then kind, unlike the field order.
     */
    public GameComposableLambda(int changed, int kind) {
        this.kind = kind; this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        // Kind 0 goes to previewQuizScreenEntry and 1 to recomposeGameFeedbackDisclaimer; every
        // other value, negative ones included, reaches renderNameItemPreview.
        switch (kind) {
            case 0:
                return CreateGameFromDocumentPageKt.previewQuizScreenEntry(changed, composer, intValue);
            case 1:
                return LearningGameFeedbackEventKt.recomposeGameFeedbackDisclaimer(changed, composer, intValue);
            default:
                return UniversityNameItemKt.renderNameItemPreview(changed, composer, intValue);
        }
    }
}
