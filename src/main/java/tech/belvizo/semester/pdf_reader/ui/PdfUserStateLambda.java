/*
 * Pairs one captured object with a selector as a single-argument function that applies a user,
 * page permissions or text to the given state or text holder.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.o0_2;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentRatingRequestKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;

import Yc.l_2;

// Runs one of three lambda bodies, chosen by kind.
public final class PdfUserStateLambda implements l_2 {
    public final Object receiver;
    public final int kind;
    public PdfUserStateLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 and 1 both expect a PdfViewUiState input but differ in receiver type, User
        // versus PdfPagePermissions; any other kind expects an o0_2 receiver and a String input.
        switch (kind) {
            case 0:
                return PdfScreenViewModel.withUser((User)
                        receiver, (PdfViewUiState) p0 );
            case 1:
                return DocumentRatingRequestKt.withPermissions((PdfViewUiState.Companion.PdfPagePermissions)
                        receiver, (PdfViewUiState)
                        p0 );

            default:
                return EditProfileScreenKt.setText(
                        (o0_2) receiver, (String) p0 );
        }
    }
}
