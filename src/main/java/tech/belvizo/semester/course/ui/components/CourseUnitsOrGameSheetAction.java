/*
 * Runs one of two no-argument static calls chosen by classId, feeding it the two objects captured
 * at construction and returning its result.
 */
package tech.belvizo.semester.course.ui.components;

import H0.o0_2;

import tech.belvizo.semester.games.domain.entities.LearningGame;
import tech.belvizo.semester.pdf_reader.ui.components.PdfLearningGamesBottomSheetKt;

public final class CourseUnitsOrGameSheetAction implements Yc.a_2 {
    public final int classId;
    public final Object $unitId;
    public final Object $unitsViewModel;

    public CourseUnitsOrGameSheetAction(int classId, Object unitId, Object unitsViewModel) {
        this.classId = classId;
        this.$unitId = unitId;
        this.$unitsViewModel = unitsViewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object unitId = this.$unitId;
        Object unitsViewModel = this.$unitsViewModel;
        // 0 passes $unitsViewModel as o0_2 before $unitId as String; any other id casts $unitId to
        // Yc.l_2 and $unitsViewModel to LearningGame and passes $unitId first.
        switch (id) {
            case 0:
                return CourseUnitsListKt.toggleSelection((o0_2) unitsViewModel, (String) unitId);
            default:
                LearningGame learningGame = (LearningGame) unitsViewModel;
                return PdfLearningGamesBottomSheetKt.onGameSelected((Yc.l_2) unitId, learningGame);
        }
    }
}
