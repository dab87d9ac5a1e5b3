/*
 * Defers one of three two-argument actions until invoke(). The constructor stores two untyped
 * values and a variant, and invoke() casts both values to the types the chosen target needs.
 */
package tech.belvizo.semester.ai_actions.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import e.m_2;

import i4.l_2;

import tech.belvizo.semester.document.ui.local.components.PdfFilePickerKt;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.ui.events.CountdownEventUiKt;
import tech.belvizo.semester.tutors.domain.models.Tutor;

public final class PickerLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    /**
     * Holds an l_2 for variant 0, an m_2 for variant 1 and a LearningGameController otherwise;
     * second is a Tutor, a Context or a MutableState in the same order.
     */
    public final Object first;
    public final Object second;

    public PickerLambda(int id, Object param1, Object param2) {
        this.variant = id;
        this.first = param1;
        this.second = param2;
    }

    @Override
    public final Object invoke() {
        // The casts happen only when invoke() runs, so a wrong pairing of variant and arguments
        // shows up as a ClassCastException at call time, not at construction.
        switch (this.variant) {
            case 0:
                return TutorsScreenKt.openChatWithTutor((l_2) this.first, (Tutor) this.second);
            case 1:
                return PdfFilePickerKt.launchPdfPicker((m_2) this.first, (Context) this.second);
            default:
                return CountdownEventUiKt.onStartQuizClicked((LearningGameController) this.first, (MutableState) this.second);
        }
    }
}
