/*
 * Serves as a three-way no-argument supplier: invoke() switches on the type fixed at construction
 * and returns a TypoTolerance enum serializer, the result of
 * StorageAccessDashBoardSectionKt.grantedEndAction(), or the result of PdfChatLayoutKt.noOp().
 */
package app.jalrivio;

import functions.Function0;
import app.work.EnumDescriptors;

import java.lang.annotation.Annotation;

import tech.belvizo.semester.dashboard.sections.StorageAccessDashBoardSectionKt;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatLayoutKt;

public final class TypoToleranceValueProvider implements Function0 {

    public final int type;

    public TypoToleranceValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Any type other than 0 or 1 takes the default branch.
        switch (this.type) {
            case 0:
                // Two names, min and strict, match two null annotation slots.
                return EnumDescriptors.createEnumSerializer("com.algolia.client.model.search.TypoToleranceEnum", TypoTolerance.values(), new String[]{"min", "strict"}, new Annotation[][]{null, null});
            case 1:
                return StorageAccessDashBoardSectionKt.grantedEndAction();
            default:
                return PdfChatLayoutKt.noOp();
        }
    }
}
