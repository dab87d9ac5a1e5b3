/*
 * Renders the game report for a session (kind 0) or the year selection layout (any other kind). A
 * single untyped receiver is cast to what each target needs, and the stored flags and call
 * arguments are passed along.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.games.domain.entities.GameSession;
import tech.belvizo.semester.profile.ui.components.course_enrollment.YearSelectionLayoutKt;

public final class GameSessionOrYearSelectionRenderer implements Yc.p_2 {
    public final int kind;
    public final Object receiver;
    public final int flags;

    /**
     * Parameters are (flags, kind, receiver), unlike the field order.
     */
    public GameSessionOrYearSelectionRenderer(int flags, int kind, Object obj) {
        this.kind = kind;
        this.receiver = obj;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 requires the receiver to be a GameSession.
                return PdfLearningGamesBottomSheetKt.recomposeGameReport((GameSession) this.receiver, this.flags, composer, changed);
            default:
                // Other kinds require a Yc.l_2; a mismatched receiver throws ClassCastException.
                return YearSelectionLayoutKt.recomposeYearSelectionLayout((Yc.l_2) this.receiver, this.flags, composer, changed);
        }
    }
}
