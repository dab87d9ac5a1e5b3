/*
 * Captures a callback, a document-like object and a state holder, then on the no-argument invoke
 * forwards all three to one of two handlers chosen by kind. Kind 0 reads them as an l_2 callback,
 * a LocalDocument and an o0_2 for onBottomSheetAction.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.l0_2;
import H0.o0_2;

import Kc.f_2;

import Yc.a_2;
import Yc.l_2;

import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class LocalDocumentItemResearchSupplier implements a_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final f_2 callback;
    public final Object document;
    public final o0_2 state;

    public LocalDocumentItemResearchSupplier(f_2 callback, Object document, o0_2 mutableState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.document = document;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LocalDocument localDocument = (LocalDocument) this.document;
                    o0_2 mutableState = this.state;
                    return LocalDocumentItemLayoutKt.onBottomSheetAction((l_2) this.callback, localDocument, mutableState);
                }
            // Any other kind recasts the same fields as an a_2 callback and a
            // UniversityResearchAgent for onRetryClicked.
            default:
                {
                    UniversityResearchAgent universityResearchAgent = (UniversityResearchAgent) this.document;
                    // This kind needs the stored state object to also be an l0_2, since it is
                    // downcast here; kind 0 never performs this cast.
                    l0_2 agentState = (l0_2) this.state;
                    return UniversityResearchAgentUisKt.onRetryClicked((a_2) this.callback, universityResearchAgent, agentState);
                }
        }
    }
}
