/*
 * Routes a one-argument call to one of five functions by an integer variant, covering a text field
 * callback, a rating change, upload progress, chat sessions and a profile action. Each branch
 * casts the captured target and the argument to the types its callee needs.
 */
package tech.belvizo.semester.auth.components;

import H0.k0_2;

import Yc.Function1;

import com.google.firebase.storage.UploadTask;

import java.util.List;

import tech.belvizo.semester.feedback.ui.GeneralFeedbackFormKt;
import tech.belvizo.semester.firebase.storage.FirebaseStorageManager;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.profile.ui.ProfileActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

import ve.Q_2;
import ve.g0_2;

public final class MultiFeedbackFunction1 implements Function1 {
    // selects which function the captured target and the argument are forwarded to
    public final int kind;
    public final Object target;

    public MultiFeedbackFunction1(Object object, int variant) {
        this.kind = variant;
        this.target = object;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return FieldsKt.semesterNoValueChanged((Function1) target, (String) arg);
            }
            case 1: {
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on any non-Float value, even another numeric type.
                float rating = (Float) arg;
                return GeneralFeedbackFormKt.onRatingChanged((k0_2) target, rating);
            }
            case 2: {
                UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) arg;
                // The target is cast first to Q_2 and then to g0_2, so the captured object must
                // satisfy both casts for this branch to run.
                return FirebaseStorageManager.emitUploadProgress((g0_2) (Q_2) target, snapshot);
            }
            case 3: {
                // Raw List cast: only the list type is checked, not its elements.
                return PdfScreenViewModel.withDocumentChatSessions((List) target, (PdfViewUiState) arg);
            }
            // Any variant of 4 or more, or below 0, reaches this branch and needs an l_2 target
            // with a ProfileActionItem argument.
            default: {
                return ProfileActionsKt.navigateToReportProblemFromProfile((i4.l_2) target, (ProfileActionItem) arg);
            }
        }
    }
}
