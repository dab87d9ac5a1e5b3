/*
 * Captures two objects and a kind, and on invoke combines them with the argument in one of two
 * ways. Kind 0 treats the argument as a picked Uri and passes it with the two captured values to
 * onPdfPicked.
 */
package tech.belvizo.semester.document.ui.local;

import H0.o0_2;

import Yc.l_2;

import android.net.Uri;

import i4.H_2;

import java.util.List;

import tech.belvizo.semester.core.domain.models.AppSettings;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;

public final class LocalDocumentsUriFunction implements l_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public LocalDocumentsUriFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Uri it = (Uri) value;
                return LocalDocumentsPageKt.onPdfPicked((H_2) this.first, (o0_2) this.second, it);
            // Any other kind treats the captured pair as a List and AppSettings and the argument
            // as a PresentationState, returning the result of withLearningGames.
            default:
                List list = (List) this.first;
                AppSettings appSettings = (AppSettings) this.second;
                return PresentationViewModel.withLearningGames(list, appSettings, (PresentationState) value);
        }
    }
}
