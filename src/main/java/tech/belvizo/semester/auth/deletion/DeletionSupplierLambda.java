/*
 * Turns one stored receiver into a zero-argument callback and returns the called function's
 * result. By variant it increments a page index (0), dismisses a caution dialog (1) or runs a
 * stored callback (any other value).
 */
package tech.belvizo.semester.auth.deletion;

import H0.l0_2;
import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.universities.ui.components.EditCourseLayoutKt;
import tech.belvizo.semester.universities.ui.components.UniversityDetailsTopSectionKt;

public final class DeletionSupplierLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;
    /**
     * Cast per branch to l0_2, o0_2 or a_2. Pairing a variant with another type throws
     * ClassCastException only when invoke runs.
     */
    public final Object receiver;

    public DeletionSupplierLambda(Object receiver, int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0: {
                result = AccountDeletionUiKt.incrementPageIndex(((l0_2) this.receiver));
                break;
            }
            case 1: {
                result = EditCourseLayoutKt.dismissCautionDialog(((o0_2) this.receiver));
                break;
            }
            default: {
                result = UniversityDetailsTopSectionKt.invokeCallback(((a_2) this.receiver));
            }
        }
        return result;
    }
}
