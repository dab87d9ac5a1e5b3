/*
 * Wraps resetShowUi as a stateless one-argument function from a PresentationState.ShowUi to a new
 * ShowUi value.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class PresentationSettingsUiStateFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.ShowUi resetShowUi;
        resetShowUi = PresentationSettingsUiKt$PresentationSettingsUi$3.resetShowUi((PresentationState.ShowUi) obj);
        return resetShowUi;
    }
}
