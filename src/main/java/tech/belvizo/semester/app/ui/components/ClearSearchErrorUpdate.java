/*
 * Maps one state object to the result of a static transform chosen by kind. Kind 0 feeds a
 * CourseUnitScreenState to ToolBarKt.withUiVisible, kind 1 feeds a ChatScreenState to
 * markMessageSending, and any other kind feeds a UniversitiesUiState to clearAlgoliaError.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import tech.belvizo.semester.chat.ui.ChatScreenState;
import tech.belvizo.semester.chat.ui.ChatScreenViewModel;
import tech.belvizo.semester.course_unit.ui.CourseUnitScreenState;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

public final class ClearSearchErrorUpdate implements l_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public ClearSearchErrorUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast inside each case, so a wrong state type fails only in the case that
        // uses it.
        switch (this.kind) {
            case 0:
                return ToolBarKt.withUiVisible((CourseUnitScreenState) obj);
            case 1:
                return ChatScreenViewModel.markMessageSending((ChatScreenState) obj);
            default:
                return UniversitiesViewModel.clearAlgoliaError((UniversitiesUiState) obj);
        }
    }
}
