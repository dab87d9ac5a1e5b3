/*
 * Two-argument callback that holds a view model, a callback, a flag and an index. On each invoke
 * it casts its arguments to a Composer and an Integer and passes everything to
 * recomposeExitPresentationBottomSheet.
 */
package tech.belvizo.semester.presentation.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class ExitSheetBinder implements Function2 {
    public final i4.l_2 callback;
    public final int index;
    public final boolean enabled;
    public final PresentationViewModel viewModel;

    public ExitSheetBinder(int index, i4.l_2 callback, PresentationViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // Copying the final fields into locals changes nothing, because the values are the ones
        // fixed at construction.
        PresentationViewModel viewModel = this.viewModel;
        boolean enabled = this.enabled;
        // The argument order differs from the constructor's: viewModel, callback, enabled, index,
        // then the two call arguments.
        return ExitPresentationBottomSheetKt.recomposeExitPresentationBottomSheet(viewModel, callback, enabled, index, composer, intValue);
    }
}
