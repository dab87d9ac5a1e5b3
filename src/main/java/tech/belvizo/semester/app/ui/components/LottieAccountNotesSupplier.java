/*
 * On invoke() returns one of three static results chosen by kind:
 * LottieViewKt.ignoreDownloadLoaded for 0, AccountDeletionUiKt.createCurrentPageState for 1, and
 * ClassNotesListKt.noOp for any other value. It keeps no state besides kind.
 */
package tech.belvizo.semester.app.ui.components;

import tech.belvizo.semester.auth.deletion.AccountDeletionUiKt;
import tech.belvizo.semester.course_unit.ui.components.ClassNotesListKt;

public final class LottieAccountNotesSupplier implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public LottieAccountNotesSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LottieViewKt.ignoreDownloadLoaded();
            case 1:
                return AccountDeletionUiKt.createCurrentPageState();
            default:
                return ClassNotesListKt.noOp();
        }
    }
}
