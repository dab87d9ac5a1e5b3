/*
 * Two-argument callback that holds a view model, a callback, a flag and an index. On each invoke
 * it casts its arguments to a Composer and an Integer and passes everything to
 * recomposeContinuePrompt.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class ContinuePromptUiAction implements Function2 {
    public final i4.l_2 callback;
    public final int index;
    public final boolean enabled;
    public final PresentationViewModel viewModel;

    public ContinuePromptUiAction(int index, i4.l_2 callback, PresentationViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.enabled = enabled;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // The target takes the captured values in a different order from the constructor:
        // viewModel, callback, enabled, index, then the two call arguments.
        return ContinuePresentationPromptUiKt.recomposeContinuePrompt(viewModel, callback, enabled, index, composer, intValue);
    }
}
