/*
 * Stores a changedBits value and a kind, and on invoke casts the composer and flags arguments and
 * passes them, with changedBits, to one of two entry points.
 */
package tech.belvizo.semester.document.ui.local;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.universities.ui.components.UniversityItemLayoutKt;

public final class LocalDocumentsPairLambda implements p_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final int changedBits;

    public LocalDocumentsPairLambda(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        j_2 composer = (j_2) composerArg;
        // The flags argument is unboxed before the switch, so a null flags value throws
        // NullPointerException for either kind.
        int flags = (Integer) flagsArg;
        // Kind 0 reruns loadingPdfsListUpdate; every other kind reruns renderLoadingLayoutPreview.
        switch (kind) {
            case 0:
                return LocalDocumentsPageKt.loadingPdfsListUpdate(this.changedBits, composer, flags);
            default:
                return UniversityItemLayoutKt.renderLoadingLayoutPreview(this.changedBits, composer, flags);
        }
    }
}
