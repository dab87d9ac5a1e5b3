/*
 * A zero-argument callback that defers onStartClick until invoked. It supplies the Context,
 * enabled flag, view model and o0_2 object captured at construction.
 */
package tech.belvizo.semester.presentation.ui;

import H0.o0_2;
import H0.p1;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresentationSettingsUiEnabledSupplier implements Function0 {
    public final Context context;
    /**
     * Captured once at construction, so the callback always uses the value from when it was built.
     */
    public final boolean enabled;
    public final PresentationViewModel viewModel;
    /**
     * Typed p1 but always set from an o0_2 argument, which the cast in invoke relies on.
     */
    public final p1 state;

    public PresentationSettingsUiEnabledSupplier(Context context, boolean z, PresentationViewModel presentationViewModel, o0_2 mutableState) {
        this.context = context;
        this.enabled = z;
        this.viewModel = presentationViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit onStartClick;
        onStartClick = PresentationSettingsUiKt$PresentationSettingsUi$3.onStartClick(this.context, this.enabled, this.viewModel, (o0_2) this.state);
        return onStartClick;
    }
}
