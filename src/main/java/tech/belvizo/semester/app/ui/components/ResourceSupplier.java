/*
 * Keeps a single target and, on invoke(), runs one of five actions chosen by kind. Kind 0 calls
 * LottieViewKt.progressValue, and kind 1 fetches the notification manager of a
 * DocumentSharingWorker. Kind 2 calls a PDF picker callback, and kind 3 shows the reach-out bottom
 * sheet for an o0_2. Kind 4, or any other value, calls confirmCourseJoin on an
 * EditProfileViewModel.
 */
package tech.belvizo.semester.app.ui.components;

import H0.o0_2;

import t5.b_2;
import t5.l_2;

import tech.belvizo.semester.document.domain.services.DocumentSharingWorker;
import tech.belvizo.semester.document.ui.local.components.PdfFilePickerKt;
import tech.belvizo.semester.feedback.ui.ReachOutLayoutKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileViewModel;

public final class ResourceSupplier implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Its runtime type must fit kind, since each case casts it to a different type only when
     * invoke() runs.
     */
    public final Object target;

    public ResourceSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The target is cast to l_2 and then to b_2, so it must be a b_2 or this case
                // throws ClassCastException.
                return LottieViewKt.progressValue((b_2) ((l_2) this.target));
            case 1:
                return DocumentSharingWorker.getNotificationManagerOf((DocumentSharingWorker) this.target);
            case 2:
                return PdfFilePickerKt.invokeCallback((Yc.a_2) this.target);
            case 3:
                return ReachOutLayoutKt.showBottomSheet((o0_2) this.target);
            default:
                return EditProfileScreenKt.confirmCourseJoin((EditProfileViewModel) this.target);
        }
    }
}
