/*
 * Turns a stored target into a one-argument state transform. Variant 0 applies a List to a
 * CameraScreenUiState via withAiActions. Any other variant applies a CloudDocument to a
 * PdfViewUiState via withOnboardingDocument. Both the target and the incoming state are cast per
 * branch, so passing the other screen's state throws ClassCastException.
 */
package tech.belvizo.semester.camera;

import java.util.List;

import Yc.l_2;

import tech.belvizo.semester.document.data.models.CloudDocument;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;

public final class CameraStateLambda implements l_2 {
    // Selects which function is invoked
    public final int variant;
    public final Object target;

    public CameraStateLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object state) {
        Object result;

        switch (this.variant) {
            case 0: {
                result = CameraScreenViewModel.withAiActions((List) this.target, (CameraScreenUiState) state);
                break;
            }
            default: {
                result = PdfScreenViewModel.withOnboardingDocument((CloudDocument) this.target, (PdfViewUiState) state);
            }
        }
        return result;
    }
}
