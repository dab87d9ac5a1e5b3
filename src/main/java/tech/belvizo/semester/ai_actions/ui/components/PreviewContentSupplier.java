/*
 * Defers one single-argument call until invoke(). The captured value is cast to Function0, List or
 * MutableState according to the variant and passed to one of three static functions, whose result
 * is returned.
 */
package tech.belvizo.semester.ai_actions.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import java.util.List;

import tech.belvizo.semester.app.ui.components.HorizontalImagePagerKt;
import tech.belvizo.semester.profile.ui.EmailVerificationKt;

public final class PreviewContentSupplier implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Object captured;

    public PreviewContentSupplier(Object param, int id) {
        this.variant = id;
        this.captured = param;
    }

    @Override
    public final Object invoke() {
        // Any variant above 1 treats the captured value as a MutableState, so building one with
        // variant 2 and a List fails with ClassCastException when invoke() runs.
        switch (this.variant) {
            case 0:
                return SeeMoreActionsUiKt.invokeAction((Function0) this.captured);
            case 1:
                return HorizontalImagePagerKt.pageCount((List) this.captured);
            default:
                return EmailVerificationKt.hideEmailEditSheetFlag((MutableState) this.captured);
        }
    }
}
