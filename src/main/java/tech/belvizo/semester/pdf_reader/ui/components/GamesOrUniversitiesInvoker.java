/*
 * No-argument callback that either runs a learning-games action through a wrapped a_2 (kind 0) or
 * dismisses the universities request-submitted state through a view model (any other kind).
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.a_2;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

public final class GamesOrUniversitiesInvoker implements a_2 {
    public final int kind;
    /**
     * The expected receiver type depends on kind: an a_2 for 0, otherwise a UniversitiesViewModel.
     */
    public final Object receiver;

    public GamesOrUniversitiesInvoker(Object obj, int kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override // Yc.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PdfLearningGamesBottomSheetKt.invokeAction((a_2) this.receiver);
            default:
                // Every non-zero kind takes this branch.
                return UniversitiesScreenKt.onRequestSubmittedDismissed((UniversitiesViewModel) this.receiver);
        }
    }
}
