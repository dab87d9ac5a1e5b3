/*
 * Captures a query-change callback and two int masks, and on invoke passes them with the composer
 * and flags to rerunSearchLocalPdfs.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.j_2;

import Yc.l_2;
import Yc.p_2;

public final class SearchLocalPdfsLambda implements p_2 {
    public final l_2 onQueryChanged;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The parameter order differs from the field order: changedBits comes first, then the
     * callback, then defaultBits.
     */
    public SearchLocalPdfsLambda(int changedBits, l_2 onQueryChanged, int defaultBits) {
        this.onQueryChanged = onQueryChanged;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        return SearchLocalPdfsKt.rerunSearchLocalPdfs(this.onQueryChanged, this.changedBits, this.defaultBits, (j_2) composerArg, ((Integer) flagsArg).intValue());
    }
}
