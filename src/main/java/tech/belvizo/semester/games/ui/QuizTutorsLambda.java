/*
 * Bundles a target, the navController and a changed value so a single Function2 class can drive
 * either resumeQuizPageEvents or invokeTutorsDashboardSection with the Composer and integer it is
 * invoked with.
 */
package tech.belvizo.semester.games.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import i4.l_2;

import java.util.List;

import tech.belvizo.semester.tutors.ui.TutorsDashboardSectionKt;

// Shared composable lambda; kind 0 runs the quiz events, any other kind the tutors dashboard
public final class QuizTutorsLambda implements Function2 {
    public final int kind;
    /**
     * Object because its type depends on kind: it must be a LearningGameViewModel for kind 0 and a
     * List for any other kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final l_2 navController;
    public final int changed;

    public QuizTutorsLambda(Object target, l_2 navController, int changed, int kind) {
        this.kind = kind; this.target = target; this.navController = navController; this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int intValue = ((Integer) rawFlags).intValue();
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        if (kind != 0) {
            return TutorsDashboardSectionKt.invokeTutorsDashboardSection((List) this.target, this.navController, this.changed, composer, intValue);
        }
        return QuizEventsKt.resumeQuizPageEvents((LearningGameViewModel) this.target, this.navController, this.changed, composer, intValue);
    }
}
