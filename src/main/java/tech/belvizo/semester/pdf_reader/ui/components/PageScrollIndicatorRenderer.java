/*
 * Renders the vertical scroll indicator preview (kind 0) or the universities page preview content
 * (any other kind). Both get the stored flags and the two call arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

public final class PageScrollIndicatorRenderer implements Yc.p_2 {
    public final int kind;
    public final int flags;

    /**
     * Parameters are (flags, kind), the reverse of the field order.
     */
    public PageScrollIndicatorRenderer(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return PdfPageScrollIndicatorsKt.previewVerticalScrollIndicatorLayout(this.flags, composer, changed);
            default:
                return UniversitiesScreenKt.universitiesPagePreviewContent(this.flags, composer, changed);
        }
    }
}
