/*
 * A zero-argument callback that calls doNothing and returns the Unit it yields. It holds no state.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresentationSettingsUiSupplier implements Function0 {
    @Override
    public final Object invoke() {
        Unit doNothing;
        doNothing = PresentationSettingsUiKt$PresentationSettingsUi$3.doNothing();
        return doNothing;
    }
}
