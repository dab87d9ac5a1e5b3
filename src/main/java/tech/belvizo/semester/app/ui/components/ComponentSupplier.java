/*
 * Returns, on an argument-free invoke(), the value of one of three static calls chosen by kind: 0
 * for LottieViewKt.ignoreFirstClick, 1 for ReviewAppOnPlayStoreDialogKt.defaultCallback, and any
 * other value for DashBoardSectionKt.noOpClick.
 */
package tech.belvizo.semester.app.ui.components;

import tech.belvizo.semester.dashboard.components.DashBoardSectionKt;

public final class ComponentSupplier implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public ComponentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LottieViewKt.ignoreFirstClick();
            case 1:
                return ReviewAppOnPlayStoreDialogKt.defaultCallback();
            default:
                return DashBoardSectionKt.noOpClick();
        }
    }
}
