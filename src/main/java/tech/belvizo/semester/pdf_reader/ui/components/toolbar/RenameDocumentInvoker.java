/*
 * Captures everything a rename action needs (an f_2 scope, a state holder, the PdfScreenViewModel,
 * a Context, and separate input and sheet state holders), so that a no-argument invoke can call
 * PdfScreenToolBarKt$RenameDocumentBottomSheet$1.renameDocument with all of them.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.o0_2;

import android.content.Context;

import se.J_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

import xe.f_2;

import Yc.a_2;

public final class RenameDocumentInvoker implements a_2 {

    public final J_2 scope;

    public final o0_2 state;

    public final PdfScreenViewModel viewModel;

    public final Context context;

    public final o0_2 inputState;

    public final o0_2 sheetState;

    /**
     * The scope arrives as f_2 but is stored in a J_2 field; invoke casts it back to f_2, so the
     * cast cannot fail for objects built here.
     */
    public RenameDocumentInvoker(f_2 scope, o0_2 state, PdfScreenViewModel viewModel, Context context, o0_2 inputState, o0_2 sheetState) {
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.inputState = inputState;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        return PdfScreenToolBarKt$RenameDocumentBottomSheet$1.renameDocument((f_2) this.scope, this.state, this.viewModel, this.context, this.inputState, this.sheetState);
    }
}
