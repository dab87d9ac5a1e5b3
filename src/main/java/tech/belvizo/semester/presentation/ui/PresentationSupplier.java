/*
 * A zero-argument callback that chooses by variant between countInteractions on a List and
 * dismissCautionDialog on an o0_2 object. Both read their input from the single argument field.
 */
package tech.belvizo.semester.presentation.ui;

import H0.o0_2;

import java.util.List;

import tech.belvizo.semester.universities.ui.components.ProposeDataUpdateLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresentationSupplier implements Function0 {
    // Picks which of the two wrapped calls runs.
    public final int variant;
    public final Object argument;

    public PresentationSupplier(Object obj, int i) {
        this.variant = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        Unit dismissCautionDialog;
        switch (this.variant) {
            case 0:
                // Returns whatever countInteractions yields. When the variant is 0, the argument
                // must be a List.
                return PresentationViewModel.countInteractions((List) this.argument);
            default:
                dismissCautionDialog = ProposeDataUpdateLayoutKt.dismissCautionDialog((o0_2) this.argument);
                return dismissCautionDialog;
        }
    }
}
