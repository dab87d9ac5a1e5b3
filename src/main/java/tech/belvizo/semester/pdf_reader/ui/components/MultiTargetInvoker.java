/*
 * Single-argument callback with three behaviours chosen by kind. Kind 0 adds viewer avatars for a
 * list into a list scope. Kind 1 signs out from other actions through a ProfileViewModel. Any
 * other kind clears an image list held in an o0_2 for the clicked image.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;

import java.util.List;

import tech.belvizo.semester.core.data.models.ImageItem;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;
import tech.belvizo.semester.profile.ui.ProfileViewModel;
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSectionKt;

public final class MultiTargetInvoker implements Yc.l_2 {
    public final int kind;
    /**
     * The receiver's required type is fixed by kind: List, ProfileViewModel, or o0_2.
     */
    public final Object receiver;

    public MultiTargetInvoker(Object obj, int kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The call argument must also match the kind: j0.B_2 here, ActionItem for 1, and
                // ImageItem otherwise.
                return DocumentInfoBottomSheetKt.addViewerAvatars((List) this.receiver, (j0.B_2) obj);
            case 1:
                return ProfileActionsKt.signOutFromOtherActions((ProfileViewModel) this.receiver, (ActionItem) obj);
            default:
                // Any kind other than 0 or 1, including negative values, reaches this branch.
                return ProposedDataUpdatesSectionKt.clearImageListOnClick((o0_2) this.receiver, (ImageItem) obj);
        }
    }
}
