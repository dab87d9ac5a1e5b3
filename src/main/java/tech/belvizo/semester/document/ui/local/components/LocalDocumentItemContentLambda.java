/*
 * Keeps a changedBits value and a kind; invoke casts the composer and flags arguments and passes
 * them, with changedBits, to one of two entry points.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class LocalDocumentItemContentLambda implements p_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final int changedBits;

    public LocalDocumentItemContentLambda(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        // The flags argument is unboxed before the switch, so a null value throws regardless of
        // kind.
        int flags = (Integer) flagsArg;
        // Kind 0 calls previewWithIndex; every other kind calls showLoadingInference, both with
        // the same three arguments.
        switch (kind) {
            case 0:
                return LocalDocumentItemLayoutKt.previewWithIndex(this.changedBits, composer, flags);
            default:
                return UniversityResearchAgentUisKt.showLoadingInference(this.changedBits, composer, flags);
        }
    }
}
