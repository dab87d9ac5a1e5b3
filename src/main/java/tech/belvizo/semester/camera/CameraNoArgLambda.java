/*
 * Wraps four static no-argument calls behind one zero-argument invoke, picking the call by the
 * variant fixed at construction. Variant 0 runs createLoadingState, 1 runs previewOnDismiss, 2
 * runs the Firestore manager factory in CourseUnitRepositoryImpl, and every other value runs
 * noOpPreview. No other state is kept, so the result depends only on the variant and the called
 * function.
 */
package tech.belvizo.semester.camera;

import Yc.a_2;

import tech.belvizo.semester.chat.ui.components.ChatBottomSheetToolBarKt;
import tech.belvizo.semester.course_unit.data.repositories.CourseUnitRepositoryImpl;
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

public final class CameraNoArgLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;

    public CameraNoArgLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object object;

        switch (variant) {
            case 0: {
                object = CameraEventUiKt.createLoadingState();
                break;
            }
            case 1: {
                object = ChatBottomSheetToolBarKt.previewOnDismiss();
                break;
            }
            case 2: {
                object = CourseUnitRepositoryImpl.createFirestoreManager$lambda$1();
                break;
            }
            default: {
                object = PresentationFeedbackEventKt.noOpPreview();
            }
        }
        return object;
    }
}
