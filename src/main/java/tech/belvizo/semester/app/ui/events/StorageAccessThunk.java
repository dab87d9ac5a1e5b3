package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;

/**
 * Captures nothing and returns one of two static results by kind:
 * InsufficientCoinsEventUiKt.doNothing for 0, and
 * StorageAccessDashBoardSectionKt.grantedDismissAction for any other value.
 */
public final class StorageAccessThunk implements Yc.a_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public StorageAccessThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InsufficientCoinsEventUiKt.doNothing();
            default:
                return StorageAccessDashBoardSectionKt.grantedDismissAction();
        }
    }
}
