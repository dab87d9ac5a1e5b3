/*
 * Zero-argument callback that captures a context, a view model and a state when it is built, and
 * passes all three to onRestartClick each time it is invoked.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.o0_2;
import H0.p1;

import Yc.Function0;

import android.content.Context;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class ContinuePromptAltSupplier implements Function0 {
    public final Context context;
    public final PresentationViewModel viewModel;
    public final p1 state;

    public ContinuePromptAltSupplier(Context context, PresentationViewModel viewModel, o0_2 state) {
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The constructor only accepts an o0_2 and the field is final, so this cast back from the
        // p1 field cannot fail.
        return ContinuePresentationPromptUiKt$ContinuePresentationPromptUi$3.onRestartClick(context, viewModel, (o0_2) state);
    }
}
