/*
 * Runs one of five no-argument static calls chosen by classId, each given the single captured
 * $item cast to the type that call expects, and returns that call's result.
 */
package tech.belvizo.semester.course.ui.components;

import H0.o0_2;

import java.util.List;

import tech.belvizo.semester.course_unit.ui.CourseUnitViewModel;
import tech.belvizo.semester.course_unit.ui.components.ClassNotesListKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationToolBarKt;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

public final class CourseScreenProviderAction implements Yc.a_2 {
    public final int classId;
    public final Object $item;

    public CourseScreenProviderAction(Object item, int classId) {
        this.classId = classId;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Object item = this.$item;
        // Types by id: 0 Yc.a_2, 1 CourseUnitViewModel, 2 List, 3 o0_2, and any other value
        // UniversitiesViewModel. For example, id 2 built with a list passes that list to
        // countItems.
        switch (id) {
            case 0:
                return NotesHeaderKt.runNotesHeaderOnClick((Yc.a_2) item);
            case 1:
                return ClassNotesListKt.hideCourseUnitUi((CourseUnitViewModel) item);
            case 2:
                return PresentationViewModel.countItems((List) item);
            case 3:
                return PresentationToolBarKt.openMenu((o0_2) item);
            default:
                return UniversitiesScreenKt.openRequestForm((UniversitiesViewModel) item);
        }
    }
}
