/*
 * Implements a no-argument function whose result depends only on the integer fixed at
 * construction; invoke() calls one of three static methods and returns that method's result
 * unchanged.
 */
package tech.belvizo.semester.ai_actions.data.repositories;

import tech.belvizo.semester.app.ui.theme.ShapeKt;
import tech.belvizo.semester.document.ui.local.components.LocalPdfsPermissionsNeededLayoutKt;

public final class ActionsRepositoryProvider implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;

    public ActionsRepositoryProvider(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched, so any other value, negatives included, takes the default
        // branch; an instance built with 5 behaves exactly like one built with 2.
        switch (this.variant) {
            case 0:
                return AiActionUsageRepositoryImpl.getFirebaseAuth();
            case 1:
                return ShapeKt.noOpCallbackThree();
            default:
                return LocalPdfsPermissionsNeededLayoutKt.onNoOpClick();
        }
    }
}
