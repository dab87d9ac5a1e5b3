/*
 * Routes a one-argument call to one of four functions by an integer variant, pairing a captured
 * target with the incoming argument. Each branch casts both values to the types its function
 * expects.
 */
package tech.belvizo.semester.auth.components;

import H0.o0_2;

import Yc.Function1;

import android.net.Uri;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizPageUiState;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.utils.PageEventsHandler;

public final class DispatchFunction1 implements Function1 {
    // selects which function the captured target and the argument are forwarded to
    public final int kind;
    public final Object target;

    /**
     * Mapping: 0 takes a Function1 target and a String argument, 1 takes PageEventsHandler and
     * QuizPageUiState, and 2 takes User and PdfViewUiState. A mismatched pair surfaces as
     * ClassCastException when invoke runs, not at construction.
     */
    public DispatchFunction1(Object object, int variant) {
        this.kind = variant;
        this.target = object;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return FieldsKt.firstNameValueChanged((Function1) target, (String) arg);
            }
            case 1: {
                return LearningGameViewModel.withEventHandler((PageEventsHandler) target, (QuizPageUiState) arg);
            }
            case 2: {
                return PdfScreenViewModel.withLoadedUser((User) target, (PdfViewUiState) arg);
            }
            // Any variant outside 0 to 2 lands here. For example, 3 and 7 both call
            // setSelectedImageUri, so such instances need an o0_2 target and a Uri argument.
            default: {
                return EditProfileScreenKt.setSelectedImageUri((o0_2) target, (Uri) arg);
            }
        }
    }
}
