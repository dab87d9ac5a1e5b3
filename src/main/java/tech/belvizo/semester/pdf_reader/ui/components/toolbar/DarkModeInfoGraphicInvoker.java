/*
 * Stores a callback, an enabled flag and flags so that a two-argument call can be forwarded to
 * PdfPageDarkModeInfoGraphicBottomSheetKt.recomposeDarkModeInfoGraphicBottomSheet. The first
 * argument is cast to j_2 and the second is unboxed from Integer.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

public final class DarkModeInfoGraphicInvoker implements p_2 {

    public final a_2 callback;

    public final boolean enabled;

    public final int flags;

    public DarkModeInfoGraphicInvoker(int flags, a_2 callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return PdfPageDarkModeInfoGraphicBottomSheetKt.recomposeDarkModeInfoGraphicBottomSheet(this.callback, this.enabled, this.flags, (j_2) composer, ((Integer) changedFlags).intValue());
    }
}
