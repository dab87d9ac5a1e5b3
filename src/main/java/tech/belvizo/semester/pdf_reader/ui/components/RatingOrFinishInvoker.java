/*
 * No-argument callback that either checks session duration for document rating (kind 0) or
 * forwards a clicked learning game to a handler (any other kind). Two untyped payloads are
 * reinterpreted per kind.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;
import H0.p1;
import Yc.a_2;
import tech.belvizo.semester.games.domain.entities.LearningGame;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.presentation.ui.components.FinishPresentationBottomSheetKt;

public final class RatingOrFinishInvoker implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other classes, kind comes first here: (kind, first, second).
     */
    public RatingOrFinishInvoker(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Yc.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a PdfScreenViewModel and a p1 that is also an o0_2; the double cast
                // fails if second is only a p1.
                return DocumentRatingRequestKt.checkSessionDuration((PdfScreenViewModel) this.first, (o0_2) ((p1) this.second));
            default:
                // Other kinds need a Yc.l_2 handler and a LearningGame.
                return FinishPresentationBottomSheetKt.onGameClicked((Yc.l_2) this.first, (LearningGame) this.second);
        }
    }
}
