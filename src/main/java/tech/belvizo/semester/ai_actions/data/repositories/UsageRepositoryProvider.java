/*
 * Holds a variant number, and on invoke() returns the result of one of three static calls chosen
 * by it.
 */
package tech.belvizo.semester.ai_actions.data.repositories;

import tech.belvizo.semester.app.ui.components.DialogLottieKt;
import tech.belvizo.semester.app.ui.theme.ShapeKt;

public final class UsageRepositoryProvider implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;

    public UsageRepositoryProvider(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 or 1 reaches the default, so both 2 and 42 call
        // ShapeKt.noOpCallbackOne().
        switch (this.variant) {
            case 0:
                return AiActionUsageRepositoryImpl.getFirestoreManager();
            case 1:
                return DialogLottieKt.defaultOnDismiss();
            default:
                return ShapeKt.noOpCallbackOne();
        }
    }
}
