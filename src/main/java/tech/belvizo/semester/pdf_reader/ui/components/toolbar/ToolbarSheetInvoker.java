package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.j_2;

import Yc.p_2;
import Yc.q_2;

import app.ops.s0_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

import i4.l_2;

/**
 * Routes a two-argument call to one of two functions, chosen by variant. Variant 0 calls
 * recomposePdfScreenToolBarSheet with an s0_2 and a PdfScreenViewModel. Any other variant calls
 * invokeUniversitySetupContent with an l_2 and a q_2. first and second are stored as Object, so
 * their real types must match the variant chosen at construction.
 */
public final class ToolbarSheetInvoker implements p_2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final int flags;

    /**
     * Argument order is flags, first, second, variant; for example new ToolbarSheetInvoker(0,
     * toolbarState, viewModel, 0) selects the toolbar sheet branch with flags 0.
     */
    public ToolbarSheetInvoker(int flags, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int changedFlags = ((Integer) changedArg).intValue();
        // The second argument is unboxed before branching, so a null second argument throws in
        // both variants.
        switch (this.variant) {
            case 0:
                return PdfScreenToolBarKt.recomposePdfScreenToolBarSheet((s0_2) this.first, (PdfScreenViewModel) this.second, this.flags, (j_2) composer, changedFlags);
            default:
                return UniversitiesScreenKt.invokeUniversitySetupContent((l_2) this.first, (q_2) this.second, this.flags, (j_2) composer, changedFlags);
        }
    }
}
