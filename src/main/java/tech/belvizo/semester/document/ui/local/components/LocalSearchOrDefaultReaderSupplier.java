/*
 * Takes no input and, by kind, returns either a new search state from createSearchState (kind 0)
 * or the result of setAsDefaultReaderNoOp (any other kind).
 */
package tech.belvizo.semester.document.ui.local.components;

import Yc.a_2;

import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;

public final class LocalSearchOrDefaultReaderSupplier implements a_2 {
    // Selects which lambda body invoke runs.
    public final int kind;

    public LocalSearchOrDefaultReaderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchLocalPdfsKt.createSearchState();
            default:
                return MakeSemesterDefaultReaderKt.setAsDefaultReaderNoOp();
        }
    }
}
