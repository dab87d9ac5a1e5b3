/*
 * Wraps five static calls that take no receiver in a zero-argument callback, chosen by the variant
 * given at construction. The object keeps no other state, so two instances with the same variant
 * make the same call. Variants 0 to 3 run createImageUriState, onCameraDismissed,
 * getSubscriptionsUnit and getFirebaseAuth in that order, and every other value runs unitCallback.
 */
package tech.belvizo.semester.camera;

import Yc.a_2;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;
import tech.belvizo.semester.monetization.domain.usecases.GooglePlayBillingUseCase;
import tech.belvizo.semester.tutors.data.repositories.TutorUsageRepositoryImpl;
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSectionKt;

public final class CameraFactoryLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;

    public CameraFactoryLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object object;

        switch (variant) {
            case 0: {
                object = CameraScreenKt.createImageUriState();
                break;
            }
            case 1: {
                object = ChatEntrySectionKt.onCameraDismissed();
                break;
            }
            case 2: {
                object = GooglePlayBillingUseCase.getSubscriptionsUnit();
                break;
            }
            case 3: {
                object = TutorUsageRepositoryImpl.getFirebaseAuth();
                break;
            }
            default: {
                object = ProposedDataUpdatesSectionKt.unitCallback();
            }
        }
        return object;
    }
}
