/*
 * No-argument callback over a single captured value. invoke casts that value to o0_2 or a_2,
 * depending on variant, and forwards it to collapse a select field or to a close handler.
 */
package tech.belvizo.semester.app.ui.components;

import H0.o0_2;

import Yc.a_2;

public final class SelectTextFieldOrCloseLambda implements a_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object captured;

    public SelectTextFieldOrCloseLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Variant 0 expects an o0_2 capture; any other value expects an a_2 capture.
        switch (this.variant) {
            case 0:
                o0_2 expanded = (o0_2) this.captured;
                return SelectFieldKt$SelectTextField$4.collapseExpanded(expanded);
            default:
                return CloseButtonKt.invokeOnClose((a_2) this.captured);
        }
    }
}
