/*
 * Binds one stored target to a zero-argument callback, chosen by variant. Variant 0 runs a capture
 * callback, 1 asks the PDF view model to show the learning games UI, 2 clears an image list, and
 * any other value creates a country state. The target is cast per branch to a_2,
 * PdfScreenViewModel or o0_2.
 */
package tech.belvizo.semester.camera;

import H0.o0_2;
import H0.p1;

import Yc.a_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfLearningGamesBottomSheetKt;
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSectionKt;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class CameraSupplierLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;
    public final Object target;

    public CameraSupplierLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;

        switch (this.variant) {
            case 0: {
                result = CameraScreenKt.runCaptureCallback((a_2) this.target);
                break;
            }
            case 1: {
                result = PdfLearningGamesBottomSheetKt.requestShowUi((PdfScreenViewModel) this.target);
                break;
            }
            case 2: {
                result = ProposedDataUpdatesSectionKt.clearImageList((o0_2) this.target);
                break;
            }
            default: {
                // The target is cast first to p1 and then to o0_2, so it must be of both types; an
                // object of only one type throws ClassCastException.
                result = UniversityResearchAgentUisKt.createCountryState((o0_2) ((p1) this.target));
            }
        }
        return result;
    }
}
