/*
 * Renders either the help screen or the share-document bottom sheet when called as a two-argument
 * p_2. The three Object fields hold values whose types depend on classId, so each branch casts
 * them back. The field names do not match every use: in branch 0, viewModel is cast to l_2 and
 * call_back to FeedBackViewModel. Both branches cast the composer to j_2 and the changed value to
 * Integer.
 */
package tech.belvizo.semester.feedback.ui;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentBottomSheetKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel;

import H0.j_2;
import i4.l_2;

public final class HelpOrShareSheetContent implements p_2 {
   public final Object call_back;
   public final Object payload;
   public final Object viewModel;
    public final int changedFlags;
    public final int defaultFlags;
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    /**
     * The arguments must have the types that the chosen branch casts to, or invoke throws
     * ClassCastException. For classId 0 these are String, l_2 and FeedBackViewModel. For any other
     * value they are LocalDocument, ShareDocumentViewModel and a_2.
     */
    public HelpOrShareSheetContent(Object payload, Object viewModel, Object callBack, int changedFlags, int defaultFlags, int classId) {
        super();
        this.classId = classId;
        this.viewModel = viewModel;
        this.payload = payload;
        this.call_back = callBack;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 selects the help screen, and every other classId renders the share sheet.
        switch (classId){
            case 0: 
                return HelpKt.helpScreenRecompose((String) this.payload, (l_2) this.viewModel, (FeedBackViewModel) this.call_back, this.changedFlags, this.defaultFlags, (j_2) composer, (Integer) changed);
            default:
                return ShareDocumentBottomSheetKt.shareDocumentBottomSheetWithFlags((LocalDocument) this.payload, (ShareDocumentViewModel) this.viewModel, (a_2) this.call_back, this.changedFlags, this.defaultFlags, (j_2) composer, (Integer) changed);
        }
    }

}
