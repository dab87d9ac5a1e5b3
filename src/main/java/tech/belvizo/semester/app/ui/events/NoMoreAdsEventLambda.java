/*
 * Forwards a two-argument call to one of three functions chosen by kind, passing the captured
 * object, changedBits, the first argument as H0.j_2 and the second as an int. Kind 0 shows the
 * no-more-ads event with a Yc.a_2. Kind 1 restarts the document info bottom sheet for a
 * PdfScreenViewModel. Any other kind updates a profile actions row for a ProfileActionItem.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentInfoBottomSheetKt;
import tech.belvizo.semester.profile.ui.ProfileActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

public final class NoMoreAdsEventLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object captured;

    /**
     * kind follows changedBits, and both are ints, so argument order decides the branch.
     */
    public NoMoreAdsEventLambda(int changedBits, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // A null or non-Integer second argument throws before any branch runs.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                // The captured object is cast per branch, so it must match the kind or a
                // ClassCastException is thrown here.
                return NoMoreAdsEventUiKt.invokeNoMoreAdsEventUi((Yc.a_2) this.captured, this.changedBits, $this$Layout, $force);
            case 1:
                return DocumentInfoBottomSheetKt.restartDocumentInfoBottomSheet((PdfScreenViewModel) this.captured, this.changedBits, $this$Layout, $force);
            default:
                return ProfileActionsKt.updateProfileActionsRow((ProfileActionItem) this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
