/*
 * Puts four parameterless static calls behind one Function0, and the variant chosen at
 * construction decides which one invoke() makes. The object holds no other state, so repeated
 * calls on one instance always reach the same target.
 */
package tech.belvizo.semester.ai_actions.data.repositories;

import tech.belvizo.semester.app.ui.components.LottieViewKt;
import tech.belvizo.semester.app.ui.theme.ShapeKt;
import tech.belvizo.semester.document.data.repositories.CloudDocumentsRepositoryImpl;

public final class CommandsRepositoryProvider implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;

    public CommandsRepositoryProvider(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        // Values 0, 1 and 2 have their own cases; every other integer falls to the default, so
        // variant 3 and variant -1 both reach CloudDocumentsRepositoryImpl.createLazyValue().
        switch (this.variant) {
            case 0:
                return AiCommandsRepositoryImpl.createFirestoreManager();
            case 1:
                return LottieViewKt.ignoreSecondClick();
            case 2:
                return ShapeKt.noOpCallbackSeven();
            default:
                return CloudDocumentsRepositoryImpl.createLazyValue();
        }
    }
}
