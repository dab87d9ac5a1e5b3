/*
 * Bundles state, onRetry, viewModel and content. A later one-argument call, with its argument cast
 * to B_2, uses them to invoke
 * UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$32$lambda$30$lambda$29$lambda$28.
 */
package tech.belvizo.semester.universities.ui;

import H0.o0_2;
import H0.p1;

import Yc.l_2;

import j0.B_2;

public final class UniversityDetailsActionHandler implements l_2 {
    /**
     * Declared as p1, but the constructor only ever assigns an o0_2, so the cast back in invoke
     * cannot fail.
     */
    public final p1 state;
    public final i4.l_2 onRetry;
    public final UniversityDetailsViewModel viewModel;
    public final o0_2 content;

    public UniversityDetailsActionHandler(o0_2 state, i4.l_2 onRetry, UniversityDetailsViewModel viewModel, o0_2 content) {
        this.state = state;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsViewModel viewModel;
        B_2 LazyColumn = (B_2) obj;
        viewModel = this.viewModel;
        Object obj2 = UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$32$lambda$30$lambda$29$lambda$28((o0_2) state, onRetry, viewModel, content, LazyColumn);
        return obj2;
    }
}
