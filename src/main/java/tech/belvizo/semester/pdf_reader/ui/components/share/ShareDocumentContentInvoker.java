/*
 * One class serves two unrelated two-argument callbacks, picked by the constructor used. The
 * LocalDocument constructor sets variant 0, whose invoke calls invokeSelectDocumentType with the
 * document, the ShareDocumentViewModel, the callback and flags. The UniversityResearchAgent
 * constructor sets variant 1, whose invoke calls recomposeUniversityResearchAgentUi with the
 * agent, callback, an a_2 and flags. The item and dependency fields are typed Object so both
 * shapes fit, and invoke casts them back by variant. In both branches the first argument is cast
 * to j_2 and the second must be a non-null Integer, which is unboxed.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.universities.domain.agents.UniversityResearchAgent;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class ShareDocumentContentInvoker implements p_2 {

    /**
     * Fixed by the constructor: 0 for the LocalDocument overload and 1 for the
     * UniversityResearchAgent overload. No other value can occur, so the default branch means
     * variant 1.
     */
    public final int variant;

    public final Object item;

    public final Object dependency;

    public final l_2 callback;

    public final int flags;

    public ShareDocumentContentInvoker(LocalDocument item, ShareDocumentViewModel dependency, l_2 callback, int flags) {
        this.variant = 0;
        this.item = item;
        this.dependency = dependency;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts in each branch match exactly what the matching constructor stored. Because
        // variant is final, item and dependency always have the types their branch expects.
        switch (this.variant) {
            case 0:
                j_2 composer = (j_2) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                return SelectDocumentTypeLayoutKt.invokeSelectDocumentType((LocalDocument) this.item, (ShareDocumentViewModel) this.dependency, this.callback, this.flags, composer, changedFlags);
            default:
                j_2 composer2 = (j_2) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                return UniversityResearchAgentUisKt.recomposeUniversityResearchAgentUi((UniversityResearchAgent) this.item, this.callback, (a_2) this.dependency, this.flags, composer2, changedFlags2);
        }
    }

    /**
     * The parameter order here, with callback before dependency, is different from the other
     * constructor. Callers must pass an a_2 as the third argument, and variant 1 sends later calls
     * to the agent branch.
     */
    public ShareDocumentContentInvoker(UniversityResearchAgent item, l_2 callback, a_2 dependency, int flags) {
        this.variant = 1;
        this.item = item;
        this.callback = callback;
        this.dependency = dependency;
        this.flags = flags;
    }
}
