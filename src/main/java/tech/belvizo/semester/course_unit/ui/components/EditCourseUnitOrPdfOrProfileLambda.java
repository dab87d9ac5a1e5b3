/*
 * Routes one captured object to four single-argument handlers, and the id fixes both its type and
 * the argument type. Id 0 sends a String to EditCourseUnitKt.onCodeChanged with a MutableState. Id
 * 1 applies a List to a PdfViewUiState through PdfScreenViewModel.withAiActions. Id 2 passes a Uri
 * to EditProfileScreenKt.invokeUriCallback with a Function1. Any other id hands an ActionItem to
 * ProfileActionsKt.navigateToReportProblem with an i4.l_2.
 */
package tech.belvizo.semester.course_unit.ui.components;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import java.util.List;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.profile.ui.ActionItem;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

public final class EditCourseUnitOrPdfOrProfileLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    /**
     * Holds a MutableState, List, Function1 or i4.l_2 depending on lambdaId. Each typed invoke
     * below casts it.
     */
    public final Object $requestCourseCode$delegate;

    public EditCourseUnitOrPdfOrProfileLambda(Object obj, int i) {
        this.lambdaId = i;
        this.$requestCourseCode$delegate = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Java overload resolution picks the typed method from each cast, so every case reaches a
        // different handler.
        switch (this.lambdaId) {
            case 0:
                return invoke((String) obj);
            case 1:
                return invoke((PdfViewUiState) obj);
            case 2:
                return invoke((Uri) obj);
            default:
                return invoke((ActionItem) obj);
        }
    }

    public final Object invoke(String it) {
        // Id 0: the field must be a MutableState.
        return EditCourseUnitKt.onCodeChanged((MutableState) this.$requestCourseCode$delegate, it);
    }

    public final Object invoke(PdfViewUiState it) {
        // Id 1: the field must be a List.
        return PdfScreenViewModel.withAiActions((List) this.$requestCourseCode$delegate, it);
    }

    public final Object invoke(Uri it) {
        // Id 2: the field must be a Function1.
        return EditProfileScreenKt.invokeUriCallback((Function1) this.$requestCourseCode$delegate, it);
    }

    public final Object invoke(ActionItem it) {
        // Ids 3 and above: the field must be an i4.l_2.
        return ProfileActionsKt.navigateToReportProblem((i4.l_2) this.$requestCourseCode$delegate, it);
    }
}
