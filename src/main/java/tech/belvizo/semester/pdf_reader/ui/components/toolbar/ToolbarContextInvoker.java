/*
 * Captures the toolbar's s0_2 state, a state holder, the PdfScreenViewModel and a Context so that
 * a no-argument invoke can run PdfScreenToolBarKt.handleShare with them.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.o0_2;
import H0.p1;

import android.content.Context;

import app.ops.s0_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

import Yc.a_2;

public final class ToolbarContextInvoker implements a_2 {

    public final s0_2 toolbarState;

    public final p1 state;

    public final PdfScreenViewModel viewModel;

    public final Context context;

    /**
     * The o0_2 argument is kept in a p1 field, and invoke casts it back to o0_2. Objects built
     * here therefore always pass that cast.
     */
    public ToolbarContextInvoker(s0_2 toolbarState, o0_2 state, PdfScreenViewModel viewModel, Context context) {
        this.toolbarState = toolbarState;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return PdfScreenToolBarKt.handleShare(this.toolbarState, (o0_2) this.state, this.viewModel, this.context);
    }
}
