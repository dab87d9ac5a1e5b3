/*
 * Adapts a two-argument call into one of two functions that take the stored flags plus the
 * unpacked arguments. Variant 0 calls shareDialogPreviewWithFlags and any other variant calls
 * ProfileScreenKt.recomposeFeatureShowCase. The first argument is cast to j_2 and the second must
 * be a non-null Integer.
 */
package tech.belvizo.semester.pdf_reader.ui.components.share;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.profile.ui.ProfileScreenKt;

public final class ShareDocumentSheetInvoker implements p_2 {

    public final int variant;

    public final int flags;

    /**
     * flags comes before variant here; for example new ShareDocumentSheetInvoker(5, 0) gives flags
     * 5 and variant 0, which selects the share preview branch.
     */
    public ShareDocumentSheetInvoker(int flags, int variant) {
        this.variant = variant;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        j_2 composer = (j_2) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return ShareDocumentBottomSheetKt.shareDialogPreviewWithFlags(this.flags, composer, changedFlags);
            default:
                return ProfileScreenKt.recomposeFeatureShowCase(this.flags, composer, changedFlags);
        }
    }
}
