/*
 * Holds one value and a variant. invoke() either passes the value as a Function0 to
 * TutorLoadingUiKt.invokeAction or as an H_2 to LocalDocumentsPageKt.navigateToOnDevicePdfs, and
 * returns that call's result.
 */
package tech.belvizo.semester.ai_actions.ui.components;

import kotlin.jvm.functions.Function0;

import i4.H_2;

import tech.belvizo.semester.document.ui.local.LocalDocumentsPageKt;

public final class TutorLoadingSupplier implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Object captured;

    public TutorLoadingSupplier(Object param, int id) {
        this.variant = id;
        this.captured = param;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 takes the Function0 route; every other integer uses the H_2 cast, so
        // pairing a variant with the wrong value type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return TutorLoadingUiKt.invokeAction((Function0) this.captured);
            default:
                return LocalDocumentsPageKt.navigateToOnDevicePdfs((H_2) this.captured);
        }
    }
}
