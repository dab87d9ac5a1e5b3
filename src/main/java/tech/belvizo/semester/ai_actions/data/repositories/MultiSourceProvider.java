/*
 * Sends invoke() to one of six static no-argument methods from several feature packages, selected
 * by the immutable variant. No arguments pass through, so the caller only receives whatever object
 * the chosen method returns.
 */
package tech.belvizo.semester.ai_actions.data.repositories;

import tech.belvizo.semester.app.ui.components.DialogLottieLoadingKt;
import tech.belvizo.semester.app.ui.theme.ShapeKt;
import tech.belvizo.semester.document.ui.local.components.LocalPdfsPermissionsNeededLayoutKt;
import tech.belvizo.semester.games.ui.events.QuizGeneratedEventUiKt;
import tech.belvizo.semester.tutors.ui.TutorCardKt;

public final class MultiSourceProvider implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;

    public MultiSourceProvider(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 4 are explicit; the default covers 5 and every out-of-range value, so a
        // variant of 9 calls TutorCardKt.doNothing() instead of raising an error.
        switch (this.variant) {
            case 0:
                return AiActionsRepositoryImpl.createFirestoreManager();
            case 1:
                return DialogLottieLoadingKt.defaultLoadingCallback();
            case 2:
                return ShapeKt.noOpCallbackFive();
            case 3:
                return LocalPdfsPermissionsNeededLayoutKt.onNoOpDismiss();
            case 4:
                return QuizGeneratedEventUiKt.noOp();
            default:
                return TutorCardKt.doNothing();
        }
    }
}
