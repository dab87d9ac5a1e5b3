/*
 * Supplies a zero-argument a_2 callback whose classId picks the result. Branch 0 returns
 * ReachOutLayoutKt.noOpAction(), and any other value returns
 * ShareDocumentPageHeaderKt.emptyAction().
 */
package tech.belvizo.semester.feedback.ui;

import Yc.a_2;

import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentPageHeaderKt;

public final class FeedbackSupplier implements a_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;

    public FeedbackSupplier(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ReachOutLayoutKt.noOpAction();
            default:
                return ShareDocumentPageHeaderKt.emptyAction();
        }
    }
}
