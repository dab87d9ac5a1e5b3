/*
 * Zero-argument callback that captures a view model, a context, a callback and a state, and hands
 * all four to onSheetDismissed when invoked.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.o0_2;
import H0.p1;

import Yc.Function0;

import android.content.Context;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class FinishSheetSupplier implements Function0 {
    public final PresentationViewModel viewModel;
    public final Context context;
    public final i4.l_2 callback;
    public final p1 state;

    public FinishSheetSupplier(PresentationViewModel viewModel, Context context, i4.l_2 callback, o0_2 state) {
        this.viewModel = viewModel;
        this.context = context;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state field is only set from an o0_2 in the constructor, so this cast back from p1
        // always succeeds.
        return FinishPresentationBottomSheetKt.onSheetDismissed(viewModel, context, callback, (o0_2) state);
    }
}
