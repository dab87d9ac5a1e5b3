/*
 * Holds three captured objects and two int masks, and on each two-argument invoke hands them,
 * together with the composer and flags passed in, to one of two rendering functions chosen by
 * kind. Kind 0 reads the slots as a modifier, a CloudDocument and a callback for
 * cloudDocumentItemUiUpdate. Every other kind reads the same three slots as a String, an l_2 and a
 * LearningGameViewModel for replayGameScreen, so the field names only fit kind 0.
 */
package tech.belvizo.semester.document.ui.cloud.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import androidx.compose.ui.e_2;

import i4.l_2;

import tech.belvizo.semester.document.data.models.CloudDocument;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.ReplayGameScreenKt;

public final class CloudComponentLambda implements p_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object modifier;
    public final Object document;
    public final Object onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Arguments are stored by position, whatever the kind, so a caller must pass objects whose
     * types match the casts of the kind it chooses.
     */
    public CloudComponentLambda(Object first, Object second, Object third, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.document = second;
        this.onClick = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                {
                    j_2 composer = (j_2) composerArg;
                    int flags = (Integer) flagsArg;
                    return CloudDocumentItemUiKt.cloudDocumentItemUiUpdate((e_2) this.modifier, (CloudDocument) this.document, (a_2) this.onClick, this.changedBits, this.defaultBits, composer, flags);
                }
            default:
                {
                    j_2 composer = (j_2) composerArg;
                    int flags = (Integer) flagsArg;
                    return ReplayGameScreenKt.replayGameScreen((String) this.modifier, (l_2) this.document, (LearningGameViewModel) this.onClick, this.changedBits, this.defaultBits, composer, flags);
                }
        }
    }
}
