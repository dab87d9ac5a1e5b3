/*
 * Dispatches on kind to one of three preview renderers. Kind 0 renders the collapsed bookmarks
 * chat preview, 1 the game feedback disclaimer, and any other value the university item layout
 * preview. Each gets the stored flags plus the call's two arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;
import tech.belvizo.semester.universities.ui.components.UniversityItemLayoutKt;

public final class BookmarksFeedbackOrItemRenderer implements Yc.p_2 {
    public final int kind;
    public final int flags;

    /**
     * Parameters arrive as (flags, kind), the reverse of the field order, so callers must pass
     * flags first.
     */
    public BookmarksFeedbackOrItemRenderer(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        // The second argument must be a non-null Integer; a null one throws NullPointerException
        // on unboxing.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return PdfChatBookMarksKt.previewCollapsedPageChat(this.flags, composer, changed);
            case 1:
                return PresentationFeedbackEventKt.invokeGameFeedbackDisclaimer(this.flags, composer, changed);
            // Negative and unrecognised kinds also land here instead of failing.
            default:
                return UniversityItemLayoutKt.renderLayoutPreview(this.flags, composer, changed);
        }
    }
}
